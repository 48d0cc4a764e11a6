/*
 * Holds one list response: an int status, a message and a list of DataBean entries. Each entry has
 * comment text, author fields, an int comment id, a list of replies and a public Boolean flag. The
 * reply list uses InsCommentBean.DataBean.ReplyListBean as its element type. None of these classes
 * implements Serializable, and no getter changes its value.
 */
package com.evlefen.bean;

import java.util.List;

public class ForumDetailListBean {

    private int status;
    private String message;
    /**
     * Null until set, so iterating it unchecked throws NullPointerException.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry. member_id is a String here, while the Circle beans hold member_id as an int.
     */
    public static class DataBean {
        /**
         * comment_content : 我要回复
         * member_id : 6
         */

        private String comment_content;
        private String member_id;
        private String member_nick;
        private String member_head;
        /**
         * Null until set. The getter returns this same list, so replies added through it stay on
         * this entry.
         */
        private List<InsCommentBean.DataBean.ReplyListBean> reply_list;

        public int getInvitation_comment_id() {
            return invitation_comment_id;
        }

        public void setInvitation_comment_id(int invitation_comment_id) {
            this.invitation_comment_id = invitation_comment_id;
        }

        /**
         * Declared after its accessors, which Java allows. As an int it reads 0 until set, while
         * the reply bean below keeps its own invitation_comment_id as a String.
         */
        private int invitation_comment_id;
        /**
         * Public Boolean starting at false with no accessor; callers flip it directly. A null
         * assigned to it would throw when unboxed in a condition.
         */
        public  Boolean isZhankai=false;

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMember_nick() {
            return member_nick;
        }

        public void setMember_nick(String member_nick) {
            this.member_nick = member_nick;
        }

        public String getMember_head() {
            return member_head;
        }

        public void setMember_head(String member_head) {
            this.member_head = member_head;
        }

        public List<InsCommentBean.DataBean.ReplyListBean> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<InsCommentBean.DataBean.ReplyListBean> reply_list) {
            this.reply_list = reply_list;
        }

        /**
         * Holds reply fields, all as Strings, with getters that return the raw field, so any of
         * them may be null.
         */
        public static class ReplyListBean {

            private String comment_member_nick;
            private String comment_member_id;
            private String parent_member_id;
            private String parent_member_nick;
            private String comment_content;

            public String getInvitation_comment_id() {
                return invitation_comment_id;
            }

            public void setInvitation_comment_id(String invitation_comment_id) {
                this.invitation_comment_id = invitation_comment_id;
            }

            /**
             * Declared after its accessors, which Java allows; a String, unlike the int field of
             * the same name on the enclosing DataBean.
             */
            private String invitation_comment_id;
            private String parent_id;

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getComment_member_id() {
                return comment_member_id;
            }

            public void setComment_member_id(String comment_member_id) {
                this.comment_member_id = comment_member_id;
            }

            public String getComment_member_nick() {
                return comment_member_nick;
            }

            public void setComment_member_nick(String comment_member_nick) {
                this.comment_member_nick = comment_member_nick;
            }

            public String getParent_member_id() {
                return parent_member_id;
            }

            public void setParent_member_id(String parent_member_id) {
                this.parent_member_id = parent_member_id;
            }

            public String getParent_member_nick() {
                return parent_member_nick;
            }

            public void setParent_member_nick(String parent_member_nick) {
                this.parent_member_nick = parent_member_nick;
            }
        }
    }
}
