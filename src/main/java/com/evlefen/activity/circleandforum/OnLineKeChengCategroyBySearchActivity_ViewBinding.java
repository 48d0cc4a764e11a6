/*
 * Connects OnLineKeChengCategroyBySearchActivity's recyclerview field to the view with id
 * recyclerview and releases it again. The one-argument constructor looks the view up in the
 * window's decor view. unbind clears its stored target before nulling the field, so calling it
 * twice throws IllegalStateException.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OnLineKeChengCategroyBySearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnLineKeChengCategroyBySearchActivity target;

  @UiThread
  public OnLineKeChengCategroyBySearchActivity_ViewBinding(OnLineKeChengCategroyBySearchActivity target) {
    // The decor view is the root searched, so the whole window content can hold the list.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineKeChengCategroyBySearchActivity_ViewBinding(OnLineKeChengCategroyBySearchActivity target,
      View source) {
    // The base binding is set up first, and unbind tears it down last.
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    OnLineKeChengCategroyBySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    super.unbind();
  }
}
