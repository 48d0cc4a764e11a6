/*
 * Connects HuaTiForumActivity's annotated fields to the views in its layout and sends back-button
 * taps to onViewClicked. The constructor looks up each view by id and keeps the back button so
 * that unbind can detach its listener. unbind may run once; it clears every reference the
 * constructor set, then hands off to the base binding.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuaTiForumActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HuaTiForumActivity target;

  private View ivBack;

  @UiThread
  public HuaTiForumActivity_ViewBinding(HuaTiForumActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuaTiForumActivity_ViewBinding(final HuaTiForumActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresglayout = Utils.findRequiredViewAsType(source, R.id.refresglayout, "field 'refresglayout'", SmartRefreshLayout.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    // The debouncing listener filters a burst of rapid taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HuaTiForumActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresglayout = null;
    target.rel_nodata = null;

    // Removing the listener drops its captured reference to the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;

    super.unbind();
  }
}
