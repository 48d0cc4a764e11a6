/*
 * Looks up xuanji_recyclerview in XuanJiListActivity's layout and stores it in xuanjiRecyclerview,
 * and clears that field again on unbind. findRequiredViewAsType fails if the id is absent from the
 * layout.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class XuanJiListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XuanJiListActivity target;

  @UiThread
  public XuanJiListActivity_ViewBinding(XuanJiListActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanJiListActivity_ViewBinding(XuanJiListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xuanjiRecyclerview = Utils.findRequiredViewAsType(source, R.id.xuanji_recyclerview, "field 'xuanjiRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XuanJiListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xuanjiRecyclerview = null;

    super.unbind();
  }
}
