/*
 * Binds OnLineKechengDetailActivity's views. The MyJzvdStd player and the frame, image, text and
 * layout views are plain field lookups. course_title, collection_status and ll_teacher are cast
 * into fields and also get debounced listeners that call onViewClicked. Each clickable view is
 * remembered in this object too, because unbind nulls the activity's fields before removing
 * listeners. The base binding is released last.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.evlefen.mine.view.MyJzvdStd;
import com.evlefen.widget.MarqueeView;
import com.evlefen.widget.ResizableImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class OnLineKechengDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null once unbind has run; the guard in unbind relies on that.
   */
  private OnLineKechengDetailActivity target;

  private View courseTitleView;

  private View collectionStatusView;

  private View llTeacherView;

  @UiThread
  public OnLineKechengDetailActivity_ViewBinding(OnLineKechengDetailActivity target) {
    // Searches the decor view, so the content view must be set first or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineKechengDetailActivity_ViewBinding(final OnLineKechengDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view at R.id.jz_video must be an instance of MyJzvdStd, otherwise construction fails
    // with IllegalStateException.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
    // A single lookup serves both the courseTitle field and its click listener, and the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.course_title, "field 'courseTitle' and method 'onViewClicked'");
    target.courseTitle = Utils.castView(view, R.id.course_title, "field 'courseTitle'", TextView.class);
    courseTitleView = view;
    // Debounced: after one tap, further taps on any debounced view are ignored until the main
    // thread runs the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseInfo = Utils.findRequiredViewAsType(source, R.id.course_info, "field 'courseInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection_status, "field 'collectionStatus' and method 'onViewClicked'");
    // castView only type-checks the view found above against ImageView; it does not search again.
    target.collectionStatus = Utils.castView(view, R.id.collection_status, "field 'collectionStatus'", ImageView.class);
    collectionStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectionCount = Utils.findRequiredViewAsType(source, R.id.collection_count, "field 'collectionCount'", TextView.class);
    // institutionImg and teacherHead are looked up as SimpleDraweeView, so those ids must hold
    // Fresco drawee views.
    target.institutionImg = Utils.findRequiredViewAsType(source, R.id.institution_img, "field 'institutionImg'", SimpleDraweeView.class);
    target.institutionName = Utils.findRequiredViewAsType(source, R.id.institution_name, "field 'institutionName'", TextView.class);
    target.teacherHead = Utils.findRequiredViewAsType(source, R.id.teacher_head, "field 'teacherHead'", SimpleDraweeView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacherInfo = Utils.findRequiredViewAsType(source, R.id.teacher_info, "field 'teacherInfo'", TextView.class);
    target.xuanjiNum = Utils.findRequiredViewAsType(source, R.id.xuanji_num, "field 'xuanjiNum'", TextView.class);
    target.xuanjiList = Utils.findRequiredViewAsType(source, R.id.xuanji_list, "field 'xuanjiList'", MarqueeView.class);
    target.courseHead = Utils.findRequiredViewAsType(source, R.id.course_head, "field 'courseHead'", ResizableImageView.class);
    target.courseInfo2 = Utils.findRequiredViewAsType(source, R.id.course_info2, "field 'courseInfo2'", TextView.class);
    // The ll_teacher row is the third and last click target; the views after it are fields only.
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher' and method 'onViewClicked'");
    target.llTeacher = Utils.castView(view, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    llTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseMark = Utils.findRequiredViewAsType(source, R.id.course_mark, "field 'courseMark'", TextView.class);
    target.institutionInfo = Utils.findRequiredViewAsType(source, R.id.institution_info, "field 'institutionInfo'", TextView.class);
    target.llJigou = Utils.findRequiredViewAsType(source, R.id.ll_jigou, "field 'llJigou'", LinearLayout.class);
    target.jzFrame = Utils.findRequiredViewAsType(source, R.id.jz_frame, "field 'jzFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OnLineKechengDetailActivity target = this.target;
    // target is nulled just below, so a second unbind throws here rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.courseTitle = null;
    target.courseInfo = null;
    target.collectionStatus = null;
    target.collectionCount = null;
    target.institutionImg = null;
    target.institutionName = null;
    target.teacherHead = null;
    target.teacherName = null;
    target.teacherInfo = null;
    target.xuanjiNum = null;
    target.xuanjiList = null;
    target.courseHead = null;
    target.courseInfo2 = null;
    target.llTeacher = null;
    target.courseMark = null;
    target.institutionInfo = null;
    target.llJigou = null;
    target.jzFrame = null;

    // Uses this object's own references, since target.courseTitle and the other fields are already
    // null.
    courseTitleView.setOnClickListener(null);
    courseTitleView = null;
    collectionStatusView.setOnClickListener(null);
    collectionStatusView = null;
    llTeacherView.setOnClickListener(null);
    llTeacherView = null;

    // Runs after this class has cleared everything it set.
    super.unbind();
  }
}
