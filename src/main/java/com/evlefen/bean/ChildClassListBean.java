/*
 * Holds the classes a child belongs to, as a plain holder with a getter and setter per field. It
 * adds nothing to the status check in Basebean, so callers test the status and a non-null list
 * before reading rows.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 宝宝所在班级列表：班级、年级、机构和加入时间
 */
public class ChildClassListBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row per class, carrying the grade and institution ids together with their display names,
     * so a list can show names without another request.
     */
    public static class DataBean {
        /**
         * The ids and circle_time are ints; a field absent from the response stays 0, so 0 cannot
         * be told apart from a missing value.
         */
        private int class_id;
        private int grade_id;
        /**
         * Kept as the server's text; this bean does no date parsing.
         */
        private String join_time;
        private int institution_id;
        private String institution_name;
        private String grade_name;
        private String class_name;
        private String class_codename;
        private int circle_time;

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(int grade_id) {
            this.grade_id = grade_id;
        }

        public String getJoin_time() {
            return join_time;
        }

        public void setJoin_time(String join_time) {
            this.join_time = join_time;
        }

        public int getInstitution_id() {
            return institution_id;
        }

        public void setInstitution_id(int institution_id) {
            this.institution_id = institution_id;
        }

        public String getInstitution_name() {
            return institution_name;
        }

        public void setInstitution_name(String institution_name) {
            this.institution_name = institution_name;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getClass_codename() {
            return class_codename;
        }

        public void setClass_codename(String class_codename) {
            this.class_codename = class_codename;
        }

        public int getCircle_time() {
            return circle_time;
        }

        public void setCircle_time(int circle_time) {
            this.circle_time = circle_time;
        }
    }
}
