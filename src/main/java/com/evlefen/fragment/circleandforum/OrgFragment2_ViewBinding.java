/*
 * Fills and clears OrgFragment2's three bound view fields. The constructor looks up each id in the
 * source view and fails if a view is missing or has the wrong type. unbind sets the fields back to
 * null so the fragment no longer holds the destroyed views.
 */
package com.evlefen.fragment.circleandforum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrgFragment2_ViewBinding implements Unbinder {
  private OrgFragment2 target;

  @UiThread
  public OrgFragment2_ViewBinding(OrgFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.kaitongKecheng = Utils.findRequiredViewAsType(source, R.id.kaitong_kecheng, "field 'kaitongKecheng'", TextView.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgFragment2 target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.kaitongKecheng = null;
    target.rel_nodata = null;
  }
}
