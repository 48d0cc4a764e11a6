/*
 * Glide target that picks the layout for a video row once its preview bitmap has loaded. A bitmap
 * clearly wider than tall shows rel_video and hides rel_video2, and any other shows rel_video2 and
 * hides rel_video. The chosen ImageView gets the first file's path through setNoRoud, and its play
 * button gets the listener passed in.
 */
package com.evlefen.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlefen.R;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.CircleBean;

class CircleFragment$4$15 extends SimpleTarget<Bitmap> {
    CircleFragment$4$15(CircleFragment$4 outer, BaseRecyclerHolder baseRecyclerHolder, CircleBean.DataBean dataBean, View.OnClickListener listener) {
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
        // Clearly wider than tall: use the landscape video layout
        if (bitmap.getWidth() - bitmap.getHeight() > 100) {
            // Example: 1280x720 gives 560, above 100, so the wide layout is used; 720x720 gives 0
            // and 800x750 gives 50, so both fall to the second layout.
            this.holder.setGone(R.id.rel_video2);
            this.holder.setVisiable(R.id.rel_video);
            this.holder.setNoRoud(R.id.iv_video, this.item.getCircle_files().get(0).getFile_path());
            this.holder.setClickListenner(R.id.bt_video, this.listener);
            return;
        }
        // Each branch hides one container and shows the other, so a recycled row never shows both.
        this.holder.setGone(R.id.rel_video);
        this.holder.setVisiable(R.id.rel_video2);
        this.holder.setNoRoud(R.id.iv_video2, this.item.getCircle_files().get(0).getFile_path());
        this.holder.setClickListenner(R.id.bt_video2, this.listener);
    }
}
