/*
 * Shows the stored member's institution course orders as a paged vertical list, with
 * pull-to-refresh, load-more and a delete for each row. fetchData wires up the RecyclerView, the
 * adapter and the gesture listeners, then loads the first page through postDate. The fields
 * pageNo, isRefresh and isHasMore are shared by the listeners and the response callbacks. A
 * refresh resets them to page 1 and replaces the rows, a load-more advances the page and appends,
 * and an empty page clears isHasMore. fetchData uses the bound views directly, so it must run
 * after binding.
 */
package com.evlefen.fragment;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.R;
import com.evlefen.adapter.CourseJiGouGouMaiAdapter;
import com.evlefen.base.BaseFragment;
import com.evlefen.base.Basebean;
import com.evlefen.bean.GouMaiJiGouBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机构课程订单列表
 */
public class MyCourseJiGouOrderListFragment extends BaseFragment {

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
    private CourseJiGouGouMaiAdapter adapter;
    /**
     * One-based page number sent to the server; a failed load-more steps it back.
     */
    private int pageNo = 1;//页面
    /**
     * True when the next successful response should replace the list, false when it should be
     * appended.
     */
    boolean isRefresh = true;
    /**
     * Set false once a page comes back empty. After that, load-more only shows a toast until the
     * next refresh sets it true again.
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
        // Set before any request, so the error view already carries the empty-state text if page 1
        // returns no rows.
        errorText.setText("暂无机构课程订单");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutRecyclerview.setLayoutManager(layoutManager);
        adapter = new CourseJiGouGouMaiAdapter(R.layout.item_goumai);
        layoutRecyclerview.setAdapter(adapter);
        // Refresh restarts from page 1 and re-enables load-more, so the next response replaces
        // every row.
        layoutRefresh.setOnRefreshListener(refreshlayout -> {
            pageNo = 1;
            isRefresh = true;
            isHasMore = true;
            postDate();
        });
        // Example: with page 3 shown, load-more sets pageNo to 4 and isRefresh to false. If page 4
        // is empty, isHasMore becomes false and the next load-more only shows the toast.
        layoutRefresh.setOnLoadmoreListener(refreshlayout -> {
            if (isHasMore) {
                pageNo += 1;
                isRefresh = false;
                postDate();
            } else {
                showToast("没有更多数据了");
                // No request is sent on this path, so the load-more spinner has to be stopped here
                // directly.
                layoutRefresh.finishLoadmore();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read before the id check; only a tap on the item's menu view opens
                // the delete dialog.
                GouMaiJiGouBean.DataBean dataBean = (GouMaiJiGouBean.DataBean) adapter.getData().get(position);
                if (view.getId() == R.id.item_goumai_menu) {
                    if (dataBean != null) {
                        new MyDialogUtils.Builder(getActivity(), false, false, "您确定要删除该订单么", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The order is deleted by its value_added_service_order_id, which
                                // is added to the query string without encoding.
                                HttpUtils.getHttpMessage("https://rest.service.example/app-api-2/CourseOrder/delInsCourseOrder?strOutTradeId=" + dataBean.getValue_added_service_order_id(), Basebean.class, new RequestCallBack<Basebean>() {
                                    @Override
                                    public void requestSuccess(Basebean o) {
                                        // Only status 200 removes the row. Any other status, and
                                        // any request error, leave the list as it is and show no
                                        // message.
                                        if (o.getStatus() == 200) {
                                            adapter.remove(position);
                                            adapter.notifyDataSetChanged();
                                            showToast("删除成功");
                                        }
                                    }

                                    @Override
                                    public void requestError(String result, int errorCode) {

                                    }
                                });
                                // The dialog closes as soon as the request is sent, without
                                // waiting for the response.
                                dialog.dismiss();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                }
            }
        });



        // First load: pageNo is 1 and isRefresh is true, so the response replaces the adapter's
        // empty contents.
        postDate();
    }

    /**
     * Posts member_id and pageNo as JSON. The callback uses isRefresh and pageNo to decide whether
     * to replace the rows, append them or show an empty state.
     */
    private void postDate() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getMemberId(context));
        map.put("pageNo", pageNo + "");
        HttpUtils.postHttpMessageJson("https://rest.service.example/app-api-2/CourseOrder/getInsCourseOrderList", map, GouMaiJiGouBean.class, new RequestCallBack<GouMaiJiGouBean>() {
            @Override
            public void requestSuccess(GouMaiJiGouBean o) {
                //将数据按格式展示
                layoutRefresh.finishLoadmore();
                // Both spinners are stopped, whichever gesture started the request.
                layoutRefresh.finishRefresh();
                List<GouMaiJiGouBean.DataBean> data = o.getData();
                // A non-empty page makes the list visible again, which matters if an earlier empty
                // first page had hidden it.
                if (data != null && data.size() > 0) {
                    layoutRefresh.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    if (isRefresh) {
                        adapter.setNewData(data);
                    } else {
                        adapter.addData(data);
                    }
                } else {
                    // An empty page ends paging. On page 1 the whole list is swapped for the error
                    // view; on a later page the adapter's empty view is set instead.
                    isHasMore = false;
                    if (pageNo == 1) {//第一页无数据时才显示暂无订单
                        errorView.setVisibility(View.VISIBLE);
                        layoutRefresh.setVisibility(View.GONE);
                    } else {
                        View emptyView = View.inflate(context, R.layout.layout_empty, null);
                        TextView textView = emptyView.findViewById(R.id.tv);
                        adapter.setEmptyView(emptyView);
                    }
                }
            }

            @Override
            public void requestError(String result, int errorCode) {
                // On any request error the loaded rows stay in place so a pull can retry. A failed
                // load-more steps pageNo back so the same page is requested again.
                layoutRefresh.finishLoadmore();
                layoutRefresh.finishRefresh();
                if (!isRefresh) {
                    pageNo -= 1;
                }
                // The toast shows the result string passed to requestError.
                showToast(result);
            }
        });

    }

    /**
     * Sends a delete when collectionType is 1 and a save for any other value, for the given course
     * id. On status 200 it calls postDate with the current pageNo and isRefresh.
     */
    private void postCollection(int collectionType, int course_id) {
        if (collectionType == 1) {//取消收藏
            Map<String, String> map = new HashMap<>();
            map.put("member_id", SPUtil.getMemberId(context));
            map.put("id", course_id + "");

            HttpUtils.postHttpMessageJson("https://rest.service.example/app-api-2/collection/deleteCourseCollection", map, CommonBean.class, new RequestCallBack<CommonBean>() {
                @Override
                public void requestSuccess(CommonBean o) {
                    if (o.getStatus() == 200) {
                        postDate();
                    }
                }

                @Override
                public void requestError(String result, int errorCode) {

                }
            });
        } else {//收藏
            Map<String, String> map = new HashMap<>();
            map.put("member_id", SPUtil.getMemberId(context));
            map.put("id", course_id + "");
            HttpUtils.postHttpMessageJson("https://rest.service.example/app-api-2/collection/saveCourseCollection", map, CommonBean.class, new RequestCallBack<CommonBean>() {
                @Override
                public void requestSuccess(CommonBean o) {
                    if (o.getStatus() == 200) {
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
