/*
 * Binds QianDaoActivity's status-bar filler, back button, right-hand text, pager and tab strip.
 * Clicks on the back button and the right text go to the activity's onViewClicked. unbind reverses
 * this, detaching both listeners, and may run only once.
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

public class QianDaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind. A null here means the bindings are gone, and a second unbind throws.
   */
  private QianDaoActivity target;

  private View rlBackView;

  private View rightTextView;

  @UiThread
  public QianDaoActivity_ViewBinding(QianDaoActivity target) {
    // The decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianDaoActivity_ViewBinding(final QianDaoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws, naming the field, if the id is missing or the view is not a TextView, so a layout
    // mismatch fails as soon as the activity binds.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    // Debounced, so rapid repeated taps before the main thread runs again reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    QianDaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillStatusBarView = null;
    target.rlBack = null;
    target.rightText = null;
    target.viewpager = null;
    target.mTab = null;

    // The listeners reference the activity, so they are detached before the stored views are
    // dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;

    super.unbind();
  }
}
