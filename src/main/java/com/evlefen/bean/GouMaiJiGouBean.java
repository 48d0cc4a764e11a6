/*
 * Holds a list of order records on top of whatever Basebean provides, each record a flat set of
 * fields read and written through getters and setters with no checks. Values come back exactly as
 * set, or as null, 0 or 0.0 when never set.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * Adds only the data list to the members inherited from Basebean.
 */
public class GouMaiJiGouBean extends Basebean {


    /**
     * Null until setData stores a list; getData hands back that same list object, not a copy.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the all-String records in ForumListBean, this one mixes types: order status and order
     * id are ints, the price is a double and the rest are Strings.
     */
    public static class DataBean {
        private String file_path;
        private int order_status;
        private String order_status_name;
        /**
         * Stored as a double; reads 0.0 when never set, which looks the same as an explicit zero
         * price.
         */
        private double item_total_price;
        /**
         * Start and end are plain Strings with no parsing, so comparing or ordering them as dates
         * is left to the caller.
         */
        private String vip_start;
        /**
         * The order is identified twice, by this int id and by the String order number below; the
         * two are set independently and nothing here keeps them consistent.
         */
        private int value_added_service_order_id;
        private String vip_end;
        private String value_added_service_order_no;
        private String institution_name;


        public String getValue_added_service_order_no() {
            return value_added_service_order_no;
        }

        public void setValue_added_service_order_no(String value_added_service_order_no) {
            this.value_added_service_order_no = value_added_service_order_no;
        }


        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_name() {
            return order_status_name;
        }

        public void setOrder_status_name(String order_status_name) {
            this.order_status_name = order_status_name;
        }

        public double getItem_total_price() {
            return item_total_price;
        }

        public void setItem_total_price(double item_total_price) {
            this.item_total_price = item_total_price;
        }

        public String getVip_start() {
            return vip_start;
        }

        public void setVip_start(String vip_start) {
            this.vip_start = vip_start;
        }

        public int getValue_added_service_order_id() {
            return value_added_service_order_id;
        }

        public void setValue_added_service_order_id(int value_added_service_order_id) {
            this.value_added_service_order_id = value_added_service_order_id;
        }

        public String getVip_end() {
            return vip_end;
        }

        public void setVip_end(String vip_end) {
            this.vip_end = vip_end;
        }

        public String getInstitution_name() {
            return institution_name;
        }

        public void setInstitution_name(String institution_name) {
            this.institution_name = institution_name;
        }
    }
}
