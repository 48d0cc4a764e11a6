/*
 * Binds the tvVideo field on TaskCamActivity and sends clicks on tv_photo and tv_video to
 * onViewClicked through debouncing listeners. tv_photo gets a listener only, because the activity
 * declares no field for it. unbind may run only once: it nulls the field, removes both listeners
 * and then calls the base class unbind.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

/**
 * Binds TaskCamActivity's views and routes tv_photo and tv_video clicks to onViewClicked.
 */
public class TaskCamActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskCamActivity target;

  /**
   * This reference is kept only so unbind can remove its listener.
   */
  private View tvPhotoView;

  private View tvVideoView;

  @UiThread
  public TaskCamActivity_ViewBinding(TaskCamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCamActivity_ViewBinding(final TaskCamActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskCamActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideo = null;

    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;

    super.unbind();
  }
}
