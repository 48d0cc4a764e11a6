/*
 * Receives the first image of a single-image post after Glide has decoded it. The image's shape
 * decides which of two image views shows the post's picture.
 */
package com.evlefen.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlefen.R;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.CircleBean;

class CircleFragment$4$7 extends SimpleTarget<Bitmap> {
    final CircleFragment$4 outer;
    final BaseRecyclerHolder holder;
    final CircleBean.DataBean item;

    CircleFragment$4$7(CircleFragment$4 this$1, BaseRecyclerHolder holder, CircleBean.DataBean item) {
        this.outer = this$1;
        this.holder = holder;
        this.item = item;
    }


    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // A holder rebound to another post since the load started is left as it is.
        if (holder.itemView.getTag(R.id.content) != item) {
            return;
        }
        // An image counts as wide only when its width exceeds its height by more than 100 pixels.
        // For example, 800x600 gives 200 and uses iv_dantu, while 700x650 gives 50 and uses
        // iv_dantu2.
        if (resource.getWidth()-resource.getHeight()>100) {
            holder.setGone(R.id.iv_dantu2);
            holder.setVisiable(R.id.iv_dantu);
            // This bitmap only decides the layout. The chosen view is filled by loading the same
            // path again through the holder.
            holder.setImgByurl_circle_dantu(R.id.iv_dantu, item.getCircle_files().get(0).getFile_path());
        } else {
            holder.setGone(R.id.iv_dantu);
            holder.setVisiable(R.id.iv_dantu2);
            holder.setImgByurl_circle_dantu(R.id.iv_dantu2, item.getCircle_files().get(0).getFile_path());
        }
    }
}
