/*
 * Holds the home page's category list. The outer bean and DataBean are both Serializable, so the
 * whole list can be passed to another screen. CategroyBean's SonBean extends DataBean, so
 * subcategories reuse these fields.
 */
package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城首页的商品类别（shop/getShopTypeList）；可序列化，整个交给商品分类页
 */
public class HomeTypeListBean extends Basebean implements Serializable {

    /**
     * A fixed version id keeps the serialized form compatible when fields are added or removed.
     */
    private static final long serialVersionUID = 1L;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一个类别：goods_parent_type_id 是分类页查询子分类用的大类 id
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private int goods_type_id;
        private int goods_parent_type_id;
        private String goods_type_name;
        private String goods_type_head;

        public int getGoods_type_id() {
            return goods_type_id;
        }

        public int getGoods_parent_type_id() {
            return goods_parent_type_id;
        }

        public String getGoods_type_name() {
            return goods_type_name;
        }

        /**
         * The only setter: the name can be changed after reading, but the ids and image cannot.
         */
        public void setGoods_type_name(String goods_type_name) {
            this.goods_type_name = goods_type_name;
        }

        public String getGoods_type_head() {
            return goods_type_head;
        }
    }
}
