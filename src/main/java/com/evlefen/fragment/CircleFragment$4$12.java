/*
 * Click listener for a goods item: it opens GoodsDetailActivity with the goods id from the item's
 * params, launched through the fragment's newActivity.
 */
package com.evlefen.fragment;

import android.content.Intent;
import android.view.View;

import com.evlefen.bean.CircleBean;
import com.evlefen.shoppingcart.activity.GoodsDetailActivity;

class CircleFragment$4$12 implements View.OnClickListener {
    CircleFragment$4$12(CircleFragment$4 outer, CircleBean.DataBean dataBean) {
        this.outer = outer;
        this.item = dataBean;
    }

    final CircleFragment$4 outer;
    final CircleBean.DataBean item;

    public void onClick(View v) {
        Intent intent = new Intent(this.outer.fragment.getActivity(), GoodsDetailActivity.class);
        intent.putExtra("goods_id", this.item.getParams().getGoods_id());
        this.outer.fragment.newActivity(intent);
    }
}
