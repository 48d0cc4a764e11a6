/*
 * Binds the tab strip and the pager of QianDaoRecordActivity by id and clears both on unbind,
 * before BaseActivity_ViewBinding releases the base class's views.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class QianDaoRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QianDaoRecordActivity target;

  @UiThread
  public QianDaoRecordActivity_ViewBinding(QianDaoRecordActivity target) {
    // When no source view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianDaoRecordActivity_ViewBinding(QianDaoRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist with the declared type; otherwise binding fails.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QianDaoRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws at the check above.
    this.target = null;

    target.mTab = null;
    target.viewpager = null;

    super.unbind();
  }
}
