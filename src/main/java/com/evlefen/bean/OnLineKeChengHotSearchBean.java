package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 课程热搜词（Newcourse/getCourseKeywordsList）
 */
public class OnLineKeChengHotSearchBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String keywords;

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }
    }
}
