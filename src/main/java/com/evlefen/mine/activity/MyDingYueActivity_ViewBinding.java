/*
 * Assigns the subscription screen's list view from the view tree and clears it again on unbind.
 * The parent binding handles the shared base-screen views in both directions.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyDingYueActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyDingYueActivity target;

  @UiThread
  public MyDingYueActivity_ViewBinding(MyDingYueActivity target) {
    // Without an explicit root view, the activity's decor view is searched, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDingYueActivity_ViewBinding(MyDingYueActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDingYueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
