/*
 * Binds OnLineKeChengSearchActivity's search screen. Most views are plain field lookups, while the
 * back, search and clear-records views are both cast into fields and given debounced listeners
 * that call onViewClicked. Lookups run in the order shown, and the first missing or mistyped id
 * aborts construction with an exception. unbind may run once and clears fields, then listeners,
 * then the base binding.
 */
package com.evlefen.activity.circleandforum;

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

public class OnLineKeChengSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnLineKeChengSearchActivity target;

  /**
   * Same view object as target.back, kept here because unbind nulls the activity field before it
   * detaches the listener.
   */
  private View backView;

  private View llSearchView;

  private View clearAllRecordsView;

  @UiThread
  public OnLineKeChengSearchActivity_ViewBinding(OnLineKeChengSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineKeChengSearchActivity_ViewBinding(final OnLineKeChengSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Bound without a class, so the field gets a plain View and no type check runs.
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView type-checks the view just found against LinearLayout; the id is passed again only
    // for the error message.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQuery = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'etQuery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flHisRecords = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'flHisRecords'", TagFlowLayout.class);
    target.flHotRecords = Utils.findRequiredViewAsType(source, R.id.fl_hot_records, "field 'flHotRecords'", TagFlowLayout.class);
    // The clear_all_records id fills the field named clearHistory; search by the id, not the field
    // name, when changing the layout.
    view = Utils.findRequiredView(source, R.id.clear_all_records, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.clear_all_records, "field 'clearHistory'", LinearLayout.class);
    clearAllRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llHistoryContent = Utils.findRequiredViewAsType(source, R.id.ll_historyContent, "field 'llHistoryContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnLineKeChengSearchActivity target = this.target;
    // Throws on a repeated call, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillStatusBarView = null;
    target.back = null;
    target.etQuery = null;
    target.llSearch = null;
    target.flHisRecords = null;
    target.flHotRecords = null;
    target.clearHistory = null;
    target.ivArrow = null;
    target.llHistoryContent = null;

    // Detaching the listener drops its captured activity reference from the view.
    backView.setOnClickListener(null);
    backView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    clearAllRecordsView.setOnClickListener(null);
    clearAllRecordsView = null;

    super.unbind();
  }
}
