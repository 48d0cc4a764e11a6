/*
 * Shows the given text as a short toast on the given context.
 */
package com.evlefen.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时间显示一条提示
 */
public class MyToast {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
