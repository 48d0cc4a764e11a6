/*
 * Sets the ten view fields of MyCourseListFragment from a layout and clears them later. The
 * constructor resolves each id within source, casts the view to the declared type and writes it to
 * the target; unbind sets those fields back to null. Construction has to precede unbind, and
 * unbind works only once.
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

public class MyCourseListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null here means the bindings were already cleared.
   */
  private MyCourseListFragment target;

  @UiThread
  public MyCourseListFragment_ViewBinding(MyCourseListFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this call throw, naming the field. So the
    // fragment never starts with any of these ten fields left null.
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
    MyCourseListFragment target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment no longer keeps the detached views reachable.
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
