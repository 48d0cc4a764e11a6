/*
 * Static screen that only supplies its title and layout to the base activity; createView adds
 * nothing.
 */
package com.evlefen.activity;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;

public class JiFenShuoMingActivity extends BaseActivity {
    @Override
    protected void createView() {

    }

    @Override
    public String getTitleText() {
        return "签到说明";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_changebaby;
    }
}
