/*
 * Holds the cart response as the server sends it: shops in order, each with its goods. The class
 * exposes only getters; CartInfo is the editable model built from it.
 */
package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 购物车列表（shopCar/getShopCarSearchList）：按店铺分组，每组是这个店铺的商品
 */
public class CartListBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一个店铺
     */
    public static class DataBean {

        /**
         * An int here but a String in CartInfo.DataBean.
         */
        private int shop_id;
        private String shop_name;
        private List<GoodsListBean> goods_list;

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * 购物车里的一件商品：shoppincar_id 是购物车条目 id
         */
        public static class GoodsListBean {

            /**
             * An int here; CartInfo.ItemsBean stores it as a String.
             */
            private int shoppincar_id;
            private int goods_id;
            private String goods_name;
            private String goods_head;
            /**
             * The price stays text and the count is an int, matching the price and num fields of
             * CartInfo.ItemsBean.
             */
            private String goods_price;
            private int goods_number;

            public int getShoppincar_id() {
                return shoppincar_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_head() {
                return goods_head;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getGoods_number() {
                return goods_number;
            }
        }
    }
}
