/*
 * Butter Knife binding for DaTu_chu. The constructor finds iv_datu, assigns it to the activity's
 * field and sends its clicks to onViewClicked through a debouncing listener. unbind undoes this
 * exactly once, clearing the field and the listener before the base class unbinds.
 */
package com.evlefen.mine.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class DaTu_chu_ViewBinding extends BaseActivity_ViewBinding {
  private DaTu_chu target;

  private View ivDatuView;

  @UiThread
  public DaTu_chu_ViewBinding(DaTu_chu target) {
    // Uses the window's decor view as the root when searching for bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaTu_chu_ViewBinding(final DaTu_chu target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no iv_datu, with a message naming the field and method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_datu, "field 'ivDatu' and method 'onViewClicked'");
    target.ivDatu = Utils.castView(view, R.id.iv_datu, "field 'ivDatu'", ImageView.class);
    ivDatuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaTu_chu target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDatu = null;

    // Removing the listener drops its captured reference to the activity.
    ivDatuView.setOnClickListener(null);
    ivDatuView = null;

    super.unbind();
  }
}
