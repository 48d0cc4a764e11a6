package com.evlefen.bean;

/**
 * 帖子评论下的回复（ForumDetailListBean 的 reply_list 用它）
 */
public class InsCommentBean {

    public static class DataBean {

        public static class ReplyListBean {

            private int invitation_comment_id;
            private int comment_member_id;
            private String comment_member_nick;
            private int parent_id;
            private String parent_member_nick;
            private String comment_content;

            public int getInvitation_comment_id() {
                return invitation_comment_id;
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
