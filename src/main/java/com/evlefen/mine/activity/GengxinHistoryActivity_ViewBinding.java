/*
 * Binds GengxinHistoryActivity's listview field to the view with that id under a root view, and
 * nulls it on unbind. The one-argument form uses the window's decor view as the root.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class GengxinHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GengxinHistoryActivity target;

  @UiThread
  public GengxinHistoryActivity_ViewBinding(GengxinHistoryActivity target) {
    // Uses the decor view so that any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GengxinHistoryActivity_ViewBinding(GengxinHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    GengxinHistoryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    super.unbind();
  }
}
