/*
 * createView shows whatever bitmap is in Global.bitmap when the activity opens, so a caller must
 * set that field before starting it. A stale value shows the previous picture, and a null value
 * shows no image.
 */
package com.evlefen.mine.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;

/**
 * 放大显示二维码：图片由 Global.bitmap 带进来，点一下关闭
 */
public class DaTu_chu extends BaseActivity {

    @BindView(R.id.iv_datu)
    ImageView ivDatu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_datu_chu;
    }

    @Override
    protected void createView() {
        ivDatu.setImageBitmap(Global.bitmap);
    }

    @OnClick(R.id.iv_datu)
    public void onViewClicked(View view) {
        finish();
    }
}
