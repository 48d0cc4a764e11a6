/*
 * Passes both constructors straight to the support library FragmentTabHost without adding any
 * behavior of its own.
 */
package com.evlefen.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页底部的 Tab：就是 support 库的 FragmentTabHost，放在应用自己的包下供布局使用
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
