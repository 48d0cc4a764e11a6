/*
 * Butter Knife binding for DingdanPayActivity. After the parent binding is built, it finds the
 * five text views and two check boxes. It also attaches debounced click listeners to the WeChat
 * row, the Alipay row and the pay button, all calling onViewClicked. unbind reverses this by
 * nulling fields and removing listeners, then calls the parent unbind.
 */
package com.evlefen.shoppingcart.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class DingdanPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DingdanPayActivity target;

  private View llWeixinView;

  private View llZhifubaoView;

  private View llPayView;

  @UiThread
  public DingdanPayActivity_ViewBinding(DingdanPayActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingdanPayActivity_ViewBinding(final DingdanPayActivity target, View source) {
    // The parent binding is constructed before any field of this activity is assigned.
    super(target, source);

    this.target = target;

    View view;
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'tvPayDesc'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // findRequiredView throws if the row is missing from the layout, naming the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onViewClicked'");
    // The row view is kept so unbind can detach its listener later.
    llWeixinView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap on a row or on pay calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbWeixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cbWeixin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "method 'onViewClicked'");
    llZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbZhifubao = Utils.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'cbZhifubao'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DingdanPayActivity target = this.target;
    // Clearing twice is an error, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayName = null;
    target.tvPayDesc = null;
    target.tvPayTime = null;
    target.tvOrderNo = null;
    target.tvMoney = null;
    target.cbWeixin = null;
    target.cbZhifubao = null;

    // Listeners are removed because they capture target; leaving them attached would keep the
    // activity reachable through its views.
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;

    // The parent unbind runs last, after this class has released its own references.
    super.unbind();
  }
}
