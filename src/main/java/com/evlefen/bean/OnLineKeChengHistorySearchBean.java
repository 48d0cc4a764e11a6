package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 会员的课程搜索记录（Newcourse/getMemberCourseKeywordsList）
 */
public class OnLineKeChengHistorySearchBean extends Basebean {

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
