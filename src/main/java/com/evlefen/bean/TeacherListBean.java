/*
 * Response whose data is a list of teachers. TeacherDetailsBean.DataBean extends this DataBean, so
 * any field added here also appears in the detail response.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 机构的教师列表
 */
public class TeacherListBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * member_id is a String here, not an int, so compare it with equals.
         */
        private String member_id;
        private String member_nick;
        private String member_head;
        private String teacher_info;

        public String getMember_id() {
            return member_id;
        }

        public String getMember_nick() {
            return member_nick;
        }

        public String getMember_head() {
            return member_head;
        }

        public String getTeacher_info() {
            return teacher_info;
        }
    }
}
