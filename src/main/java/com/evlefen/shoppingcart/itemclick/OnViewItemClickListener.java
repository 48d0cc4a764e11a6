/*
 * Callback a cart row fires when a shop's check box is toggled.
 */
package com.evlefen.shoppingcart.itemclick;

import android.view.View;

/**
 * 购物车店铺勾选框的点击：isChecked 为点击后的状态，groupPosition 为店铺的位置
 */
public interface OnViewItemClickListener {
    void onItemClick(boolean isChecked, View v, int groupPosition);
}
