package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 机构排序条件（字典 InsSearchOrder）：年龄、距离、评分
 */
public class OrgSearchOrderBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dict_key;
        private String dict_value;

        public String getDict_key() {
            return dict_key;
        }

        public String getDict_value() {
            return dict_value;
        }
    }
}
