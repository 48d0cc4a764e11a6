/*
 * Holds a response envelope whose data is a list of address records, each with a name, phone,
 * detail text, province, city and area names with their ids, a numeric record id and a default
 * flag. Values are only stored and returned, with no checks; a fresh record has null strings, id 0
 * and default false. Only the nested record type implements Serializable, so single records can go
 * through Java serialization while the envelope cannot.
 */
package com.evlefen.shoppingcart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, so writing an instance with ObjectOutputStream throws
 * NotSerializableException; only its DataBean records can be written that way.
 */
public class ReceiveAddressBen {

    private String message;
    private int status;
    /**
     * Unlike the single data object in the order-detail envelope, data here is a list; it is null
     * until setData runs, and getData returns that same list rather than a copy.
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
     * Every field is a String, int or boolean, all of which serialize by default, so a record can
     * be written and read back whole.
     */
    public static class DataBean implements Serializable {
        /**
         * A fixed value keeps serialized records readable after compatible field changes; changing
         * it makes previously written records fail with InvalidClassException.
         */
        private static final long serialVersionUID = 8073480079025398653L;

        private String member_address_detail;
        /**
         * Held as an int while the province, city and area ids are Strings, so comparing this id
         * with those needs a conversion; an unset id reads as 0.
         */
        private int member_address_id;
        /**
         * A primitive boolean, so a record without it set counts as not default; nothing here
         * limits how many records in the list have it true.
         */
        private boolean member_address_default;
        private String member_address_city_id;
        private String member_address_city;
        private String member_address_province_id;
        private String member_address_area_id;
        private String member_address_phone;
        private String member_address_area;
        private String member_address_name;
        private String member_address_province;

        public String getMember_address_detail() {
            return member_address_detail;
        }

        public void setMember_address_detail(String member_address_detail) {
            this.member_address_detail = member_address_detail;
        }

        public int getMember_address_id() {
            return member_address_id;
        }

        public void setMember_address_id(int member_address_id) {
            this.member_address_id = member_address_id;
        }

        public boolean isMember_address_default() {
            return member_address_default;
        }

        public void setMember_address_default(boolean member_address_default) {
            this.member_address_default = member_address_default;
        }

        public String getMember_address_city_id() {
            return member_address_city_id;
        }

        public void setMember_address_city_id(String member_address_city_id) {
            this.member_address_city_id = member_address_city_id;
        }

        public String getMember_address_city() {
            return member_address_city;
        }

        public void setMember_address_city(String member_address_city) {
            this.member_address_city = member_address_city;
        }

        public String getMember_address_province_id() {
            return member_address_province_id;
        }

        public void setMember_address_province_id(String member_address_province_id) {
            this.member_address_province_id = member_address_province_id;
        }

        public String getMember_address_area_id() {
            return member_address_area_id;
        }

        public void setMember_address_area_id(String member_address_area_id) {
            this.member_address_area_id = member_address_area_id;
        }

        public String getMember_address_phone() {
            return member_address_phone;
        }

        public void setMember_address_phone(String member_address_phone) {
            this.member_address_phone = member_address_phone;
        }

        public String getMember_address_area() {
            return member_address_area;
        }

        public void setMember_address_area(String member_address_area) {
            this.member_address_area = member_address_area;
        }

        public String getMember_address_name() {
            return member_address_name;
        }

        public void setMember_address_name(String member_address_name) {
            this.member_address_name = member_address_name;
        }

        public String getMember_address_province() {
            return member_address_province;
        }

        public void setMember_address_province(String member_address_province) {
            this.member_address_province = member_address_province;
        }
    }
}
