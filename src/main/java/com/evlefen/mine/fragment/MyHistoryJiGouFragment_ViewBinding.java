/*
 * Finds the XRecyclerView and empty view of MyHistoryJiGouFragment by id and stores them in its
 * fields. unbind nulls them and the target, so a second unbind throws IllegalStateException.
 */
package com.evlefen.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyHistoryJiGouFragment_ViewBinding implements Unbinder {
  private MyHistoryJiGouFragment target;

  @UiThread
  public MyHistoryJiGouFragment_ViewBinding(MyHistoryJiGouFragment target, View source) {
    this.target = target;

    // Looks up recycler_view, not the recyclerView id of the topic layout, and requires it to be
    // an XRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryJiGouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNull = null;
  }
}
