/*
 * Screen titled 我的机构订单; createView is empty, so the screen shows only its layout and title.
 */
package com.evlefen.shoppingcart.activity;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;

public class MyJiGouOrderActivity extends BaseActivity {
    @Override
    protected void createView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ji_gou_order;
    }

    @Override
    public String getTitleText() {
        return "我的机构订单";
    }
}
