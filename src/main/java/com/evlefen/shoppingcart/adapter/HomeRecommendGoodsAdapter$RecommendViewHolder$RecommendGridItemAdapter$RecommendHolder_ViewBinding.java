/*
 * Fills the recommended-goods grid holder's view fields by looking up each id in the inflated item
 * view, and clears them again on unbind. The constructor stores the holder so unbind can null its
 * fields later. Unbind works only once.
 */
package com.evlefen.shoppingcart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeRecommendGoodsAdapter$RecommendViewHolder$RecommendGridItemAdapter$RecommendHolder_ViewBinding implements Unbinder {
  private HomeRecommendGoodsAdapter.RecommendViewHolder.RecommendGridItemAdapter.RecommendHolder target;

  @UiThread
  public HomeRecommendGoodsAdapter$RecommendViewHolder$RecommendGridItemAdapter$RecommendHolder_ViewBinding(HomeRecommendGoodsAdapter.RecommendViewHolder.RecommendGridItemAdapter.RecommendHolder target,
      View source) {
    this.target = target;

    // A required lookup throws when source has no view with this id; the quoted field name appears
    // only in that error message.
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", SimpleDraweeView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsIntegral = Utils.findRequiredViewAsType(source, R.id.goodslist_goods_integral, "field 'goodsIntegral'", TextView.class);
    target.goodsSoldNum = Utils.findRequiredViewAsType(source, R.id.goodslist_goods_sold_num, "field 'goodsSoldNum'", TextView.class);
    target.goodsOldPrice = Utils.findRequiredViewAsType(source, R.id.goodslist_goods_old_price, "field 'goodsOldPrice'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.ll_item_goods_recommend, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendGoodsAdapter.RecommendViewHolder.RecommendGridItemAdapter.RecommendHolder target = this.target;
    // A second unbind finds target already null and fails here, not silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.goodsImage = null;
    target.goodsTitle = null;
    target.goodsIntegral = null;
    target.goodsSoldNum = null;
    target.goodsOldPrice = null;
    target.item = null;
  }
}
