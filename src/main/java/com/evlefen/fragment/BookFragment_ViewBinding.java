/*
 * Binds BookFragment's views from a layout root and sends the clicks of seven of them to the
 * fragment's single onViewClicked handler, which must tell them apart by view id. The constructor
 * looks up each view by id and writes it straight into the fragment's fields. It also keeps the
 * clickable views so that unbind can later detach their listeners. unbind may run only once;
 * afterwards the fragment's view fields are null and no view holds a listener that points back at
 * the fragment.
 */
package com.evlefen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evlefen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class BookFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null means the bindings are already
   * released.
   */
  private BookFragment target;

  /**
   * The seven View fields are kept only so unbind can remove the listeners; each pairs with one
   * clickable target field.
   */
  private View view2131296368;

  private View view2131296411;

  private View view2131296389;

  private View view2131296390;

  private View view2131296391;

  private View view2131296414;

  private View view2131297028;

  @UiThread
  public BookFragment_ViewBinding(final BookFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has a different type. The quoted
    // text names the field in that error.
    target.bookSearchEt = Utils.findRequiredViewAsType(source, R.id.book_search_et, "field 'bookSearchEt'", TextView.class);
    // Each clickable view takes the same four steps: look it up, cast it into the field, remember
    // it for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.book_banner, "field 'bookBanner' and method 'onViewClicked'");
    target.bookBanner = Utils.castView(view, R.id.book_banner, "field 'bookBanner'", ImageView.class);
    view2131296368 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both banner carousels get no listener here, so their item clicks are not routed through
    // onViewClicked.
    target.bookBanners = Utils.findRequiredViewAsType(source, R.id.book_banners, "field 'bookBanners'", MZBannerView.class);
    target.bookTypeLl = Utils.findRequiredViewAsType(source, R.id.book_type_ll, "field 'bookTypeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.book_vip, "field 'bookVip' and method 'onViewClicked'");
    target.bookVip = Utils.castView(view, R.id.book_vip, "field 'bookVip'", SuperTextView.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_keywordtype1, "field 'bookKeywordtype1' and method 'onViewClicked'");
    target.bookKeywordtype1 = Utils.castView(view, R.id.book_keywordtype1, "field 'bookKeywordtype1'", TextView.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_keywordtype2, "field 'bookKeywordtype2' and method 'onViewClicked'");
    target.bookKeywordtype2 = Utils.castView(view, R.id.book_keywordtype2, "field 'bookKeywordtype2'", TextView.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_keywordtype3, "field 'bookKeywordtype3' and method 'onViewClicked'");
    target.bookKeywordtype3 = Utils.castView(view, R.id.book_keywordtype3, "field 'bookKeywordtype3'", TextView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two ViewStub fields hold the stubs, not inflated layouts. Once a stub inflates it
    // removes itself from the hierarchy, and these fields then point at the detached stub.
    target.bookWorldsll = Utils.findRequiredViewAsType(source, R.id.book_worldsll, "field 'bookWorldsll'", ViewStub.class);
    target.refreshBooks = Utils.findRequiredViewAsType(source, R.id.refresh_books, "field 'refreshBooks'", SmartRefreshLayout.class);
    target.bookWorldsll2 = Utils.findRequiredViewAsType(source, R.id.book_worldsl2, "field 'bookWorldsll2'", ViewStub.class);
    target.bookBannersXia = Utils.findRequiredViewAsType(source, R.id.book_banners_xia, "field 'bookBannersXia'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.book_ziyou, "field 'bookZiyou' and method 'onViewClicked'");
    target.bookZiyou = Utils.castView(view, R.id.book_ziyou, "field 'bookZiyou'", Button.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole search row is clickable, while bookSearchEt inside it gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes lifecycle code that
    // unbinds twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be freed even while the fragment object
    // stays alive.
    target.bookSearchEt = null;
    target.bookBanner = null;
    target.bookBanners = null;
    target.bookTypeLl = null;
    target.bookVip = null;
    target.bookKeywordtype1 = null;
    target.bookKeywordtype2 = null;
    target.bookKeywordtype3 = null;
    target.bookWorldsll = null;
    target.refreshBooks = null;
    target.bookWorldsll2 = null;
    target.bookBannersXia = null;
    target.bookZiyou = null;
    target.llSearch = null;

    // Removing each listener drops the reference the anonymous listener holds to the fragment; the
    // view field is then cleared.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
  }
}
