package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 在线课程分类（common/getKeyValueByKeyType?dict_type=CourseType）
 */
public class KeChengTypeBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 分类的值，课程列表按它查 course_type
         */
        private String dict_key;
        /**
         * 分类名称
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
