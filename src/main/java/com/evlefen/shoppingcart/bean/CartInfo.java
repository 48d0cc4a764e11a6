/*
 * Holds the cart as the screen edits it: a list of shops, each with a check flag and a list of
 * items. Each item carries its own check flag, count and subtotal. Unlike the server beans, almost
 * every field has a setter, because the model is filled in from the server data and then changed
 * as the user checks items or changes counts. Adapters read these same objects, so an edit shows
 * on the next redraw.
 */
package com.evlefen.shoppingcart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车页面的模型：由 CartListBean 转成，记录每个店铺和每件商品的勾选状态
 */
public class CartInfo {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个店铺：ischeck 为整店勾选
     */
    public static class DataBean {

        /**
         * There is no getter, so shop_id can be stored but not read back through this class.
         */
        private String shop_id;
        private String shop_name;
        /**
         * The shop-wide check is stored separately from the items' own flags. Keeping the two
         * consistent is left to the code that sets them.
         */
        private boolean ischeck;
        private List<ItemsBean> items;

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * 一件商品：num 数量，price 单价，itemTotalMoney 小计；可序列化，勾选的商品整个交给填写订单页
         */
        public static class ItemsBean implements Serializable {

            /**
             * A fixed version id keeps the serialized form compatible when the class gains or
             * loses members.
             */
            private static final long serialVersionUID = 1L;
            private String itemid;
            /**
             * Stored as a String, while CartListBean carries the same id as an int, so filling
             * this field needs a conversion.
             */
            private String shoppincar_id;
            private String title;
            private String image;
            /**
             * price and itemTotalMoney are text. Any arithmetic on them must parse them first, and
             * the row shows them exactly as stored.
             */
            private String price;
            private String relPrice;
            /**
             * The count the row shows and the value passed to the count-button listener.
             */
            private int num;
            private String itemTotalMoney;
            private boolean ischeck;

            public String getItemid() {
                return itemid;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public String getShoppincar_id() {
                return shoppincar_id;
            }

            public void setShoppincar_id(String shoppincar_id) {
                this.shoppincar_id = shoppincar_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRelPrice() {
                return relPrice;
            }

            public void setRelPrice(String relPrice) {
                this.relPrice = relPrice;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getItemTotalMoney() {
                return itemTotalMoney;
            }

            public void setItemTotalMoney(String itemTotalMoney) {
                this.itemTotalMoney = itemTotalMoney;
            }

            public boolean ischeck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }
        }
    }
}
