/*
 * Holds the teachers of a child's class. Each DataBean holds one name and one phone number, both
 * as plain strings.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 孩子班级的老师：姓名和电话
 */
public class TeacherListBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String teacher_name;
        private String teacher_phone;

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_phone() {
            return teacher_phone;
        }
    }
}
