/*
 * Binds the two payment-choice rows of the order-detail payment dialog to the dialog's fields,
 * sends taps on either row to its onViewClicked, and undoes all of it in unbind. unbind clears the
 * target first and throws on a second call, so it may run only once.
 */
package com.evlefen.shoppingcart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;

public class OrderDetailActivity$ShareDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrderDetailActivity.ShareDialog target;

  private View llWeixinView;

  private View llZhifubaoView;

  @UiThread
  public OrderDetailActivity$ShareDialog_ViewBinding(OrderDetailActivity.ShareDialog target) {
    // The dialog has no activity root, so views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity$ShareDialog_ViewBinding(final OrderDetailActivity.ShareDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llHaoyou' and method 'onViewClicked'");
    target.llHaoyou = Utils.castView(view, R.id.ll_weixin, "field 'llHaoyou'", LinearLayout.class);
    // Kept so unbind can still detach the click listener after the target's field has been
    // cleared.
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llPengyouquan' and method 'onViewClicked'");
    target.llPengyouquan = Utils.castView(view, R.id.ll_zhifubao, "field 'llPengyouquan'", LinearLayout.class);
    llZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity.ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHaoyou = null;
    target.llPengyouquan = null;

    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
  }
}
