/*
 * An image loader for the youth Banner that loads each item with Glide and rounds its corners to
 * 16 pixels. It also supplies a Fresco SimpleDraweeView as the view the banner creates for each
 * page.
 */
package com.evlefen.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object url, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
    //提供createImageView 方法，如果不用可以不重写这个方法，主要是方便自定义ImageView的创建

    @Override
    public ImageView createImageView(Context context) {
        // SimpleDraweeView is an ImageView subclass, so displayImage can still load into it with
        // Glide.
        SimpleDraweeView simpleDraweeView =new SimpleDraweeView(context);

        return simpleDraweeView;
    }

}
