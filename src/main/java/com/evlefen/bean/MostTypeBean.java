/*
 * Response whose data is a list of DataBean entries, each with two strings. InsHotKeywordBean
 * reuses exactly this shape by extending the class without adding fields.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 热点机构分类 tab：名称和查询用的关键词
 */
public class MostTypeBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dict_value;
        private String keywords;

        public String getDict_value() {
            return dict_value;
        }

        public String getKeywords() {
            return keywords;
        }
    }
}
