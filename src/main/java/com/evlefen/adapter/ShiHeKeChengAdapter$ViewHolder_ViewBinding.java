/*
 * Fills the five fields of a ShiHeKeChengAdapter.ViewHolder from the given row view: cover, name,
 * info, mark and collect icon. It has no decor-view constructor, so a row view must always be
 * passed. unbind only nulls the holder's fields.
 */
package com.evlefen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShiHeKeChengAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShiHeKeChengAdapter.ViewHolder target;

  @UiThread
  public ShiHeKeChengAdapter$ViewHolder_ViewBinding(ShiHeKeChengAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or of another type; the quoted text names the field
    // in that failure message.
    target.courseHead = Utils.findRequiredViewAsType(source, R.id.course_head, "field 'courseHead'", SimpleDraweeView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.courseInfo = Utils.findRequiredViewAsType(source, R.id.course_info, "field 'courseInfo'", TextView.class);
    target.courseMark = Utils.findRequiredViewAsType(source, R.id.course_mark, "field 'courseMark'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiHeKeChengAdapter.ViewHolder target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind throws instead of
    // writing to the same holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseHead = null;
    target.courseName = null;
    target.courseInfo = null;
    target.courseMark = null;
    target.ivCollect = null;
  }
}
