/*
 * Assigns the activity's refreshLayout and recyclerView from the layout and sets them back to null
 * in unbind; there are no click listeners to track.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds NearbyDynamicsActivity's refresh layout and list.
 */
public class NearbyDynamicsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NearbyDynamicsActivity target;

  @UiThread
  public NearbyDynamicsActivity_ViewBinding(NearbyDynamicsActivity target) {
    // Searches from the decor view, so the content view must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyDynamicsActivity_ViewBinding(NearbyDynamicsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NearbyDynamicsActivity target = this.target;
    // target is nulled right after this guard, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
