/*
 * Carries a top-level record made of an int status, a message string and a single DataBean
 * payload, where the payload bundles ids, counts, flags, text and image strings with a list of
 * ChapterBean entries. Values go in only through the setters and come out through the matching
 * getters. No method validates, converts or derives anything, so every rule about what a status,
 * flag or count means lives in the code that fills or reads these objects. All three types
 * implement Serializable, so a complete instance, chapters included, can be written with Java
 * object serialization as long as the list object passed to setChapter is itself serializable.
 */
package com.evlefen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it, and bytes written before such a change then fail to
 * read back into the new class.
 */
public class BoFangDetailsBean implements Serializable {

    /**
     * Null on a fresh instance and after setData(null), so a caller walking getData().getChapter()
     * must check both the payload and the list before use.
     */
    private DataBean data;
    private String message;
    /**
     * Defaults to 0, so an instance whose status was never set reads the same as one that was
     * explicitly given 0.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the reference it is given rather than a copy, so later edits to that DataBean show
     * through this holder as well.
     */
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

    /**
     * Static, so it can be created and serialized without an enclosing instance. It has to stay
     * Serializable because serializing the outer class follows the data field into it.
     */
    public static class DataBean implements Serializable{

        /**
         * The int fields here start at 0 and the String fields at null, and nothing fills
         * defaults, so an absent value reaches callers as 0 or null rather than as an error.
         */
        private int course_see_time;
        private int course_see;
        private String institution_img;
        private String online_course_muster_subhead;
        private String teacher_name;
        private String online_course_muster_info_image;
        /**
         * A field with this name also exists on every ChapterBean, but the copies are independent:
         * changing this one does not update the chapters, and a caller that needs them equal must
         * set both.
         */
        private int online_course_muster_id;
        private int teacher_id;
        /**
         * Only an int is stored; the class attaches no meaning to particular values and accepts
         * any number, negative ones included.
         */
        private int muster_vip;
        private String institution_info;
        private int institution_vip;
        private String institution_name;
        private int institution_id;
        private String online_course_muster_head;
        /**
         * Stored as an int rather than a boolean, so values other than 0 and 1 are kept unchanged
         * if set.
         */
        private int collection_status;
        private String online_course_muster_name;
        private String online_course_muster_title;
        /**
         * Not derived from the chapter list. A course_sum of 5 with a three-entry chapter list is
         * held exactly as given, so code that shows a total must decide which value to use.
         */
        private int course_sum;
        private String online_course_muster_info;
        private String online_course_muster_mark;
        /**
         * Keeps entries in the order the list had when assigned; nothing sorts them by each
         * entry's order field or removes repeated ids.
         */
        private List<ChapterBean> chapter;

        public int getCourse_see_time() {
            return course_see_time;
        }

        public void setCourse_see_time(int course_see_time) {
            this.course_see_time = course_see_time;
        }

        public int getCourse_see() {
            return course_see;
        }

        public void setCourse_see(int course_see) {
            this.course_see = course_see;
        }

        public String getInstitution_img() {
            return institution_img;
        }

        public void setInstitution_img(String institution_img) {
            this.institution_img = institution_img;
        }

        public String getOnline_course_muster_subhead() {
            return online_course_muster_subhead;
        }

        public void setOnline_course_muster_subhead(String online_course_muster_subhead) {
            this.online_course_muster_subhead = online_course_muster_subhead;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getOnline_course_muster_info_image() {
            return online_course_muster_info_image;
        }

        public void setOnline_course_muster_info_image(String online_course_muster_info_image) {
            this.online_course_muster_info_image = online_course_muster_info_image;
        }

        public int getOnline_course_muster_id() {
            return online_course_muster_id;
        }

        public void setOnline_course_muster_id(int online_course_muster_id) {
            this.online_course_muster_id = online_course_muster_id;
        }

        public int getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

        public int getMuster_vip() {
            return muster_vip;
        }

        public void setMuster_vip(int muster_vip) {
            this.muster_vip = muster_vip;
        }

        public String getInstitution_info() {
            return institution_info;
        }

        public void setInstitution_info(String institution_info) {
            this.institution_info = institution_info;
        }

        public int getInstitution_vip() {
            return institution_vip;
        }

        public void setInstitution_vip(int institution_vip) {
            this.institution_vip = institution_vip;
        }

        public String getInstitution_name() {
            return institution_name;
        }

        public void setInstitution_name(String institution_name) {
            this.institution_name = institution_name;
        }

        public int getInstitution_id() {
            return institution_id;
        }

        public void setInstitution_id(int institution_id) {
            this.institution_id = institution_id;
        }

        public String getOnline_course_muster_head() {
            return online_course_muster_head;
        }

        public void setOnline_course_muster_head(String online_course_muster_head) {
            this.online_course_muster_head = online_course_muster_head;
        }

        public int getCollection_status() {
            return collection_status;
        }

        public void setCollection_status(int collection_status) {
            this.collection_status = collection_status;
        }

        public String getOnline_course_muster_name() {
            return online_course_muster_name;
        }

        public void setOnline_course_muster_name(String online_course_muster_name) {
            this.online_course_muster_name = online_course_muster_name;
        }

        public String getOnline_course_muster_title() {
            return online_course_muster_title;
        }

        public void setOnline_course_muster_title(String online_course_muster_title) {
            this.online_course_muster_title = online_course_muster_title;
        }

        public int getCourse_sum() {
            return course_sum;
        }

        public void setCourse_sum(int course_sum) {
            this.course_sum = course_sum;
        }

        public String getOnline_course_muster_info() {
            return online_course_muster_info;
        }

        public void setOnline_course_muster_info(String online_course_muster_info) {
            this.online_course_muster_info = online_course_muster_info;
        }

        public String getOnline_course_muster_mark() {
            return online_course_muster_mark;
        }

        public void setOnline_course_muster_mark(String online_course_muster_mark) {
            this.online_course_muster_mark = online_course_muster_mark;
        }

        public List<ChapterBean> getChapter() {
            return chapter;
        }

        /**
         * Stores the caller's list object itself, so later additions to that list, or to the one
         * getChapter returns, change what this payload holds.
         */
        public void setChapter(List<ChapterBean> chapter) {
            this.chapter = chapter;
        }

        /**
         * Static and Serializable because the chapter list carries these entries into the
         * serialization of DataBean. If this type stopped implementing Serializable, writing a
         * DataBean whose list holds any entry would throw NotSerializableException.
         */
        public static class ChapterBean implements Serializable {

            private String member_nick;
            private int online_course_charge_type;
            /**
             * online_course_free_time and online_course_free_video are separate fields from
             * online_course_time and online_course_video, and no check relates one pair to the
             * other.
             */
            private int online_course_free_time;
            private String online_course_free_video;
            private int online_course_id;
            private String online_course_info;
            private String online_course_info_image;
            private int online_course_muster_id;
            private String online_course_name;
            private String online_course_subtitle;
            private int online_course_time;
            private String online_course_title;
            private String online_course_video;
            /**
             * teacher_id and teacher_name repeat the fields of the same names on DataBean but are
             * not linked to them, so each chapter can carry different values.
             */
            private int teacher_id;
            private String teacher_name;
            private int online_course_views;
            /**
             * Never used by the class to sort: an entry with order 2 and one with order 1 stay in
             * whatever positions the list gave them.
             */
            private int order;
            private String teacher_head;
            private String online_course_head;

            /**
             * The accessors follow a different sequence from the field declarations. That sequence
             * has no effect, since each getter and setter touches only its own field.
             */
            public String getOnline_course_head() {
                return online_course_head;
            }

            public void setOnline_course_head(String online_course_head) {
                this.online_course_head = online_course_head;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public int getOnline_course_muster_id() {
                return online_course_muster_id;
            }

            public void setOnline_course_muster_id(int online_course_muster_id) {
                this.online_course_muster_id = online_course_muster_id;
            }

            public int getOnline_course_charge_type() {
                return online_course_charge_type;
            }

            public void setOnline_course_charge_type(int online_course_charge_type) {
                this.online_course_charge_type = online_course_charge_type;
            }

            public int getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(int teacher_id) {
                this.teacher_id = teacher_id;
            }

            public String getOnline_course_video() {
                return online_course_video;
            }

            public void setOnline_course_video(String online_course_video) {
                this.online_course_video = online_course_video;
            }

            public String getOnline_course_title() {
                return online_course_title;
            }

            public void setOnline_course_title(String online_course_title) {
                this.online_course_title = online_course_title;
            }

            public String getOnline_course_free_video() {
                return online_course_free_video;
            }

            public void setOnline_course_free_video(String online_course_free_video) {
                this.online_course_free_video = online_course_free_video;
            }

            public int getOnline_course_free_time() {
                return online_course_free_time;
            }

            public void setOnline_course_free_time(int online_course_free_time) {
                this.online_course_free_time = online_course_free_time;
            }

            public String getOnline_course_subtitle() {
                return online_course_subtitle;
            }

            public void setOnline_course_subtitle(String online_course_subtitle) {
                this.online_course_subtitle = online_course_subtitle;
            }

            public int getOnline_course_views() {
                return online_course_views;
            }

            /**
             * A plain counter with no increment method, so updating it means calling the setter
             * with the new total.
             */
            public void setOnline_course_views(int online_course_views) {
                this.online_course_views = online_course_views;
            }

            public String getMember_nick() {
                return member_nick;
            }

            public void setMember_nick(String member_nick) {
                this.member_nick = member_nick;
            }

            public int getOnline_course_id() {
                return online_course_id;
            }

            public void setOnline_course_id(int online_course_id) {
                this.online_course_id = online_course_id;
            }

            public String getOnline_course_name() {
                return online_course_name;
            }

            public void setOnline_course_name(String online_course_name) {
                this.online_course_name = online_course_name;
            }

            public String getTeacher_head() {
                return teacher_head;
            }

            public void setTeacher_head(String teacher_head) {
                this.teacher_head = teacher_head;
            }

            public int getOnline_course_time() {
                return online_course_time;
            }

            public void setOnline_course_time(int online_course_time) {
                this.online_course_time = online_course_time;
            }

            public String getOnline_course_info_image() {
                return online_course_info_image;
            }

            public void setOnline_course_info_image(String online_course_info_image) {
                this.online_course_info_image = online_course_info_image;
            }

            public String getOnline_course_info() {
                return online_course_info;
            }

            public void setOnline_course_info(String online_course_info) {
                this.online_course_info = online_course_info;
            }

            public int getOrder() {
                return order;
            }

            /**
             * Any int is accepted, including negatives and a value already used by another entry
             * in the same list.
             */
            public void setOrder(int order) {
                this.order = order;
            }
        }
    }
}
