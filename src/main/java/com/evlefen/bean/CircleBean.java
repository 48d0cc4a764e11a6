/*
 * Holds one list response of posts: a message, an int status and a list of DataBean entries, each
 * carrying text, author fields, counters, status flags, attached files, comments and an optional
 * ParamsBean of extra typed fields. Field names repeat the snake_case keys of the sample blocks,
 * so a mapper that binds by field name can fill them without renaming. The classes only store
 * values. Apart from some getters that turn a null string into an empty one, nothing is computed,
 * checked or defaulted, so lists and strings stay null until set.
 */
package com.evlefen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable, while DataBean and its nested classes do. A
 * single DataBean, with its files, comments and params, can therefore go through Java
 * serialization when its lists are serializable implementations, but the whole response object
 * cannot.
 */
public class CircleBean {

    /**
     * data : [{"circle_address":"当当当当当当","collection_count":0,"circle_content":"嘟嘟嘟","member_head":"","circle_files":[{"file_path":"1482503082000.jpg","file_type":"png"},{"file_path":"1699317845091.jpg","file_type":"jpg"},{"file_path":"6604390300169.jpg","file_type":"jpg"},{"file_path":"619329964395.jpg","file_type":"jpg"},{"file_path":"1219933747202.jpg","file_type":"jpg"},{"file_path":"_20170723155122.jpg","file_type":"jpg"}],"comment_list":[]}]
     * message : 朋友圈列表
     * status : 1
     */

    private String message;
    /**
     * Primitive int, so a response without a status still reads as 0; the sample carries 1.
     */
    private int status;
    /**
     * Stays null until set and may be empty, so code that indexes it, such as getData().get(0),
     * needs both checks first.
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
     * Hands back the stored list itself, so adding or removing entries through the result changes
     * this bean's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One post; the sample above shows six file entries and an empty comment_list. Every counter
     * and id is a primitive int, so an unset value reads as 0, while strings, lists and params
     * read as null.
     */
    public static class DataBean implements Serializable {
        /**
         * circle_address : 当当当当当当
         * collection_count : 0
         * circle_content : 嘟嘟嘟
         * member_head :
         * circle_files : [{"file_path":"1482503082000.jpg","file_type":"png"},{"file_path":"1699317845091.jpg","file_type":"jpg"},{"file_path":"6604390300169.jpg","file_type":"jpg"},{"file_path":"619329964395.jpg","file_type":"jpg"},{"file_path":"1219933747202.jpg","file_type":"jpg"},{"file_path":"_20170723155122.jpg","file_type":"jpg"}]
         * comment_list : []
         */

        private String circle_address;
        private int collection_count;
        private String circle_content;
        private String member_head;
        private List<CircleFilesBean> circle_files;
        private List<CommentListBean> comment_list;
        private int circle_id;//朋友圈ID
        private int fabulous_count;//点赞数量
        /**
         * Being an int, it reads 0 until set, so a post built without this value falls into the 0
         * case of the note.
         */
        private int fabulous_status;//是否点赞了 1-点赞了 0没有
        /**
         * An unset value reads as 0; nothing in this class gives meaning to any other number.
         */
        private int collection_status;//收藏状态
        private int comment_status;//评论状态
        /**
         * Held separately from comment_list, and nothing here keeps the two in step. comment_count
         * can be 3 while comment_list is empty or null, so a count shown to users and a list size
         * can differ.
         */
        private int comment_count;
        /**
         * Kept as a String, so comparisons need equals() rather than ==, and it stays null until
         * set.
         */
        private String circle_type;
        private String member_nick;
        /**
         * Stored as text with no parsing, so no date check or conversion happens in this class and
         * its format is whatever was set.
         */
        private String create_time;
        private int member_id;
        /**
         * Null unless set, and every group of fields inside it is optional, so a reader checks
         * params for null before calling any of its getters.
         */
        private ParamsBean params;
        /**
         * Public Boolean with no accessor, starting at false; callers read and write it directly.
         * As a wrapper it can also hold null, and unboxing null in an if statement throws
         * NullPointerException.
         */
        public Boolean isPrew = false;


        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(int circle_id) {
            this.circle_id = circle_id;
        }

        public String getCircle_type() {
            return circle_type;
        }

        public void setCircle_type(String circle_type) {
            this.circle_type = circle_type;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public int getComment_status() {
            return comment_status;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        public int getFabulous_status() {
            return fabulous_status;
        }

        public void setFabulous_status(int fabulous_status) {
            this.fabulous_status = fabulous_status;
        }

        public int getCollection_status() {
            return collection_status;
        }

        public void setCollection_status(int collection_status) {
            this.collection_status = collection_status;
        }

        public int getFabulous_count() {
            return fabulous_count;
        }

        public void setFabulous_count(int fabulous_count) {
            this.fabulous_count = fabulous_count;
        }

        public String getMember_nick() {
            return member_nick;
        }

        public void setMember_nick(String member_nick) {
            this.member_nick = member_nick;
        }


        public String getCircle_address() {
            return circle_address;
        }

        public void setCircle_address(String circle_address) {
            this.circle_address = circle_address;
        }

        public int getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(int collection_count) {
            this.collection_count = collection_count;
        }

        public String getCircle_content() {
            return circle_content;
        }

        public void setCircle_content(String circle_content) {
            this.circle_content = circle_content;
        }

        public String getMember_head() {
            return member_head;
        }

        public void setMember_head(String member_head) {
            this.member_head = member_head;
        }

        /**
         * Returns the stored list reference, which is null rather than an empty list when no files
         * were set.
         */
        public List<CircleFilesBean> getCircle_files() {
            return circle_files;
        }

        public void setCircle_files(List<CircleFilesBean> circle_files) {
            this.circle_files = circle_files;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * One attached file. file_type is stored on its own and is not taken from the path: the
         * first sample entry pairs a .jpg path with type png, so code that needs the type reads
         * this field, not the extension.
         */
        public static class CircleFilesBean implements Serializable {
            /**
             * file_path : 1482503082000.jpg
             * file_type : png
             */

            private String file_path;
            private String file_type;

            public String getFile_path() {
                return file_path;
            }

            public void setFile_path(String file_path) {
                this.file_path = file_path;
            }

            public String getFile_type() {
                return file_type;
            }

            public void setFile_type(String file_type) {
                this.file_type = file_type;
            }
        }

        /**
         * One comment on a post. All of its ids are Strings while DataBean.member_id is an int, so
         * matching a commenter against the post author needs a conversion such as
         * String.valueOf(member_id).equals(getComment_member_id()).
         */
        public static class CommentListBean implements Serializable {
            private String circle_comment_id;

            private String circle_comment_content;
            private String comment_member_id;
            private String comment_member_nick;
            private String parent_id;
            private String parent_member_id;
            private String parent_member_nick;

            /**
             * Public Boolean starting at false with no accessor, read and set directly by callers;
             * like isPrew it can be assigned null, and unboxing null throws.
             */
            public Boolean isS = false;

            /**
             * Returns an empty string instead of null, so calls such as isEmpty() or equals() on
             * the result cannot throw; the parent nick and parent id getters below behave the same
             * way.
             */
            public String getParent_member_id() {
                return parent_member_id == null ? "" : parent_member_id;
            }

            public void setParent_member_id(String parent_member_id) {
                this.parent_member_id = parent_member_id;
            }

            public String getParent_member_nick() {
                return parent_member_nick == null ? "" : parent_member_nick;
            }

            public void setParent_member_nick(String parent_member_nick) {
                this.parent_member_nick = parent_member_nick;
            }

            /**
             * With no parent id set this yields an empty string, so getParent_id().isEmpty()
             * separates comments with and without a parent without a null check.
             */
            public String getParent_id() {
                return parent_id == null ? "" : parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            /**
             * Unlike the three parent getters above, this and the remaining getters return the raw
             * field, which may be null.
             */
            public String getComment_member_nick() {
                return comment_member_nick;
            }

            public void setComment_member_nick(String comment_member_nick) {
                this.comment_member_nick = comment_member_nick;
            }

            public String getCircle_comment_content() {
                return circle_comment_content;
            }

            public void setCircle_comment_content(String circle_comment_content) {
                this.circle_comment_content = circle_comment_content;
            }

            public String getComment_member_id() {
                return comment_member_id;
            }

            public void setComment_member_id(String comment_member_id) {
                this.comment_member_id = comment_member_id;
            }

            public String getCircle_comment_id() {
                return circle_comment_id;
            }

            public void setCircle_comment_id(String circle_comment_id) {
                this.circle_comment_id = circle_comment_id;
            }
        }

        /**
         * Extra fields for a post, grouped by prefix: books, study task, goods, institution and
         * chapter. All groups sit side by side in one class, and nothing here links a group to
         * circle_type, so fields of groups that were never filled stay null, or 0 for the int ids.
         */
        public static class ParamsBean implements Serializable {
            /**
             * books_img :
             * books_title :
             * books_desc :
             * books_voice_id:1
             */

            private String books_img;
            private String books_title;
            private String books_desc;
            /**
             * Primitive int, so 0 when absent; the sample note shows 1.
             */
            private int books_voice_id;

            public int getBooks_voice_id() {
                return books_voice_id;
            }

            public void setBooks_voice_id(int books_voice_id) {
                this.books_voice_id = books_voice_id;
            }

            /**
             * The books getters return the raw fields, so title, description and image can be
             * null. The study, goods and institution getters further down map null to an empty
             * string instead.
             */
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


            /**
             * study_task_info :
             * study_task_img :
             * study_task_name :
             * study_tasks_id
             */

            private String study_task_info;
            private String study_task_img;
            private String study_task_name;
            /**
             * An id kept as a String here, while books_voice_id above is an int.
             */
            private String study_tasks_id;

            /**
             * Returns an empty string for a null field, as do the other study task getters. A post
             * with only books fields filled gets an empty string here rather than null.
             */
            public String getStudy_task_info() {
                return study_task_info == null ? "" : study_task_info;
            }

            public void setStudy_task_info(String study_task_info) {
                this.study_task_info = study_task_info;
            }

            public String getStudy_task_img() {
                return study_task_img == null ? "" : study_task_img;
            }

            public void setStudy_task_img(String study_task_img) {
                this.study_task_img = study_task_img;
            }

            public String getStudy_task_name() {
                return study_task_name == null ? "" : study_task_name;
            }

            public void setStudy_task_name(String study_task_name) {
                this.study_task_name = study_task_name;
            }

            public String getStudy_tasks_id() {
                return study_tasks_id == null ? "" : study_tasks_id;
            }

            public void setStudy_tasks_id(String study_tasks_id) {
                this.study_tasks_id = study_tasks_id;
            }

            /**
             * goods_name : google
             * goods_info : goods_info
             * goods_img : img
             */

            private String goods_name;
            private String goods_info;
            /**
             * goods_id is not listed in the sample block but is handled like the other goods
             * fields, with a null-to-empty getter.
             */
            private String goods_id;
            private String goods_img;


            /**
             * Null maps to an empty string, the same as the rest of the goods group.
             */
            public String getGoods_name() {
                return goods_name == null ? "" : goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_info() {
                return goods_info == null ? "" : goods_info;
            }

            public void setGoods_info(String goods_info) {
                this.goods_info = goods_info;
            }

            public String getGoods_id() {
                return goods_id == null ? "" : goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_img() {
                return goods_img == null ? "" : goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            /**
             * institution_id : 10
             * institution_video : video.mp4
             * institution_img : img.png
             * institution_name : 机构名称
             */
            private String institution_id;
            private String institution_video;
            private String institution_img;
            private String institution_name;


            /**
             * Returns institution_id as a String, empty when unset. CircleCollectBean.DataBean
             * keeps its institution_id as an int on the post itself, so comparing the two needs a
             * conversion.
             */
            public String getInstitution_id() {
                return institution_id == null ? "" : institution_id;
            }

            public void setInstitution_id(String institution_id) {
                this.institution_id = institution_id;
            }

            public String getInstitution_video() {
                return institution_video == null ? "" : institution_video;
            }

            public void setInstitution_video(String institution_video) {
                this.institution_video = institution_video;
            }

            public String getInstitution_img() {
                return institution_img == null ? "" : institution_img;
            }

            public void setInstitution_img(String institution_img) {
                this.institution_img = institution_img;
            }

            public String getInstitution_name() {
                return institution_name == null ? "" : institution_name;
            }

            public void setInstitution_name(String institution_name) {
                this.institution_name = institution_name;
            }


            private String chapter_url;//章节地址
            private int books_voice_chapter_id;//章节音频ID
            /**
             * The chapter image, title and description have no null mapping in their getters, the
             * same as chapter_url.
             */
            private String chapter_img;
            private String chapter_title;
            private String chapter_desc;

            /**
             * Raw value, null until set, unlike the institution getters just above.
             */
            public String getChapter_url() {
                return chapter_url;
            }

            public void setChapter_url(String chapter_url) {
                this.chapter_url = chapter_url;
            }

            /**
             * Primitive int, 0 until set.
             */
            public int getBooks_voice_chapter_id() {
                return books_voice_chapter_id;
            }

            public void setBooks_voice_chapter_id(int books_voice_chapter_id) {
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
        }
    }
}
