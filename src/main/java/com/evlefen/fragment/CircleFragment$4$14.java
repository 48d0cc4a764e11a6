/*
 * Click listener for a video item: it opens VideoPlay2Activity with the path of the item's first
 * file.
 */
package com.evlefen.fragment;

import android.content.Intent;
import android.view.View;

import com.evlefen.activity.VideoPlay2Activity;
import com.evlefen.bean.CircleBean;

class CircleFragment$4$14 implements View.OnClickListener {
    CircleFragment$4$14(CircleFragment$4 outer, CircleBean.DataBean dataBean) {
        this.outer = outer;
        this.item = dataBean;
    }

    final CircleFragment$4 outer;
    final CircleBean.DataBean item;

    public void onClick(View v) {
        Intent intent = new Intent(this.outer.fragment.getActivity(), VideoPlay2Activity.class);
        // Only the first file is used, and an empty circle_files list throws
        // IndexOutOfBoundsException here.
        intent.putExtra("course_video", this.item.getCircle_files().get(0).getFile_path());
        this.outer.fragment.getActivity().startActivity(intent);
    }
}
