/*
 * Holds a response envelope of message, int status and a list of chapter records; unlike the other
 * envelopes here, both the wrapper and its DataBean implement Serializable. Each record carries a
 * chapter id, title and description, media URL and image, size and length, counters, verification
 * fields and a books_voice_id. It also holds playId and three download flags. Accessors store and
 * return values as given, with no validation or side effects, so every field keeps its default of
 * 0, false or null until it is set.
 */
package com.evlefen.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the wrapper is Serializable, writing it also writes the data list, and that only
 * succeeds if the List implementation held there is itself serializable.
 */
public class BookDetailBean implements Serializable {

    private String message;
    private int status;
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
     * Returns the live list reference, so edits made through it change this bean; it is null if
     * setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Chapter-level id; books_voice_id further down is a separate field, and neither is
         * derived from the other here.
         */
        private int books_voice_chapter_id;
        private String chapter_title;
        private String chapter_desc;
        private int books_voice_id;
        private String author_name;
        private String reader_name;
        /**
         * collected is an int rather than a boolean, so any meaning given to its values lies with
         * the caller.
         */
        private int collected;
        private String chapter_img;
        /**
         * Upper-case name, unlike the snake_case fields around it; its accessors are getORDER and
         * setORDER, so code reading it must use those exact names.
         */
        private int ORDER;
        private boolean verification_status;
        private String verification_desc;
        private String chapter_url;
        /**
         * chapter_size is an int while chapter_length is a String, so size can be compared
         * numerically but length cannot be without parsing it first.
         */
        private int chapter_size;
        private int total_played;
        /**
         * Record-level status, kept apart from the envelope's status field.
         */
        private int status;
        private String chapter_length;
        /**
         * playId and the three download flags below have plain accessors like the rest. Nothing in
         * this class sets them or keeps them consistent with each other, so they stay 0 and false
         * until a caller changes them.
         */
        private int playId;
        private boolean start_download;
        private boolean end_download;
        private boolean download_check;

        /**
         * Boolean fields use is-prefixed getters (isEnd_download, isStart_download,
         * isDownload_check, isVerification_status) and set-prefixed setters, following JavaBean
         * naming for booleans.
         */
        public boolean isEnd_download() {
            return end_download;
        }

        public void setEnd_download(boolean end_download) {
            this.end_download = end_download;
        }

        public boolean isStart_download() {
            return start_download;
        }

        public void setStart_download(boolean start_download) {
            this.start_download = start_download;
        }

        public boolean isDownload_check() {
            return download_check;
        }

        public void setDownload_check(boolean download_check) {
            this.download_check = download_check;
        }

        public int getPlayId() {
            return playId;
        }

        public void setPlayId(int playId) {
            this.playId = playId;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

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

        public String getReader_name() {
            return reader_name;
        }

        public void setReader_name(String reader_name) {
            this.reader_name = reader_name;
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

        public void setVerification_status(boolean verification_status) {
            this.verification_status = verification_status;
        }

        public String getChapter_length() {
            return chapter_length;
        }

        public void setChapter_length(String chapter_length) {
            this.chapter_length = chapter_length;
        }

        public int getORDER() {
            return ORDER;
        }

        public void setORDER(int ORDER) {
            this.ORDER = ORDER;
        }

        public int getBooks_voice_id() {
            return books_voice_id;
        }

        public void setBooks_voice_id(int books_voice_id) {
            this.books_voice_id = books_voice_id;
        }

        public String getVerification_desc() {
            return verification_desc;
        }

        public void setVerification_desc(String verification_desc) {
            this.verification_desc = verification_desc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
