/*
 * Forwards to MyToast.show, so both show the same short toast.
 */
package com.evlefen.utils;

import android.content.Context;

/**
 * 提示，同 MyToast
 */
public class ToastUtil {

    public static void showShort(Context context, String text) {
        MyToast.show(context, text);
    }
}
