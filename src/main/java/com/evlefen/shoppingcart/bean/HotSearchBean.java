package com.evlefen.shoppingcart.bean;

import com.evlefen.net.bean.KeyWordTypeBean;

/**
 * 商城的热门搜索词（shop/getShopHotSearch）
 */
public class HotSearchBean extends KeyWordTypeBean {
}
