/*
 * Fills the one list field of an OnLineKeChengAdapter.SecondViewHolder from the second row's view
 * and nulls it on unbind. Unbind works once; a second call throws IllegalStateException.
 */
package com.evlefen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.shoppingcart.view.LinearLayoutForListView;

public class OnLineKeChengAdapter$SecondViewHolder_ViewBinding implements Unbinder {
  private OnLineKeChengAdapter.SecondViewHolder target;

  @UiThread
  public OnLineKeChengAdapter$SecondViewHolder_ViewBinding(OnLineKeChengAdapter.SecondViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if list_shihe is missing or is not a LinearLayoutForListView.
    target.listShihe = Utils.findRequiredViewAsType(source, R.id.list_shihe, "field 'listShihe'", LinearLayoutForListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineKeChengAdapter.SecondViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listShihe = null;
  }
}
