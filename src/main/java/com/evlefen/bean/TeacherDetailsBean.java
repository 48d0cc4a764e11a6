/*
 * Single-teacher response whose data is one object, not a list. It inherits member id, nick, head
 * and info from TeacherListBean.DataBean and adds teacher_name.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

/**
 * 教师详情：教师列表里的一位教师，再加姓名
 */
public class TeacherDetailsBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends TeacherListBean.DataBean {

        private String teacher_name;

        public String getTeacher_name() {
            return teacher_name;
        }
    }
}
