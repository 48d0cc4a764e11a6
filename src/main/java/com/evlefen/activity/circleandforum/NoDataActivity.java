/*
 * Shows the layout_empty2 layout under a fixed title; createView is empty because the screen loads
 * and binds nothing.
 */
package com.evlefen.activity.circleandforum;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;

/**
 * 暂无数据页：还没有内容的入口（如机构详情的试听）打开它
 */
public class NoDataActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty2;
    }

    @Override
    public String getTitleText() {
        return "试听";
    }

    @Override
    protected void createView() {
    }
}
