/*
 * Holds the member's order counts; only shop_number is read.
 */
package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

/**
 * 会员的订单数（user/getMemberOrder）：我的页面显示 shop_number 商城订单数
 */
public class MemberOrderCoundBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The count of shop orders as an int.
         */
        private int shop_number;

        public int getShop_number() {
            return shop_number;
        }
    }
}
