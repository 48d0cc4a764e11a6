/*
 * Connects HuaHuifuActivity's annotated fields to views found by id, routes back-button clicks to
 * onViewClicked, and undoes both in unbind. Each findRequired call throws if its view is missing
 * or has another type, so the layout must contain all five ids.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuaHuifuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HuaHuifuActivity target;

  /**
   * Back-button view kept so unbind can detach its listener.
   */
  private View view7f090246;

  @UiThread
  public HuaHuifuActivity_ViewBinding(HuaHuifuActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuaHuifuActivity_ViewBinding(final HuaHuifuActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresglayout = Utils.findRequiredViewAsType(source, R.id.refresglayout, "field 'refresglayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    view7f090246 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener ignores a tap that arrives before the previous one has been handled.
    view7f090246.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HuaHuifuActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresglayout = null;
    target.tv_title = null;
    target.rel_nodata = null;

    view7f090246.setOnClickListener(null);
    view7f090246 = null;

    // The superclass unbinds last, after this class's fields are cleared.
    super.unbind();
  }
}
