/*
 * Binds BookActivity's fields to the views found by ID under a root view, and sends clicks on
 * eight of them to the activity's single onViewClicked. The constructor works in layout order.
 * Plain views, two banner views, two ViewStubs and a SmartRefreshLayout are only looked up and
 * cast. Each clickable view is also stored in a private field and given a debouncing listener.
 * unbind checks it has not already run, nulls all fifteen activity fields, detaches all eight
 * listeners, and only then lets the superclass release its own bindings.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class BookActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound. A null here means unbind has already run.
     */
    private BookActivity target;
    /**
     * The eight view fields below each hold one clickable view: ll_search, the three keyword
     * types, book_banner, book_ziyou, book_vip and rl_back, in that order. They exist so unbind
     * can reach the listeners again.
     */
    private View view2131297028;
    private View view2131296389;
    private View view2131296390;
    private View view2131296391;
    private View view2131296368;
    private View view2131296414;
    private View view2131296411;
    private View view2131297287;

    @UiThread
    public BookActivity_ViewBinding(BookActivity activity) {
        // Falls back to the decor view as the search root when only the activity is given.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BookActivity_ViewBinding(final BookActivity target, View source) {
        // The superclass binds first, so fields it declares are set before BookActivity's own.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one call. bookSearchEt is typed
        // as a TextView, so a layout that supplies an EditText still passes the cast, because
        // EditText extends TextView.
        target.bookSearchEt = Utils.findRequiredViewAsType(source, R.id.book_search_et, "field 'bookSearchEt'", TextView.class);
        // The description names both the field and the method, so an error for a missing ID says
        // which binding needed it.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        view2131297028 = view;
        // Debounced: clicks are ignored until the listener's re-enable post runs on the main
        // thread, so rapid taps, even across different views, trigger one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view lands in the same handler, which must tell them apart by
                // ID.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_keywordtype1, "field 'bookKeywordtype1' and method 'onViewClicked'");
        target.bookKeywordtype1 = Utils.castView(view, R.id.book_keywordtype1, "field 'bookKeywordtype1'", TextView.class);
        view2131296389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_keywordtype2, "field 'bookKeywordtype2' and method 'onViewClicked'");
        target.bookKeywordtype2 = Utils.castView(view, R.id.book_keywordtype2, "field 'bookKeywordtype2'", TextView.class);
        view2131296390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_keywordtype3, "field 'bookKeywordtype3' and method 'onViewClicked'");
        target.bookKeywordtype3 = Utils.castView(view, R.id.book_keywordtype3, "field 'bookKeywordtype3'", TextView.class);
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // bookBanners, bookTypeLl, bookBannersXia, the stubs and refreshBooks get no listener and
        // no private view field, so unbind only nulls their activity fields.
        target.bookBanners = Utils.findRequiredViewAsType(source, R.id.book_banners, "field 'bookBanners'", MZBannerView.class);
        view = Utils.findRequiredView(source, R.id.book_banner, "field 'bookBanner' and method 'onViewClicked'");
        target.bookBanner = Utils.castView(view, R.id.book_banner, "field 'bookBanner'", ImageView.class);
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.bookTypeLl = Utils.findRequiredViewAsType(source, R.id.book_type_ll, "field 'bookTypeLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.book_ziyou, "field 'bookZiyou' and method 'onViewClicked'");
        // castView fails unless book_ziyou really is a Button, and book_vip below must be a
        // SuperTextView.
        target.bookZiyou = Utils.castView(view, R.id.book_ziyou, "field 'bookZiyou'", Button.class);
        view2131296414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_vip, "field 'bookVip' and method 'onViewClicked'");
        target.bookVip = Utils.castView(view, R.id.book_vip, "field 'bookVip'", SuperTextView.class);
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.bookBannersXia = Utils.findRequiredViewAsType(source, R.id.book_banners_xia, "field 'bookBannersXia'", MZBannerView.class);
        // These fields hold ViewStub references. After a stub is inflated it is removed from its
        // parent, so the field still points at the stub, not at the inflated layout.
        target.bookWorldsll = Utils.findRequiredViewAsType(source, R.id.book_worldsll, "field 'bookWorldsll'", ViewStub.class);
        // The field bookWorldsll2 is bound from ID book_worldsl2. The lookup uses the ID, so
        // renaming the field alone does not change which view is bound.
        target.bookWorldsll2 = Utils.findRequiredViewAsType(source, R.id.book_worldsl2, "field 'bookWorldsll2'", ViewStub.class);
        target.refreshBooks = Utils.findRequiredViewAsType(source, R.id.refresh_books, "field 'refreshBooks'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        // rl_back is the last of the eight listener views, which matches the last private field.
        view2131297287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BookActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-nulled view
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so any later call sees the binding as already released.
        this.target = null;

        // Clearing every activity field lets the views be collected after unbind, even if the
        // activity object lives on.
        target.bookSearchEt = null;
        target.llSearch = null;
        target.bookKeywordtype1 = null;
        target.bookKeywordtype2 = null;
        target.bookKeywordtype3 = null;
        target.bookBanners = null;
        target.bookBanner = null;
        target.bookTypeLl = null;
        target.bookZiyou = null;
        target.bookVip = null;
        target.bookBannersXia = null;
        target.bookWorldsll = null;
        target.bookWorldsll2 = null;
        target.refreshBooks = null;
        target.rlBack = null;

        // Detaching each listener breaks the link from view to anonymous listener to activity.
        // Each field is then nulled so the binding holds no views either.
        view2131297028.setOnClickListener(null);
        view2131297028 = null;
        view2131296389.setOnClickListener(null);
        view2131296389 = null;
        view2131296390.setOnClickListener(null);
        view2131296390 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296414.setOnClickListener(null);
        view2131296414 = null;
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131297287.setOnClickListener(null);
        view2131297287 = null;

        // The superclass is released last, mirroring the constructor, where it bound first.
        super.unbind();
    }
}
