/*
 * Response listing one day's courses at an institution. Each DataBean has an int id, and its name,
 * head image, info, weekday, start, end and mark are all strings.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 机构某一天（week 1-7，周一到周日）的课程
 */
public class WeekBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int course_id;
        private String course_name;
        private String course_head;
        private String course_info;
        /**
         * The weekday and both times stay strings, so nothing here checks that week is 1 to 7 or
         * that start comes before end.
         */
        private String course_week;
        private String course_start;
        private String course_end;
        private String course_mark;

        public int getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_head() {
            return course_head;
        }

        public String getCourse_info() {
            return course_info;
        }

        public String getCourse_week() {
            return course_week;
        }

        public String getCourse_start() {
            return course_start;
        }

        public String getCourse_end() {
            return course_end;
        }

        public String getCourse_mark() {
            return course_mark;
        }
    }
}
