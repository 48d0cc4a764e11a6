/*
 * Wires a KidFragment to its inflated view. The constructor finds six views by id (three
 * SimpleDraweeViews, two TextViews and an ImageView) and stores them in the fragment's fields.
 * unbind then nulls all six and drops target, so the fragment must not touch those fields after
 * unbinding. Only one unbind is allowed; on a repeat call the target check throws
 * IllegalStateException.
 */
package com.evlefen.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class KidFragment_ViewBinding implements Unbinder {
  private KidFragment target;

  @UiThread
  public KidFragment_ViewBinding(KidFragment target, View source) {
    this.target = target;

    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", SimpleDraweeView.class);
    target.ivMidHead = Utils.findRequiredViewAsType(source, R.id.iv_mid_head, "field 'ivMidHead'", SimpleDraweeView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", SimpleDraweeView.class);
    // The layout id name maps to field tv_name, and class_name maps to classNa. Because the ids
    // and field names differ, both sides must change together.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.name, "field 'tv_name'", TextView.class);
    target.classNa = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'classNa'", TextView.class);
    target.vipImage = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vipImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftHead = null;
    target.ivMidHead = null;
    target.ivRightHead = null;
    target.tv_name = null;
    target.classNa = null;
    target.vipImage = null;
  }
}
