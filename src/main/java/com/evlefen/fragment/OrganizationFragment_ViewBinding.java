/*
 * Wires an OrganizationFragment to its layout. The constructor looks up each required view, fills
 * the fragment's fields, and routes clicks on the search text and the three sort rows to the
 * fragment's onViewClicked. The clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after it clears the fragment's fields. Construct once per
 * inflated view and unbind once, since a second unbind throws.
 */
package com.evlefen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class OrganizationFragment_ViewBinding implements Unbinder {
  private OrganizationFragment target;

  /**
   * These views have click listeners and are held here because only tv_search is also a fragment
   * field; unbind needs all four to remove the listeners.
   */
  private View viewTvSearch;

  private View viewLlNianling;

  private View viewLlJuli;

  private View viewLlPingfen;

  @UiThread
  public OrganizationFragment_ViewBinding(final OrganizationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source and names the field in the message, so a
    // layout mismatch shows up at bind time rather than as a later null.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.materrefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tvNianling'", TextView.class);
    target.ivNianling = Utils.findRequiredViewAsType(source, R.id.iv_nianling, "field 'ivNianling'", ImageView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.ivJuli = Utils.findRequiredViewAsType(source, R.id.iv_juli, "field 'ivJuli'", ImageView.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.ivPingfen = Utils.findRequiredViewAsType(source, R.id.iv_pingfen, "field 'ivPingfen'", ImageView.class);
    target.ll_fenlei1 = Utils.findRequiredViewAsType(source, R.id.ll_fenlei1, "field 'll_fenlei1'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    // One lookup serves both the tv_search field and its click handler, and castView then checks
    // the view's type.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, then forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    // The sort rows are bound only for clicks; their text and icons are reached through the tv and
    // iv fields set above.
    view = Utils.findRequiredView(source, R.id.ll_nianling, "method 'onViewClicked'");
    viewLlNianling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_juli, "method 'onViewClicked'");
    viewLlJuli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pingfen, "method 'onViewClicked'");
    viewLlPingfen = view;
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
    OrganizationFragment target = this.target;
    // Nulling this.target first makes any later unbind call fail instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvNianling = null;
    target.ivNianling = null;
    target.tvJuli = null;
    target.ivJuli = null;
    target.tvPingfen = null;
    target.ivPingfen = null;
    target.ll_fenlei1 = null;
    target.flowLayout = null;
    target.tabLayout = null;
    target.tv_search = null;
    target.rel_nodata = null;

    // Each listener captures the final target, so removing the listeners keeps a view that
    // outlives the fragment from holding on to it.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewLlNianling.setOnClickListener(null);
    viewLlNianling = null;
    viewLlJuli.setOnClickListener(null);
    viewLlJuli = null;
    viewLlPingfen.setOnClickListener(null);
    viewLlPingfen = null;
  }
}
