/*
 * Binds BookListActivity's annotated fields to views in its layout and sends clicks on the five
 * tab views to onViewClicked. The constructor looks up each id under the source view and fails
 * with the given description when a required view is missing or has the wrong type. It keeps the
 * five clickable views so that unbind can remove their listeners. unbind may run only once: it
 * clears the target's fields, detaches the listeners, then lets the base binding unbind.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.evlefen.widget.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private BookListActivity target;

  /**
   * Held only so unbind can remove the click listener from each tab view.
   */
  private View bookslistType1View;
  private View bookslistType2View;
  private View bookslistType3View;
  private View bookslistType4View;
  private View bookslistType5View;

  @UiThread
  public BookListActivity_ViewBinding(BookListActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookListActivity_ViewBinding(final BookListActivity target, View source) {
    // The base binding runs first and handles the bindings of BaseActivity.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bookslist_type1, "field 'bookslistType1' and method 'onViewClicked'");
    target.bookslistType1 = Utils.castView(view, R.id.bookslist_type1, "field 'bookslistType1'", TextView.class);
    bookslistType1View = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the main thread
    // has reset it, so a double tap does not reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookslist_type2, "field 'bookslistType2' and method 'onViewClicked'");
    target.bookslistType2 = Utils.castView(view, R.id.bookslist_type2, "field 'bookslistType2'", TextView.class);
    bookslistType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookslist_type3, "field 'bookslistType3' and method 'onViewClicked'");
    target.bookslistType3 = Utils.castView(view, R.id.bookslist_type3, "field 'bookslistType3'", TextView.class);
    bookslistType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views have no click handler, so lookup and type check are done in one call and no
    // reference is kept.
    target.bookslistLl1 = Utils.findRequiredViewAsType(source, R.id.bookslist_ll1, "field 'bookslistLl1'", LinearLayout.class);
    target.bookslistRc = Utils.findRequiredViewAsType(source, R.id.bookslist_rc, "field 'bookslistRc'", RecyclerView.class);
    target.bookslistRefresh = Utils.findRequiredViewAsType(source, R.id.bookslist_refresh, "field 'bookslistRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bookslist_type4, "field 'bookslistType4' and method 'onViewClicked'");
    target.bookslistType4 = Utils.castView(view, R.id.bookslist_type4, "field 'bookslistType4'", TextView.class);
    bookslistType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookslist_type5, "field 'bookslistType5' and method 'onViewClicked'");
    target.bookslistType5 = Utils.castView(view, R.id.bookslist_type5, "field 'bookslistType5'", TextView.class);
    bookslistType5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.booklistMv = Utils.findRequiredViewAsType(source, R.id.booklist_mv, "field 'booklistMv'", MarqueeView.class);
  }

  @Override
  public void unbind() {
    BookListActivity target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookslistType1 = null;
    target.bookslistType2 = null;
    target.bookslistType3 = null;
    target.bookslistLl1 = null;
    target.bookslistRc = null;
    target.bookslistRefresh = null;
    target.bookslistType4 = null;
    target.bookslistType5 = null;
    target.booklistMv = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    bookslistType1View.setOnClickListener(null);
    bookslistType1View = null;
    bookslistType2View.setOnClickListener(null);
    bookslistType2View = null;
    bookslistType3View.setOnClickListener(null);
    bookslistType3View = null;
    bookslistType4View.setOnClickListener(null);
    bookslistType4View = null;
    bookslistType5View.setOnClickListener(null);
    bookslistType5View = null;

    // The base binding is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
