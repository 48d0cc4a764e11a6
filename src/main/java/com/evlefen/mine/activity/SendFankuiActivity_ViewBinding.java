/*
 * Wires SendFankuiActivity's spinner, text field, commit button, grid and bottom image to the
 * activity's fields. Clicks on the commit button go to onViewClicked. unbind clears those fields,
 * detaches the one listener and then clears the base binding; a second call fails.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class SendFankuiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SendFankuiActivity target;

  private View btnCommitView;

  @UiThread
  public SendFankuiActivity_ViewBinding(SendFankuiActivity target) {
    // The window's decor view is the root under which every view in the layout is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFankuiActivity_ViewBinding(final SendFankuiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", LinearLayout.class);
    btnCommitView = view;
    // Forwards each commit-button click to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rc_tupian = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'rc_tupian'", GridView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SendFankuiActivity target = this.target;
    // A null target means unbind already ran, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.feedbackContent = null;
    target.btnCommit = null;
    target.rc_tupian = null;
    target.imageView = null;

    // The listener is removed so the button no longer holds the anonymous class that refers to the
    // activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
