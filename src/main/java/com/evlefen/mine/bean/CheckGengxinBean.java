/*
 * Holds a single-object response: a message, an integer status and one DataBean describing a
 * version, each with field-for-field getters and setters. DataBean carries the same twelve fields
 * as GengxinHistoryBean.DataBean, yet the two are distinct types, so an object of one cannot be
 * passed where the other is expected. Neither class here implements Serializable.
 */
package com.evlefen.mine.bean;

public class CheckGengxinBean {

    /**
     * A single object, not a list; null until setData is called.
     */
    private DataBean data;
    private String message;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Static nested, so it can be created on its own without a CheckGengxinBean.
     */
    public static class DataBean {

        /**
         * Every String field here defaults to null and none is parsed or checked, so version
         * numbers and times stay as the text that was set.
         */
        private String update_version_id;
        private String version_status;
        private String version_name;
        private String version_no;
        private String android_url;
        private String ios_url;
        private String version_img;
        private String version_time;
        private String version_content;
        /**
         * The only non-String field. As a primitive boolean it defaults to false, and its getter
         * uses the is-prefix form, isVersion_force, rather than get.
         */
        private boolean version_force;
        private String version_seq;
        private String version_type;

        /**
         * Accessors are declared in a different order from the fields but pair by name, each field
         * with its underscore-spelled get or set method.
         */
        public String getVersion_time() {
            return version_time;
        }

        public void setVersion_time(String version_time) {
            this.version_time = version_time;
        }

        public String getVersion_no() {
            return version_no;
        }

        public void setVersion_no(String version_no) {
            this.version_no = version_no;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public boolean isVersion_force() {
            return version_force;
        }

        public void setVersion_force(boolean version_force) {
            this.version_force = version_force;
        }

        public String getIos_url() {
            return ios_url;
        }

        public void setIos_url(String ios_url) {
            this.ios_url = ios_url;
        }

        public String getVersion_type() {
            return version_type;
        }

        public void setVersion_type(String version_type) {
            this.version_type = version_type;
        }

        public String getUpdate_version_id() {
            return update_version_id;
        }

        public void setUpdate_version_id(String update_version_id) {
            this.update_version_id = update_version_id;
        }

        public String getVersion_status() {
            return version_status;
        }

        public void setVersion_status(String version_status) {
            this.version_status = version_status;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public String getVersion_img() {
            return version_img;
        }

        public void setVersion_img(String version_img) {
            this.version_img = version_img;
        }

        public String getVersion_content() {
            return version_content;
        }

        public void setVersion_content(String version_content) {
            this.version_content = version_content;
        }

        public String getVersion_seq() {
            return version_seq;
        }

        public void setVersion_seq(String version_seq) {
            this.version_seq = version_seq;
        }
    }
}
