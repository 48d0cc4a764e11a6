/*
 * Connects an EveryDayEatFragment to its layout. The constructor looks up four views in source by
 * id and assigns them to the fragment's fields; unbind clears those fields and drops its own
 * reference. The constructor must run first and unbind only once, because a second unbind finds
 * target already null and throws IllegalStateException.
 */
package com.evlefen.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;

public class EveryDayEatFragment_ViewBinding implements Unbinder {
  private EveryDayEatFragment target;

  @UiThread
  public EveryDayEatFragment_ViewBinding(EveryDayEatFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // field name goes into that error message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDayEatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.errorImg = null;
    target.errorText = null;
    target.errorView = null;
  }
}
