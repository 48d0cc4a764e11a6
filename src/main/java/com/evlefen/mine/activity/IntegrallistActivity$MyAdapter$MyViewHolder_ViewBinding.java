/*
 * Binds one points-entry row holder to its row view. It fills the value, description and time
 * texts plus the two background containers by id. `unbind` nulls them and may only be called once.
 * Both row layouts used by the adapter must contain all five ids, since the same holder class is
 * used for both.
 */
package com.evlefen.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;

public class IntegrallistActivity$MyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IntegrallistActivity.MyAdapter.MyViewHolder target;

  @UiThread
  public IntegrallistActivity$MyAdapter$MyViewHolder_ViewBinding(
      IntegrallistActivity.MyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds a different view type, so both layouts are
    // checked as soon as a row is created.
    target.integralValue = Utils.findRequiredViewAsType(source, R.id.integral_value, "field 'integralValue'", TextView.class);
    target.integralDesc = Utils.findRequiredViewAsType(source, R.id.integral_desc, "field 'integralDesc'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.interalLl = Utils.findRequiredViewAsType(source, R.id.interal_ll, "field 'interalLl'", LinearLayout.class);
    target.interalYuan = Utils.findRequiredViewAsType(source, R.id.interal_yuan, "field 'interalYuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrallistActivity.MyAdapter.MyViewHolder target = this.target;
    // A null target means the binding was already released, so a repeated `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralValue = null;
    target.integralDesc = null;
    target.createTime = null;
    target.interalLl = null;
    target.interalYuan = null;
  }
}
