/*
 * Holds a response envelope of a message, an int status and a list of DataBean records. Each
 * record describes one book with its title, description, type, author and reader names, file path,
 * creation time, and chapter and play counts. Accessors read and write the fields directly with no
 * checks, so nothing is filled in or validated here. Unset ints stay 0, booleans false, and
 * strings and the list null.
 */
package com.evlefen.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested DataBean implements Serializable and this wrapper does not, so Java
 * serialization works on single records but throws NotSerializableException if the envelope itself
 * is written.
 */
public class BookByTypeBean {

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
     * Returns the stored list itself, not a copy, so a caller adding or removing items changes
     * this bean; it is null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each field here is a primitive or a String, so Java serialization can write a record without
     * needing any further serializable types.
     */
    public static class DataBean implements Serializable {

        private int books_voice_id;
        private String books_title;
        private String books_desc;
        private boolean verification_status;
        private String verification_desc;
        private int books_type;
        private String author_name;
        private String reader_name;
        /**
         * create_time is kept as a raw string with no parsing into a date type, so its format is
         * exactly whatever the setter received.
         */
        private String create_time;
        private String file_path;
        private int total_chapters;
        private int total_played;
        /**
         * Record-level status, separate from the envelope's own status field; setting one never
         * touches the other.
         */
        private int status;

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public boolean isVerification_status() {
            return verification_status;
        }

        public void setVerification_status(boolean verification_status) {
            this.verification_status = verification_status;
        }

        public int getBooks_voice_id() {
            return books_voice_id;
        }

        public void setBooks_voice_id(int books_voice_id) {
            this.books_voice_id = books_voice_id;
        }

        public int getTotal_chapters() {
            return total_chapters;
        }

        public void setTotal_chapters(int total_chapters) {
            this.total_chapters = total_chapters;
        }

        public String getVerification_desc() {
            return verification_desc;
        }

        public void setVerification_desc(String verification_desc) {
            this.verification_desc = verification_desc;
        }

        public int getBooks_type() {
            return books_type;
        }

        public void setBooks_type(int books_type) {
            this.books_type = books_type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
