/*
 * Holds one page of product rows. ShopRecommendBean extends it, so recommended goods share this
 * DataBean.
 */
package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 商品列表（shopGoods/getShopGoodsList），按类别或名字查询，按销量、好评、积分排序，分页
 */
public class GoodsListBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一件商品：goods_needpoint 兑换积分，goods_price 价格，number 已售数量
     */
    public static class DataBean {

        private int goods_id;
        private String goods_name;
        private String goods_head;
        private int goods_needpoint;
        /**
         * The price is text here, unlike the double in GoodsDetailBean.DataBean.
         */
        private String goods_price;
        private int number;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_head() {
            return goods_head;
        }

        public int getGoods_needpoint() {
            return goods_needpoint;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getNumber() {
            return number;
        }
    }
}
