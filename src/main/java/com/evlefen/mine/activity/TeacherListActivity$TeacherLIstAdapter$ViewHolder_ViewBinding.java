/*
 * Binds the three views of one teacher row to the fields of a TeacherLIstAdapter ViewHolder by
 * resource id, and clears them again on unbind. The ViewHolder constructor starts the bind through
 * ButterKnife, and unbind may run only once per binding.
 */
package com.evlefen.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;

public class TeacherListActivity$TeacherLIstAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherListActivity.TeacherLIstAdapter.ViewHolder target;

  @UiThread
  public TeacherListActivity$TeacherLIstAdapter$ViewHolder_ViewBinding(TeacherListActivity.TeacherLIstAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row or the view is not of the
    // given class, and the description string names the field in that error.
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_teacher, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListActivity.TeacherLIstAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing quietly, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherName = null;
    target.llCall = null;
    target.icon = null;
  }
}
