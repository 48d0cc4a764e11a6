/*
 * Shows a paged list of shop goods, optionally filtered by a goods type or a search name taken
 * from the launching intent, with three sort tabs. createView builds the tabs and the list, then
 * requests page 1. Pull-to-refresh, load-more and tab changes all go through getDataFromNet, which
 * posts the current sort flags, filters and page number and appends the returned items to mData,
 * the list the adapter shows. Refresh and tab changes reset page to 1 and empty mData before
 * requesting, so rows from the earlier query don't stay on screen.
 */
package com.evlefen.shoppingcart.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.adapter.GoodsListAdapter;
import com.evlefen.shoppingcart.bean.GoodsListBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:商品列表界面
 */
public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.goods_list_recycler)
    XRecyclerView goodsListRecycler;
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.showpping_title)
    TextView showppingTitle;
    /**
     * Tab labels in display order; a tab's index picks the integral and volume flags in
     * onTabSelected.
     */
    private String[] titles = {"销量", "好评", "积分"};
    private int currentSelectedTab = 0;
    private GoodsListAdapter goodsListAdapter;
    private int page = 1;//请求数据的页数
    ArrayList<GoodsListBean.DataBean> mData = new ArrayList<>();
    /**
     * Sort flags sent with every request as "0" or "1": tab 0 sends both as "0", tab 1 sets
     * integral to "1", tab 2 sets volume to "1".
     */
    String integral = "0";
    String volume = "0";
    /**
     * Optional filters; each is sent only when non-empty.
     */
    String goods_type_id = "";
    String name = "";

    @Override
    protected void createView() {

        // Either extra may be absent; getStringExtra then returns null, which TextUtils.isEmpty
        // treats as empty, so the filter is left out of the request.
        goods_type_id = getIntent().getStringExtra("goods_type_id");
        name = getIntent().getStringExtra("search_name");
        if (!TextUtils.isEmpty(name)) {
            showppingTitle.setText("搜索商品列表");
        }
        showLoadingView();
        // Tabs are built before the adapter exists; this works because initTablayout registers its
        // listener only after adding the tabs, so the automatic selection of the first tab does
        // not call back into getDataFromNet.
        initTablayout();
        goodsListAdapter = new GoodsListAdapter(mContext, mData);
        goodsListRecycler.setAdapter(goodsListAdapter);
        goodsListRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        goodsListRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        goodsListRecycler.setLimitNumberToCallLoadMore(0);

        //设置下拉刷新图样
        goodsListRecycler.setRefreshProgressStyle(22);
        goodsListRecycler.setLoadingMoreProgressStyle(22);
        // First load; later loads come only from the listener below and from tab changes.
        getDataFromNet();
        goodsListRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Cleared before the request so the refreshed page 1 replaces the old rows instead
                // of following them.
                mData.clear();
                goodsListAdapter.notifyDataSetChanged();
                getDataFromNet();
            }

            @Override
            public void onLoadMore() {
                // The next page's items are appended, e.g. 10 rows from page 1 plus 4 from page 2
                // give 14.
                page++;
                getDataFromNet();
            }
        });
    }

    private void getDataFromNet() {
        final String memberId = SPUtil.getMemberId(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("integral", integral);
        params.put("volume", volume);
        params.put("member_id", memberId);
        if (!TextUtils.isEmpty(goods_type_id)) {
            params.put("goods_type_id", goods_type_id);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);//name 商品名称
        }
        // The page goes out as text, so page 3 is sent as "3".
        params.put("pageNo", page + "");
        HttpUtils.postHttpMessageJson("https://api.example/tongban-api-2/shopGoods/getShopGoodsList", params, GoodsListBean.class, new RequestCallBack<GoodsListBean>() {
            @Override
            public void requestSuccess(GoodsListBean goodsListBean) {
                goodsListRecycler.loadMoreComplete();
                goodsListRecycler.refreshComplete();//不管是刷新还是加载更多，请求后一定要调用带Complete的方法
                if (goodsListBean.getStatus() == 200) {
                    showContentView();
                    List<GoodsListBean.DataBean> data = goodsListBean.getData();
                    // The empty view is shown only when the first page is empty; an empty later
                    // page keeps the rows already loaded visible.
                    if (page == 1 && (data == null || data.size() == 0)) {
                        goodsListRecycler.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        llNull.setVisibility(View.GONE);
                        goodsListRecycler.setVisibility(View.VISIBLE);
                    }
                    if (data != null) {
                        // Load-more stays enabled when a page has 10 items or more, and is turned
                        // off when it has fewer than 10.
                        goodsListRecycler.setLoadingMoreEnabled(data.size() < 10 ? false : true);
                        // Items are appended to the adapter's own list, so notifyDataSetChanged
                        // below is enough to show them; a page of 10 keeps load-more on, while a
                        // following page of 4 is appended (14 rows) and turns it off.
                        mData.addAll(data);
                    }
                    goodsListAdapter.notifyDataSetChanged();


                } else {
                    // On a non-200 status nothing is added, and the response message is appended
                    // to the toast.
                    showToast("获取数据失败,稍后再试!" + goodsListBean.getMessage());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                goodsListRecycler.loadMoreComplete();
                goodsListRecycler.refreshComplete();//不管是刷新还是加载更多，请求后一定要调用带Complete的方法
                showToast("获取数据失败,稍后再试!" + errorMsg);
            }
        });

    }


    private void initTablayout() {
        // Two passes: all tabs are added first, then each one gets a custom view holding its
        // title.
        for (int i = 0; i < titles.length; i++) {
            mTab.addTab(mTab.newTab().setText(titles[i]));
        }
        for (int i = 0; i < titles.length; i++) {
            mTab.getTabAt(i).setCustomView(getTabView(i, titles));
        }
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    currentSelectedTab = tab.getPosition();
                    if (currentSelectedTab == 0) {
                        integral = "0";
                        volume = "0";
                    }
                    if (currentSelectedTab == 1) {//好评传1
                        integral = "1";
                        volume = "0";
                    }
                    if (currentSelectedTab == 2) {
                        integral = "0";
                        volume = "1";
                    }
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView textView = customView.findViewById(R.id.tv_time);
                        // tv_time is marked selected here and unselected in onTabUnselected, so
                        // its state-dependent styling follows the chosen tab.
                        textView.setSelected(true);
                    }
                    // Changing the sort restarts from page 1 with an empty list, then scrolls back
                    // to the top.
                    page = 1;
                    mData.clear();
                    goodsListAdapter.notifyDataSetChanged();
                    getDataFromNet();
                    goodsListRecycler.scrollToPosition(0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // Relies on every tab having a custom view with tv_time, which the second loop in
                // initTablayout sets for all three tabs.
                TextView textView = customView.findViewById(R.id.tv_time);
                textView.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 通过反射取出每个标签的文字控件，按文字宽度重设标签宽度并去掉内边距
        mTab.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs after the tab strip is laid out; child 0 of the TabLayout is taken to
                    // be the LinearLayout holding one view per tab.
                    LinearLayout mTabLayout = (LinearLayout) mTab.getChildAt(0);
                    for (int i = 0; i < mTabLayout.getChildCount(); i++) {
                        View tabView = mTabLayout.getChildAt(i);

                        // Reads each tab view's private textView field; a missing field or denied
                        // access ends the loop, leaving the remaining tabs unchanged and only
                        // printing the stack trace.
                        Field field = tabView.getClass().getDeclaredField("textView");
                        field.setAccessible(true);
                        TextView mTextView = (TextView) field.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        // A width of 0 means the text view has no laid-out size, so it is measured
                        // unconstrained (spec 0 is UNSPECIFIED) and the result is scaled by 1.9,
                        // e.g. 40 px becomes 76.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                            width = (int) ((double) width * 1.9d);
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab takes that width with no side margins, replacing the width the
                        // strip gave it.
                        params.width = width;
                        params.leftMargin = 0;
                        params.rightMargin = 0;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //加载布局
    private View getTabView(int i, String[] title) {
        // Inflated without a parent; setCustomView in initTablayout attaches it to its tab.
        View view = LayoutInflater.from(this).inflate(R.layout.tablayout_tabs_orange_29, null);

        TextView tv = view.findViewById(R.id.tv_time);
        tv.setText(title[i]);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @OnClick({R.id.rl_back, R.id.rl_search})
    public void onViewClicked(View view) {
        // Back closes the screen; search opens ShopSearchActivity.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                newActivity(ShopSearchActivity.class);
                break;
        }
    }
}
