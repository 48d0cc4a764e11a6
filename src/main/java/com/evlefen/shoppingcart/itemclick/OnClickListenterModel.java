/*
 * Callback a cart row fires when an item's check box is toggled.
 */
package com.evlefen.shoppingcart.itemclick;

import android.view.View;

/**
 * 购物车商品勾选框的点击：ischeck 为点击后的状态，onePosition 为店铺的位置，childPosition 为商品在店铺里的位置
 */
public interface OnClickListenterModel {
    void onItemClick(boolean ischeck, View v, int onePosition, int childPosition);
}
