/*
 * Looks up the system status_bar_height dimension by name and returns it in pixels, or 0 when the
 * platform has no such resource.
 */
package com.evlefen.utils;

import android.content.Context;

/**
 * 状态栏
 */
public class StatusBarUtils {

    /**
     * 状态栏的高度（像素），页面用同样高的 View 占住状态栏的位置
     */
    public static int getStatusBar(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
