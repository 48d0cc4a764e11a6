/*
 * Wraps one FAQ entry's detail. Its DataBean inherits id, content and answer from the list row and
 * adds only a creation time.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

/**
 * 常见问题详情：问题、HTML 的回答（字段同列表的一条）和时间
 */
public class HelpDetailBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends HelpListBean.DataBean {
        private String create_time;

        public String getCreate_time() {
            return create_time;
        }
    }
}
