package com.evlefen.shoppingcart.bean;

/**
 * 商城首页的推荐商品（shopGoods/getShopRecommendList），分页；行和商品列表的一样
 */
public class ShopRecommendBean extends GoodsListBean {
}
