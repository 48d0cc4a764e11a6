/*
 * Delete button listener for one feed row: it builds a confirmation dialog whose confirm button
 * goes to CircleFragment$4$1$1 and whose cancel button goes to CircleFragment$4$1$2, then shows
 * it.
 */
package com.evlefen.fragment;

import android.view.View;

import com.evlefen.bean.CircleBean;
import com.evlefen.utils.MyDialogUtils;

class CircleFragment$4$1 implements View.OnClickListener {
    CircleFragment$4$1(CircleFragment$4 outer, CircleBean.DataBean dataBean, int i) {
        this.outer = outer;
        this.item = dataBean;
        this.position = i;
    }
    final CircleFragment$4 outer;
    final CircleBean.DataBean item;
    /**
     * Row index that the success callback later uses to remove the item from the list.
     */
    final int position;

    public void onClick(View v) {
        MyDialogUtils.Builder builder = new MyDialogUtils.Builder(this.outer.fragment.getActivity(), false, false, "您确定要删除本条动态吗?", "确定", new CircleFragment$4$1$1(this), "取消", new CircleFragment$4$1$2(this));

        builder.create().show();
    }
}
