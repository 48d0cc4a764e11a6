package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 商城首页的推荐商品（shopGoods/getShopRecommendList），分页
 */
public class ShopRecommendBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一件商品：goods_needpoint 兑换积分，goods_price 价格，number 已售数量
     */
    public static class DataBean {

        private int goods_id;
        private String goods_name;
        private String goods_head;
        private int goods_needpoint;
        private String goods_price;
        private int number;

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

        public int getGoods_needpoint() {
            return goods_needpoint;
        }

        public void setGoods_needpoint(int goods_needpoint) {
            this.goods_needpoint = goods_needpoint;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
