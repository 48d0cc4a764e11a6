/*
 * Holds one nested response object: an int pair under VipBean and a list of course-set records,
 * each reached through getters and setters. A caller goes getData(), then getVip() or
 * getCourse_muster(), checking each step for null because every reference field stays null until
 * set. No value is checked or converted on the way in or out.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * Extends Basebean and adds a single data object rather than a list, unlike the list-based beans
 * beside it.
 */
public class JiGouKeChengBean extends Basebean {

    /**
     * Null until setData is called, so getData().getVip() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups two independent parts, the VipBean and the course list; either can be set without the
     * other.
     */
    public static class DataBean {
        private VipBean vip;
        private List<CourseMusterBean> course_muster;

        public VipBean getVip() {
            return vip;
        }

        public void setVip(VipBean vip) {
            this.vip = vip;
        }

        public List<CourseMusterBean> getCourse_muster() {
            return course_muster;
        }

        public void setCourse_muster(List<CourseMusterBean> course_muster) {
            this.course_muster = course_muster;
        }

        /**
         * Two ints, one for the institution and one for the member; each reads 0 when never set,
         * so an unset value cannot be told apart from a set 0.
         */
        public static class VipBean {
            private int institution_vip;
            private int member_vip;

            public int getInstitution_vip() {
                return institution_vip;
            }

            public void setInstitution_vip(int institution_vip) {
                this.institution_vip = institution_vip;
            }

            public int getMember_vip() {
                return member_vip;
            }

            public void setMember_vip(int member_vip) {
                this.member_vip = member_vip;
            }
        }

        /**
         * Same fields as the DataBean in KeChengListBean minus charge_type, so turning one of
         * these into that record has no charge_type value to carry over.
         */
        public static class CourseMusterBean {
            private String file_path;
            /**
             * Both ints read 0 when never set.
             */
            private int collection_status;
            private int course_sum;
            private String online_course_muster_mark;
            private String online_course_muster_type;
            private String online_course_muster_title;
            private String online_course_muster_subhead;
            private String online_course_muster_name;
            /**
             * The id is an int while the descriptive fields are Strings; an unset id reads 0.
             */
            private int online_course_muster_id;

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
}
