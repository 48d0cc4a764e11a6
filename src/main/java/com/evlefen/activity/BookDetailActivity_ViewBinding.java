/*
 * Binds BookDetailActivity's fields to views found by ID under a root view, and routes clicks on
 * seven of them to onViewClicked. The constructor starts with clickable views, then mixes in plain
 * lookups for the title icon, text fields, a RecyclerView and a SmartRefreshLayout. Each clickable
 * view is cast, stored privately and given a debouncing listener, so all seven feed one handler.
 * unbind runs once: it nulls all thirteen activity fields, detaches the seven listeners, then
 * calls the superclass.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound. unbind relies on this being null to detect a second call.
     */
    private BookDetailActivity target;
    /**
     * The seven view fields below keep the clickable views for unbind: back, xia, shang,
     * shouchang, titlenext, list and bofang, in that order.
     */
    private View view2131296371;
    private View view2131296383;
    private View view2131296376;
    private View view2131296377;
    private View view2131296381;
    private View view2131296373;
    private View view2131296372;

    @UiThread
    public BookDetailActivity_ViewBinding(BookDetailActivity activity) {
        // With no root given, the decor view is searched, so IDs anywhere in the activity's
        // content are found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
        // The superclass binds before this class does.
        super(target, source);
        this.target = target;

        View view;
        // A required lookup, with castView checking that the view is a RelativeLayout. A missing
        // ID or a wrong type throws while the activity is being bound.
        view = Utils.findRequiredView(source, R.id.book_detail_back, "field 'bookDetailBack' and method 'onViewClicked'");
        target.bookDetailBack = Utils.castView(view, R.id.book_detail_back, "field 'bookDetailBack'", RelativeLayout.class);
        view2131296371 = view;
        // Debounced listener: a click is dropped until the re-enable post queued by the previous
        // one has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_detail_xia, "field 'bookDetailXia' and method 'onViewClicked'");
        target.bookDetailXia = Utils.castView(view, R.id.book_detail_xia, "field 'bookDetailXia'", RelativeLayout.class);
        view2131296383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_detail_shang, "field 'bookDetailShang' and method 'onViewClicked'");
        target.bookDetailShang = Utils.castView(view, R.id.book_detail_shang, "field 'bookDetailShang'", RelativeLayout.class);
        view2131296376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.bookDetailTitleicon = Utils.findRequiredViewAsType(source, R.id.book_detail_titleicon, "field 'bookDetailTitleicon'", ImageView.class);
        // The field bookDetailTShouchang is bound from ID book_detail_shouchang. The ID, not the
        // field name, decides which view is found.
        view = Utils.findRequiredView(source, R.id.book_detail_shouchang, "field 'bookDetailTShouchang' and method 'onViewClicked'");
        target.bookDetailTShouchang = Utils.castView(view, R.id.book_detail_shouchang, "field 'bookDetailTShouchang'", ImageView.class);
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.bookDetailTitle = Utils.findRequiredViewAsType(source, R.id.book_detail_title, "field 'bookDetailTitle'", TextView.class);
        target.bookDetailTitletext = Utils.findRequiredViewAsType(source, R.id.book_detail_titletext, "field 'bookDetailTitletext'", TextView.class);
        // Likewise, bookdDetailTimeLeng is filled from book_detail_timeleng. Renaming the field
        // must keep this ID and the message string in step.
        target.bookdDetailTimeLeng = Utils.findRequiredViewAsType(source, R.id.book_detail_timeleng, "field 'bookdDetailTimeLeng'", TextView.class);
        view = Utils.findRequiredView(source, R.id.book_detail_titlenext, "field 'bookDetailTitlenext' and method 'onViewClicked'");
        target.bookDetailTitlenext = Utils.castView(view, R.id.book_detail_titlenext, "field 'bookDetailTitlenext'", RelativeLayout.class);
        view2131296381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_detail_list, "field 'bookDetailList' and method 'onViewClicked'");
        // bookDetailList is a TextView, yet it is still bound with a click listener.
        target.bookDetailList = Utils.castView(view, R.id.book_detail_list, "field 'bookDetailList'", TextView.class);
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_detail_bofang, "field 'bookDetailBofang' and method 'onViewClicked'");
        target.bookDetailBofang = Utils.castView(view, R.id.book_detail_bofang, "field 'bookDetailBofang'", LinearLayout.class);
        view2131296372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The RecyclerView and the refresh layout are only looked up, so they get neither a
        // listener nor a private view field.
        target.bookDetailRc = Utils.findRequiredViewAsType(source, R.id.book_detail_rc, "field 'bookDetailRc'", RecyclerView.class);
        target.bookDetailRefresh = Utils.findRequiredViewAsType(source, R.id.book_detail_refresh, "field 'bookDetailRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BookDetailActivity target = this.target;
        // A second unbind throws here instead of dereferencing the already-nulled view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest, so a failure later still leaves the binding marked as released.
        this.target = null;

        // Thirteen activity fields are nulled, one for each assignment in the constructor.
        target.bookDetailBack = null;
        target.bookDetailXia = null;
        target.bookDetailShang = null;
        target.bookDetailTitleicon = null;
        target.bookDetailTShouchang = null;
        target.bookDetailTitle = null;
        target.bookDetailTitletext = null;
        target.bookdDetailTimeLeng = null;
        target.bookDetailTitlenext = null;
        target.bookDetailList = null;
        target.bookDetailBofang = null;
        target.bookDetailRc = null;
        target.bookDetailRefresh = null;

        // Removing each listener frees the anonymous class that captured target, so a view that
        // outlives the activity does not keep it reachable.
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131296383.setOnClickListener(null);
        view2131296383 = null;
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131296372.setOnClickListener(null);
        view2131296372 = null;

        // The superclass bindings are released after this class's own.
        super.unbind();
    }
}
