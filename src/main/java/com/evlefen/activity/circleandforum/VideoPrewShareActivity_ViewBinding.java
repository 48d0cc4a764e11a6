/*
 * Wires the preview screen's views and click handlers: the constructor looks up each view by id in
 * the source view, stores the three typed views into the activity's fields and routes four
 * clickable views to onViewClicked. unbind reverses this once, clearing the fields and listeners.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class VideoPrewShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoPrewShareActivity target;

  private View ivBackView;

  private View tvSubmitView;

  private View relVideoView;

  private View btVideoView;

  @UiThread
  public VideoPrewShareActivity_ViewBinding(VideoPrewShareActivity target) {
    // With no source given, lookups run against the window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPrewShareActivity_ViewBinding(final VideoPrewShareActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type throws here, naming the field in the message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops a further click while one is already being handled.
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
    VideoPrewShareActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.ivVideo = null;
    target.tv_address = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    relVideoView.setOnClickListener(null);
    relVideoView = null;
    btVideoView.setOnClickListener(null);
    btVideoView = null;

    // The base class unbinds last, after this class has cleared its own bindings.
    super.unbind();
  }
}
