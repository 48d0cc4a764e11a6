/*
 * Binds the status-bar spacer, the search and cart containers and the goods list of a
 * ShopHomeActivity, and sends clicks on search and cart to its single onViewClicked. The clickable
 * views are kept here so unbind can remove their listeners. unbind works only once: it clears
 * target, the activity's fields and the listeners before clearing the base binding.
 */
package com.evlefen.shoppingcart.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShopHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShopHomeActivity target;
    private View llSearchView;
    private View rlShopcartView;

    @UiThread
    public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
        super(target, source);

        this.target = target;

        // The spacer is bound as a plain View with no type check, since its field is declared as
        // View.
        target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
        View view;
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        // Both listeners call the same handler, which tells search and cart apart by id. The
        // debouncing listener drops a repeat tap that arrives before the previous click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shopcart, "field 'rlShopcart' and method 'onViewClicked'");
        target.rlShopcart = Utils.castView(view, R.id.rl_shopcart, "field 'rlShopcart'", RelativeLayout.class);
        rlShopcartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list's type is checked; a layout with another class under this id throws during
        // binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopHomeActivity target = this.target;
        // A null target means unbind already ran; throwing here avoids calling methods on the view
        // fields that were already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.fillStatusBarView = null;
            target.llSearch = null;
            target.rlShopcart = null;
            target.recyclerView = null;
            // Listeners are removed so the views no longer hold target through the anonymous
            // classes.
            llSearchView.setOnClickListener(null);
            llSearchView = null;
            rlShopcartView.setOnClickListener(null);
            rlShopcartView = null;
            super.unbind();
        }
    }
}
