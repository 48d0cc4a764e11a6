/*
 * Assigns the footprint screen's tab bar and pager from the view tree and clears both on unbind.
 * The parent binding handles the base-screen views first when binding and last when unbinding.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class MyFeetHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyFeetHistoryActivity target;

  @UiThread
  public MyFeetHistoryActivity_ViewBinding(MyFeetHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFeetHistoryActivity_ViewBinding(MyFeetHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyFeetHistoryActivity target = this.target;
    // Clearing the stored target before nulling the fields makes any second unbind throw here
    // rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.viewpager = null;

    super.unbind();
  }
}
