/*
 * Binds the version, time and des text views of one history row holder to views under that row.
 * unbind nulls them and throws if the bindings are already cleared.
 */
package com.evlefen.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;

public class GengxinHistoryActivity$GengxinHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GengxinHistoryActivity.GengxinHistoryAdapter.ViewHolder target;

  @UiThread
  public GengxinHistoryActivity$GengxinHistoryAdapter$ViewHolder_ViewBinding(GengxinHistoryActivity.GengxinHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with its description when the id is missing from the row layout.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GengxinHistoryActivity.GengxinHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.time = null;
    target.des = null;
  }
}
