/*
 * Holds the response to placing an order; only order_no is read.
 */
package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

/**
 * 提交商城订单（shop/saveShopOrder）的返回：data.order_no 是去支付的订单号
 */
public class SaveOrderBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text and passed on as the order number for payment.
         */
        private String order_no;

        public String getOrder_no() {
            return order_no;
        }
    }
}
