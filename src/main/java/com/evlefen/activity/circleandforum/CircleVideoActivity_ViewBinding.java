package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

/**
 * Binds CircleVideoActivity's player.
 */
public class CircleVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CircleVideoActivity target;

  @UiThread
  public CircleVideoActivity_ViewBinding(CircleVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleVideoActivity_ViewBinding(CircleVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    CircleVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;

    super.unbind();
  }
}
