/*
 * Holds one page of orders nested two levels deep: data is a list, and each entry holds a
 * goods_list of orders.
 */
package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城订单列表（shop/getShopOrderList），按状态查询，分页；只读第一个 DataBean 的 goods_list
 */
public class OrderListBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The page's orders sit here, not directly in data.
         */
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * 一个订单：order_status 1待付款 2已取消 3待发货 4待收货 5已完成；goods_head 是订单里各商品的图片；可序列化，交给订单详情页
         */
        public static class GoodsListBean implements Serializable {

            /**
             * A fixed version id keeps the serialized form compatible when fields are added or
             * removed.
             */
            private static final long serialVersionUID = 1L;
            private String goods_order_id;
            private String goods_order_no;
            private String goods_name;
            private List<String> goods_head;
            private int order_status;

            public String getGoods_order_id() {
                return goods_order_id;
            }

            public String getGoods_order_no() {
                return goods_order_no;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public List<String> getGoods_head() {
                return goods_head;
            }

            public int getOrder_status() {
                return order_status;
            }
        }
    }
}
