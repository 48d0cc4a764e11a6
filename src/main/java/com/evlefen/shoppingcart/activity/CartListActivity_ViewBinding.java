/*
 * Connects CartListActivity's annotated view fields to views found by id, and sends clicks on five
 * of those views to onViewClicked. The constructor looks up each id in the source view, casts it
 * to the field's type and assigns it into the activity. unbind undoes this: it nulls those fields
 * and detaches the click listeners. It may only be called once, because clearing the target
 * reference is its only guard against a second call.
 */
package com.evlefen.shoppingcart.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CartListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind treats null here as a second call and throws.
   */
  private CartListActivity target;

  /**
   * These five fields are kept only so unbind can remove the listeners. The matching target fields
   * are nulled first, so these are the last references to those views.
   */
  private View rlBackView;
  private View rlFinishView;
  private View rlEditView;
  private View llJiesuanBtnView;
  private View llShanchuBtnView;

  @UiThread
  public CartListActivity_ViewBinding(CartListActivity target) {
    // With no explicit root view, ids are searched within the activity window's decor view, which
    // covers the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartListActivity_ViewBinding(final CartListActivity target, View source) {
    // The base binding runs first and binds whatever BaseActivity declares.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // the layout, so a missing view fails here instead of as a later NullPointerException.
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    // Each clickable view is looked up once as a plain View. The same instance is then cast into
    // the field, kept for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together. A view of the wrong type makes
    // it throw with the field name instead of failing at the assignment.
    target.rvShoppingcart = Utils.findRequiredViewAsType(source, R.id.rv_shoppingcart, "field 'rvShoppingcart'", XRecyclerView.class);
    target.cbJiesuanSellectAll = Utils.findRequiredViewAsType(source, R.id.cb_jiesuan_sellect_all, "field 'cbJiesuanSellectAll'", CheckBox.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiesuan_btn, "field 'llJiesuanBtn' and method 'onViewClicked'");
    target.llJiesuanBtn = Utils.castView(view, R.id.ll_jiesuan_btn, "field 'llJiesuanBtn'", LinearLayout.class);
    llJiesuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQujiesuan = Utils.findRequiredViewAsType(source, R.id.ll_qujiesuan, "field 'llQujiesuan'", LinearLayout.class);
    target.cbShanchuSellectAll = Utils.findRequiredViewAsType(source, R.id.cb_shanchu_sellect_all, "field 'cbShanchuSellectAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_shanchu_btn, "field 'llShanchuBtn' and method 'onViewClicked'");
    target.llShanchuBtn = Utils.castView(view, R.id.ll_shanchu_btn, "field 'llShanchuBtn'", LinearLayout.class);
    llShanchuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQushanchu = Utils.findRequiredViewAsType(source, R.id.ll_qushanchu, "field 'llQushanchu'", LinearLayout.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartListActivity target = this.target;
    // A second unbind throws here, before it could reach the listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the activity once unbinding has begun.
    this.target = null;

    // Nulling the fields releases the views even if the activity object itself stays referenced.
    target.fillStatusBarView = null;
    target.rlBack = null;
    target.rlFinish = null;
    target.rlEdit = null;
    target.rvShoppingcart = null;
    target.cbJiesuanSellectAll = null;
    target.tvSelectedNum = null;
    target.llJiesuanBtn = null;
    target.llQujiesuan = null;
    target.cbShanchuSellectAll = null;
    target.llShanchuBtn = null;
    target.llQushanchu = null;
    target.tvTotalIntegral = null;
    target.errorImg = null;
    target.errorText = null;
    target.errorView = null;

    // Detaching each listener drops the anonymous class's captured target, so the view no longer
    // keeps the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    llJiesuanBtnView.setOnClickListener(null);
    llJiesuanBtnView = null;
    llShanchuBtnView.setOnClickListener(null);
    llShanchuBtnView = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
