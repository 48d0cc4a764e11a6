/*
 * Holds one response: status, message, an outer attention_status and a single detail record of
 * Strings plus one int. Getters return what setters stored, except the two coordinate getters,
 * which turn null into an empty string; every other reference getter can return null. The class is
 * not Serializable and extends nothing.
 */
package com.evlefen.bean;

public class OriDetailBean {


    /**
     * One of two attention_status fields, this outer one and one inside DataBean; they are stored
     * separately and setting one does not change the other.
     */
    private int attention_status;
    private int status;
    private String message;
    /**
     * A single record, not a list; null until setData is called, so
     * getData().getInstitution_name() on a fresh bean throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getAttention_status() {
        return attention_status;
    }

    public void setAttention_status(int attention_status) {
        this.attention_status = attention_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Its values are Strings except attention_status, so counts such as album_count arrive as text
     * and need parsing before use as numbers.
     */
    public static class DataBean {
        private String attention;
        private String album_count;
        private int attention_status;
        private String score;
        private String class_room_count;
        private String institution_address;
        private String institution_mark;
        private String main_projects;
        private String institution_phone;
        private String institution_info;
        private String institution_img;
        private String institution_video;
        private String institution_name;
        private String institution_teacher_info;
        private String institution_build_size;
        private String institution_id;
        /**
         * Coordinates are kept as Strings; the setters store null unchanged and only the getters
         * below map it to "".
         */
        private String institution_latitude;
        private String institution_longitude;

        /**
         * Returns "" instead of null: never set gives "", setInstitution_latitude("31.2") gives
         * "31.2", and setInstitution_latitude(null) gives "" again. Callers can test isEmpty(),
         * but must still handle "" before Double.parseDouble, which throws NumberFormatException
         * on it.
         */
        public String getInstitution_latitude() {
            return institution_latitude==null?"":institution_latitude;
        }

        public void setInstitution_latitude(String institution_latitude) {
            this.institution_latitude = institution_latitude;
        }

        /**
         * Same null-to-empty mapping as the latitude getter, so the pair always comes back as two
         * non-null Strings.
         */
        public String getInstitution_longitude() {
            return institution_longitude==null?"":institution_longitude;
        }

        public void setInstitution_longitude(String institution_longitude) {
            this.institution_longitude = institution_longitude;
        }

        /**
         * Independent of the outer attention_status; an int that reads 0 when never set.
         */
        public int getAttention_status() {
            return attention_status;
        }

        public void setAttention_status(int attention_status) {
            this.attention_status = attention_status;
        }

        /**
         * Unlike the coordinate getters, this and the remaining getters return null when nothing
         * was set.
         */
        public String getInstitution_name() {
            return institution_name;
        }

        public void setInstitution_name(String institution_name) {
            this.institution_name = institution_name;
        }

        public String getInstitution_img() {
            return institution_img;
        }

        public void setInstitution_img(String institution_img) {
            this.institution_img = institution_img;
        }

        public String getInstitution_video() {
            return institution_video;
        }

        public void setInstitution_video(String institution_video) {
            this.institution_video = institution_video;
        }

        public String getInstitution_build_size() {
            return institution_build_size;
        }

        public void setInstitution_build_size(String institution_build_size) {
            this.institution_build_size = institution_build_size;
        }

        public String getClass_room_count() {
            return class_room_count;
        }

        public void setClass_room_count(String class_room_count) {
            this.class_room_count = class_room_count;
        }

        public String getInstitution_address() {
            return institution_address;
        }

        public void setInstitution_address(String institution_address) {
            this.institution_address = institution_address;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getInstitution_mark() {
            return institution_mark;
        }

        public void setInstitution_mark(String institution_mark) {
            this.institution_mark = institution_mark;
        }

        public String getInstitution_phone() {
            return institution_phone;
        }

        public void setInstitution_phone(String institution_phone) {
            this.institution_phone = institution_phone;
        }

        public String getInstitution_info() {
            return institution_info;
        }

        public void setInstitution_info(String institution_info) {
            this.institution_info = institution_info;
        }

        public String getMain_projects() {
            return main_projects;
        }

        public void setMain_projects(String main_projects) {
            this.main_projects = main_projects;
        }

        public String getInstitution_teacher_info() {
            return institution_teacher_info;
        }

        public void setInstitution_teacher_info(String institution_teacher_info) {
            this.institution_teacher_info = institution_teacher_info;
        }

        public String getAlbum_count() {
            return album_count;
        }

        public void setAlbum_count(String album_count) {
            this.album_count = album_count;
        }

        public String getInstitution_id() {
            return institution_id;
        }

        public void setInstitution_id(String institution_id) {
            this.institution_id = institution_id;
        }
    }
}
