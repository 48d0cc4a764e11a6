/*
 * Holds a response envelope whose data is one banner record: an int id, an int refresh value and a
 * list of detail entries. Each detail entry has an id, a type string, start and end time strings,
 * an int order and a params object, which is a flat set of optional String fields such as titles,
 * descriptions, images, ids and link or video addresses. All classes only store and return values;
 * no sorting, time parsing or type-based selection happens here, so readers of a detail entry must
 * check which params fields are non-null. The detail and params classes implement Serializable,
 * while the envelope and banner record do not.
 */
package com.evlefen.shoppingcart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Neither this class nor DataBean is Serializable, so Java serialization of the whole banner
 * fails; detail entries, which carry their params, can be serialized on their own.
 */
public class ShopBannerBean {

    private DataBean data;
    private String message;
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
         * Both ints default to 0, so a banner whose id or refresh was never set looks the same as
         * one set to 0.
         */
        private int banner_id;
        private int banner_refresh;
        /**
         * Null until setDetail_list runs, and getDetail_list returns the stored list itself, so a
         * caller sorting it in place reorders the bean's own entries.
         */
        private List<DetailListBean> detail_list;

        public int getBanner_refresh() {
            return banner_refresh;
        }

        public void setBanner_refresh(int banner_refresh) {
            this.banner_refresh = banner_refresh;
        }

        public int getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(int banner_id) {
            this.banner_id = banner_id;
        }

        public List<DetailListBean> getDetail_list() {
            return detail_list;
        }

        public void setDetail_list(List<DetailListBean> detail_list) {
            this.detail_list = detail_list;
        }

        /**
         * Serializes together with its params because ParamsBean also implements Serializable; a
         * params field holding a type without that interface would make writing a non-null value
         * throw NotSerializableException.
         */
        public static class DetailListBean implements Serializable {
            /**
             * A fixed value keeps serialized detail entries readable across compatible field
             * changes; altering it makes earlier serialized entries fail with
             * InvalidClassException.
             */
            private static final long serialVersionUID = -2336513696385340590L;

            private int banner_detail_id;
            /**
             * Stored as free text; no code here checks it against a set of values or uses it to
             * decide which params fields apply.
             */
            private String banner_type;
            /**
             * Start and end are kept as unparsed Strings, so deciding whether an entry is
             * currently active needs the caller to parse both and handle null or malformed values.
             */
            private String end_time;
            /**
             * Nothing here sorts by this value, so entries keep the order of the list they were
             * set with; to show them by order, sort on getOrder, e.g. values 2, 1, 3 become 1, 2,
             * 3.
             */
            private int order;
            /**
             * Null until setParams runs, so a reader must check it before calling any ParamsBean
             * getter.
             */
            private ParamsBean params;
            private String start_time;

            public int getBanner_detail_id() {
                return banner_detail_id;
            }

            public void setBanner_detail_id(int banner_detail_id) {
                this.banner_detail_id = banner_detail_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getBanner_type() {
                return banner_type;
            }

            public void setBanner_type(String banner_type) {
                this.banner_type = banner_type;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public ParamsBean getParams() {
                return params;
            }

            /**
             * Stores the given reference, so later edits to that ParamsBean show through
             * getParams, and setting one object on two entries makes them share it.
             */
            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public int getOrder() {
                return order;
            }

            /**
             * Accepts any int, including negatives and duplicates, with no check.
             */
            public void setOrder(int order) {
                this.order = order;
            }

            /**
             * One flat holder for every kind of banner target: all fields are optional Strings
             * that start null, and no field depends on another, so an entry may fill any mix of
             * them and readers test each field they need.
             */
            public static class ParamsBean implements Serializable {
                /**
                 * Ties serialized params to this class layout; changing it makes params written
                 * earlier fail to deserialize.
                 */
                private static final long serialVersionUID = -2208841532185131068L;

                private String books_desc;
                private String books_img;
                private String books_title;
                private String books_voice_chapter_id;
                private String books_voice_id;
                private String chapter_desc;
                private String chapter_img;
                private String chapter_title;
                private String chapter_url;
                /**
                 * A general description kept apart from books_desc and chapter_desc; setting one
                 * never changes the others.
                 */
                private String desc;
                private String goods_id;
                private String goods_img;
                private String goods_info;
                private String goods_name;
                /**
                 * This and the link and video fields are plain Strings with no format or scheme
                 * check, so a malformed value reaches callers unchanged.
                 */
                private String image_url;
                private String institution_id;
                private String institution_img;
                private String institution_info;
                private String institution_name;
                private String institution_video;
                private String link_url;
                private String online_course_muster_head;
                private String online_course_muster_id;
                private String study_task_img;
                private String study_task_info;
                private String study_task_name;
                /**
                 * Its accessors use the same spelling as the field, getStudy_tasks_id and
                 * setStudy_tasks_id, unlike the study_task accessors around it.
                 */
                private String study_tasks_id;
                private String video_url;

                public String getOnline_course_muster_head() {
                    return online_course_muster_head;
                }

                public void setOnline_course_muster_head(String online_course_muster_head) {
                    this.online_course_muster_head = online_course_muster_head;
                }

                public String getOnline_course_muster_id() {
                    return online_course_muster_id;
                }

                public void setOnline_course_muster_id(String online_course_muster_id) {
                    this.online_course_muster_id = online_course_muster_id;
                }

                public String getVideo_url() {
                    return video_url;
                }

                public void setVideo_url(String video_url) {
                    this.video_url = video_url;
                }

                public String getChapter_url() {
                    return chapter_url;
                }

                public void setChapter_url(String chapter_url) {
                    this.chapter_url = chapter_url;
                }

                public String getBooks_voice_chapter_id() {
                    return books_voice_chapter_id;
                }

                public void setBooks_voice_chapter_id(String books_voice_chapter_id) {
                    this.books_voice_chapter_id = books_voice_chapter_id;
                }

                public String getChapter_img() {
                    return chapter_img;
                }

                public void setChapter_img(String chapter_img) {
                    this.chapter_img = chapter_img;
                }

                public String getChapter_title() {
                    return chapter_title;
                }

                public void setChapter_title(String chapter_title) {
                    this.chapter_title = chapter_title;
                }

                public String getChapter_desc() {
                    return chapter_desc;
                }

                public void setChapter_desc(String chapter_desc) {
                    this.chapter_desc = chapter_desc;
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

                public String getInstitution_info() {
                    return institution_info;
                }

                public void setInstitution_info(String institution_info) {
                    this.institution_info = institution_info;
                }

                public String getInstitution_name() {
                    return institution_name;
                }

                public void setInstitution_name(String institution_name) {
                    this.institution_name = institution_name;
                }

                public String getInstitution_id() {
                    return institution_id;
                }

                public void setInstitution_id(String institution_id) {
                    this.institution_id = institution_id;
                }

                public String getStudy_task_info() {
                    return study_task_info;
                }

                public void setStudy_task_info(String study_task_info) {
                    this.study_task_info = study_task_info;
                }

                public String getStudy_task_img() {
                    return study_task_img;
                }

                public void setStudy_task_img(String study_task_img) {
                    this.study_task_img = study_task_img;
                }

                public String getStudy_task_name() {
                    return study_task_name;
                }

                public void setStudy_task_name(String study_task_name) {
                    this.study_task_name = study_task_name;
                }

                public String getStudy_tasks_id() {
                    return study_tasks_id;
                }

                public void setStudy_tasks_id(String study_tasks_id) {
                    this.study_tasks_id = study_tasks_id;
                }

                public String getBooks_voice_id() {
                    return books_voice_id;
                }

                public void setBooks_voice_id(String books_voice_id) {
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

                public String getGoods_img() {
                    return goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public String getGoods_info() {
                    return goods_info;
                }

                public void setGoods_info(String goods_info) {
                    this.goods_info = goods_info;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public String getLink_url() {
                    return link_url;
                }

                public void setLink_url(String link_url) {
                    this.link_url = link_url;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }
        }
    }
}
