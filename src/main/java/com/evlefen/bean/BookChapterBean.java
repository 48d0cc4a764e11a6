/*
 * Wraps one chapter whose fields are exactly those of BookDetailBean.DataBean; data has no setter
 * and is read-only to callers.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;
import com.evlefen.net.bean.BookDetailBean;

/**
 * 一个章节的信息和它所属的书
 */
public class BookChapterBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 章节的字段和章节列表（BookDetailBean）的一项相同
     */
    public static class DataBean extends BookDetailBean.DataBean {
    }
}
