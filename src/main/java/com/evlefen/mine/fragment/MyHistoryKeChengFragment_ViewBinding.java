/*
 * Generated ButterKnife binder that looks up the fragment's recycler view and empty-state layout
 * in the inflated view, and nulls them again on unbind.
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

public class MyHistoryKeChengFragment_ViewBinding implements Unbinder {
  private MyHistoryKeChengFragment target;

  @UiThread
  public MyHistoryKeChengFragment_ViewBinding(MyHistoryKeChengFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryKeChengFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNull = null;
  }
}
