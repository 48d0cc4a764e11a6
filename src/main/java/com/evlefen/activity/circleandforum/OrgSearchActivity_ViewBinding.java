/*
 * Finds the views of the organisation search screen under a root view, stores them in the
 * OrgSearchActivity's fields, and sends clicks on three of them (back, search, delete) to the
 * activity's single onViewClicked method. The constructor does all lookups at once, and a required
 * view that is missing or of the wrong type makes the lookup throw. The three click views are kept
 * so that unbind can remove their listeners. unbind may run only once, because it nulls target and
 * a second call throws.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.evlefen.shoppingcart.view.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrgSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled first thing in unbind; a null here is how a repeated unbind
   * is detected.
   */
  private OrgSearchActivity target;

  /**
   * The click views are held only so unbind can detach their listeners.
   */
  private View backClickView;

  private View searchClickView;

  private View deleteClickView;

  @UiThread
  public OrgSearchActivity_ViewBinding(OrgSearchActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgSearchActivity_ViewBinding(final OrgSearchActivity target, View source) {
    // The base binding binds its own views before this class binds the search screen's.
    super(target, source);

    this.target = target;

    View view;
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the re-enable
    // step it posts has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view through, so onViewClicked has to tell back,
        // search and delete apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.etQuery = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'etQuery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flSearchRecords = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'flSearchRecords'", TagFlowLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llHistoryContent = Utils.findRequiredViewAsType(source, R.id.ll_historyContent, "field 'llHistoryContent'", LinearLayout.class);
    target.flHotRecords = Utils.findRequiredViewAsType(source, R.id.fl_hot_records, "field 'flHotRecords'", TagFlowLayout.class);
    target.bookSearchLl = Utils.findRequiredViewAsType(source, R.id.book_search_ll, "field 'bookSearchLl'", LinearLayout.class);
    target.bookssearchRc = Utils.findRequiredViewAsType(source, R.id.bookssearch_rc, "field 'bookssearchRc'", RecyclerView.class);
    target.bookssearchRefresh = Utils.findRequiredViewAsType(source, R.id.bookssearch_refresh, "field 'bookssearchRefresh'", SmartRefreshLayout.class);
    // iv_delete is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrgSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure part way through still counts as unbound.
    this.target = null;

    target.fillStatusBarView = null;
    target.back = null;
    target.etQuery = null;
    target.llSearch = null;
    target.flSearchRecords = null;
    target.ivArrow = null;
    target.llHistoryContent = null;
    target.flHotRecords = null;
    target.bookSearchLl = null;
    target.bookssearchRc = null;
    target.bookssearchRefresh = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it after unbind.
    backClickView.setOnClickListener(null);
    backClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
