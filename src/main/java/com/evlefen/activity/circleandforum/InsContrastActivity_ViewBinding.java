/*
 * Connects InsContrastActivity's annotated fields to the views of its layout and sends back-button
 * taps to onViewClicked. The layout has two comparison columns, each with name, rating, score,
 * address and tag layout, plus a block of detail text views per column. The constructor finds each
 * required view by id and type and keeps a reference to the back button. unbind clears the same
 * fields in the same order and detaches the button's listener, then defers to the base binding. A
 * binding supports a single unbind only.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;

public class InsContrastActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InsContrastActivity target;

  private View ivBack;

  @UiThread
  public InsContrastActivity_ViewBinding(InsContrastActivity target) {
    // Searches from the window's decor view, which must already hold the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsContrastActivity_ViewBinding(final InsContrastActivity target, View source) {
    // The base binding gets the same target and root before this class sets its own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain every id listed here.
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.rt1 = Utils.findRequiredViewAsType(source, R.id.rt1, "field 'rt1'", RatingBar.class);
    target.score1 = Utils.findRequiredViewAsType(source, R.id.score1, "field 'score1'", TextView.class);
    target.dizhi1 = Utils.findRequiredViewAsType(source, R.id.dizhi1, "field 'dizhi1'", TextView.class);
    target.flowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'flowLayout1'", FlowLayout.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.rt2 = Utils.findRequiredViewAsType(source, R.id.rt2, "field 'rt2'", RatingBar.class);
    target.score2 = Utils.findRequiredViewAsType(source, R.id.score2, "field 'score2'", TextView.class);
    target.dizhi2 = Utils.findRequiredViewAsType(source, R.id.dizhi2, "field 'dizhi2'", TextView.class);
    target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'flowLayout2'", FlowLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJiaoshi = Utils.findRequiredViewAsType(source, R.id.tv_jiaoshi, "field 'tvJiaoshi'", TextView.class);
    target.tvMianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tvMianji'", TextView.class);
    target.tuandui = Utils.findRequiredViewAsType(source, R.id.tuandui, "field 'tuandui'", TextView.class);
    target.tvNianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tvNianling'", TextView.class);
    target.tvKecheng = Utils.findRequiredViewAsType(source, R.id.tv_kecheng, "field 'tvKecheng'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvJiaoshi2 = Utils.findRequiredViewAsType(source, R.id.tv_jiaoshi2, "field 'tvJiaoshi2'", TextView.class);
    target.tvMianji2 = Utils.findRequiredViewAsType(source, R.id.tv_mianji2, "field 'tvMianji2'", TextView.class);
    target.tuandui2 = Utils.findRequiredViewAsType(source, R.id.tuandui2, "field 'tuandui2'", TextView.class);
    target.tvNianling2 = Utils.findRequiredViewAsType(source, R.id.tv_nianling2, "field 'tvNianling2'", TextView.class);
    target.tvKecheng2 = Utils.findRequiredViewAsType(source, R.id.tv_kecheng2, "field 'tvKecheng2'", TextView.class);
    // The back button isn't a field on the activity; the binding keeps it here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    // Debounced so that a burst of quick taps is filtered before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InsContrastActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views once unbind has run.
    target.name1 = null;
    target.rt1 = null;
    target.score1 = null;
    target.dizhi1 = null;
    target.flowLayout1 = null;
    target.name2 = null;
    target.rt2 = null;
    target.score2 = null;
    target.dizhi2 = null;
    target.flowLayout2 = null;
    target.tvName = null;
    target.tvJiaoshi = null;
    target.tvMianji = null;
    target.tuandui = null;
    target.tvNianling = null;
    target.tvKecheng = null;
    target.tvName2 = null;
    target.tvJiaoshi2 = null;
    target.tvMianji2 = null;
    target.tuandui2 = null;
    target.tvNianling2 = null;
    target.tvKecheng2 = null;

    // Detaching the listener releases its captured reference to the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;

    // The base binding's fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
