/*
 * Shows the shopping tab. initView binds the views, sizes a spacer to the status bar and sets up a
 * goods list whose refresh and load-more are handed to its adapter. Each resume asks the server
 * for the member's cart and shows the yuandian view only when the cart has items. Tapping search
 * opens the search screen, while tapping the cart goes through load2Cart, which hands a closure to
 * LoginAspect so that CartListActivity is opened from load2CartBody. The sticky EventBus
 * registration made in initView is undone in onDestroyView.
 */
package com.evlefen.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseFragment;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.shoppingcart.activity.CartListActivity;
import com.evlefen.shoppingcart.activity.ShopSearchActivity;
import com.evlefen.shoppingcart.adapter.HomeRecommendGoodsAdapter;
import com.evlefen.shoppingcart.bean.CartListBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.StatusBarUtils;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SoppingFragment extends BaseFragment {

    // Join point of load2Cart, used by the login aspect
    private static JoinPoint.StaticPart load2CartPart;

    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_shopcart)
    RelativeLayout rlShopcart;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.yuandian)
    View yuandian;

    static {
        // Runs once at class load, so load2CartPart is set before any load2Cart call needs it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SoppingFragment.java", SoppingFragment.class);
        load2CartPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "load2Cart", "com.evlefen.fragment.SoppingFragment", "", "", "", "void"),
                157);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Sticky registration delivers an already posted MyEvent at once, so a login or logout
        // posted before this view existed still reaches onEvent.
        EventBus.getDefault().registerSticky(this);
        LinearLayout.LayoutParams para0 = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
        para0.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The height comes from the activity's status bar, so the content starts below it.
        para0.height = StatusBarUtils.getStatusBar(getActivity());
        fillStatusBarView.setLayoutParams(para0);

        final HomeRecommendGoodsAdapter homeGoodsAdapter = new HomeRecommendGoodsAdapter(getContext(), recyclerView);
        recyclerView.setAdapter(homeGoodsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);


        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLimitNumberToCallLoadMore(0);

        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        // Pulling down calls the adapter's refresh and reaching the end calls its loadMore, each
        // given the list itself.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                homeGoodsAdapter.refresh(recyclerView);
            }

            @Override
            public void onLoadMore() {
                homeGoodsAdapter.loadMore(recyclerView);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("\u56de\u663e\u8d2d\u7269\u8f66","3333");
        // Runs on every resume, so yuandian is updated again after returning from the cart screen.
        initGouwuChe();
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void fetchData() {

    }


    @OnClick({R.id.ll_search, R.id.rl_shopcart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                newActivity(ShopSearchActivity.class);
                break;
            case R.id.rl_shopcart:
                load2Cart();
                break;
        }
    }

    // Runs the body through LoginAspect, which checks the login state first
    @Login
    private void load2Cart() {
        try {
            // Pairs the static part with this instance, passed as both this and target, to give
            // the aspect a join point for the current call.
            JoinPoint joinPoint = Factory.makeJP(load2CartPart, this, this);
            LoginAspect aspect = LoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // LoadCartClosure.run reads state back by index, so the order must stay fragment then
            // join point; if the aspect proceeds, run calls load2CartBody.
            aspect.aroundLogin(new LoadCartClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static and package-visible so LoadCartClosure, in the same package, can call it with the
     * fragment taken from its state.
     */
    static final void load2CartBody(SoppingFragment fragment, JoinPoint joinPoint) {
        fragment.newActivity(CartListActivity.class);
    }

    private void initGouwuChe() {
        HttpUtils.getHttpMessage("https://rest.api.example/tongban-api-2/shopCar/getShopCarSearchList?member_id=" + SPUtil.getMemberId(context), CartListBean.class, new RequestCallBack<CartListBean>() {
            @Override
            public void requestSuccess(CartListBean bean) {
                // With status 200 and, for example, two cart entries, yuandian becomes VISIBLE;
                // status 200 with an empty or null list, any other status (also shown as a toast),
                // or a request error all hide it.
                if (bean.getStatus() == 200) {
                    List<CartListBean.DataBean> list = bean.getData();
                    if (list!=null&&list.size()>0){
                        yuandian.setVisibility(View.VISIBLE);
                    }else {
                        yuandian.setVisibility(View.GONE);
                    }
                } else {
                    showToast(bean.getMessage());
                    yuandian.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestError(String error, int type) {
                yuandian.setVisibility(View.GONE);
                showToast(error);
            }
        });
    }

    /**
     * EventBus calls this by name for each MyEvent. Login and logout events are removed from the
     * sticky store after handling, so a later registration does not receive them again, while
     * other types stay.
     */
    public void onEvent(MyEvent event) {

        if ("login".equals(event.getType())) {
            fetchData();
            EventBus.getDefault().removeStickyEvent(event);
        } else if ("logout".equals(event.getType())) {
            fetchData();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView registers again each time the tab host creates the view
        EventBus.getDefault().unregister(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, is thrown
        // unchanged; the declared return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
