/*
 * Models one page of comments: a list of top-level comments, each carrying its own list of
 * replies, all read through getters only.
 */
package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 有声书章节的评论列表（分页），每条评论带它的回复
 */
public class BooksCommentListBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A top-level comment: its author (member_id, member_nick), its text and its create_time.
     */
    public static class DataBean {

        private int comment_id;
        private int member_id;
        private String member_nick;
        private String comment_content;
        /**
         * Kept as a String, so any date formatting or ordering is left to the caller.
         */
        private String create_time;
        /**
         * Replies to this comment. Each ReplyListBean names both the replier and the member being
         * replied to.
         */
        private List<ReplyListBean> reply_list;

        public int getComment_id() {
            return comment_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getMember_nick() {
            return member_nick;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<ReplyListBean> getReply_list() {
            return reply_list;
        }

        /**
         * 一条回复：comment_member 回复 parent_member（parent_member_id 为 0 时没有回复对象）
         */
        public static class ReplyListBean {

            /**
             * The reply's own comment_id, distinct from the comment_id of the enclosing DataBean.
             */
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

            public String getComment_member_nick() {
                return comment_member_nick;
            }

            public int getParent_id() {
                return parent_id;
            }

            public int getParent_member_id() {
                return parent_member_id;
            }

            public String getParent_member_nick() {
                return parent_member_nick;
            }

            public String getComment_content() {
                return comment_content;
            }
        }
    }
}
