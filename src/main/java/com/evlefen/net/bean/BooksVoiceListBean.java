/*
 * Holds a response envelope of a message, an int status, a recommend_title string and a list of
 * DataBean records. Each record describes one book with its title, type, description, image, an
 * age range, chapter and play counts, two collection counts, a pid and a reader name. Accessors
 * pass values straight through with no checks. Only the nested DataBean is Serializable, so single
 * records can be serialized but the wrapper cannot.
 */
package com.evlefen.net.bean;

import java.io.Serializable;
import java.util.List;

public class BooksVoiceListBean {

    private String message;
    private int status;
    /**
     * recommend_title sits at envelope level beside message and status rather than inside each
     * record, so one title covers the whole list.
     */
    private String recommend_title;

    public String getRecommend_title() {
        return recommend_title;
    }

    public void setRecommend_title(String recommend_title) {
        this.recommend_title = recommend_title;
    }

    /**
     * Declared after the recommend_title accessors but an ordinary field like the others; field
     * order has no effect on how the accessors behave.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean; it is null until
     * setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int books_voice_id;
        private String books_title;
        private int books_type;
        private String books_desc;
        private String books_img;
        /**
         * age_min and age_max are independent ints defaulting to 0, and nothing here checks that
         * age_min is not greater than age_max.
         */
        private int age_min;
        private int age_max;
        private int total_chapters;
        /**
         * member_collection_count and total_collection_count are stored separately, and neither is
         * computed from the other here.
         */
        private int member_collection_count;
        private int total_collection_count;
        private int total_played;
        /**
         * pid is a String while books_voice_id is an int, so the two cannot be compared directly
         * without converting one of them.
         */
        private String pid;
        private String reader_name;

        public String getReader_name() {
            return reader_name;
        }

        public void setReader_name(String reader_name) {
            this.reader_name = reader_name;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public int getTotal_collection_count() {
            return total_collection_count;
        }

        public void setTotal_collection_count(int total_collection_count) {
            this.total_collection_count = total_collection_count;
        }

        public int getTotal_played() {
            return total_played;
        }

        public void setTotal_played(int total_played) {
            this.total_played = total_played;
        }

        public int getMember_collection_count() {
            return member_collection_count;
        }

        public void setMember_collection_count(int member_collection_count) {
            this.member_collection_count = member_collection_count;
        }

        public int getBooks_voice_id() {
            return books_voice_id;
        }

        public void setBooks_voice_id(int books_voice_id) {
            this.books_voice_id = books_voice_id;
        }

        public String getBooks_title() {
            return books_title;
        }

        public void setBooks_title(String books_title) {
            this.books_title = books_title;
        }

        public int getTotal_chapters() {
            return total_chapters;
        }

        public void setTotal_chapters(int total_chapters) {
            this.total_chapters = total_chapters;
        }

        public int getAge_min() {
            return age_min;
        }

        public void setAge_min(int age_min) {
            this.age_min = age_min;
        }

        public int getBooks_type() {
            return books_type;
        }

        public void setBooks_type(int books_type) {
            this.books_type = books_type;
        }

        public String getBooks_desc() {
            return books_desc;
        }

        public void setBooks_desc(String books_desc) {
            this.books_desc = books_desc;
        }

        public String getBooks_img() {
            return books_img;
        }

        public void setBooks_img(String books_img) {
            this.books_img = books_img;
        }

        public int getAge_max() {
            return age_max;
        }

        public void setAge_max(int age_max) {
            this.age_max = age_max;
        }
    }
}
