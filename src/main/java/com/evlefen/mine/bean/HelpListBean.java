/*
 * Holds one page of FAQ rows. HelpDetailBean.DataBean extends this DataBean, so any field added or
 * renamed here also changes the detail type.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 常见问题列表（分页）：问题 content 和简短回答 answer，id 打开详情
 */
public class HelpListBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String content;
        private String answer;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
