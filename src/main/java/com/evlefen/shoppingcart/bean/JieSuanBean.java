/*
 * Holds the checkout summary: the totals, plus a list of items of which only the image is read.
 */
package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 购物车结算（shop/getShopOrderIn）：勾选商品的件数、总价、总运费和商品列表
 */
public class JieSuanBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * sum_number is a double even though it counts items. A caller that shows it as a whole
         * number must convert it, for example 3.0 to 3.
         */
        private double sum_number;
        private double sum_price;
        private double sum_shipped;
        private List<ListBean> list;

        public double getSum_number() {
            return sum_number;
        }

        public double getSum_price() {
            return sum_price;
        }

        public double getSum_shipped() {
            return sum_shipped;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 结算的一件商品
         */
        public static class ListBean {

            private String goods_head;

            public String getGoods_head() {
                return goods_head;
            }
        }
    }
}
