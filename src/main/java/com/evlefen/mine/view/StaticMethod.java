/*
 * Stateless static helpers used for the keyboard, external storage, file naming and bitmap
 * conversion. Each method stands alone and none of them keeps state between calls.
 */
package com.evlefen.mine.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;
import java.util.UUID;

/**
 * 几个公用的静态方法：收起软键盘、判断 SD 卡、生成文件名、Drawable 转 Bitmap
 */
public class StaticMethod {

    /**
     * 收起软键盘：viewList 里任何一个控件持有的输入焦点都会被收起
     */
    public static void hideSoftKeyboard(Context context, List<View> viewList) {
        // A null list returns at once; an empty list just loops zero times.
        if (viewList == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        for (View v : viewList) {
            // HIDE_NOT_ALWAYS hides the keyboard only if the user did not open it explicitly.
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * SD 卡是否已挂载可用
     */
    public static boolean ExistSDCard() {
        // Only the mounted state counts; read-only or removed storage returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 去掉横线的 UUID，用作保存图片的文件名
     */
    public static String getUUID() {
        // A random UUID becomes 32 hex digits once its four dashes are removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned, not a copy, so changing it changes the
        // drawable's image.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1. Clamping to 1 gives a 1x1 bitmap instead of
        // an invalid size for createBitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        // Opaque drawables use RGB_565, which drops alpha and takes 2 bytes per pixel; everything
        // else uses ARGB_8888 at 4 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing, or the drawable draws into an empty rectangle. This
        // call also leaves the drawable's bounds changed afterwards.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
