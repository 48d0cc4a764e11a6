package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 机构搜索页的分类关键词
 */
public class InsHotKeywordBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dict_value;

        public String getDict_value() {
            return dict_value;
        }
    }
}
