/*
 * Holds the compared institutions as a list; each element is an OriDetailBean.DataBean with two
 * extra fields.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 机构对比列表，最后加入的在最后（机构详情的字段，再加教师人数和适龄）
 */
public class DuibiBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends OriDetailBean.DataBean {

        /**
         * Both are kept as text rather than numbers and have no setters.
         */
        private String teacher_nums;
        private String age;

        public String getTeacher_nums() {
            return teacher_nums;
        }

        public String getAge() {
            return age;
        }
    }
}
