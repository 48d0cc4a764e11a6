/*
 * Lists the subcategories of one top-level category, grouped under named headings. Each heading's
 * son list holds the categories themselves.
 */
package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 一个大类下的商品分类（shop/getShopTypeParentList）：每个分类带它的子分类 son
 */
public class CategroyBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String goods_type_name;
        /**
         * Through SonBean, these entries reuse HomeTypeListBean.DataBean's fields, so a
         * subcategory carries the same id, parent id, name and head image as a home category.
         */
        private List<SonBean> son;

        public String getGoods_type_name() {
            return goods_type_name;
        }

        public List<SonBean> getSon() {
            return son;
        }

        /**
         * 子分类，也是一个商品类别：点击按名字打开商品列表
         */
        public static class SonBean extends HomeTypeListBean.DataBean {
        }
    }
}
