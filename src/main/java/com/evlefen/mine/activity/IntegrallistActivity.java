/*
 * Shows the member's points total and a list of points entries, split by two tabs: tab 0 asks for
 * "in" entries and tab 1 for "out". `createView` sizes the status-bar filler, builds the tabs with
 * custom views, narrows the tab views after layout and sets the list up for pull-to-refresh only.
 * Every reload comes from a refresh, a tab change, or a return from the screen opened by the
 * right-hand text with result 100. Each one clears `mDatas` and calls `createDate`, which sends
 * two GET requests: one for the total and one for the list. List responses from any call but the
 * newest are dropped. The adapter shares `mDatas` and reads `currentTab` to choose the row layout.
 */
package com.evlefen.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.activity.JiFenShuoMingActivity;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.bean.IntegralListBean;
import com.evlefen.mine.bean.IntegralTotalBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.StatusBarUtils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class IntegrallistActivity extends BaseActivity {
    @BindView(R.id.fillStatusBarView)
    View        fillStatusBarView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.right_text)
    TextView       rightText;
    @BindView(R.id.dangqian_jifen)
    TextView dangqianJifen;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tab)
    TabLayout            mTab;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    private BabyListBean.DataBean dataBean;

    /**
     * The array order fixes the tab positions. Index 0 maps to "in" in `createDate` and to view
     * type 0 in the adapter.
     */
    private String[]  titles   = new String[]{"积分获得", "积分消耗"};
    List<IntegralListBean.DataBean> mDatas   = new ArrayList<>();
    /**
     * Written only by the tab-selected listener. It starts at 0, matching the first tab added.
     */
    int               currentTab = 0;
    private MyAdapter adapter;
    /**
     * Raised on every `createDate` call. Each list callback compares it with the number it was
     * issued under, so only the latest request touches the list.
     */
    private int listRequestSeq = 0;

    @Override
    protected void createView() {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarUtils.getStatusBar(this);
        fillStatusBarView.setLayoutParams(layoutParams);

        initTablayout();

        adapter = new MyAdapter(mContext, mDatas);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.getDefaultFootView().setNoMoreHint("-- 已经到底了 --");
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The list has no paging: load-more is disabled and marked as done, and `onLoadMore` does
        // nothing.
        recyclerView.setNoMore(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh clears the rows and reloads both the total and the list for the
                // current tab.
                mDatas.clear();
                adapter.notifyDataSetChanged();
                createDate();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void initTablayout() {

        // The tabs must all be added before the second loop runs, because `getTabAt(i)` returns
        // them by index to attach the custom views.
        for (int i = 0; i < titles.length; i++) {

            mTab.addTab(mTab.newTab().setText(titles[i]));
        }
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = mTab.getTabAt(i);
            // 2、自定义布局
            tab.setCustomView(getTabView(i, titles));
        }
        // 3、设置Tab按钮的切换监听
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is stored before `createDate` runs, so the request uses the new
                // tab's direction. The list is cleared so rows from the old tab are not shown
                // under the new view type.
                if (tab != null) {
                    currentTab = tab.getPosition();
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tvTime = customView.findViewById(R.id.tv_time);
                        tvTime.setSelected(true);
                    }
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                    createDate();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselecting clears the selected state of the custom title, so only the current
                // tab's title is drawn as selected.
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tvTime = customView.findViewById(R.id.tv_time);
                        tvTime.setSelected(false);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });

        // 4、通过反射调整每个Tab的宽度
        mTab.post(new Runnable() {
            @Override
            public void run() {


                // Child 0 of the `TabLayout` is taken as the strip holding one view per tab, and
                // each tab view's private `textView` field is read by reflection. If that field is
                // absent, the trace is printed and the remaining tabs keep their default size.
                try {
                    // 拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) mTab.getChildAt(0);


                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        // 测量mTextView的宽度
                        int width = 0;
                        // The text's laid-out width is used when it has one. Before layout it is
                        // 0, so the text is measured unconstrained and widened by 1.9; for
                        // example, a measured 60 px gives a 114 px tab.
                        width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = (int) (mTextView.getMeasuredWidth() * 1.9);
                        }

                        // 设置tab宽度，左右间距为0
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // With padding and side margins set to zero, each tab is exactly its
                        // computed width and the tabs sit edge to edge.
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

    private View getTabView(int position, String[] titles) {
        // The custom tab view is inflated without a parent, and the title for this position goes
        // into its `tv_time` text.
        View view = LayoutInflater.from(this).inflate(R.layout.tablayout_tabs_orange_29, null);
        TextView tvTime =  view.findViewById(R.id.tv_time);
        tvTime.setText(titles[position]);
        return view;
    }



    @OnClick({R.id.rl_back, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.right_text:

                Intent intent = new Intent(this, JiFenShuoMingActivity.class);
                // Request code 1000 is the one `onActivityResult` checks for.
                startActivityForResult(intent,1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 from that request triggers a reload. Any other result leaves the
        // current list as it is.
        if (requestCode == 1000 && resultCode == 100) {
            dataBean = (BabyListBean.DataBean) data.getSerializableExtra("baby_selected");
            mDatas.clear();
            adapter.notifyDataSetChanged();
            createDate();
        }
    }

    @Override
    protected void createDate() {
        // Captured as a final local so each callback can tell whether a newer `createDate` has
        // started since.
        final int requestSeq = ++listRequestSeq;


        // The total request is not checked against the sequence: whichever response arrives last
        // sets the number. On an error or non-200 status the previous total stays on screen.
        HttpUtils.getHttpMessage("https://rest.api-server.example/tongban-api-2/task/getMemberIntegralSum?member_id=" + SPUtil.getMemberId(mContext), IntegralTotalBean.class, new RequestCallBack<IntegralTotalBean>() {
            @Override
            public void requestSuccess(IntegralTotalBean bean) {
                if (bean.getStatus() == 200) {
                    dangqianJifen.setText("" + bean.getData().getSum());
                }
            }


            @Override
            public void requestError(String message, int code) {

            }
        });

        HttpUtils.getHttpMessage("https://rest.api-server.example/tongban-api-2/task/getMemberIntegralList?member_id=" + SPUtil.getMemberId(mContext) + "&in_out=" + (currentTab == 0 ? "in" : "out"), IntegralListBean.class, new RequestCallBack<IntegralListBean>() {
            @Override
            public void requestSuccess(IntegralListBean bean) {
                // A stale response is ignored. For example, two quick tab switches issue calls 1
                // and 2; if 1 answers after 2, it returns here and its entries never reach the
                // list.
                if (requestSeq != listRequestSeq) {
                    return;
                }
                // Both indicators are stopped, since the same callback ends a refresh or any other
                // reload.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();

                if (bean.getStatus() == 200) {
                    // An empty or missing list shows the empty-state layout and hides the
                    // recycler; any entries reverse that.
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        rlNull.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else{
                        rlNull.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    List<IntegralListBean.DataBean> data  = bean.getData();

                    // Null data adds nothing, but the adapter is still notified so the cleared
                    // list is drawn.
                    if (data != null) {
                        mDatas.addAll(data);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // On a non-200 status the list stays as cleared before the request.
                    showToast("获取积分列表失败");
                }
            }

            @Override
            public void requestError(String message, int code) {
                // Stale errors are dropped too, so they neither stop the newer request's spinner
                // nor show a toast for it.
                if (requestSeq != listRequestSeq) {
                    return;
                }
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                showToast("获取积分列表失败!");
            }
        });



    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integrallist;
    }


    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context                          mContext;
        /**
         * This is the same list object as the activity's `mDatas`, so the activity's clear and
         * addAll calls show up here without reassigning it.
         */
        private List<IntegralListBean.DataBean> mDatas;

        public MyAdapter(Context mContext, List<IntegralListBean.DataBean> mDatas) {
            this.mContext = mContext;
            this.mDatas = mDatas;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row shares one type, taken from the current tab. A tab change therefore
            // switches all rows to the other layout on the next redraw.
            return currentTab == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout is chosen from the view type, which follows the current tab, so holders
            // kept for reuse are only reused for rows of the same tab.
            if (viewType == 0) {
                return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_in, null));
            } else {
                return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_out, null));
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            ((MyViewHolder) holder).setData(position);
        }

        @Override
        public int getItemCount() {
            // The null check makes an absent list show zero rows instead of failing.
            return mDatas == null ? 0 : mDatas.size();
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.integral_value)
            TextView     integralValue;
            @BindView(R.id.integral_desc)
            TextView     integralDesc;
            @BindView(R.id.create_time)
            TextView     createTime;
            @BindView(R.id.interal_ll)
            LinearLayout interalLl;
            @BindView(R.id.interal_yuan)
            LinearLayout interalYuan;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void setData(int position) {

                // The position indexes straight into the shared list, so it must match the count
                // reported by `getItemCount`.
                IntegralListBean.DataBean data = mDatas.get(position);

                integralValue.setText(data.getIntegral_value());
                integralDesc.setText(data.getIntegral_desc());
                createTime.setText(data.getCreate_time());
                // Backgrounds alternate by position in both tabs: positions 0 and 2 get the "bg2"
                // drawables, and positions 1 and 3 get the others.
                if (position % 2 == 0) {
                    interalLl.setBackgroundResource(R.drawable.integral_in_bg2);
                    interalYuan.setBackgroundResource(R.drawable.integral_in_count_bg2);
                }else{
                    interalLl.setBackgroundResource(R.drawable.integral_in_bg);
                    interalYuan.setBackgroundResource(R.drawable.integral_in_count_bg);
                }
            }
        }
    }
}
