/*
 * Holds a response envelope of an int status, a String message and one data object, whose data
 * carries an order-level num and order_status plus a list of item records with names, ids,
 * address, point and price values. Every class is a plain mutable holder: fields start at Java
 * defaults and change only through their setters, with no validation, parsing or derived values.
 * The nested classes are static, so each level can be built on its own, and readers walk it
 * through getData, then getList, then each item's getters.
 */
package com.evlefen.shoppingcart.bean;

import java.util.List;

/**
 * No constructor is declared, so a new instance has null data and message and status 0 until the
 * setters run; a status of 0 cannot be told apart from one that was never set.
 */
public class OrderDetailBean {

    private DataBean data;
    private String message;
    private int status;

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the reference as given, so later changes to that DataBean show through getData; null
     * is accepted, and getData then returns null.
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

    public static class DataBean {

        private String num;
        /**
         * Separate from the order_status on each ListBean; nothing here copies one into the other,
         * so the two can disagree and callers must choose which one to read.
         */
        private String order_status;
        private List<ListBean> list;

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * this bean; it is null until setList runs, so loops over it need a null check.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String goods_name;
            private String goods_order_id;
            private String goods_order_no;
            private String create_time;
            private String shop_total_point;
            private String member_address_name;
            private String member_address_phone;
            private String order_status;
            private String member_address_detail;
            /**
             * This and the other point and price totals are Strings, so any sum or comparison
             * needs the caller to parse them and handle null or non-numeric text.
             */
            private String goods_total_point;
            private String goods_total_price;
            private String shipped_price;
            private String shop_total_price;
            /**
             * The only numeric item field; an item whose count was never set reads as 0 rather
             * than null.
             */
            private int goods_num;
            private String goods_head;
            private String logistics_id;
            /**
             * Unlike the other item fields, this one has a getter but no setter, so no method here
             * assigns it and getGoods_id returns null unless it is filled some other way.
             */
            private String goods_id;

            public String getGoods_id() {
                return goods_id;
            }

            public String getLogistics_id() {
                return logistics_id;
            }

            public void setLogistics_id(String logistics_id) {
                this.logistics_id = logistics_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_total_point() {
                return goods_total_point;
            }

            public void setGoods_total_point(String goods_total_point) {
                this.goods_total_point = goods_total_point;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getGoods_order_no() {
                return goods_order_no;
            }

            public void setGoods_order_no(String goods_order_no) {
                this.goods_order_no = goods_order_no;
            }

            public String getGoods_order_id() {
                return goods_order_id;
            }

            public void setGoods_order_id(String goods_order_id) {
                this.goods_order_id = goods_order_id;
            }

            public String getMember_address_phone() {
                return member_address_phone;
            }

            public void setMember_address_phone(String member_address_phone) {
                this.member_address_phone = member_address_phone;
            }

            public String getMember_address_name() {
                return member_address_name;
            }

            public void setMember_address_name(String member_address_name) {
                this.member_address_name = member_address_name;
            }

            public String getShop_total_point() {
                return shop_total_point;
            }

            public void setShop_total_point(String shop_total_point) {
                this.shop_total_point = shop_total_point;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getMember_address_detail() {
                return member_address_detail;
            }

            public void setMember_address_detail(String member_address_detail) {
                this.member_address_detail = member_address_detail;
            }

            public String getGoods_total_price() {
                return goods_total_price;
            }

            public void setGoods_total_price(String goods_total_price) {
                this.goods_total_price = goods_total_price;
            }

            public String getShipped_price() {
                return shipped_price;
            }

            public void setShipped_price(String shipped_price) {
                this.shipped_price = shipped_price;
            }

            public String getShop_total_price() {
                return shop_total_price;
            }

            public void setShop_total_price(String shop_total_price) {
                this.shop_total_price = shop_total_price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            /**
             * Accepts any int, including zero or negative counts, without a check.
             */
            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_head() {
                return goods_head;
            }

            public void setGoods_head(String goods_head) {
                this.goods_head = goods_head;
            }
        }
    }
}
