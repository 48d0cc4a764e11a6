/*
 * Holds one list response: a message, an int status and a list of DataBean posts with counters,
 * flags, author fields and attached files. Compared with CircleBean.DataBean, it adds share_count
 * and an int institution_id on the post, keeps params as an untyped Object, and has no comment
 * list. Every getter returns its field unchanged, so unset strings and lists come back as null and
 * unset ints as 0.
 */
package com.evlefen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike CircleBean, this outer class implements Serializable, so the whole response can be
 * written out, provided its lists and the object held in params are serializable too.
 */
public class CircleCollectBean implements Serializable {

    /**
     * data : [{"circle_address":"fsdf","collection_count":0,"circle_content":"","member_head":"","circle_files":[{"file_path":"619329964395.jpg","file_type":"jpg"},{"file_path":"1219933747202.jpg","file_type":"jpg"},{"file_path":"_20170723155122.jpg","file_type":"jpg"}]}]
     * message : 朋友圈列表
     * status : 1
     */

    private String message;
    /**
     * Primitive int, 0 when absent; the sample carries 1.
     */
    private int status;
    /**
     * Null until set. getData() returns this same list reference, so changes made through it
     * affect the bean.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One post. Its nested CircleFilesBean is a separate type from CircleBean's, so lists of the
     * two cannot be assigned to each other even though both hold file_path and file_type.
     */
    public static class DataBean implements Serializable {
        /**
         * circle_address : fsdf
         * collection_count : 0
         * circle_content :
         * member_head :
         * circle_files : [{"file_path":"619329964395.jpg","file_type":"jpg"},{"file_path":"1219933747202.jpg","file_type":"jpg"},{"file_path":"_20170723155122.jpg","file_type":"jpg"}]
         */

        private String circle_address;
        private int collection_count;
        private String circle_content;
        private String member_head;
        /**
         * Only this bean carries a share count; it reads 0 until set.
         */
        private int share_count;//分享数量
        private int fabulous_count;//点赞数量
        private int fabulous_status;//是否点赞了 1-点赞了
        private int collection_status;//1-收藏了
        private int comment_count;//评论数量
        /**
         * A String, so checks against a type value need equals(); null until set.
         */
        private String circle_type;//朋友圈类型 A 机构
        private List<CircleFilesBean> circle_files;
        private String member_nick;
        private int circle_id;//朋友圈id
        /**
         * A post whose value was never set reads as 0, which falls into the second case of the
         * note.
         */
        private int comment_status;//所有者关闭朋友圈评论 1-开启,0-关闭
        /**
         * Typed as Object, so no fields are read from it here. Whatever object was stored comes
         * back unchanged, and callers need an instanceof check before casting.
         */
        private Object params;
        private String create_time;
        private int member_id;
        /**
         * An int here, while CircleBean keeps institution_id as a String inside ParamsBean.
         */
        private int institution_id;//机构id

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Returns the stored object as is, or null when params was not set.
         */
        public Object getParams() {
            return params;
        }

        public void setParams(Object params) {
            this.params = params;
        }

        public int getComment_status() {
            return comment_status;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        public int getInstitution_id() {
            return institution_id;
        }

        public void setInstitution_id(int institution_id) {
            this.institution_id = institution_id;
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

        public int getShare_count() {
            return share_count;
        }

        public void setShare_count(int share_count) {
            this.share_count = share_count;
        }

        public List<CircleFilesBean> getCircle_files() {
            return circle_files;
        }

        public void setCircle_files(List<CircleFilesBean> circle_files) {
            this.circle_files = circle_files;
        }

        /**
         * Same two string fields as CircleBean's file bean; file_type is stored apart from the
         * path rather than taken from its extension.
         */
        public static class CircleFilesBean implements Serializable {
            /**
             * file_path : 619329964395.jpg
             * file_type : jpg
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
    }
}
