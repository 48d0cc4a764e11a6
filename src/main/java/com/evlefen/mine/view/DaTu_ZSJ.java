package com.evlefen.mine.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;

/**
 * 放大显示一张网络大图（课程详情的介绍长图）：地址由 "img" 带进来，可上下滑动，点一下关闭
 */
public class DaTu_ZSJ extends BaseActivity {

    @BindView(R.id.iv_datu_zsj)
    ImageView ivDatuZsj;

    @Override
    public int getLayoutId() {
        return R.layout.activity_datu_zsj;
    }

    @Override
    protected void createView() {
        String img = getIntent().getStringExtra("img");
        if (!TextUtils.isEmpty(img)) {
            Glide.with(this).load(img).into(ivDatuZsj);
        }
    }

    @OnClick(R.id.iv_datu_zsj)
    public void onViewClicked(View view) {
        finish();
    }
}
