/*
 * Holds the server response that lists camera-membership plans. Each DataBean is one plan with its
 * id, name, month count and price, all kept as strings exactly as parsed.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 监控会员的开通套餐：名称、月数和价格
 */
public class CameraOpenBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String camera_product_id;
        private String product_name;
        private String month_count;
        /**
         * The price is a string, so any caller doing arithmetic must parse it first.
         */
        private String money;

        public String getCamera_product_id() {
            return camera_product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getMonth_count() {
            return month_count;
        }

        public String getMoney() {
            return money;
        }
    }
}
