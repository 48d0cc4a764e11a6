/*
 * Loads a URL into an ImageView through Glide with corners rounded to a radius of 10 raw pixels.
 * The radius is not scaled by screen density.
 */
package com.evlefen.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class CircleGlideUtils {

    public static void roundImage(Context mContext, String url, ImageView mImageView){
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(mContext).load(url).apply(options).into(mImageView);
    }
}
