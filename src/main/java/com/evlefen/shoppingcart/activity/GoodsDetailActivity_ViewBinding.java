/*
 * Binds the goods detail screen's views onto a GoodsDetailActivity and wires its click handlers,
 * using ButterKnife's Utils lookups against a root view. The constructor looks up eleven plain
 * views and six clickable ones. Each clickable view is stored in its own field and given a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind must run once, after
 * binding: it nulls the target's view fields, detaches the six listeners, then lets the base
 * binding clear what it bound.
 */
package com.evlefen.shoppingcart.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity receiving the bindings; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private GoodsDetailActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the same holds for the five View
     * fields below.
     */
    private View view2131297287;

    private View view2131297305;

    private View view2131296999;

    private View view2131297033;

    private View view2131296954;

    private View view2131297011;

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        // The base binding runs first and binds what it handles before this class fills its own
        // fields.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the field when the id is
        // absent, so a layout missing any of these ids fails at bind time rather than later with a
        // null field.
        target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvGoodsDes = Utils.findRequiredViewAsType(source, R.id.tv_goods_des, "field 'tvGoodsDes'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
        target.tvSoldoutNum = Utils.findRequiredViewAsType(source, R.id.tv_soldout_num, "field 'tvSoldoutNum'", TextView.class);
        target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", SimpleDraweeView.class);
        // For clickable views the lookup and the cast are split so the same View instance can be
        // cast into the field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view2131297287 = view;
        // The debouncing listener drops a click that arrives before it re-enables after the
        // previous one, so a fast double tap reaches onViewClicked once; all six views hand the
        // clicked view itself to that same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
        target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        view2131297305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
        target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
        view2131296999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shopcart, "field 'llShopcart' and method 'onViewClicked'");
        target.llShopcart = Utils.castView(view, R.id.ll_shopcart, "field 'llShopcart'", LinearLayout.class);
        view2131297033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_sc, "field 'llAddSc' and method 'onViewClicked'");
        target.llAddSc = Utils.castView(view, R.id.ll_add_sc, "field 'llAddSc'", LinearLayout.class);
        view2131296954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_now_buy, "field 'llNowBuy' and method 'onViewClicked'");
        target.llNowBuy = Utils.castView(view, R.id.ll_now_buy, "field 'llNowBuy'", LinearLayout.class);
        view2131297011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ll_details_container, "field 'llDetailsContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // A second call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fillStatusBarView = null;
        target.banner = null;
        target.tvIntegral = null;
        target.tvGoodsDes = null;
        target.tvOldPrice = null;
        target.tvGoodsName = null;
        target.tvYunfei = null;
        target.tvSize = null;
        target.tvLeftNum = null;
        target.tvSoldoutNum = null;
        target.goodsImage = null;
        target.rlBack = null;
        target.rlShare = null;
        target.llKefu = null;
        target.llShopcart = null;
        target.llAddSc = null;
        target.llNowBuy = null;
        target.llDetailsContainer = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer keep the activity reachable.
        view2131297287.setOnClickListener(null);
        view2131297287 = null;
        view2131297305.setOnClickListener(null);
        view2131297305 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
        view2131297033.setOnClickListener(null);
        view2131297033 = null;
        view2131296954.setOnClickListener(null);
        view2131296954 = null;
        view2131297011.setOnClickListener(null);
        view2131297011 = null;

        // Base cleanup runs last, after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
