/*
 * Hosts the shop home screen: a status-bar spacer, a search entry, a cart entry and a
 * pull-to-refresh list of recommended goods. createView sizes the spacer and hands refresh and
 * load-more to HomeRecommendGoodsAdapter. A cart click goes through load2Cart, which wraps the
 * real body, load2Cart_aroundBody0, in a ShopHomeActivity$AjcClosure1 and passes it to
 * LoginAspect.aroundLogin. CartListActivity opens only when that closure is run. The static
 * join-point descriptor must exist before the first cart click, and the class initializer sets it
 * up.
 */
package com.evlefen.shoppingcart.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.shoppingcart.adapter.HomeRecommendGoodsAdapter;
import com.evlefen.utils.StatusBarUtils;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShopHomeActivity extends BaseActivity {
    /**
     * Filled once by the static initializer; load2Cart reads it to build a join point on each
     * call.
     */
    private static JoinPoint.StaticPart load2CartStaticPart = null;
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_shopcart)
    RelativeLayout rlShopcart;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    static {
        // Runs when the class loads, before any instance can call load2Cart.
        initJoinPoints();
    }

    // Static join point describing load2Cart for the login aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ShopHomeActivity.java", ShopHomeActivity.class);
        load2CartStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "load2Cart", "com.evlefen.shoppingcart.activity.ShopHomeActivity", "",
                        "", "", "void"), 109);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping;
    }

    @Override
    protected void createView() {
        // The cast assumes the spacer's parent is a LinearLayout; with any other parent it throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = StatusBarUtils.getStatusBar(ShopHomeActivity.this);
        fillStatusBarView.setLayoutParams(linearParams);

        // Declared final so the loading listener can capture it. The list is handed to the adapter
        // here and passed again on each refresh and load-more.
        final HomeRecommendGoodsAdapter homeRecommendGoodsAdapter = new HomeRecommendGoodsAdapter(ShopHomeActivity.this, recyclerView);
        recyclerView.setAdapter(homeRecommendGoodsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(ShopHomeActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLimitNumberToCallLoadMore(0);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                homeRecommendGoodsAdapter.refresh(recyclerView);
            }

            @Override
            public void onLoadMore() {
                homeRecommendGoodsAdapter.loadMore(recyclerView);
            }
        });
    }

    @OnClick({R.id.ll_search, R.id.rl_shopcart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // Search opens directly, with no login gate, unlike the cart entry below.
                newActivity(ShopSearchActivity.class);
                break;
            case R.id.rl_shopcart:
                load2Cart();
                break;
        }
    }

    // Routed through the login aspect, which decides whether the body runs
    @Login
    private void load2Cart() {
        try {
            // A new join point is built on each call, with this as both the executing object and
            // the target.
            JoinPoint point = Factory.makeJP(load2CartStaticPart, this, this);
            LoginAspect aspect = LoginAspect.aspectOf();
            // The order must match what ShopHomeActivity$AjcClosure1.run casts: index 0 is the
            // activity, index 1 is the join point.
            Object[] state = {this, point};
            aspect.aroundLogin(new ShopHomeActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever aroundLogin throws is rethrown unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static, so the closure can call it with the activity passed in from its state.
     */
    static final void load2Cart_aroundBody0(ShopHomeActivity activity, JoinPoint point) {
        activity.newActivity(CartListActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
