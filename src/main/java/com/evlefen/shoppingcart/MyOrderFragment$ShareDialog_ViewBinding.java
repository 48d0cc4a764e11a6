/*
 * Binds the payment-choice dialog's two option rows and routes clicks on both to the dialog's
 * onViewClicked, which tells them apart by view id. The one-argument constructor searches the
 * dialog window's decor view, so the content view must already be set. ShareDialog.onCreate does
 * this before it calls ButterKnife.bind(this).
 */
package com.evlefen.shoppingcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;

public class MyOrderFragment$ShareDialog_ViewBinding implements Unbinder {
  private MyOrderFragment.ShareDialog target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View viewWeixin;

  private View viewZhifubao;

  @UiThread
  public MyOrderFragment$ShareDialog_ViewBinding(MyOrderFragment.ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderFragment$ShareDialog_ViewBinding(final MyOrderFragment.ShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llHaoyou' and method 'onViewClicked'");
    target.llHaoyou = Utils.castView(view, R.id.ll_weixin, "field 'llHaoyou'", LinearLayout.class);
    viewWeixin = view;
    // The debouncing listener drops further debounced clicks until the main thread has run the
    // re-enable it posts, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llPengyouquan' and method 'onViewClicked'");
    target.llPengyouquan = Utils.castView(view, R.id.ll_zhifubao, "field 'llPengyouquan'", LinearLayout.class);
    viewZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment.ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHaoyou = null;
    target.llPengyouquan = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into a dialog whose fields are now null.
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewZhifubao.setOnClickListener(null);
    viewZhifubao = null;
  }
}
