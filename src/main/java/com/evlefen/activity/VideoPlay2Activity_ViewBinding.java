/*
 * Binds VideoPlay2Activity's single player field to jz_video in its layout and clears it again on
 * unbind. The lookup fails at bind time if the layout has no jz_video view of type JzvdStd, and
 * unbind throws if it is called twice.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class VideoPlay2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoPlay2Activity target;

  @UiThread
  public VideoPlay2Activity_ViewBinding(VideoPlay2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlay2Activity_ViewBinding(VideoPlay2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    VideoPlay2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;

    super.unbind();
  }
}
