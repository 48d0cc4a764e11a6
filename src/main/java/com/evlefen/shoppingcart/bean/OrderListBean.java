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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * 一个订单：order_status 1待付款 2已取消 3待发货 4待收货 5已完成；goods_head 是订单里各商品的图片；可序列化，交给订单详情页
         */
        public static class GoodsListBean implements Serializable {

            private static final long serialVersionUID = 1L;
            private String goods_order_id;
            private String goods_order_no;
            private String goods_name;
            private List<String> goods_head;
            private int order_status;

            public String getGoods_order_id() {
                return goods_order_id;
            }

            public void setGoods_order_id(String goods_order_id) {
                this.goods_order_id = goods_order_id;
            }

            public String getGoods_order_no() {
                return goods_order_no;
            }

            public void setGoods_order_no(String goods_order_no) {
                this.goods_order_no = goods_order_no;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public List<String> getGoods_head() {
                return goods_head;
            }

            public void setGoods_head(List<String> goods_head) {
                this.goods_head = goods_head;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }
        }
    }
}
