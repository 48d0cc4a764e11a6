/*
 * Binds the goods list screen's seven views onto a GoodsListActivity with ButterKnife's Utils
 * lookups. Clicks on the back and search rows go to target.onViewClicked through debouncing
 * listeners. The two clickable views are also kept in fields so that unbind can clear their
 * listeners; it nulls the activity's view fields before that and leaves the base binding's own
 * cleanup for last. unbind must run exactly once.
 */
package com.evlefen.shoppingcart.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodsListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GoodsListActivity target;

    /**
     * Holds the back row, and the field below holds the search row, only so unbind can detach
     * their listeners.
     */
    private View view2131297287;

    private View view2131297303;

    @UiThread
    public GoodsListActivity_ViewBinding(GoodsListActivity target) {
        // Uses the activity's decor view as the root, so all seven ids are looked up across its
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing id or a wrong view type throws at bind time with the field name in the
        // message.
        target.goodsListRecycler = Utils.findRequiredViewAsType(source, R.id.goods_list_recycler, "field 'goodsListRecycler'", XRecyclerView.class);
        target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view2131297287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        view2131297303 = view;
        // Same debounced forwarding as the back row; onViewClicked tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
        target.showppingTitle = Utils.findRequiredViewAsType(source, R.id.showpping_title, "field 'showppingTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsListActivity target = this.target;
        // Throws on a repeated call, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsListRecycler = null;
        target.fillStatusBarView = null;
        target.rlBack = null;
        target.rlSearch = null;
        target.mTab = null;
        target.llNull = null;
        target.showppingTitle = null;

        // Detaching the listeners drops their captured reference to the activity.
        view2131297287.setOnClickListener(null);
        view2131297287 = null;
        view2131297303.setOnClickListener(null);
        view2131297303 = null;

        super.unbind();
    }
}
