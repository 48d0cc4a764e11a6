/*
 * Connects CourseListActivity to its layout: the constructor lets the superclass bind its own
 * views first, then finds two TextViews, a LinearLayout and a ViewPager under the source view. It
 * stores them in the activity's fields and sends clicks on both TextViews to onViewClicked. unbind
 * undoes this in order: it clears the activity fields, removes the click listeners through the
 * kept view references, then lets the superclass unbind. A second unbind throws.
 */
package com.evlefen.adapter;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class CourseListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected and rejected.
   */
  private CourseListActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View kechengType1ClickView;

  private View kechengType2ClickView;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already hold these
    // ids or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.kecheng_type1, "field 'kechengType1' and method 'onViewClicked'");
    target.kechengType1 = Utils.castView(view, R.id.kecheng_type1, "field 'kechengType1'", TextView.class);
    kechengType1ClickView = view;
    // The Butter Knife debouncing listener drops rapid repeat taps; both tabs share the one
    // onViewClicked, which receives the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.kecheng_type2, "field 'kechengType2' and method 'onViewClicked'");
    target.kechengType2 = Utils.castView(view, R.id.kecheng_type2, "field 'kechengType2'", TextView.class);
    kechengType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.kechenglistLl1 = Utils.findRequiredViewAsType(source, R.id.kechenglist_ll1, "field 'kechenglistLl1'", LinearLayout.class);
    target.orgdetailVp = Utils.findRequiredViewAsType(source, R.id.orgdetail_vp, "field 'orgdetailVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kechengType1 = null;
    target.kechengType2 = null;
    target.kechenglistLl1 = null;
    target.orgdetailVp = null;

    kechengType1ClickView.setOnClickListener(null);
    kechengType1ClickView = null;
    kechengType2ClickView.setOnClickListener(null);
    kechengType2ClickView = null;

    super.unbind();
  }
}
