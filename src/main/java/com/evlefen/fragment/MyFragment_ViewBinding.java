/*
 * Looks up nineteen views of MyFragment's layout into its fields and attaches a debounced click
 * listener to eighteen views. Every listener calls target.onViewClicked with the clicked view, so
 * that one method has to tell the views apart by id. Each view that gets a listener is also kept
 * in a private field so unbind can remove the listener. unbind nulls the fragment's fields first,
 * then detaches and drops the listened views; calling it a second time throws.
 */
package com.evlefen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private MyFragment target;

  /**
   * This field and the seventeen like it each hold one view that was given a click listener, kept
   * only so unbind can detach that listener.
   */
  private View view2131297032;

  private View view2131296961;

  private View view2131296997;

  private View view2131297020;

  private View view2131297045;

  private View view2131296956;

  private View view2131297049;

  private View view2131297003;

  private View view2131297056;

  private View view2131297008;

  private View view2131297034;

  private View view2131297037;

  private View view2131297007;

  private View view2131297061;

  private View view2131296978;

  private View view2131297031;

  private View view2131297304;

  private View view2131297286;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // A single local, reused for each view that gets a listener.
    View view;
    // Bound without a listener; only its field is set.
    target.tvShopOrder = Utils.findRequiredViewAsType(source, R.id.tv_shop_order, "field 'tvShopOrder'", TextView.class);
    // The lookup fails with this description if the id is absent. The description names both the
    // field and the click method, because both depend on this view.
    view = Utils.findRequiredView(source, R.id.ll_shop_order, "field 'llShopOrder' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before the field is assigned.
    target.llShopOrder = Utils.castView(view, R.id.ll_shop_order, "field 'llShopOrder'", LinearLayout.class);
    view2131297032 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, then passes the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Follows the same pattern as the block above: look up, cast and assign the field, remember
    // the view, then route its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_book_order, "field 'llBookOrder' and method 'onViewClicked'");
    target.llBookOrder = Utils.castView(view, R.id.ll_book_order, "field 'llBookOrder'", LinearLayout.class);
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jigou_order, "field 'llJigouOrder' and method 'onViewClicked'");
    target.llJigouOrder = Utils.castView(view, R.id.ll_jigou_order, "field 'llJigouOrder'", LinearLayout.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "field 'llQiandao' and method 'onViewClicked'");
    target.llQiandao = Utils.castView(view, R.id.ll_qiandao, "field 'llQiandao'", LinearLayout.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tongquanshoucang, "field 'llTongquanShouCang' and method 'onViewClicked'");
    target.llTongquanShouCang = Utils.castView(view, R.id.ll_tongquanshoucang, "field 'llTongquanShouCang'", LinearLayout.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baby_class, "field 'llBabyClass' and method 'onViewClicked'");
    target.llBabyClass = Utils.castView(view, R.id.ll_baby_class, "field 'llBabyClass'", LinearLayout.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wodejifen, "field 'llWodejifen' and method 'onViewClicked'");
    target.llWodejifen = Utils.castView(view, R.id.ll_wodejifen, "field 'llWodejifen'", LinearLayout.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Follows the same pattern; the order of these blocks has no effect on behaviour, since each
    // one is independent.
    view = Utils.findRequiredView(source, R.id.ll_mycourse, "field 'llMycourse' and method 'onViewClicked'");
    target.llMycourse = Utils.castView(view, R.id.ll_mycourse, "field 'llMycourse'", LinearLayout.class);
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouhuodizhi, "field 'llShouhuodizhi' and method 'onViewClicked'");
    target.llShouhuodizhi = Utils.castView(view, R.id.ll_shouhuodizhi, "field 'llShouhuodizhi'", LinearLayout.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_center, "field 'llTaskCenter' and method 'onViewClicked'");
    target.llTaskCenter = Utils.castView(view, R.id.ll_task_center, "field 'llTaskCenter'", LinearLayout.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_history, "field 'llMyHistory' and method 'onViewClicked'");
    target.llMyHistory = Utils.castView(view, R.id.ll_my_history, "field 'llMyHistory'", LinearLayout.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'llYaoqing' and method 'onViewClicked'");
    target.llYaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'llYaoqing'", LinearLayout.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dingyue, "field 'llDingyue' and method 'onViewClicked'");
    target.llDingyue = Utils.castView(view, R.id.ll_dingyue, "field 'llDingyue'", LinearLayout.class);
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipu, "field 'llShipu' and method 'onViewClicked'");
    target.llShipu = Utils.castView(view, R.id.ll_shipu, "field 'llShipu'", LinearLayout.class);
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as fields only, with no click handling.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.materrefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This view and the next have no fragment field; only their clicks reach the fragment, through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_kid, "method 'onViewClicked'");
    view2131297286 = view;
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
    MyFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code running after unbind finds these fields null.
    target.tvShopOrder = null;
    target.llShopOrder = null;
    target.llBookOrder = null;
    target.llJigouOrder = null;
    target.llQiandao = null;
    target.llTongquanShouCang = null;
    target.llBabyClass = null;
    target.llVip = null;
    target.llMessage = null;
    target.llWodejifen = null;
    target.llMycourse = null;
    target.llShouhuodizhi = null;
    target.llTaskCenter = null;
    target.llMyHistory = null;
    target.llYaoqing = null;
    target.llDingyue = null;
    target.llShipu = null;
    target.llContainer = null;
    target.refreshLayout = null;

    // The anonymous listeners capture the fragment, so removing them drops the last references the
    // views hold to it.
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    // The two views without fragment fields are detached in the same way.
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
  }
}
