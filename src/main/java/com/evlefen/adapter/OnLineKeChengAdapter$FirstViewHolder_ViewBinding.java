/*
 * Fills the six view fields of an OnLineKeChengAdapter.FirstViewHolder from the first row's
 * layout, and nulls them on unbind. Binding happens once, in the constructor. Unbind clears target
 * before the fields, so it succeeds once and throws if called again.
 */
package com.evlefen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.shoppingcart.view.GridViewForScrollView;
import com.evlefen.shoppingcart.view.LinearLayoutForListView;
import com.youth.banner.Banner;

public class OnLineKeChengAdapter$FirstViewHolder_ViewBinding implements Unbinder {
  private OnLineKeChengAdapter.FirstViewHolder target;

  @UiThread
  public OnLineKeChengAdapter$FirstViewHolder_ViewBinding(OnLineKeChengAdapter.FirstViewHolder target,
      View source) {
    this.target = target;

    // Every id here must exist in the layout with the stated class. Otherwise construction fails
    // before any later field is set.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewForScrollView.class);
    target.listTuijian = Utils.findRequiredViewAsType(source, R.id.list_tuijian, "field 'listTuijian'", LinearLayoutForListView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.llMmore = Utils.findRequiredViewAsType(source, R.id.ll_mmore, "field 'llMmore'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineKeChengAdapter.FirstViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, any later use of them in FirstViewHolder.setData would throw
    // NullPointerException.
    target.banner = null;
    target.gridView = null;
    target.listTuijian = null;
    target.llMore = null;
    target.llMmore = null;
    target.llSearch = null;
  }
}
