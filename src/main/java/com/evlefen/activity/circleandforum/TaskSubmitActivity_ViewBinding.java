/*
 * Binds the views of TaskSubmitActivity by their ids into its fields and sends clicks on the add,
 * back and submit views to onViewClicked. The constructor fills the fields and keeps the clickable
 * views so that unbind can detach their listeners and clear the fields.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class TaskSubmitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskSubmitActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View ivAddView;

  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public TaskSubmitActivity_ViewBinding(TaskSubmitActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSubmitActivity_ViewBinding(final TaskSubmitActivity target, View source) {
    super(target, source);

    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw, and the text names the
    // field in that error.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.rc_tupian = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'rc_tupian'", GridView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'imageView'", ImageView.class);
    View view;
    // The same iv_add view fills the field and gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    // The debouncing listener drops repeat clicks that come too fast, so a double tap on submit
    // does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_grid = Utils.findRequiredViewAsType(source, R.id.rel_grid, "field 'rel_grid'", RelativeLayout.class);
    target.rel_yulan = Utils.findRequiredViewAsType(source, R.id.rel_yulan, "field 'rel_yulan'", RelativeLayout.class);
    target.iv_bofang = Utils.findRequiredViewAsType(source, R.id.iv_bofang, "field 'iv_bofang'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskSubmitActivity target = this.target;
    // A second call to unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.rc_tupian = null;
    target.imageView = null;
    target.iv_add = null;
    target.rel_grid = null;
    target.rel_yulan = null;
    target.iv_bofang = null;
    target.ivDelete = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
