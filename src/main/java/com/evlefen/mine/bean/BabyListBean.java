/*
 * Holds a response made of a message, an integer status and a list of child records. Each record
 * is a DataBean of mostly string fields with plain getters and setters. Both the outer class and
 * DataBean implement Serializable, so a filled instance, list included, can go through Java
 * serialization together. No accessor validates or copies anything: setData stores the caller's
 * list reference and getData hands back that same reference, so a change made through either side
 * is seen by both.
 */
package com.evlefen.mine.bean;

import java.io.Serializable;
import java.util.List;

public class BabyListBean implements Serializable{

    /**
     * Fixed serialization id. Streams written earlier still deserialize while the field set stays
     * compatible; changing this id makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2171572794905573275L;

    private String message;
    /**
     * Primitive int, so an instance whose status was never set reads 0 rather than null.
     */
    private int status;
    /**
     * Null until setData is called, so callers that iterate it must handle that case; an empty
     * list is kept as given.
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
     * Static nested, so it can be created without an outer instance. It must stay Serializable
     * itself, otherwise serializing a BabyListBean whose data list holds any record throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * Separate id for the nested class, with the same compatibility rule as the outer one.
         */
        private static final long serialVersionUID = -2048572700826353939L;

        /**
         * The one int field of the record, defaulting to 0; every other field is a String
         * defaulting to null.
         */
        private int circle_time;
        private String grade_id;
        private String institution_id;
        private String family_id;
        private String child_head;
        private String nation;
        private String sex;
        private String child_infantname;
        private String class_id;
        private String parent_role;
        private String child_birthday;
        private String child_name;
        private String institution_name;
        private String child_id;
        private String guid;
        private String parent_role_name;
        private String class_name;
        private String firscontacts;
        private String firscontacts_name;

        /**
         * Accessor names keep the field spelling with underscores, as in getCircle_time for
         * circle_time, so renaming a field without its accessors breaks the pairing.
         */
        public int getCircle_time() {
            return circle_time;
        }

        public void setCircle_time(int circle_time) {
            this.circle_time = circle_time;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public String getInstitution_id() {
            return institution_id;
        }

        public void setInstitution_id(String institution_id) {
            this.institution_id = institution_id;
        }

        public String getFamily_id() {
            return family_id;
        }

        public void setFamily_id(String family_id) {
            this.family_id = family_id;
        }

        public String getChild_head() {
            return child_head;
        }

        public void setChild_head(String child_head) {
            this.child_head = child_head;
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

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getParent_role() {
            return parent_role;
        }

        public void setParent_role(String parent_role) {
            this.parent_role = parent_role;
        }

        public String getChild_birthday() {
            return child_birthday;
        }

        public void setChild_birthday(String child_birthday) {
            this.child_birthday = child_birthday;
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

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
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

        public String getFirscontacts() {
            return firscontacts;
        }

        public void setFirscontacts(String firscontacts) {
            this.firscontacts = firscontacts;
        }

        public String getFirscontacts_name() {
            return firscontacts_name;
        }

        public void setFirscontacts_name(String firscontacts_name) {
            this.firscontacts_name = firscontacts_name;
        }
    }
}
