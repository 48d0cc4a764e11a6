/*
 * Models a comment list response. Each DataBean is one top-level comment with its author, time,
 * text, attached files and nested replies, plus a flag that the server never sends. Replies are
 * flat ReplyListBean records, not a tree: the comment_* fields describe the reply itself and its
 * author, and the parent_* fields describe the comment and member it answers. Top-level comments
 * are read-only, but replies also have setters, so code can fill in a reply object locally.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 机构评论列表：每条评论带图片和回复
 */
public class OrgCommentBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int comment_id;
        private String member_nick;
        private String member_head;
        private String create_time;
        private String comment_content;
        /**
         * Neither list has an initializer, so both are null when the response omits them and need
         * a null check before iterating.
         */
        private List<CommentFilesBean> comment_files;
        private List<ReplyListBean> reply_list;
        /**
         * 回复是否展开，只在本地使用
         */
        public Boolean isZhankai = false;

        public int getComment_id() {
            return comment_id;
        }

        public String getMember_nick() {
            return member_nick;
        }

        public String getMember_head() {
            return member_head;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getComment_content() {
            return comment_content;
        }

        public List<CommentFilesBean> getComment_files() {
            return comment_files;
        }

        public List<ReplyListBean> getReply_list() {
            return reply_list;
        }

        public static class CommentFilesBean {

            private String file_path;

            public String getFile_path() {
                return file_path;
            }
        }

        /**
         * Only comment_id, the replier's nick and id, the parent nick and the content can be read
         * back here; parent_id and parent_member_id can only be set.
         */
        public static class ReplyListBean {

            private int comment_id;
            private int comment_member_id;
            private String comment_member_nick;
            private int parent_id;
            private int parent_member_id;
            private String parent_member_nick;
            private String comment_content;

            public int getComment_id() {
                return comment_id;
            }

            public int getComment_member_id() {
                return comment_member_id;
            }

            public void setComment_member_id(int comment_member_id) {
                this.comment_member_id = comment_member_id;
            }

            public String getComment_member_nick() {
                return comment_member_nick;
            }

            public void setComment_member_nick(String comment_member_nick) {
                this.comment_member_nick = comment_member_nick;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public void setParent_member_id(int parent_member_id) {
                this.parent_member_id = parent_member_id;
            }

            public String getParent_member_nick() {
                return parent_member_nick;
            }

            public void setParent_member_nick(String parent_member_nick) {
                this.parent_member_nick = parent_member_nick;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }
        }
    }
}
