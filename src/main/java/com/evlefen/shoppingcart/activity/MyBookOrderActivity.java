/*
 * Screen titled 我的听书订单 whose createView does nothing; it only supplies its layout and that title.
 */
package com.evlefen.shoppingcart.activity;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;

public class MyBookOrderActivity extends BaseActivity {
    @Override
    protected void createView() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_book_order;
    }

    @Override
    public String getTitleText() {
        return "我的听书订单";
    }
}
