/*
 * Paged course list. The launch extras pick the mode: with a keyword it loads results directly;
 * otherwise it fetches sort options, shows up to four of them as tabs and loads the list with the
 * first. Every load goes through postDate(String), which remembers the sort order and posts
 * member, type, order, keyword and page. Its callback replaces or appends adapter data according
 * to isRefresh. Refresh, load-more and tab taps only reset or bump pageNo, isRefresh and isHasMore
 * before calling it.
 */
package com.evlefen.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.R;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.adapter.KechengListAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.KeChengListBean;
import com.evlefen.bean.KeChengSearchOrderBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KechengListActivity extends BaseActivity {
    @BindView(R.id.kecheng_type1)
    TextView kechengType1;
    @BindView(R.id.kecheng_type2)
    TextView kechengType2;
    @BindView(R.id.kechenglist_ll1)
    LinearLayout kechenglistLl1;
    @BindView(R.id.kechenglist_rc)
    RecyclerView kechenglistRc;
    @BindView(R.id.kecheng_refresh)
    SmartRefreshLayout kechengRefresh;
    @BindView(R.id.kecheng_type3)
    TextView kechengType3;
    @BindView(R.id.kecheng_type4)
    TextView kechengType4;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_view)
    LinearLayout errorView;
    private KechengListAdapter adapter;
    private String search_name;
    /**
     * 1-based page number sent as pageNo; refresh and tab taps reset it to 1, and load-more
     * increments it.
     */
    private int pageNo = 1;
    /**
     * Decides whether the next successful response replaces the list (true) or is appended to it
     * (false).
     */
    boolean isRefresh = true;
    /**
     * Set false when a response is empty or fails; load-more then sends nothing until a refresh or
     * a tab tap sets it true again.
     */
    boolean isHasMore = true;
    /**
     * Course type from the launch extra, so it may become null; it is sent as course_type only
     * when TextUtils.isEmpty is false, which treats null as empty.
     */
    private String dict_key = "";
    /**
     * 当前选中的排序项，刷新和加载更多沿用它
     */
    private String search_order = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_kechenglist;
    }

    @Override
    public String getTitleText() {
        return "在线课程搜索";
    }

    @Override
    protected void createView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        kechenglistRc.setLayoutManager(layoutManager);
        adapter = new KechengListAdapter(R.layout.item_online_kecheng_categroy);
        kechenglistRc.setAdapter(adapter);
        // Refresh restarts from page 1 and re-enables paging but keeps the current sort order.
        kechengRefresh.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            isRefresh = true;
            isHasMore = true;
            postDate();
        });
        // When no more pages are known, the spinner is stopped here, because no request will
        // finish it.
        kechengRefresh.setOnLoadmoreListener(refreshLayout -> {
            if (isHasMore) {
                pageNo++;
                isRefresh = false;
                postDate();
            } else {
                showToast("没有更多数据了");
                kechengRefresh.finishLoadmore();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests are sent to login instead of the detail; for a logged-in user the item's
                // online_course_muster_id goes out as a string extra, so 42 becomes "42".
                if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                    newActivity(LoginActivity.class);
                } else {
                    KeChengListBean.DataBean dataBean = (KeChengListBean.DataBean) adapter.getData().get(position);
                    if (dataBean != null) {
                        int online_course_muster_id = dataBean.getOnline_course_muster_id();
                        newActivity(new Intent(mContext, OnLineKechengDetailActivity.class)
                                .putExtra("online_course_muster_id", "" + online_course_muster_id));
                    }
                }
            }
        });
    }

    @Override
    protected void createDate() {
        super.createDate();
        // These extras are read before any request because postDate copies dict_key and
        // search_name into the parameters.
        dict_key = getIntent().getStringExtra("dict_key");
        String typename = getIntent().getStringExtra("typename");
        search_name = getIntent().getStringExtra("search_name");
        if (!TextUtils.isEmpty(typename)) {
            getMyTitleView().getTv_title().setText(typename);
        }
        // Sort tabs appear only when browsing; a keyword search skips them and loads with the
        // default order "1".
        if (TextUtils.isEmpty(search_name)) {
            kechenglistLl1.setVisibility(View.VISIBLE);
            initSearchOrder();
        } else {
            postDate();
        }
    }

    /**
     * Sort options in tab order: tab i maps to data.get(i), which setTypeView reads by index.
     * Stays null until initSearchOrder gets options.
     */
    private List<KeChengSearchOrderBean.DataBean> data;

    private void initSearchOrder() {
        HttpUtils.getHttpMessage("https://api.example/tongban-api-2/Newcourse/getCourseSearchOrder?dict_type=CourseSearchOrder", KeChengSearchOrderBean.class, new RequestCallBack<KeChengSearchOrderBean>() {
            @Override
            public void requestSuccess(KeChengSearchOrderBean data1) {
                // With any status other than 200 this callback sends no list request.
                if (data1.getStatus() == 200) {
                    data = data1.getData();
                    if (data != null && data.size() > 0) {
                        // This local shadows the field dict_key, which keeps the course type; the
                        // first option's key becomes the initial sort order, matching the first
                        // tab.
                        String dict_key = data.get(0).getDict_key();
                        postDate(dict_key);
                        // 按返回的排序项显示前四个分类标签
                        for (int i = 0; i < data.size(); i++) {
                            if (i == 0) {
                                kechengType1.setVisibility(View.VISIBLE);
                                kechengType1.setText(data.get(i).getDict_value());
                            } else if (i == 1) {
                                kechengType2.setVisibility(View.VISIBLE);
                                kechengType2.setText(data.get(i).getDict_value());
                            } else if (i == 2) {
                                kechengType3.setVisibility(View.VISIBLE);
                                kechengType3.setText(data.get(i).getDict_value());
                            } else if (i == 3) {
                                kechengType4.setVisibility(View.VISIBLE);
                                kechengType4.setText(data.get(i).getDict_value());
                            }
                        }
                    } else {
                        // With no options returned, the list still loads using the current order.
                        postDate();
                    }
                }
            }

            @Override
            public void requestError(String errorMessage, int code) {
                postDate();//筛选条件没获取到就直接走请求吧
            }
        });

    }

    /**
     * Storing the order first lets later postDate() calls from refresh and load-more reuse it. A
     * logged-out user is sent as member_id "-1"; course_type and keywords are left out when empty,
     * and the rule is always ASC.
     */
    private void postDate(String search_order) {
        this.search_order = search_order;
        Map<String, String> map = new HashMap<>();
        map.put("member_id", TextUtils.isEmpty(SPUtil.getMemberId(mContext)) ? "-1" : SPUtil.getMemberId(mContext));
        if (!TextUtils.isEmpty(dict_key)) {
            map.put("course_type", dict_key);
        }
        map.put("search_order_rule", "ASC");
        map.put("search_order", search_order);
        if (!TextUtils.isEmpty(search_name)) {
            map.put("keywords", search_name);
        }
        map.put("pageNo", "" + pageNo);
        HttpUtils.postHttpMessageJson("https://api.example/tongban-api-2/Newcourse/getCourseList", map, KeChengListBean.class, new RequestCallBack<KeChengListBean>() {
            @Override
            public void requestSuccess(KeChengListBean data) {
                // Both spinners are stopped on every response, since the call may come from either
                // refresh or load-more.
                kechengRefresh.finishLoadmore();
                kechengRefresh.finishRefresh();
                List<KeChengListBean.DataBean> data1 = data.getData();
                if (data1 != null && data1.size() > 0) {
                    errorView.setVisibility(View.GONE);
                    kechengRefresh.setVisibility(View.VISIBLE);
                    // For example, a refresh or tab tap calls setNewData and replaces the rows,
                    // while load-more of page 3 calls addData and appends them.
                    if (isRefresh) {
                        adapter.setNewData(data1);
                    } else {
                        adapter.addData(data1);
                    }
                } else {
                    // An empty page ends paging. On page 1 the error panel replaces the list; on a
                    // later page the list stays visible and the adapter is given an empty view.
                    isHasMore = false;
                    if (pageNo == 1) {
                        errorView.setVisibility(View.VISIBLE);
                        kechengRefresh.setVisibility(View.GONE);
                        errorText.setText("暂无相关课程");
                    } else {
                        View emptyView = View.inflate(mContext, R.layout.layout_empty, null);
                        TextView tv = (TextView) emptyView.findViewById(R.id.tv);
                        adapter.setEmptyView(emptyView);
                    }
                }
            }

            @Override
            public void requestError(String errorMessage, int code) {
                // A failure also stops paging, so load-more shows the no-more toast until a
                // refresh or tab tap.
                kechengRefresh.finishLoadmore();
                kechengRefresh.finishRefresh();
                isHasMore = false;
            }
        });
    }

    /**
     * Uses the sort order chosen last, "1" until a tab or the first sort option sets it.
     */
    private void postDate() {
        postDate(search_order);
    }

    /**
     * The four tab views map to indices 0 to 3.
     */
    @OnClick({R.id.kecheng_type1, R.id.kecheng_type2, R.id.kecheng_type3, R.id.kecheng_type4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kecheng_type1:
                setTypeView(0);
                break;
            case R.id.kecheng_type2:
                setTypeView(1);
                break;
            case R.id.kecheng_type3:
                setTypeView(2);
                break;
            case R.id.kecheng_type4:
                setTypeView(3);
                break;
        }
    }

    /**
     * If index has no matching option, only the highlight changes and no request is sent;
     * otherwise the list restarts at page 1 with that option's key as the sort order.
     */
    private void setTypeView(int index) {
        if (data != null && data.size() > 0 && index < data.size()) {
            String dict_key = data.get(index).getDict_key();
            pageNo = 1;
            isRefresh = true;
            isHasMore = true;
            postDate(dict_key);
        }
        // Exactly one tab gets the highlight background; resource 0 clears the other three.
        switch (index) {
            case 0:
                kechengType1.setBackgroundResource(R.drawable.bookslisttopbg);
                kechengType2.setBackgroundResource(0);
                kechengType3.setBackgroundResource(0);
                kechengType4.setBackgroundResource(0);
                break;
            case 1:
                kechengType2.setBackgroundResource(R.drawable.bookslisttopbg);
                kechengType1.setBackgroundResource(0);
                kechengType3.setBackgroundResource(0);
                kechengType4.setBackgroundResource(0);
                break;
            case 2:
                kechengType3.setBackgroundResource(R.drawable.bookslisttopbg);
                kechengType2.setBackgroundResource(0);
                kechengType1.setBackgroundResource(0);
                kechengType4.setBackgroundResource(0);
                break;
            case 3:
                kechengType4.setBackgroundResource(R.drawable.bookslisttopbg);
                kechengType2.setBackgroundResource(0);
                kechengType3.setBackgroundResource(0);
                kechengType1.setBackgroundResource(0);
                break;
        }
    }
}
