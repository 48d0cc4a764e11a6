/*
 * Holds a list of search keywords, such as hot keywords or a member's search history. Each entry
 * carries only its keyword text.
 */
package com.evlefen.net.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 搜索关键词列表（热门关键词、会员的搜索历史）
 */
public class KeyWordTypeBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String keywords;

        public String getKeywords() {
            return keywords;
        }
    }
}
