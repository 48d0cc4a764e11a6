/*
 * Wires the twelve views of the adapter's row holder from the inflated row into its fields, and
 * clears them again. The constructor looks up each id under source and casts it. ButterKnife's
 * findRequiredViewAsType throws when a view is absent or of another type, so the item layout must
 * contain all of them. unbind may run only once per binding: it drops the holder reference and
 * then nulls every field.
 */
package com.evlefen.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;

public class QianDaoRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private QianDaoRecordAdapter.MyViewHolder target;

  @UiThread
  public QianDaoRecordAdapter$MyViewHolder_ViewBinding(QianDaoRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted text only names the field in the exception message if the lookup fails.
    target.onTime1 = Utils.findRequiredViewAsType(source, R.id.on_time_1, "field 'onTime1'", TextView.class);
    target.onParentRoleName = Utils.findRequiredViewAsType(source, R.id.on_parent_role_name, "field 'onParentRoleName'", TextView.class);
    target.on1 = Utils.findRequiredViewAsType(source, R.id.on_1, "field 'on1'", LinearLayout.class);
    target.onTime0 = Utils.findRequiredViewAsType(source, R.id.on_time_0, "field 'onTime0'", TextView.class);
    target.on0 = Utils.findRequiredViewAsType(source, R.id.on_0, "field 'on0'", LinearLayout.class);
    target.llOn = Utils.findRequiredViewAsType(source, R.id.ll_on, "field 'llOn'", LinearLayout.class);
    target.offTime1 = Utils.findRequiredViewAsType(source, R.id.off_time_1, "field 'offTime1'", TextView.class);
    target.offParentRoleName = Utils.findRequiredViewAsType(source, R.id.off_parent_role_name, "field 'offParentRoleName'", TextView.class);
    target.off1 = Utils.findRequiredViewAsType(source, R.id.off_1, "field 'off1'", LinearLayout.class);
    target.offTime0 = Utils.findRequiredViewAsType(source, R.id.off_time_0, "field 'offTime0'", TextView.class);
    target.off0 = Utils.findRequiredViewAsType(source, R.id.off_0, "field 'off0'", LinearLayout.class);
    target.llOff = Utils.findRequiredViewAsType(source, R.id.ll_off, "field 'llOff'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QianDaoRecordAdapter.MyViewHolder target = this.target;
    // Reading into a local before nulling this.target lets the fields still be cleared, while a
    // repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onTime1 = null;
    target.onParentRoleName = null;
    target.on1 = null;
    target.onTime0 = null;
    target.on0 = null;
    target.llOn = null;
    target.offTime1 = null;
    target.offParentRoleName = null;
    target.off1 = null;
    target.offTime0 = null;
    target.off0 = null;
    target.llOff = null;
  }
}
