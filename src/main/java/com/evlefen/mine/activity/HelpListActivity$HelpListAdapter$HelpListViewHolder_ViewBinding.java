/*
 * Binds one help-list row holder to its row view and clears that binding again. The constructor
 * looks up the content text, answer text and clickable item container by id in the row, and stores
 * each in the holder's fields. `unbind` nulls those fields and may only be called once.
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

public class HelpListActivity$HelpListAdapter$HelpListViewHolder_ViewBinding implements Unbinder {
  private HelpListActivity.HelpListAdapter.HelpListViewHolder target;

  @UiThread
  public HelpListActivity$HelpListAdapter$HelpListViewHolder_ViewBinding(
      HelpListActivity.HelpListAdapter.HelpListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there has a different type, so
    // a layout change fails when the row is bound, not later.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpListActivity.HelpListAdapter.HelpListViewHolder target = this.target;
    // The null target marks a binding that was already released, so a second `unbind` throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvAnswer = null;
    target.llItem = null;
  }
}
