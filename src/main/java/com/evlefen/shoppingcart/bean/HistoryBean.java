package com.evlefen.shoppingcart.bean;

import com.evlefen.net.bean.KeyWordTypeBean;

/**
 * 会员的商品搜索历史（shop/getShopSearch）
 */
public class HistoryBean extends KeyWordTypeBean {
}
