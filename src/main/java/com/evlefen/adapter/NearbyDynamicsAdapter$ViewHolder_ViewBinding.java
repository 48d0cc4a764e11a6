/*
 * Fills the three view fields of a NearbyDynamicsAdapter.ViewHolder from its item view, and nulls
 * them again on unbind. The constructor must run before unbind. Unbind works only once, because it
 * clears target first and a second call then throws.
 */
package com.evlefen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NearbyDynamicsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NearbyDynamicsAdapter.ViewHolder target;

  @UiThread
  public NearbyDynamicsAdapter$ViewHolder_ViewBinding(NearbyDynamicsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the item layout or names a view of
    // another class.
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", SimpleDraweeView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyDynamicsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImage = null;
    target.rlItem = null;
    target.tvDes = null;
  }
}
