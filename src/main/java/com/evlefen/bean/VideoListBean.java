/*
 * Holds a video list response as plain mutable data: a message and status beside a data list, plus
 * two nested types, DataBean and Circle_files, where each DataBean keeps a list of Circle_files
 * entries. The element type of the data list is declared in NearbyDynamicListBean. Getters return
 * stored references and setters replace them with no checks or copies; no constructors are
 * declared, so each class has the implicit public no-argument one, and the static nested classes
 * can be created without an outer instance.
 */
package com.evlefen.bean;

import java.util.List;

public class VideoListBean {

    private String message;
    private int status;
    /**
     * Elements are NearbyDynamicListBean.DataBean objects; the list is stored and returned by
     * reference, and is null rather than empty until setData runs.
     */
    private List<NearbyDynamicListBean.DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<NearbyDynamicListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<NearbyDynamicListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String circle_address;
        /**
         * The count and status fields are separate ints that all default to 0; nothing here
         * updates comment_count when comment_status changes, or any count from its matching
         * status, so callers must change both together.
         */
        private int comment_count;
        private int circle_id;
        private String circle_content;
        private int member_id;
        private int comment_status;
        private int collection_status;
        private int fabulous_status;
        private String member_head;
        private int fabulous_count;
        private String member_nick;
        private int collection_count;
        private int share_count;
        /**
         * Returned by reference from getCircle_files, so changes through that list show up in this
         * DataBean; a list that was never set is null.
         */
        private List<Circle_files> circle_files;

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(int circle_id) {
            this.circle_id = circle_id;
        }

        public int getComment_status() {
            return comment_status;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        public int getFabulous_status() {
            return fabulous_status;
        }

        public void setFabulous_status(int fabulous_status) {
            this.fabulous_status = fabulous_status;
        }

        public int getCollection_status() {
            return collection_status;
        }

        public void setCollection_status(int collection_status) {
            this.collection_status = collection_status;
        }

        public int getFabulous_count() {
            return fabulous_count;
        }

        public void setFabulous_count(int fabulous_count) {
            this.fabulous_count = fabulous_count;
        }

        public String getMember_nick() {
            return member_nick;
        }

        public void setMember_nick(String member_nick) {
            this.member_nick = member_nick;
        }

        public String getCircle_address() {
            return circle_address;
        }

        public void setCircle_address(String circle_address) {
            this.circle_address = circle_address;
        }

        public int getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(int collection_count) {
            this.collection_count = collection_count;
        }

        public String getCircle_content() {
            return circle_content;
        }

        public void setCircle_content(String circle_content) {
            this.circle_content = circle_content;
        }

        public String getMember_head() {
            return member_head;
        }

        public void setMember_head(String member_head) {
            this.member_head = member_head;
        }

        public int getShare_count() {
            return share_count;
        }

        public void setShare_count(int share_count) {
            this.share_count = share_count;
        }

        public List<Circle_files> getCircle_files() {
            return circle_files;
        }

        public void setCircle_files(List<Circle_files> circle_files) {
            this.circle_files = circle_files;
        }
    }

    /**
     * One attached file as a type string and a path string; the type is not checked against any
     * set of values.
     */
    public static class Circle_files {

        private String file_type;
        private String file_path;

        public String getFile_type() {
            return file_type;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }
    }
}
