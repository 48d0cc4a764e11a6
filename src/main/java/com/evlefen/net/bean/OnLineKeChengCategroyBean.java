/*
 * Holds a list of online courses from the course queries. Each entry gives the id, cover, name,
 * info and mark text.
 */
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

    /**
     * Fields have getters only, so entries are filled purely by response parsing and callers never
     * change them.
     */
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
        /**
         * Mark text is kept as given; nothing here interprets its format.
         */
        private String course_mark;

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_head() {
            return course_head;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_info() {
            return course_info;
        }

        public String getCourse_mark() {
            return course_mark;
        }
    }
}
