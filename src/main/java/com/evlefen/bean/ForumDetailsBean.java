/*
 * Holds one detail response: an int status, a message and a single DataBean, not a list. The
 * DataBean has author fields, title, content, type, topic, flags, counters, a last comment time
 * and an album of files. Every DataBean value, flags and counts included, is a String, so flags
 * are compared as strings and counts need parsing before arithmetic. Several fields are declared
 * after the accessors that use them, which Java allows, so member order carries no meaning.
 * Getters return fields unchanged, so anything unset reads as null.
 */
package com.evlefen.bean;

import java.util.List;

public class ForumDetailsBean {

    /**
     * A single object. When it is unset, a chain like getData().getInvitation_title() throws
     * NullPointerException, so the data check comes first.
     */
    private DataBean data;
    private int status;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * The sample block shows the flags as 1 or 0 and leaves invitation_type and dict_value empty.
     * As String fields they hold such values as text, so a check like "1".equals(getTop()) works
     * and also tolerates null.
     */
    public static class DataBean {
        /**
         * is_anonymous : 1
         * invitation_title : 333
         * invitation_type :
         * dict_value :
         * invitation_content : 222
         * can_comment : 1
         * recommend : 0
         * hot : 1
         * top : 1
         * boutique : 0
         */

        private String member_id;
        private String member_nick;
        private String member_head;
        /**
         * Compared as text. Writing "1".equals(getIs_anonymous()) rather than the reverse avoids
         * an exception when the value is null.
         */
        private String is_anonymous;
        private String invitation_title;
        private String invitation_type;
        private String dict_value;
        private String invitation_content;
        /**
         * A String like the other flags; the sample holds 1.
         */
        private String can_comment;
        private String recommend;

        public String getLast_comment_time() {
            return last_comment_time;
        }

        public void setLast_comment_time(String last_comment_time) {
            this.last_comment_time = last_comment_time;
        }

        /**
         * The count is text, so changing it means parsing first: "3" becomes 4 through
         * Integer.parseInt and is stored back as "4". parseInt throws NumberFormatException on
         * null or a non-numeric value.
         */
        public String getInvitation_comment_count() {
            return invitation_comment_count;
        }

        public void setInvitation_comment_count(String invitation_comment_count) {
            this.invitation_comment_count = invitation_comment_count;
        }

        /**
         * Flag fields stored as Strings; the sample shows hot and top as 1 and boutique as 0.
         */
        private String hot;
        private String top;
        private String boutique;
        private String invitation_id;
        private String invitation_model_id;
        private String mark;
        /**
         * Paired with invitation_topic_name further down; the two are set independently, and
         * nothing here keeps them in step.
         */
        private String invitation_topic_id;

        /**
         * Returns the raw text of collection_status, which is declared below; null when unset.
         */
        public String getCollection_status() {
            return collection_status;
        }

        public void setCollection_status(String collection_status) {
            this.collection_status = collection_status;
        }

        //1是收藏了
        private String collection_status;
        //收藏个数
        private String collection_count;
        //最后回复时间
        private String last_comment_time;
        //回复个数
        private String invitation_comment_count;

        /**
         * Text like the other counts, so it needs parsing before it can be incremented or
         * decremented.
         */
        public String getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(String collection_count) {
            this.collection_count = collection_count;
        }

        /**
         * Declared between methods, which Java allows; null until set.
         */
        private String invitation_topic_name;

        public String getInvitation_topic_id() {
            return invitation_topic_id;
        }

        public void setInvitation_topic_id(String invitation_topic_id) {
            this.invitation_topic_id = invitation_topic_id;
        }

        public String getInvitation_topic_name() {
            return invitation_topic_name;
        }

        public void setInvitation_topic_name(String invitation_topic_name) {
            this.invitation_topic_name = invitation_topic_name;
        }

        public String getInvitation_id() {
            return invitation_id;
        }

        public void setInvitation_id(String invitation_id) {
            this.invitation_id = invitation_id;
        }

        public String getInvitation_model_id() {
            return invitation_model_id;
        }

        public void setInvitation_model_id(String invitation_model_id) {
            this.invitation_model_id = invitation_model_id;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        /**
         * file_path : upload/files/1518670417008.jpg
         * file_type : jpg
         */

        private List<InvitationAlbumBean> invitation_album;

        /**
         * Null when no album was set. The sample path carries an upload folder prefix, unlike the
         * bare file names in the Circle samples, and no base address is added here.
         */
        public List<InvitationAlbumBean> getInvitation_album() {
            return invitation_album;
        }

        public void setInvitation_album(List<InvitationAlbumBean> invitation_album) {
            this.invitation_album = invitation_album;
        }

        public String getIs_anonymous() {
            return is_anonymous;
        }

        public void setIs_anonymous(String is_anonymous) {
            this.is_anonymous = is_anonymous;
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

        public String getInvitation_title() {
            return invitation_title;
        }

        public void setInvitation_title(String invitation_title) {
            this.invitation_title = invitation_title;
        }

        public String getInvitation_type() {
            return invitation_type;
        }

        public void setInvitation_type(String invitation_type) {
            this.invitation_type = invitation_type;
        }

        public String getDict_value() {
            return dict_value;
        }

        public void setDict_value(String dict_value) {
            this.dict_value = dict_value;
        }

        public String getInvitation_content() {
            return invitation_content;
        }

        public void setInvitation_content(String invitation_content) {
            this.invitation_content = invitation_content;
        }

        public String getCan_comment() {
            return can_comment;
        }

        public void setCan_comment(String can_comment) {
            this.can_comment = can_comment;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public String getBoutique() {
            return boutique;
        }

        public void setBoutique(String boutique) {
            this.boutique = boutique;
        }

        /**
         * Same two string fields as the Circle file beans, but a separate class that does not
         * implement Serializable; file_type is stored apart from the path.
         */
        public static class InvitationAlbumBean {
            private String file_path;
            private String file_type;

            public String getFile_path() {
                return file_path;
            }

            public void setFile_path(String file_path) {
                this.file_path = file_path;
            }

            public String getFile_type() {
                return file_type;
            }

            public void setFile_type(String file_type) {
                this.file_type = file_type;
            }
        }
    }
}
