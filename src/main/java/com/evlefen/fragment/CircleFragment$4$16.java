/*
 * Glide target that sets up a video row once its preview bitmap has loaded. It works like
 * CircleFragment$4$15: the wide layout is used when the width exceeds the height by more than 100,
 * and the other layout otherwise. The image loaded into the chosen ImageView is the first file's
 * path with a fixed query suffix appended, and the matching play button gets the listener passed
 * in.
 */
package com.evlefen.fragment;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlefen.R;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.CircleBean;

class CircleFragment$4$16 extends SimpleTarget<Bitmap> {
    CircleFragment$4$16(CircleFragment$4 outer, BaseRecyclerHolder baseRecyclerHolder, CircleBean.DataBean dataBean, View.OnClickListener listener) {
        super();
        this.outer = outer;
        this.holder = baseRecyclerHolder;
        this.item = dataBean;
        this.listener = listener;
    }

    final CircleFragment$4 outer;
    final BaseRecyclerHolder holder;
    final CircleBean.DataBean item;
    final View.OnClickListener listener;

    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        int wid = bitmap.getWidth();
        int hei = bitmap.getHeight();
        // Logs the width and height side by side for debugging; this has no effect on the layout
        // choice.
        Log.e("ningning", "wid hei" + wid + hei);
        // Example: 1920x1080 gives 840, wide layout; 1080x1920 gives a negative number, second
        // layout.
        if (wid - hei > 100) {
            this.holder.setGone(R.id.rel_video2);
            this.holder.setVisiable(R.id.rel_video);
            this.holder.setNoRoud(R.id.iv_video, this.item.getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1");
            this.holder.setClickListenner(R.id.bt_video, this.listener);
            return;
        }
        this.holder.setGone(R.id.rel_video);
        this.holder.setVisiable(R.id.rel_video2);
        this.holder.setNoRoud(R.id.iv_video2, this.item.getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1");
        this.holder.setClickListenner(R.id.bt_video2, this.listener);
    }
}
