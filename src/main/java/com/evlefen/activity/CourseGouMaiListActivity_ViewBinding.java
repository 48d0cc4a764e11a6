/*
 * Binds the two tab labels, their container and the pager to the activity's fields, and routes
 * clicks on both labels to onViewClicked through debouncing listeners. unbind removes the
 * listeners and nulls every field again.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class CourseGouMaiListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CourseGouMaiListActivity target;

  private View view2131296904;

  private View view2131296905;

  @UiThread
  public CourseGouMaiListActivity_ViewBinding(CourseGouMaiListActivity target) {
    // The window's decor view is the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseGouMaiListActivity_ViewBinding(final CourseGouMaiListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each label is looked up as a plain view first, so the same reference can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.kecheng_type1, "field 'kechengType1' and method 'onViewClicked'");
    target.kechengType1 = Utils.castView(view, R.id.kecheng_type1, "field 'kechengType1'", TextView.class);
    // Kept so unbind can remove this label's listener.
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, which lets onViewClicked switch on its id to choose the
        // page.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kecheng_type2, "field 'kechengType2' and method 'onViewClicked'");
    target.kechengType2 = Utils.castView(view, R.id.kecheng_type2, "field 'kechengType2'", TextView.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A required lookup fails with an exception naming the field when the view is missing or of
    // the wrong type.
    target.kechenglistLl1 = Utils.findRequiredViewAsType(source, R.id.kechenglist_ll1, "field 'kechenglistLl1'", LinearLayout.class);
    target.orgdetailVp = Utils.findRequiredViewAsType(source, R.id.orgdetail_vp, "field 'orgdetailVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CourseGouMaiListActivity target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kechengType1 = null;
    target.kechengType2 = null;
    target.kechenglistLl1 = null;
    target.orgdetailVp = null;

    // Both label listeners are removed before the references are dropped, so a stale click cannot
    // reach the activity.
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;

    super.unbind();
  }
}
