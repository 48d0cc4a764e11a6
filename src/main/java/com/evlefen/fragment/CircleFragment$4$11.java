/*
 * Click listener for an institution item: it opens OrgDetailActivity with the institution id from
 * the item's params, launched through the fragment's newActivity.
 */
package com.evlefen.fragment;

import android.content.Intent;
import android.view.View;

import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.bean.CircleBean;

class CircleFragment$4$11 implements View.OnClickListener {
    CircleFragment$4$11(CircleFragment$4 outer, CircleBean.DataBean dataBean) {
        this.outer = outer;
        this.item = dataBean;
    }

    final CircleFragment$4 outer;
    final CircleBean.DataBean item;

    public void onClick(View v) {
        Intent intent = new Intent(this.outer.fragment.getActivity(), OrgDetailActivity.class);
        intent.putExtra("institution_id", this.item.getParams().getInstitution_id());
        this.outer.fragment.newActivity(intent);
    }
}
