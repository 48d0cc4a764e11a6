/*
 * Binds `HelpListActivity`'s status-bar filler, back button, right-hand text and recycler from a
 * root view, and connects both clickable views to `onViewClicked`. The two clickable views are
 * kept in fields so `unbind` can remove their listeners. `unbind` clears the activity's fields
 * first and then hands over to the base binding.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HelpListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpListActivity target;

  /**
   * These hold the two clickable views only so their listeners can be detached in `unbind`.
   */
  private View view2131297287;

  private View view2131297283;

  @UiThread
  public HelpListActivity_ViewBinding(HelpListActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpListActivity_ViewBinding(final HelpListActivity target, View source) {
    // The base binding runs first, so the base activity's own views are bound before this screen's
    // views.
    super(target, source);

    this.target = target;

    View view;
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297287 = view;
    // Both views route through debounced listeners, so a rapid second tap is dropped instead of
    // running `onViewClicked` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpListActivity target = this.target;
    // A cleared target means `unbind` already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillStatusBarView = null;
    target.rlBack = null;
    target.rightText = null;
    target.recyclerview = null;

    // Listeners are removed so the views no longer call into the activity. The base binding is
    // released last, mirroring the constructor's order.
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;

    super.unbind();
  }
}
