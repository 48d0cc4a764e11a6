/*
 * Models a top-level record whose data is a list of DataBean entries, next to an int status and a
 * message. Each entry is a flat set of ids, names, labels and text fields. Because data is a List
 * rather than a single object, a null list, an empty list and a list of one entry are three states
 * callers must tell apart. No method does more than store or return its field, and no type here
 * implements Serializable.
 */
package com.evlefen.bean;

import java.util.List;

public class ChildListBean {

    private String message;
    /**
     * Defaults to 0, so a record whose status was never set reads as 0.
     */
    private int status;
    /**
     * Kept and returned by reference, so adding to the list from getData changes this record's
     * entries.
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
     * Static, so entries can be built on their own and placed into a list for setData.
     */
    public static class DataBean {

        private String child_head;
        private String firscontacts;
        private String nation;
        private String sex;
        private String child_infantname;
        /**
         * class_id and class_name are separate fields, and nothing keeps the name matching the id.
         */
        private int class_id;
        /**
         * The int parent_role and the String parent_role_name are stored independently, so one can
         * change without the other.
         */
        private int parent_role;
        /**
         * Held as a String and never parsed, so whatever text is set comes back unchanged.
         */
        private String child_birthday;
        private String firscontacts_name;
        private String child_name;
        private String institution_name;
        /**
         * child_id and guid are two stored identifiers; neither is derived from or checked against
         * the other.
         */
        private int child_id;
        private String guid;
        private String parent_role_name;
        private String class_name;
        /**
         * Declared last but given the first accessors; member order has no effect on behavior.
         */
        private int family_id;

        public int getFamily_id() {
            return family_id;
        }

        public void setFamily_id(int family_id) {
            this.family_id = family_id;
        }

        public String getChild_head() {
            return child_head;
        }

        public void setChild_head(String child_head) {
            this.child_head = child_head;
        }

        public String getFirscontacts() {
            return firscontacts;
        }

        public void setFirscontacts(String firscontacts) {
            this.firscontacts = firscontacts;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getChild_infantname() {
            return child_infantname;
        }

        public void setChild_infantname(String child_infantname) {
            this.child_infantname = child_infantname;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public int getParent_role() {
            return parent_role;
        }

        public void setParent_role(int parent_role) {
            this.parent_role = parent_role;
        }

        public String getChild_birthday() {
            return child_birthday;
        }

        public void setChild_birthday(String child_birthday) {
            this.child_birthday = child_birthday;
        }

        public String getFirscontacts_name() {
            return firscontacts_name;
        }

        public void setFirscontacts_name(String firscontacts_name) {
            this.firscontacts_name = firscontacts_name;
        }

        public String getChild_name() {
            return child_name;
        }

        public void setChild_name(String child_name) {
            this.child_name = child_name;
        }

        public String getInstitution_name() {
            return institution_name;
        }

        public void setInstitution_name(String institution_name) {
            this.institution_name = institution_name;
        }

        public int getChild_id() {
            return child_id;
        }

        public void setChild_id(int child_id) {
            this.child_id = child_id;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getParent_role_name() {
            return parent_role_name;
        }

        public void setParent_role_name(String parent_role_name) {
            this.parent_role_name = parent_role_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }
    }
}
