package com.evlefen.bean;

import com.evlefen.base.Basebean;

/**
 * 教师详情
 */
public class TeacherDetailsBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String member_head;
        private String teacher_name;
        private String teacher_info;

        public String getMember_head() {
            return member_head;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_info() {
            return teacher_info;
        }
    }
}
