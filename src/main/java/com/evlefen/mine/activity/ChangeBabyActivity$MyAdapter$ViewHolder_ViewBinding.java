/*
 * Binds the avatar, name and class text views of one child row in the switch-child list to the
 * holder's fields, and nulls them on unbind. Each lookup throws if the row lacks the id or the
 * view has another type.
 */
package com.evlefen.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChangeBabyActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeBabyActivity.MyAdapter.ViewHolder target;

  @UiThread
  public ChangeBabyActivity$MyAdapter$ViewHolder_ViewBinding(
      ChangeBabyActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBabyActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.className = null;
  }
}
