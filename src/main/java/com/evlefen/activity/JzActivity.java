/*
 * Bare base-activity subclass with an empty createView and a layout id of 0.
 */
package com.evlefen.activity;

import com.evlefen.base.BaseActivity;

public class JzActivity extends BaseActivity {
    @Override
    protected void createView() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
