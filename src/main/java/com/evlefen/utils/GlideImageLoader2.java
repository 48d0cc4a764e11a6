/*
 * Adapts Glide to the image viewer's ImageLoader. Each url is loaded with the application-wide
 * Myapp.sContext, so the request is not tied to an activity's lifecycle, and the LoadCallback is
 * never called.
 */
package com.evlefen.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evlefen.Myapp;

import indi.liyi.viewer.ImageLoader;

public class GlideImageLoader2 extends ImageLoader {
    @Override
    public void displayImage(Object url, ImageView imageView, LoadCallback loadCallback) {
        RequestOptions.bitmapTransform(new RoundedCorners(6));
        Glide.with(Myapp.sContext).load(url).into(imageView);
    }
}
