/*
 * Connects OnLineKeChengActivity's recyclerview field to the view with id recyclerview and later
 * releases it. The one-argument constructor searches the window's decor view. unbind nulls its own
 * target before clearing the field, so a second unbind throws IllegalStateException instead of
 * running twice.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OnLineKeChengActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnLineKeChengActivity target;

  @UiThread
  public OnLineKeChengActivity_ViewBinding(OnLineKeChengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineKeChengActivity_ViewBinding(OnLineKeChengActivity target, View source) {
    // The base binding runs first, so its views are bound before this field.
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    OnLineKeChengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    super.unbind();
  }
}
