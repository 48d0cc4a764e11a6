/*
 * Connects a ChangeBabyActivity to its layout by storing its ListView in the activity's list
 * field, and clears that field on unbind.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class ChangeBabyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeBabyActivity target;

  @UiThread
  public ChangeBabyActivity_ViewBinding(ChangeBabyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBabyActivity_ViewBinding(ChangeBabyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    ChangeBabyActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    super.unbind();
  }
}
