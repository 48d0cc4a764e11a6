/*
 * Callback asking the cart to recompute one shop's totals.
 */
package com.evlefen.shoppingcart.itemclick;

import android.view.View;

/**
 * 购物车某个店铺的商品勾选或数量变了，需要重算合计：position 为店铺的位置
 */
public interface OnItemMoneyClickListener {
    void onItemClick(View v, int position);
}
