/*
 * Holds one product's details. The outer bean only exposes data. DataBean carries price, points,
 * freight, stock and image lists, and is Serializable so the whole object can be passed between
 * screens. Setters exist only for id, name, head image, price, needed points and freight; the
 * other fields are read-only.
 */
package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情（shopGoods/getShopGoodsInfo）。DataBean 可序列化：立即购买、再次购买时整个交给填写订单页
 */
public class GoodsDetailBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A fixed version id keeps the serialized form compatible when fields are added or
         * removed.
         */
        private static final long serialVersionUID = 1L;

        private int goods_id;
        private String goods_name;
        /**
         * 商品主图
         */
        private String goods_head;
        /**
         * 商品简介
         */
        private String goods_info;
        /**
         * 价格（元）
         */
        private double goods_price;
        /**
         * 兑换所需积分
         */
        private int goods_needpoint;
        /**
         * 运费（元）
         */
        private double shipped_price;
        /**
         * 规格
         */
        private String goods_size;
        /**
         * 库存
         */
        private int goods_stock;
        /**
         * 已售数量
         */
        private int number;
        /**
         * 轮播的商品图片
         */
        private List<String> goods_imgs;
        /**
         * 详情图片，依次排在页面下方
         */
        private List<String> goods_details;
        /**
         * 客服电话
         */
        private String shop_phone;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_head() {
            return goods_head;
        }

        public void setGoods_head(String goods_head) {
            this.goods_head = goods_head;
        }

        public String getGoods_info() {
            return goods_info;
        }

        /**
         * A double, unlike the String price in GoodsListBean.DataBean, so the detail price can be
         * used in arithmetic directly.
         */
        public double getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(double goods_price) {
            this.goods_price = goods_price;
        }

        public int getGoods_needpoint() {
            return goods_needpoint;
        }

        public void setGoods_needpoint(int goods_needpoint) {
            this.goods_needpoint = goods_needpoint;
        }

        /**
         * Freight is also a double. Adding it to goods_price gives a plain double sum, for example
         * 19.9 + 10.0 = 29.9, subject to the usual binary rounding of doubles.
         */
        public double getShipped_price() {
            return shipped_price;
        }

        public void setShipped_price(double shipped_price) {
            this.shipped_price = shipped_price;
        }

        public String getGoods_size() {
            return goods_size;
        }

        public int getGoods_stock() {
            return goods_stock;
        }

        public int getNumber() {
            return number;
        }

        /**
         * Both image lists are returned as held, so a caller that edits a returned list edits this
         * bean.
         */
        public List<String> getGoods_imgs() {
            return goods_imgs;
        }

        public List<String> getGoods_details() {
            return goods_details;
        }

        public String getShop_phone() {
            return shop_phone;
        }
    }
}
