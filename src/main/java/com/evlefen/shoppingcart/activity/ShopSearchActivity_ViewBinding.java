/*
 * Connects ShopSearchActivity's annotated fields to views found by id under a root view. It routes
 * clicks on the back, search and clear-history views to onViewClicked. Those three views are also
 * kept in their own fields so unbind can detach their listeners. The target reference marks
 * whether the bindings are still live.
 */
package com.evlefen.shoppingcart.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.evlefen.shoppingcart.view.flowlayout.TagFlowLayout;

public class ShopSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopSearchActivity target;

  private View backClickView;
  private View searchClickView;
  private View clearClickView;

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    View view;
    // One lookup serves both the field and the click listener; the description string is what
    // ButterKnife reports if the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClickView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are looked up and cast to the given type in one step, and binding fails if any
    // id is absent or of another type.
    target.flHisRecords = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'flHisRecords'", TagFlowLayout.class);
    target.flHotRecords = Utils.findRequiredViewAsType(source, R.id.fl_hot_records, "field 'flHotRecords'", TagFlowLayout.class);
    target.llHistoryContent = Utils.findRequiredViewAsType(source, R.id.ll_historyContent, "field 'llHistoryContent'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.etQuery = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'etQuery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_all_records, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.clear_all_records, "field 'clearHistory'", ImageView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSearchActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillStatusBarView = null;
    target.back = null;
    target.llSearch = null;
    target.flHisRecords = null;
    target.flHotRecords = null;
    target.llHistoryContent = null;
    target.ivArrow = null;
    target.etQuery = null;
    target.clearHistory = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listener classes.
    backClickView.setOnClickListener(null);
    backClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
