/*
 * ButterKnife view binding for BookSearchActivity. The constructor finds each bound view in the
 * given root view and assigns it to the activity field, and Utils fails when a required id is
 * absent or its view has the wrong type. It also routes the back and ll_search clicks to
 * onViewClicked. unbind clears those fields and listeners, and a second call throws.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.evlefen.shoppingcart.view.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards, which is how repeated unbinding is detected.
   */
  private BookSearchActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296338;

  private View view2131297028;

  @UiThread
  public BookSearchActivity_ViewBinding(BookSearchActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookSearchActivity_ViewBinding(final BookSearchActivity target, View source) {
    // The base class binds its own fields first, before this class binds the search screen's
    // views.
    super(target, source);

    this.target = target;

    View view;
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131296338 = view;
    // The debouncing listener collapses rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQuery = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'etQuery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flSearchRecords = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'flSearchRecords'", TagFlowLayout.class);
    target.books_searchDelete = Utils.findRequiredViewAsType(source, R.id.books_search_delete, "field 'books_searchDelete'", LinearLayout.class);
    target.flHotRecords = Utils.findRequiredViewAsType(source, R.id.fl_hot_records, "field 'flHotRecords'", TagFlowLayout.class);
    target.bookSearchLl = Utils.findRequiredViewAsType(source, R.id.book_search_ll, "field 'bookSearchLl'", LinearLayout.class);
    target.bookssearchRc = Utils.findRequiredViewAsType(source, R.id.bookssearch_rc, "field 'bookssearchRc'", RecyclerView.class);
    target.bookssearchRefresh = Utils.findRequiredViewAsType(source, R.id.bookssearch_refresh, "field 'bookssearchRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BookSearchActivity target = this.target;
    // unbind may run only once per binding; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillStatusBarView = null;
    target.back = null;
    target.etQuery = null;
    target.llSearch = null;
    target.flSearchRecords = null;
    target.books_searchDelete = null;
    target.flHotRecords = null;
    target.bookSearchLl = null;
    target.bookssearchRc = null;
    target.bookssearchRefresh = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // classes.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;

    // The base bindings are released last, after this class has cleared its own fields.
    super.unbind();
  }
}
