package com.evlefen.bean;

import com.evlefen.base.Basebean;

/**
 * 一个章节的信息和它所属的书
 */
public class BookChapterBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int books_voice_id;
        private String chapter_title;
        private String chapter_desc;
        private String chapter_img;

        public int getBooks_voice_id() {
            return books_voice_id;
        }

        public String getChapter_title() {
            return chapter_title;
        }

        public String getChapter_desc() {
            return chapter_desc;
        }

        public String getChapter_img() {
            return chapter_img;
        }
    }
}
