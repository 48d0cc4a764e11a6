/*
 * Holds the member's subscribed audiobooks. Each DataBean describes one book with its id, the
 * saved chapter id, title, description, cover image, chapter count and play count, all kept as
 * strings.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 我的订阅：会员收藏的有声书
 */
public class HistoryDingyueBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String books_voice_id;
        /**
         * 收藏的章节
         */
        private String books_voice_chapter_id;
        private String books_title;
        private String books_desc;
        private String books_img;
        /**
         * Both counts arrive as strings; nothing here converts them, so callers must parse them
         * before comparing or adding.
         */
        private String chapter_count;
        private String play_count;

        public String getBooks_voice_id() {
            return books_voice_id;
        }

        public String getBooks_voice_chapter_id() {
            return books_voice_chapter_id;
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

        public String getChapter_count() {
            return chapter_count;
        }

        public String getPlay_count() {
            return play_count;
        }
    }
}
