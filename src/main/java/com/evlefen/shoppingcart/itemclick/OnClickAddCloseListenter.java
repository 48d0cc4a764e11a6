/*
 * Callback a cart row fires when an item's plus or minus control is pressed.
 */
package com.evlefen.shoppingcart.itemclick;

import android.view.View;

/**
 * 购物车商品数量的加减：type 1 为减、2 为加，num 为点击时的数量，onePosition 为店铺的位置，childPosition 为商品在店铺里的位置
 */
public interface OnClickAddCloseListenter {
    void onItemClick(View view, int type, int onePosition, int childPosition, int num);
}
