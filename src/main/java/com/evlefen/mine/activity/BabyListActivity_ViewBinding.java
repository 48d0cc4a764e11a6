/*
 * Binds BabyListActivity's recycler view and add button to its fields by id and sends add-button
 * clicks to onViewClicked. The superclass binding is set up first and cleared last.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BabyListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BabyListActivity target;

  private View addChildView;

  @UiThread
  public BabyListActivity_ViewBinding(BabyListActivity target) {
    // With no explicit root, views are looked up from the window's decor view, which contains the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyListActivity_ViewBinding(final BabyListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    View view;
    // One lookup serves both the field and the click binding, and the view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.add_child, "field 'addChild' and method 'onViewClicked'");
    target.addChild = Utils.castView(view, R.id.add_child, "field 'addChild'", ImageView.class);
    addChildView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive while an earlier click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addChild = null;

    // Removing the listener drops the button's reference to the anonymous listener, which refers
    // to the activity.
    addChildView.setOnClickListener(null);
    addChildView = null;

    // The base class unbinds after this class has cleared its own fields.
    super.unbind();
  }
}
