/*
 * Connects the ten views that MyCourseJiGouOrderListFragment reads to its fields, and disconnects
 * them again. The constructor finds each id inside source, casts the view and assigns it to the
 * matching field; unbind clears the same fields to null. Binding must come before unbind, and a
 * binding can be unbound only once.
 */
package com.evlefen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseJiGouOrderListFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null after unbind, so a repeat call can be detected.
   */
  private MyCourseJiGouOrderListFragment target;

  @UiThread
  public MyCourseJiGouOrderListFragment_ViewBinding(MyCourseJiGouOrderListFragment target,
      View source) {
    this.target = target;

    // Every lookup fails straight away with the field name in the message if the id is missing or
    // the view is of another class. A layout used with this fragment needs all ten ids.
    target.kechengType1 = Utils.findRequiredViewAsType(source, R.id.kecheng_type1, "field 'kechengType1'", TextView.class);
    target.kechengType2 = Utils.findRequiredViewAsType(source, R.id.kecheng_type2, "field 'kechengType2'", TextView.class);
    target.kechengType3 = Utils.findRequiredViewAsType(source, R.id.kecheng_type3, "field 'kechengType3'", TextView.class);
    target.kechengType4 = Utils.findRequiredViewAsType(source, R.id.kecheng_type4, "field 'kechengType4'", TextView.class);
    target.kechenglistLl1 = Utils.findRequiredViewAsType(source, R.id.kechenglist_ll1, "field 'kechenglistLl1'", LinearLayout.class);
    target.layoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.kechenglist_rc, "field 'layoutRecyclerview'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.kecheng_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseJiGouOrderListFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from referencing views from a layout that is no
    // longer in use.
    target.kechengType1 = null;
    target.kechengType2 = null;
    target.kechengType3 = null;
    target.kechengType4 = null;
    target.kechenglistLl1 = null;
    target.layoutRecyclerview = null;
    target.layoutRefresh = null;
    target.errorImg = null;
    target.errorText = null;
    target.errorView = null;
  }
}
