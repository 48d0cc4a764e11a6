/*
 * Fills and clears OrgFragment3's five bound views: three text fields, the teacher list and the
 * scroll container. The constructor looks up each id in the source view and fails at once if any
 * is missing or has the wrong type. unbind nulls them all, so the fragment drops its references to
 * the destroyed view tree. Once bound, the text and list fields are ready before the fragment's
 * initView uses them.
 */
package com.evlefen.fragment.circleandforum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;

public class OrgFragment3_ViewBinding implements Unbinder {
  private OrgFragment3 target;

  @UiThread
  public OrgFragment3_ViewBinding(OrgFragment3 target, View source) {
    this.target = target;

    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.tvTese = Utils.findRequiredViewAsType(source, R.id.tv_tese, "field 'tvTese'", TextView.class);
    target.tvShizi = Utils.findRequiredViewAsType(source, R.id.tv_shizi, "field 'tvShizi'", TextView.class);
    target.rcJiaoshi = Utils.findRequiredViewAsType(source, R.id.rc_jiaoshi, "field 'rcJiaoshi'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestscroll, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgFragment3 target = this.target;
    // A second unbind throws, because target is cleared on the first call before the view fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJianjie = null;
    target.tvTese = null;
    target.tvShizi = null;
    target.rcJiaoshi = null;
    target.nestedScrollView = null;
  }
}
