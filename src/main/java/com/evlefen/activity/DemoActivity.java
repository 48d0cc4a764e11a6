/*
 * Sample screen built on the shared base activity: it shows the loading state, switches to the
 * content two seconds later, and supplies the layout, title, right-side text and icon through the
 * base hooks, answering taps on the text or icon with a toast.
 */
package com.evlefen.activity;

import android.os.Handler;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class DemoActivity extends BaseActivity {
    @Override
    protected void createView() {
        showLoadingView();
        // The no-argument Handler posts to the looper of the thread calling createView, so run()
        // fires on that thread 2000 ms after this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showContentView();
            }
        },2000);
    }

    @Override
    protected void createDate() {
        super.createDate();
        Map<String,String> map = new HashMap<>();
        map.put("key","value");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    public String getTitleText() {
        return "重写方法显示标题";
    }

    @Override
    protected String getRightText() {
        return "右侧";
    }

    @Override
    protected int getTitleRightImg() {
        return R.drawable.home_normal;
    }

    @Override
    protected void getRightTextOnClick() {
        super.getRightTextOnClick();
        showToast("点击文字");
    }

    @Override
    protected void rightImgOnClick() {
        super.rightImgOnClick();
        showToast("点击图标");
    }
}
