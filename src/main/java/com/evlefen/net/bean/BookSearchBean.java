/*
 * Holds one page of keyword search results for audiobooks. Each result reuses the book fields of a
 * recommendation list item and adds chapter and play counts, which stay 0 when a response never
 * sets them.
 */
package com.evlefen.net.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 按关键词搜索有声书的结果（分页）
 */
public class BookSearchBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 书的字段同推荐列表的一项，章节数和收听次数另有名字
     */
    public static class DataBean extends BooksVoiceListBean.DataBean {

        /**
         * 章节数
         */
        private int chapter_count;
        /**
         * 收听次数
         */
        private int play_count;

        public int getChapter_count() {
            return chapter_count;
        }

        public int getPlay_count() {
            return play_count;
        }
    }
}
