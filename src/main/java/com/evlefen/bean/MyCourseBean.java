/*
 * Holds a list of course-set records on top of Basebean, read and written through getters and
 * setters that neither check nor convert values. Its record is a reduced form of the course-set
 * records in the neighbouring beans: it keeps collection status but has no charge type and no
 * course count.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * Adds only the data list to what Basebean provides.
 */
public class MyCourseBean extends Basebean {

    /**
     * Null until setData stores a list; getData returns that same list object rather than a copy.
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
         * The two ints read 0 when never set; the six String fields read null.
         */
        private int collection_status;
        /**
         * An int id like the ids in the KeChengListBean and MyShouChengKeCBean records, so ids
         * from these beans compare directly as ints without parsing.
         */
        private int online_course_muster_id;
        private String online_course_muster_name;
        private String online_course_muster_title;
        private String online_course_muster_type;
        private String online_course_muster_mark;
        private String file_path;
        private String online_course_muster_subhead;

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
