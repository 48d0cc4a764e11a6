/*
 * Binds the three views of MyHistoryHuaTiFragment by id onto its fields and clears them again on
 * unbind. The constructor runs against the inflated layout, and unbind works only once because it
 * nulls target and a second call throws.
 */
package com.evlefen.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHistoryHuaTiFragment_ViewBinding implements Unbinder {
  private MyHistoryHuaTiFragment target;

  @UiThread
  public MyHistoryHuaTiFragment_ViewBinding(MyHistoryHuaTiFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name is used in the
    // error raised when it is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresglayout = Utils.findRequiredViewAsType(source, R.id.refresglayout, "field 'refresglayout'", SmartRefreshLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryHuaTiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresglayout = null;
    target.llNull = null;
  }
}
