/*
 * Connects an IntegrallistActivity to its layout. Eight views go into the activity's fields. The
 * back area and the right-hand text also get click listeners that both call the same
 * onViewClicked, passing the clicked view. unbind clears the fields, detaches both listeners and
 * then hands off to the base binding.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class IntegrallistActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegrallistActivity target;

  /**
   * This field and rightTextView keep their own references, so unbind can detach the listeners
   * after the activity fields are nulled.
   */
  private View rlBackView;

  private View rightTextView;

  @UiThread
  public IntegrallistActivity_ViewBinding(IntegrallistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegrallistActivity_ViewBinding(final IntegrallistActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.fillStatusBarView = Utils.findRequiredViewAsType(source, R.id.fillStatusBarView, "field 'fillStatusBarView'", View.class);
    target.dangqianJifen = Utils.findRequiredViewAsType(source, R.id.dangqian_jifen, "field 'dangqianJifen'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    // Found once as a plain View for the listener, then cast for the field; the cast throws if the
    // view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegrallistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillStatusBarView = null;
    target.rlBack = null;
    target.rightText = null;
    target.dangqianJifen = null;
    target.llTime = null;
    target.mTab = null;
    target.recyclerView = null;
    target.rlNull = null;

    // Listeners are removed after the fields are cleared; the saved view references make that
    // order possible.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;

    super.unbind();
  }
}
