/*
 * Swaps DaTu_chu's layout and loads the picture from the "img" extra with Glide instead of
 * Global.bitmap, keeping the inherited tap-to-close.
 */
package com.evlefen.mine.view;

import com.bumptech.glide.Glide;
import com.evlefen.R;

/**
 * 放大显示一张网络大图（课程详情的介绍长图）：地址由 "img" 带进来，可上下滑动；点一下关闭同 DaTu_chu
 */
public class DaTu_ZSJ extends DaTu_chu {

    @Override
    public int getLayoutId() {
        return R.layout.activity_datu_zsj;
    }

    @Override
    protected void createView() {
        Glide.with(this).load(getIntent().getStringExtra("img")).into(ivDatu);
    }
}
