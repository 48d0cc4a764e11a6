/*
 * Implements the image browser's ImageEngine by loading each URL into its ImageView with Glide,
 * tied to the given context.
 */
package com.evlefen.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * 图片浏览器用 Glide 加载每一张图片
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
