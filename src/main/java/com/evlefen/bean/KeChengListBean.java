/*
 * Holds a list of course-set records on top of Basebean, each record exposing its values through
 * getters and setters with no validation. Its record has the widest field set of the course-set
 * beans here: charge type, collection status and course count plus the id and text fields.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * Adds only the data list to what Basebean provides.
 */
public class KeChengListBean extends Basebean {


    /**
     * Null until setData stores a list; the getter returns that list object itself, so edits
     * through it change this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The first four fields are ints and read 0 when never set; there is no separate unset
         * state for them.
         */
        private int charge_type;
        private int collection_status;
        private int course_sum;
        private String file_path;
        /**
         * An int id, whereas the ids in the ForumListBean and NearbyDynamicListBean records are
         * Strings, so code moving ids between these beans must convert.
         */
        private int online_course_muster_id;
        private String online_course_muster_name;
        /**
         * Name, title, subhead, type and mark are free Strings; none is trimmed or checked, and
         * each reads null when never set.
         */
        private String online_course_muster_title;
        private String online_course_muster_subhead;
        private String online_course_muster_type;
        private String online_course_muster_mark;

        public String getOnline_course_muster_subhead() {
            return online_course_muster_subhead;
        }

        public void setOnline_course_muster_subhead(String online_course_muster_subhead) {
            this.online_course_muster_subhead = online_course_muster_subhead;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public int getCollection_status() {
            return collection_status;
        }

        public void setCollection_status(int collection_status) {
            this.collection_status = collection_status;
        }

        public int getCharge_type() {
            return charge_type;
        }

        public void setCharge_type(int charge_type) {
            this.charge_type = charge_type;
        }

        public int getOnline_course_muster_id() {
            return online_course_muster_id;
        }

        public void setOnline_course_muster_id(int online_course_muster_id) {
            this.online_course_muster_id = online_course_muster_id;
        }

        public String getOnline_course_muster_name() {
            return online_course_muster_name;
        }

        public void setOnline_course_muster_name(String online_course_muster_name) {
            this.online_course_muster_name = online_course_muster_name;
        }

        public String getOnline_course_muster_title() {
            return online_course_muster_title;
        }

        public void setOnline_course_muster_title(String online_course_muster_title) {
            this.online_course_muster_title = online_course_muster_title;
        }

        public int getCourse_sum() {
            return course_sum;
        }

        public void setCourse_sum(int course_sum) {
            this.course_sum = course_sum;
        }

        public String getOnline_course_muster_type() {
            return online_course_muster_type;
        }

        public void setOnline_course_muster_type(String online_course_muster_type) {
            this.online_course_muster_type = online_course_muster_type;
        }

        public String getOnline_course_muster_mark() {
            return online_course_muster_mark;
        }

        public void setOnline_course_muster_mark(String online_course_muster_mark) {
            this.online_course_muster_mark = online_course_muster_mark;
        }
    }
}
