package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.io.Serializable;
import java.util.List;

/**
 * 在线课程分类（字典 CourseType），分类页按 dict_key 查课程
 */
public class OnlineCategroyBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * 分类的值，作为 course_type 查询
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
