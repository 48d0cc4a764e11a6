package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 课程列表的排序项（Newcourse/getCourseSearchOrder?dict_type=CourseSearchOrder）
 */
public class KeChengSearchOrderBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 排序项的值，作为 search_order 查询
         */
        private String dict_key;
        /**
         * 排序项名称
         */
        private String dict_value;

        public String getDict_key() {
            return dict_key;
        }

        public void setDict_key(String dict_key) {
            this.dict_key = dict_key;
        }

        public String getDict_value() {
            return dict_value;
        }

        public void setDict_value(String dict_value) {
            this.dict_value = dict_value;
        }
    }
}
