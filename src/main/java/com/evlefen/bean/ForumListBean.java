/*
 * Carries one response as a message string, an int status and a list of item records, with every
 * value reached through a plain getter and setter pair. Nothing is checked or converted: each
 * getter returns what its setter last stored, or the Java default (null for references, 0 for
 * ints) when it was never set. The item type is a flat record of Strings plus one int, so a caller
 * reads the list and then each item's fields directly.
 */
package com.evlefen.bean;

import java.util.List;

/**
 * Top-level holder that extends nothing and implements nothing, unlike the Basebean subclasses in
 * this package, so it declares its own message and status fields.
 */
public class ForumListBean {

    private String message;
    private int status;
    /**
     * Null until setData is called; an empty list and a list that was never set are different
     * states, so code iterating over getData() needs a null check.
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

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One item of the list; static so it can be created without an outer instance.
     */
    public static class DataBean {

        /**
         * Counts, ids, times and flags in this record are all Strings, so a value such as a
         * comment count of "12" must be parsed by the caller before any arithmetic, and a
         * non-numeric value only fails at that point.
         */
        private String collection_count;
        private String create_time;
        private String dict_value;
        private String invitation_comment_count;
        private String invitation_id;
        private String invitation_title;
        private String invitation_topic_id;
        private String invitation_topic_name;
        private String invitation_type;
        private String is_anonymous;
        private String last_comment_time;
        private String member_head;
        private String member_id;
        private String member_nick;
        private String recommend;

        /**
         * These two are declared apart from the rest; collection_status is the only int in the
         * record, so it reads 0 when never set, while every String field reads null.
         */
        private String invitation_model_id;
        private int collection_status;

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

        public String getIs_anonymous() {
            return is_anonymous;
        }

        public void setIs_anonymous(String is_anonymous) {
            this.is_anonymous = is_anonymous;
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

        public int getCollection_status() {
            return collection_status;
        }

        public void setCollection_status(int collection_status) {
            this.collection_status = collection_status;
        }

        public String getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(String collection_count) {
            this.collection_count = collection_count;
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

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLast_comment_time() {
            return last_comment_time;
        }

        public void setLast_comment_time(String last_comment_time) {
            this.last_comment_time = last_comment_time;
        }

        public String getInvitation_comment_count() {
            return invitation_comment_count;
        }

        public void setInvitation_comment_count(String invitation_comment_count) {
            this.invitation_comment_count = invitation_comment_count;
        }

    }
}
