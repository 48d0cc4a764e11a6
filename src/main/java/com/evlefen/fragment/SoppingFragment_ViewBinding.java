/*
 * Binds a SoppingFragment to its layout: the constructor fills the five view fields and sends
 * clicks on the search row and the cart row to onViewClicked. unbind clears the fields and
 * listeners and may run only once.
 */
package com.evlefen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SoppingFragment_ViewBinding implements Unbinder {
  private SoppingFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View viewLlSearch;

  private View viewRlShopcart;

  @UiThread
  public SoppingFragment_ViewBinding(final SoppingFragment target, View source) {
    this.target = target;

    View view;
    // A plain View field needs no cast, and findRequiredView throws if the id is absent from
    // source.
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    // One lookup serves both the field and the click handler, and the description names both for
    // the error raised on a missing view.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopcart, "field 'rlShopcart' and method 'onViewClicked'");
    target.rlShopcart = Utils.castView(view, R.id.rl_shopcart, "field 'rlShopcart'", RelativeLayout.class);
    viewRlShopcart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.yuandian = Utils.findRequiredView(source, R.id.yuandian, "field 'yuandian'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SoppingFragment target = this.target;
    // Fails on a second call because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillStatusBarView = null;
    target.llSearch = null;
    target.rlShopcart = null;
    target.recyclerView = null;
    target.yuandian = null;

    // Removing the listeners drops their captured reference to the fragment.
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewRlShopcart.setOnClickListener(null);
    viewRlShopcart = null;
  }
}
