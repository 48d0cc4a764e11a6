/*
 * Carries a response of message, status and a list of item records, each made of Strings, one
 * double and a list of file entries, all through getters and setters. Every class in the tree
 * implements Serializable with a fixed serialVersionUID, so a whole response can be written with
 * Java serialization and read back as long as those ids stay unchanged. The stored lists must
 * themselves be serializable at run time, since the declared List type is not.
 */
package com.evlefen.bean;

import java.io.Serializable;
import java.util.List;

public class NearbyDynamicListBean implements Serializable {
    /**
     * Fixed id checked on deserialization; changing it makes previously serialized instances fail
     * to load with InvalidClassException.
     */
    private static final long serialVersionUID = 2149413280296040288L;

    private String message;
    private int status;
    /**
     * The list object is serialized along with this bean, so it must be a serializable
     * implementation such as ArrayList, or ObjectOutputStream.writeObject throws
     * NotSerializableException.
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
     * Serializable in its own right, with its own id, because it is written as part of the outer
     * list; dropping the interface here would make serializing the outer bean fail.
     */
    public static class DataBean implements Serializable {
        /**
         * Separate from the outer id; each class's id is checked on its own when reading back.
         */
        private static final long serialVersionUID = 7953575407605482372L;

        private String address;
        private String circle_address;
        private String circle_content;
        private String circle_id;
        private String collection_count;
        /**
         * Status values here are Strings, unlike the int collection_status in the ForumListBean
         * record, so code moving a status between the two must convert.
         */
        private String collection_status;
        private String create_time;
        /**
         * The only numeric field in the record; reads 0.0 when never set, which a caller cannot
         * tell apart from a real distance of 0.
         */
        private double distance;
        /**
         * Counts such as fabulous_count and share_count are Strings, so a value like "3" must be
         * parsed before it can be incremented.
         */
        private String fabulous_count;
        private String fabulous_status;
        private String institution_id;
        private String institution_img;
        private String institution_info;
        private String institution_name;
        private String member_head;
        private String member_nick;
        private String share_count;
        private String comment_count;
        private String member_id;
        private String comment_status;

        /**
         * Null until set, so an item with an empty file list and one whose list was never set look
         * different to a caller.
         */
        private List<CircleFilesBean> circle_files;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getInstitution_img() {
            return institution_img;
        }

        public void setInstitution_img(String institution_img) {
            this.institution_img = institution_img;
        }

        public String getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(String circle_id) {
            this.circle_id = circle_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getInstitution_info() {
            return institution_info;
        }

        public void setInstitution_info(String institution_info) {
            this.institution_info = institution_info;
        }

        public String getComment_status() {
            return comment_status;
        }

        public void setComment_status(String comment_status) {
            this.comment_status = comment_status;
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

        public String getFabulous_status() {
            return fabulous_status;
        }

        public void setFabulous_status(String fabulous_status) {
            this.fabulous_status = fabulous_status;
        }

        public String getShare_count() {
            return share_count;
        }

        public void setShare_count(String share_count) {
            this.share_count = share_count;
        }

        public String getCollection_status() {
            return collection_status;
        }

        public void setCollection_status(String collection_status) {
            this.collection_status = collection_status;
        }

        public String getFabulous_count() {
            return fabulous_count;
        }

        public void setFabulous_count(String fabulous_count) {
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

        public String getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(String collection_count) {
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

        public List<CircleFilesBean> getCircle_files() {
            return circle_files;
        }

        public void setCircle_files(List<CircleFilesBean> circle_files) {
            this.circle_files = circle_files;
        }

        /**
         * One file entry: a path and a type, both Strings, null when unset, and Serializable so it
         * can travel inside the outer bean.
         */
        public static class CircleFilesBean implements Serializable {
            /**
             * Its own id, checked when reading back, independent of the two above.
             */
            private static final long serialVersionUID = 1628660457157688418L;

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
