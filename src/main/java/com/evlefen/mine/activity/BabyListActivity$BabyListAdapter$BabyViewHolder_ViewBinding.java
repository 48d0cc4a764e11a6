/*
 * Binds the five views of one baby list row to the holder's fields by id, and clears those fields
 * again when the row is unbound.
 */
package com.evlefen.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.mine.view.CircleImageView;

public class BabyListActivity$BabyListAdapter$BabyViewHolder_ViewBinding implements Unbinder {
  private BabyListActivity.BabyListAdapter.BabyViewHolder target;

  @UiThread
  public BabyListActivity$BabyListAdapter$BabyViewHolder_ViewBinding(
      BabyListActivity.BabyListAdapter.BabyViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row's root view and casts the result to the field's type. It throws
    // at once if the layout lacks the id or the view has another type.
    target.childHead = Utils.findRequiredViewAsType(source, R.id.child_head, "field 'childHead'", CircleImageView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'childName'", TextView.class);
    target.babyInClass = Utils.findRequiredViewAsType(source, R.id.baby_in_class, "field 'babyInClass'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", LinearLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyListActivity.BabyListAdapter.BabyViewHolder target = this.target;
    // unbind works only once. The first call nulls the target reference, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childHead = null;
    target.childName = null;
    target.babyInClass = null;
    target.btnEdit = null;
    target.btnDelete = null;
  }
}
