/*
 * Replacement for AndroidPicker (cn.qqtheme.framework, not served by any registry): unit
 * conversion used with its pickers.
 */
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {

    /** dp to pixels on this context's screen. */
    public static int toPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
