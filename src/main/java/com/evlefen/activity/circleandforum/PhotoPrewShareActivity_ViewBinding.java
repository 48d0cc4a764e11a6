/*
 * Adds the gridView lookup to the parent's bindings; the parent constructor binds its own views
 * first.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.evlefen.R;

/**
 * Binds PhotoPrewShareActivity's image grid on top of CircleTextSubmitActivity's views.
 */
public class PhotoPrewShareActivity_ViewBinding extends CircleTextSubmitActivity_ViewBinding {
  /**
   * Kept apart from the parent's target, so this class detects a repeated unbind on its own.
   */
  private PhotoPrewShareActivity target;

  @UiThread
  public PhotoPrewShareActivity_ViewBinding(PhotoPrewShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPrewShareActivity_ViewBinding(PhotoPrewShareActivity target, View source) {
    super(target, source);

    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    PhotoPrewShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears this class's field first, then super.unbind clears the parent's fields.
    target.gridView = null;

    super.unbind();
  }
}
