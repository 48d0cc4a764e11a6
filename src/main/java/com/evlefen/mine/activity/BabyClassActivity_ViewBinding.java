/*
 * Connects a BabyClassActivity to its layout by storing the tab bar, the class list and the
 * empty-list text in its fields; no clicks are wired. unbind nulls those fields and throws if
 * called a second time.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class BabyClassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BabyClassActivity target;

  @UiThread
  public BabyClassActivity_ViewBinding(BabyClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyClassActivity_ViewBinding(BabyClassActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, using its quoted description, if the id is missing from the layout or
    // belongs to a view of another type.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoClass = Utils.findRequiredViewAsType(source, R.id.tv_no_class, "field 'tvNoClass'", TextView.class);
  }

  @Override
  public void unbind() {
    BabyClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.recyclerView = null;
    target.tvNoClass = null;

    super.unbind();
  }
}
