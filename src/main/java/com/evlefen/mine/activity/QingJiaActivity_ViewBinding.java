/*
 * Wires the views of QingJiaActivity's layout into its fields and sends clicks on five of them
 * (commit, begin time, end time, change baby, back) to the activity's one onViewClicked method.
 * The two-argument constructor looks each view up under a given root, and the one-argument form
 * uses the window's decor view as that root. unbind undoes the work in reverse. It clears the
 * activity's fields, then detaches each click listener, then lets the base binding clear its own
 * views. It may run only once per binding.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class QingJiaActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can null the activity's fields; it is set to null there, which marks this
   * binding as cleared.
   */
  private QingJiaActivity target;

  /**
   * Each clickable view is kept here as well as in the activity so unbind can remove its listener
   * after the activity's field is already null.
   */
  private View btnCommitView;

  private View beginTimeView;

  private View endTimeView;

  private View changeBabyView;

  private View rlBackView;

  @UiThread
  public QingJiaActivity_ViewBinding(QingJiaActivity target) {
    // The decor view is the top of the window's view tree, so every view in the layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QingJiaActivity_ViewBinding(final QingJiaActivity target, View source) {
    // The base binding wires its own views first, before this class touches the subclass fields.
    super(target, source);

    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    View view;
    // The description string is only used in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", LinearLayout.class);
    btnCommitView = view;
    // All five listeners forward the clicked view to the same method, so onViewClicked has to tell
    // them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.begin_time, "field 'beginTime' and method 'onViewClicked'");
    target.beginTime = Utils.castView(view, R.id.begin_time, "field 'beginTime'", TextView.class);
    beginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_baby, "field 'changeBaby' and method 'onViewClicked'");
    target.changeBaby = Utils.castView(view, R.id.change_baby, "field 'changeBaby'", TextView.class);
    changeBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shiyou = Utils.findRequiredViewAsType(source, R.id.shiyou, "field 'shiyou'", EditText.class);
    // Kept as a plain View, so no cast or type check is done for this one.
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QingJiaActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.btnCommit = null;
    target.beginTime = null;
    target.endTime = null;
    target.changeBaby = null;
    target.shiyou = null;
    target.fillStatusBarView = null;
    target.rlBack = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    beginTimeView.setOnClickListener(null);
    beginTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    changeBabyView.setOnClickListener(null);
    changeBabyView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    // The base binding is cleared last, after this class has released everything it added.
    super.unbind();
  }
}
