/*
 * Shows the stored member's online courses in a two-column paged grid, with pull-to-refresh,
 * load-more, tap-to-open and a collect toggle on each item. fetchData wires up the grid, the
 * adapter and the listeners, then loads page 1 through postDate. pageNo, isRefresh and isHasMore
 * are shared by the listeners and the callbacks. A refresh or a successful collect toggle resets
 * to page 1 and replaces the rows, a load-more advances and appends, and an empty page stops
 * further loading. A response whose status is not 200 changes no rows.
 */
package com.evlefen.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.R;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.adapter.CourseAdapter;
import com.evlefen.base.BaseFragment;
import com.evlefen.bean.MyCourseBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 线上课程列表
 */
public class MyCourseListFragment extends BaseFragment {

    @BindView(R.id.kecheng_type1)
    TextView kechengType1;
    @BindView(R.id.kecheng_type2)
    TextView kechengType2;
    @BindView(R.id.kecheng_type3)
    TextView kechengType3;
    @BindView(R.id.kecheng_type4)
    TextView kechengType4;
    @BindView(R.id.kechenglist_ll1)
    LinearLayout kechenglistLl1;
    @BindView(R.id.kechenglist_rc)
    RecyclerView layoutRecyclerview;
    @BindView(R.id.kecheng_refresh)
    SmartRefreshLayout layoutRefresh;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_view)
    LinearLayout errorView;
    private CourseAdapter adapter;
    /**
     * One-based page number; load-more adds one, and a failed load-more takes it back.
     */
    private int pageNo = 1;//页面
    /**
     * Chooses replace (true) or append (false) for the next successful page.
     */
    boolean isRefresh = true;
    /**
     * Cleared by an empty page; a refresh or a collect toggle sets it again.
     */
    boolean isHasMore = true;

    @Override
    public int getContentView() {
        return R.layout.activity_kechenglist;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void fetchData() {
        // Two items per grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutRecyclerview.setLayoutManager(layoutManager);
        adapter = new CourseAdapter(R.layout.item_history_online_kecheng);
        layoutRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyCourseBean.DataBean dataBean = (MyCourseBean.DataBean) adapter.getData().get(position);
                if (dataBean != null) {
                    Intent intent = new Intent(context, OnLineKechengDetailActivity.class);
                    // The id is sent as a String extra, so the detail screen has to read it as a
                    // String.
                    intent.putExtra("online_course_muster_id", dataBean.getOnline_course_muster_id() + "");
                    newActivity(intent);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyCourseBean.DataBean dataBean = (MyCourseBean.DataBean) adapter.getData().get(position);
                // Only the collect icon reacts here; clicks on other child views do nothing.
                if (view.getId() == R.id.iv_collect) {
                    if (dataBean != null) {
                        // The current collection status decides the call: 1 removes the
                        // collection, and any other value adds it.
                        int collectionStatus = dataBean.getCollection_status();
                        int course_id = dataBean.getOnline_course_muster_id();
                        postCollection(collectionStatus,course_id);
                    }
                }
            }
        });

        layoutRefresh.setOnRefreshListener(refreshlayout -> {
            pageNo = 1;
            isRefresh = true;
            isHasMore=true;
            postDate();
        });
        // When isHasMore is false no request is sent, so the spinner is stopped directly after the
        // toast.
        layoutRefresh.setOnLoadmoreListener(refreshlayout -> {
            if(isHasMore){
                pageNo += 1;
                isRefresh = false;
                postDate();
            } else {
                showToast("没有更多数据了");
                layoutRefresh.finishLoadmore();
            }

        });
        // Initial load, with pageNo 1 and isRefresh true.
        postDate();
    }

    /**
     * Posts member_id and pageNo as JSON. The callback uses isRefresh and pageNo to replace the
     * rows, append them or show an empty state.
     */
    private void postDate() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getMemberId(context));
        map.put("pageNo", pageNo+"");
        HttpUtils.postHttpMessageJson("https://rest.service.example/app-api-2/Newcourse/getMyCourse", map, MyCourseBean.class, new RequestCallBack<MyCourseBean>() {
            @Override
            public void requestSuccess(MyCourseBean o) {
                // The spinners are finished for any status, and also on requestError.
                layoutRefresh.finishLoadmore();
                layoutRefresh.finishRefresh();
                // Any other status leaves the rows, the visibility and the paging flags unchanged.
                if(200== o.getStatus()){
                    //将数据按格式展示
                    List<MyCourseBean.DataBean> data = o.getData();
                    if (data != null && data.size() > 0) {
                        errorView.setVisibility(View.GONE);
                        layoutRefresh.setVisibility(View.VISIBLE);
                        if (isRefresh) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                    }else {
                        // An empty page stops paging. Only on page 1 is the grid swapped for the
                        // error view and its text set; a later page just sets the adapter's empty
                        // view.
                        isHasMore=false;
                        if(pageNo==1){//第一页无数据时才显示暂无课程
                            errorView.setVisibility(View.VISIBLE);
                            layoutRefresh.setVisibility(View.GONE);
                            errorText.setText("暂无相关课程");
                        }else {
                            View emptyView = View.inflate(context,R.layout.layout_empty,null);
                            TextView textView = emptyView.findViewById(R.id.tv);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                }
            }

            @Override
            public void requestError(String result, int errorCode) {
                layoutRefresh.finishLoadmore();
                layoutRefresh.finishRefresh();
                // Example: load-more moved pageNo from 2 to 3 and the call failed, so it goes back
                // to 2 and the next load-more asks for page 3 again.
                if (!isRefresh) {
                    pageNo -= 1;
                }
                // A fixed message is shown here, not the result string.
                showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Sends delete or save for the given course id, then reloads the list from the first page.
     */
    private void postCollection(int collectionType, int course_id) {
        if(collectionType==1){//取消收藏
            Map<String,String> map =new HashMap<>();
            map.put("member_id",SPUtil.getMemberId(context));
            map.put("id",course_id+"");

            HttpUtils.postHttpMessageJson("https://rest.service.example/app-api-2/collection/deleteCourseCollection", map, CommonBean.class, new RequestCallBack<CommonBean>() {
                @Override
                public void requestSuccess(CommonBean o) {
                    if(o.getStatus()==200){
                        // Resetting before postDate makes the reload replace the rows, so the icon
                        // shows the new status. Example: with pages 1 to 3 loaded, a toggle
                        // reloads only page 1, and the rows from pages 2 and 3 are dropped.
                        pageNo = 1;
                        isRefresh = true;
                        isHasMore = true;
                        postDate();
                    }
                }

                // A failed toggle changes nothing and shows no message.
                @Override
                public void requestError(String result, int errorCode) {

                }
            });
        }else {//收藏
            Map<String,String> map =new HashMap<>();
            map.put("member_id",SPUtil.getMemberId(context));
            map.put("id",course_id+"");
            HttpUtils.postHttpMessageJson("https://rest.service.example/app-api-2/collection/saveCourseCollection", map, CommonBean.class, new RequestCallBack<CommonBean>() {
                @Override
                public void requestSuccess(CommonBean o) {
                    if(o.getStatus()==200){
                        pageNo = 1;
                        isRefresh = true;
                        isHasMore = true;
                        postDate();
                    }
                }

                @Override
                public void requestError(String result, int errorCode) {

                }
            });
        }
    }

}
