/*
 * Loads images with Glide into an ImageView, choosing center-crop or fit-center, optionally
 * followed by rounded corners. Both methods first skip loading for a null context or an Activity
 * that is finishing or destroyed.
 */
package com.evlefen.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片：页面已经关闭时不再加载（网络回调可能晚于页面关闭）
 */
public class GlideLoadUtils {

    /**
     * Stateless, so the one shared instance can be used from anywhere.
     */
    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    /**
     * @param type 1 裁剪填满控件（centerCrop），其他值完整显示（fitCenter）
     */
    public void glideLoad(Context context, String url, ImageView imageView, int type) {
        // Skipped loads are silent; the ImageView keeps whatever it showed before.
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(type == 1 ? RequestOptions.centerCropTransform() : RequestOptions.fitCenterTransform())
                .into(imageView);
    }

    /**
     * @param type   同上
     * @param radius 圆角大小（dp）
     */
    public void glideLoad(Context context, String url, ImageView imageView, int type, int radius) {
        if (!canLoad(context)) {
            return;
        }
        // The transformations run in order: cropping or fitting first, then the rounding from
        // GlidRoundUtils, which receives radius unchanged.
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                        type == 1 ? new CenterCrop() : new FitCenter(), new GlidRoundUtils(radius))))
                .into(imageView);
    }

    private boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Glide.with rejects a destroyed Activity, so this check avoids that failure;
            // non-Activity contexts are always loaded.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
