/*
 * Click listener for a task item: it opens TaskDetailActivity through the fragment's newActivity.
 */
package com.evlefen.fragment;

import android.content.Intent;
import android.view.View;

import com.evlefen.activity.circleandforum.TaskDetailActivity;
import com.evlefen.bean.CircleBean;

class CircleFragment$4$13 implements View.OnClickListener {
    CircleFragment$4$13(CircleFragment$4 outer, CircleBean.DataBean dataBean) {
        this.outer = outer;
        this.item = dataBean;
    }

    final CircleFragment$4 outer;
    final CircleBean.DataBean item;

    public void onClick(View v) {
        Intent intent = new Intent(this.outer.fragment.getActivity(), TaskDetailActivity.class);
        // The extra key is "study_tasks_child_id", but its value is the params' study_tasks_id.
        intent.putExtra("study_tasks_child_id", this.item.getParams().getStudy_tasks_id());
        this.outer.fragment.newActivity(intent);
    }
}
