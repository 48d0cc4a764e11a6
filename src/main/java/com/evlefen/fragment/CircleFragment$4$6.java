/*
 * Opens CommentDetailsActivity from a post's "all comments" link. It passes the post id, the post
 * object and the row position as extras, and it has no login gate or isPrew check.
 */
package com.evlefen.fragment;

import android.content.Intent;
import android.view.View;

import com.evlefen.activity.circleandforum.CommentDetailsActivity;
import com.evlefen.bean.CircleBean;

class CircleFragment$4$6 implements View.OnClickListener {
    final CircleFragment$4 outer;
    final CircleBean.DataBean item;
    final int position;


    CircleFragment$4$6(CircleFragment$4 this$1, CircleBean.DataBean item, int position) {
        this.outer = this$1;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.fragment.getActivity(), CommentDetailsActivity.class);
        intent.putExtra("id", item.getCircle_id());
        intent.putExtra("data", item);
        intent.putExtra("index", position);
        // The multi-image listener also uses request code 200 with the same extras, so both
        // results arrive under 200.
        outer.fragment.startActivityForResult(intent, 200);
    }
}
