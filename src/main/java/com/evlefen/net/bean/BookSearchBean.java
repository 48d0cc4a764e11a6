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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int books_voice_id;
        private String books_title;
        private String books_desc;
        private String books_img;
        /**
         * 章节数
         */
        private int chapter_count;
        /**
         * 收听次数
         */
        private int play_count;

        public int getBooks_voice_id() {
            return books_voice_id;
        }

        public String getBooks_title() {
            return books_title;
        }

        public String getBooks_desc() {
            return books_desc;
        }

        public String getBooks_img() {
            return books_img;
        }

        public int getChapter_count() {
            return chapter_count;
        }

        public int getPlay_count() {
            return play_count;
        }
    }
}
