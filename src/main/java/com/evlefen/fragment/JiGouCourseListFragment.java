/*
 * Lists the member's institution courses in a two-column grid with pull-to-refresh and load-more
 * paging. fetchData builds the grid, adapter and listeners and makes the first request; initView
 * does nothing. The refresh and load-more listeners set pageNo, isRefresh and isHasMore. postDate
 * reads them both when it sends and in its reply, replacing the list on a refresh and appending on
 * a load-more. A tap on a course opens OrgDetailActivity for its institution.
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
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.adapter.JiGouCourseAdapter;
import com.evlefen.base.BaseFragment;
import com.evlefen.bean.JiGouCourseBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiGouCourseListFragment extends BaseFragment {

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
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_view)
    LinearLayout errorView;
    @BindView(R.id.kecheng_refresh)
    SmartRefreshLayout layoutRefresh;
    private JiGouCourseAdapter adapter;

    /**
     * One-based page number sent as pageNo; a refresh resets it to 1.
     */
    private int pageNo = 1;
    boolean isRefresh = true;// true 刷新数据，false 加载更多
    /**
     * Set to false once a page comes back empty, and back to true only by a refresh. While it is
     * false, load-more sends no request.
     */
    boolean isHasMore = true;// 是否还有更多数据


    @Override
    public int getContentView() {
        return R.layout.activity_kechenglist;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void fetchData() {
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        layoutRecyclerview.setLayoutManager(manager);
        adapter = new JiGouCourseAdapter(R.layout.item_history_online_kecheng);
        layoutRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's item is read from the adapter's data at that position and cast
                // to the course bean.
                JiGouCourseBean.DataBean bean = (JiGouCourseBean.DataBean) adapter.getData().get(position);
                if(bean!=null){
                    Intent intent =new Intent(context, OrgDetailActivity.class);
                    // Concatenating with an empty string passes the institution id as a String
                    // extra.
                    intent.putExtra("institution_id",bean.getInstitution_id()+"");
                    newActivity(intent);
                }

            }
        });

        layoutRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting isHasMore here lets load-more work again after the end of the list was
            // reached.
            pageNo = 1;
            isRefresh = true;
            isHasMore = true;
            postDate();
        });

        layoutRefresh.setOnLoadmoreListener(refreshLayout -> {
            // Example: pages 1 and 2 return courses and page 3 returns none, so pageNo stays 3 and
            // isHasMore turns false. The next load-more only shows the no-more toast and ends the
            // animation, until a refresh starts again from page 1.
            if (isHasMore) {
                // The page number rises before the request and is rolled back on failure, so a
                // failed load asks for that page again next time.
                pageNo++;
                isRefresh = false;
                postDate();
            } else {
                showToast("没有更多数据了");
                layoutRefresh.finishLoadmore();
            }
        });

        // The first load uses the starting values pageNo 1 and isRefresh true, so it replaces the
        // adapter's data.
        postDate();
    }


    private void postDate() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getMemberId(context));
        // The page is read when the request is built, so listeners must update pageNo before they
        // call postDate.
        map.put("pageNo", pageNo + "");
        String url = "https://rest.service.example/tongban-api-2/Newcourse/getMyInsCourse";

        HttpUtils.postHttpMessageJson(url, map, JiGouCourseBean.class, new RequestCallBack<JiGouCourseBean>() {
            @Override
            public void requestSuccess(JiGouCourseBean bean) {
                // Every response ends the refresh and load-more animations; only status 200 updates the list.
                layoutRefresh.finishLoadmore();
                layoutRefresh.finishRefresh();
                if (200 == bean.getStatus()) {
                    List<JiGouCourseBean.DataBean> data = bean.getData();
                    // Null data and an empty list are handled the same way.
                    if (data != null && data.size() > 0) {
                        errorView.setVisibility(View.GONE);
                        layoutRefresh.setVisibility(View.VISIBLE);
                        if (isRefresh) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                    } else {
                        isHasMore = false;
                        // An empty first page hides the list and shows the error view with a
                        // no-courses text. An empty later page keeps the rows already loaded and
                        // only sets the adapter's empty view.
                        if (pageNo == 1) {
                            errorView.setVisibility(View.VISIBLE);
                            layoutRefresh.setVisibility(View.GONE);
                            errorText.setText("暂无相关课程");
                        } else {
                            View emptyView = View.inflate(context, R.layout.layout_empty, null);
                            TextView emptyText = (TextView) emptyView.findViewById(R.id.tv);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                } else if (!isRefresh) {
                    pageNo--;
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                layoutRefresh.finishLoadmore();
                layoutRefresh.finishRefresh();
                if (!isRefresh) {
                    pageNo--;
                }
                // Unlike a non-200 reply, a transport error also shows its message as a toast.
                showToast(errorMsg);
            }
        });

    }

    /**
     * type 1 posts the delete-course-collection endpoint, and any other type posts the save
     * endpoint, both with the given id. A status-200 reply reloads through postDate using whatever
     * pageNo and isRefresh are current; error replies change nothing.
     */
    private void postCollection(int type, int id) {
        if (type == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("member_id", SPUtil.getMemberId(context));
            map.put("id", id + "");
            String url = "https://rest.service.example/tongban-api-2/collection/deleteCourseCollection";
            HttpUtils.postHttpMessageJson(url, map, CommonBean.class, new RequestCallBack<CommonBean>() {
                @Override
                public void requestSuccess(CommonBean bean) {
                    if (bean.getStatus() == 200) {
                        postDate();
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("member_id", SPUtil.getMemberId(context));
            map.put("id", id + "");
            String url = "https://rest.service.example/tongban-api-2/collection/saveCourseCollection";

            HttpUtils.postHttpMessageJson(url, map, CommonBean.class, new RequestCallBack<CommonBean>() {
                @Override
                public void requestSuccess(CommonBean bean) {
                    if (bean.getStatus() == 200) {
                        postDate();
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                }
            });
        }
    }

}
