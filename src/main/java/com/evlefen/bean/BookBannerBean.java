/*
 * Models a top-level record with an int status, a message and a DataBean payload that pairs a
 * single BookInfoBean with a list of ChaptersBean entries. Every type is a mutable holder whose
 * getters return exactly what the setters stored, with no validation, conversion or derived
 * values. None of the four types implements Serializable, so passing an instance to
 * ObjectOutputStream throws NotSerializableException unless that interface is added at each level
 * that gets written.
 */
package com.evlefen.bean;

import java.util.List;

public class BookBannerBean {

    /**
     * Null until setData runs, so callers must check it before reading book_info or chapters.
     */
    private DataBean data;
    private String message;
    /**
     * Defaults to 0 and is unrelated to the status field carried by each ChaptersBean.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {

        /**
         * Set independently of chapters, so either may be null while the other is present.
         */
        private BookInfoBean book_info;
        /**
         * Stored and returned by reference with no copy, so editing the returned list changes this
         * payload.
         */
        private List<ChaptersBean> chapters;

        public BookInfoBean getBook_info() {
            return book_info;
        }

        public void setBook_info(BookInfoBean book_info) {
            this.book_info = book_info;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }

        public static class BookInfoBean {

            private int books_voice_id;
            private String books_desc;
            private String books_title;
            private String books_img;
            /**
             * A stored number, not chapters.size(). A chapter_count of 10 with a four-entry list
             * is kept as is, and callers must pick which value to show.
             */
            private int chapter_count;
            /**
             * Not summed from the chapters' total_played values, so this total and the per-chapter
             * totals can disagree.
             */
            private int total_played;

            public int getTotal_played() {
                return total_played;
            }

            public void setTotal_played(int total_played) {
                this.total_played = total_played;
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

            public int getChapter_count() {
                return chapter_count;
            }

            public void setChapter_count(int chapter_count) {
                this.chapter_count = chapter_count;
            }
        }

        public static class ChaptersBean {

            /**
             * Being a primitive boolean, it defaults to false, and its getter uses the is prefix,
             * so the value is read through isVerification_status rather than a get method.
             */
            private boolean verification_status;
            private int books_voice_chapter_id;
            /**
             * chapter_size is an int and chapter_length a String; the class converts neither into
             * the other and checks no agreement between them.
             */
            private int chapter_size;
            /**
             * A per-chapter copy of books_voice_id that is not tied to book_info, so a chapter may
             * carry a different id from the one in BookInfoBean.
             */
            private int books_voice_id;
            private String chapter_title;
            private String chapter_img;
            private String chapter_desc;
            private String chapter_url;
            private int status;
            /**
             * total_played and my_played are separate counters, and nothing keeps my_played at or
             * below total_played.
             */
            private int total_played;
            private int my_played;
            /**
             * An int rather than a boolean, so any number set here is kept unchanged.
             */
            private int collected;
            private String chapter_length;

            public String getChapter_url() {
                return chapter_url;
            }

            public void setChapter_url(String chapter_url) {
                this.chapter_url = chapter_url;
            }

            public int getChapter_size() {
                return chapter_size;
            }

            public void setChapter_size(int chapter_size) {
                this.chapter_size = chapter_size;
            }

            public int getTotal_played() {
                return total_played;
            }

            public void setTotal_played(int total_played) {
                this.total_played = total_played;
            }

            public int getMy_played() {
                return my_played;
            }

            public void setMy_played(int my_played) {
                this.my_played = my_played;
            }

            public int getBooks_voice_chapter_id() {
                return books_voice_chapter_id;
            }

            public void setBooks_voice_chapter_id(int books_voice_chapter_id) {
                this.books_voice_chapter_id = books_voice_chapter_id;
            }

            public String getChapter_title() {
                return chapter_title;
            }

            public void setChapter_title(String chapter_title) {
                this.chapter_title = chapter_title;
            }

            public String getChapter_img() {
                return chapter_img;
            }

            public void setChapter_img(String chapter_img) {
                this.chapter_img = chapter_img;
            }

            public int getCollected() {
                return collected;
            }

            public void setCollected(int collected) {
                this.collected = collected;
            }

            public String getChapter_desc() {
                return chapter_desc;
            }

            public void setChapter_desc(String chapter_desc) {
                this.chapter_desc = chapter_desc;
            }

            public boolean isVerification_status() {
                return verification_status;
            }

            /**
             * Takes the primitive boolean, so null cannot be stored, and passing a null Boolean
             * here throws NullPointerException on unboxing.
             */
            public void setVerification_status(boolean verification_status) {
                this.verification_status = verification_status;
            }

            public String getChapter_length() {
                return chapter_length;
            }

            public void setChapter_length(String chapter_length) {
                this.chapter_length = chapter_length;
            }

            public int getBooks_voice_id() {
                return books_voice_id;
            }

            public void setBooks_voice_id(int books_voice_id) {
                this.books_voice_id = books_voice_id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
