/*
 * Fills VideoPrewActivity's editText, ivVideo and tvAddress from its layout and sends clicks on
 * iv_back, tv_submit, rel_video and bt_video to onViewClicked through debouncing listeners. The
 * four clickable views have no fields on the activity, so their references are kept here for
 * unbind to detach. The one-argument constructor binds against the window's decor view. unbind may
 * run only once: it nulls the three fields, removes all four listeners and then runs the base
 * class unbind.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

/**
 * Binds VideoPrewActivity's views and routes iv_back, tv_submit, rel_video and bt_video clicks to
 * onViewClicked.
 */
public class VideoPrewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoPrewActivity target;

  /**
   * Each of these four references exists only so unbind can remove its listener.
   */
  private View ivBackView;

  private View tvSubmitView;

  private View relVideoView;

  private View btVideoView;

  @UiThread
  public VideoPrewActivity_ViewBinding(VideoPrewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPrewActivity_ViewBinding(final VideoPrewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, so a
    // changed layout fails here at bind time.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // All four clickable views share one target method, which tells them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.rel_video, "method 'onViewClicked'");
    relVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_video, "method 'onViewClicked'");
    btVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPrewActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.ivVideo = null;
    target.tvAddress = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    relVideoView.setOnClickListener(null);
    relVideoView = null;
    btVideoView.setOnClickListener(null);
    btVideoView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
