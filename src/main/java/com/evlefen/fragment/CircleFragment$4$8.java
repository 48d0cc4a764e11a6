/*
 * Opens CommentDetailsActivity from the "all pictures" row of a multi-image post. A post still
 * being published gets only a MyToast message and opens nothing.
 */
package com.evlefen.fragment;

import android.content.Intent;
import android.view.View;

import com.evlefen.activity.circleandforum.CommentDetailsActivity;
import com.evlefen.bean.CircleBean;
import com.evlefen.utils.MyToast;

class CircleFragment$4$8 implements View.OnClickListener {
    final CircleFragment$4 outer;
    final CircleBean.DataBean item;
    final int position;


    CircleFragment$4$8(CircleFragment$4 this$1, CircleBean.DataBean item, int position) {
        this.outer = this$1;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (item.isPrew) {
            MyToast.show(outer.fragment.context, "童圈正在发布不能进行操作");
        } else {
            Intent intent = new Intent(outer.fragment.getActivity(), CommentDetailsActivity.class);
            intent.putExtra("id", item.getCircle_id());
            intent.putExtra("data", item);
            intent.putExtra("index", position);
            // The request code and extras match those of the all-comments link, so the fragment
            // cannot tell the two apart by request code.
            outer.fragment.startActivityForResult(intent, 200);
        }
    }
}
