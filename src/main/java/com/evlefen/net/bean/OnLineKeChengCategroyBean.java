package com.evlefen.net.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 线上课程列表（course/getOnlineCourseListByKeywords、getOnlineCourseListByCourseType）
 */
public class OnLineKeChengCategroyBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 课程集 id，课程详情按 online_course_muster_id 读它
         */
        private String course_id;
        /**
         * 封面
         */
        private String course_head;
        private String course_name;
        private String course_info;
        private String course_mark;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getCourse_head() {
            return course_head;
        }

        public void setCourse_head(String course_head) {
            this.course_head = course_head;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_info() {
            return course_info;
        }

        public void setCourse_info(String course_info) {
            this.course_info = course_info;
        }

        public String getCourse_mark() {
            return course_mark;
        }

        public void setCourse_mark(String course_mark) {
            this.course_mark = course_mark;
        }
    }
}
