/*
 * Binds EveryDayEatActivity's annotated view fields to views found under a root view, and routes
 * clicks on rl_back and right_text to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the fields and listeners, and the superclass
 * binds first and unbinds last.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

/**
 * <p>每日食谱</>
 */
public class EveryDayEatActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EveryDayEatActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View rlBackView;
  private View rightTextView;

  @UiThread
  public EveryDayEatActivity_ViewBinding(EveryDayEatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDayEatActivity_ViewBinding(final EveryDayEatActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not found under source, so
    // every listed id must exist in the layout.
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // double tap does not start ChangeBabyActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.childClass = Utils.findRequiredViewAsType(source, R.id.child_class, "field 'childClass'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    EveryDayEatActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillStatusBarView = null;
    target.rlBack = null;
    target.rightText = null;
    target.mTab = null;
    target.viewpager = null;
    target.childClass = null;
    target.time = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;

    super.unbind();
  }
}
