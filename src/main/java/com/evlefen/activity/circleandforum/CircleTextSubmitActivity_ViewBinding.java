/*
 * Assigns editText and tvAddress from the layout and attaches debouncing click listeners to
 * iv_back and tv_submit. It keeps those two views so unbind can detach their listeners. unbind
 * clears target first, so a repeated call throws. It then nulls the fields, removes the listeners
 * and finally calls super.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

/**
 * Binds CircleTextSubmitActivity's views and routes iv_back and tv_submit clicks to onViewClicked.
 */
public class CircleTextSubmitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CircleTextSubmitActivity target;

  /**
   * Held only for unbind, because no activity field is bound for the back button; tvSubmitView
   * serves the same purpose.
   */
  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public CircleTextSubmitActivity_ViewBinding(CircleTextSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleTextSubmitActivity_ViewBinding(final CircleTextSubmitActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused, so each view is saved to its own field before the
    // variable is overwritten.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleTextSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tvAddress = null;

    // Removing the listeners here stops a late click from calling onViewClicked after editText has
    // been nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
