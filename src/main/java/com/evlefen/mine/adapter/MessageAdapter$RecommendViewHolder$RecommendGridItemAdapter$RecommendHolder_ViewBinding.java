/*
 * Binds RecommendHolder's five fields to views found by id in the row view, and clears them again
 * on unbind. The constructor fills every field, and unbind nulls the same fields and releases the
 * holder.
 */
package com.evlefen.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MessageAdapter$RecommendViewHolder$RecommendGridItemAdapter$RecommendHolder_ViewBinding implements Unbinder {
  private MessageAdapter.RecommendViewHolder.RecommendGridItemAdapter.RecommendHolder target;

  @UiThread
  public MessageAdapter$RecommendViewHolder$RecommendGridItemAdapter$RecommendHolder_ViewBinding(MessageAdapter.RecommendViewHolder.RecommendGridItemAdapter.RecommendHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type,
    // naming the field in the message.
    target.messageHead = Utils.findRequiredViewAsType(source, R.id.message_head, "field 'messageHead'", SimpleDraweeView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", TextView.class);
    target.llItemGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.ll_item_goods_recommend, "field 'llItemGoodsRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.RecommendViewHolder.RecommendGridItemAdapter.RecommendHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so no later unbind sees it. The holder's view fields are then
    // nulled.
    this.target = null;

    target.messageHead = null;
    target.messageTitle = null;
    target.createTime = null;
    target.messageContent = null;
    target.llItemGoodsRecommend = null;
  }
}
