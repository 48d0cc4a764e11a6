/*
 * ButterKnife binder for QianDaoRecordFragment that looks up its XRecyclerView by id and clears
 * the field on unbind.
 */
package com.evlefen.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class QianDaoRecordFragment_ViewBinding implements Unbinder {
  private QianDaoRecordFragment target;

  @UiThread
  public QianDaoRecordFragment_ViewBinding(QianDaoRecordFragment target, View source) {
    this.target = target;

    // Throws at bind time if x_recycler_view is missing from the layout or is not an
    // XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QianDaoRecordFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
