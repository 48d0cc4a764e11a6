/*
 * Order detail screen for 机构 orders that supplies its layout and the title 订单详情, while createView
 * sets nothing up.
 */
package com.evlefen.shoppingcart.activity;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;

/**
 * Description:机构订单详情界面
 */
public class MyJiGouOrderDetailActivity extends BaseActivity {
    @Override
    protected void createView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ji_gou_order_detail;
    }
    @Override
    public String getTitleText() {
        return "订单详情";
    }
}
