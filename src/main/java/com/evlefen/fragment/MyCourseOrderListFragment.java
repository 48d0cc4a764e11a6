/*
 * Shows the signed-in member's course orders as a paged, pull-to-refresh list in which an order
 * can be deleted after a confirmation dialog. fetchData sets up the list, the refresh and
 * load-more listeners and the delete handler, then makes the first request. Each listener sets
 * pageNo, isRefresh and isHasMore before calling postDate, and postDate's callback reads the same
 * fields to decide whether to replace rows, append rows or show an empty state. postCollection
 * posts a save or delete for a collection id and then reloads through postDate.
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
import com.evlefen.adapter.CourseGouMaiAdapter;
import com.evlefen.base.BaseFragment;
import com.evlefen.base.Basebean;
import com.evlefen.bean.GouMaiOrderBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCourseOrderListFragment extends BaseFragment {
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
    /**
     * Created in fetchData, so it is null until fetchData has run.
     */
    private CourseGouMaiAdapter adapter;
    /**
     * One-based page that postDate requests: reset to 1 on refresh, raised by load-more, and
     * lowered again when a load-more request fails.
     */
    private int pageNo = 1;
    /**
     * When true, a successful response replaces the adapter's rows; when false, it appends them.
     */
    boolean isRefresh = true;
    /**
     * Cleared when a page comes back empty; after that, load-more only shows a toast until a
     * refresh sets it again.
     */
    boolean isHasMore = true;

    @Override
    protected void initView(View view) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_kechenglist;
    }

    @Override
    public void fetchData() {
        // Empty-state text, shown when the first page has no rows.
        errorText.setText("暂无机构课程订单");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutRecyclerview.setLayoutManager(manager);
        adapter = new CourseGouMaiAdapter(R.layout.item_goumai);
        layoutRecyclerview.setAdapter(adapter);
        // A refresh starts over from page one and re-enables load-more, so the response replaces
        // whatever pages were shown before.
        layoutRefresh.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            isRefresh = true;
            isHasMore = true;
            postDate();

        });
        // With no further pages no request is made, so the load-more indicator has to be stopped
        // here or it would keep spinning.
        layoutRefresh.setOnLoadmoreListener(refreshLayout -> {
            if (isHasMore) {
                pageNo++;
                isRefresh = false;
                postDate();
            } else {
                showToast("没有更多数据了");
                layoutRefresh.finishLoadmore();
            }

        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read at the clicked position, and the delete callback later removes
                // that same index.
                GouMaiOrderBean.DataBean dataBean = (GouMaiOrderBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_goumai_menu:
                        // Rows are only acted on when the adapter returned a non-null entry.
                        if (dataBean != null) {
                            MyDialogUtils.Builder builder = new MyDialogUtils.Builder(getActivity(), false, false, "您确定要删除该订单么",
                                    "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    // The order is deleted by its order id; a request error is
                                    // ignored and the row stays in the list.
                                    HttpUtils.getHttpMessage("https://rest.service-host.example/tongban-api-2/CourseOrder/delCourseOrder?strOutTradeId=" + dataBean.getOnline_course_order_id(), Basebean.class, new RequestCallBack<Basebean>() {
                                        @Override
                                        public void requestSuccess(Basebean basebean) {
                                            // Only a status of 200 removes the row; any other
                                            // status leaves the list unchanged and shows no
                                            // message.
                                            if (basebean.getStatus() == 200) {
                                                adapter.remove(position);
                                                adapter.notifyDataSetChanged();
                                                showToast("删除成功");
                                            }
                                        }

                                        @Override
                                        public void requestError(String message, int stats) {

                                        }
                                    });
                                    // The dialog is closed as soon as the request has been sent,
                                    // without waiting for the response.
                                    di.dismiss();
                                }
                            },
                                    "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    di.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        // The first load runs with the initial state: page 1, replace mode, more pages allowed.
        postDate();
    }

    /**
     * Posts the member id and the current pageNo, then updates the list and the visibility of the
     * empty state from the response according to isRefresh.
     */
    private void postDate() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getMemberId(context));
        map.put("pageNo", pageNo + "");
        HttpUtils.postHttpMessageJson("https://rest.service-host.example/tongban-api-2/CourseOrder/getCourseOrderList", map, GouMaiOrderBean.class, new RequestCallBack<GouMaiOrderBean>() {
            @Override
            public void requestSuccess(GouMaiOrderBean bean) {
                // Both indicators are stopped, because the same callback serves both refresh and
                // load-more.
                layoutRefresh.finishLoadmore();
                layoutRefresh.finishRefresh();
                List<GouMaiOrderBean.DataBean> list = bean.getData();
                // A null list is treated the same as an empty one.
                if (list != null && list.size() > 0) {
                    layoutRefresh.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    if (isRefresh) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                } else {
                    // For example, if page 3 comes back empty, isHasMore becomes false and pageNo
                    // stays 3; later load-more gestures only show a toast until a refresh resets
                    // pageNo to 1.
                    isHasMore=false;
                    // An empty first page hides the whole list behind the error view; an empty
                    // later page keeps the loaded rows and sets an empty view on the adapter.
                    if (pageNo == 1) {
                        errorView.setVisibility(View.VISIBLE);
                        layoutRefresh.setVisibility(View.GONE);
                    } else {
                        View view = View.inflate(context, R.layout.layout_empty, null);
                        TextView view1 = (TextView) view.findViewById(R.id.tv);
                        adapter.setEmptyView(view);
                    }
                }
            }

            @Override
            public void requestError(String message, int stats) {
                // On any request error the loaded rows stay in place so a pull can retry, and both
                // indicators are stopped. A failed load-more keeps its page for the next attempt.
                layoutRefresh.finishLoadmore();
                layoutRefresh.finishRefresh();
                // For example, if load-more raised pageNo from 2 to 3 and the request failed,
                // pageNo returns to 2, so the next load-more asks for page 3 again.
                if (!isRefresh) {
                    pageNo--;
                }
                showToast(message);
            }
        });
    }

    /**
     * When num is 1 this posts a delete of the collection entry whose id is pos; any other num
     * posts a save. A status of 200 reloads through postDate with whatever pageNo and isRefresh
     * were last set. Errors are ignored.
     */
    private void postCollection(int num, int pos) {
        if (num == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("member_id", SPUtil.getMemberId(context));
            // pos is sent as the collection id, not used as a list position.
            map.put("id", pos + "");
            HttpUtils.postHttpMessageJson("https://rest.service-host.example/tongban-api-2/collection/deleteCourseCollection", map, CommonBean.class, new RequestCallBack<CommonBean>() {
                @Override
                public void requestSuccess(CommonBean bean) {
                    if (bean.getStatus() == 200) {
                        postDate();
                    }
                }

                @Override
                public void requestError(String message, int stats) {

                }
            });

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("member_id", SPUtil.getMemberId(context));
            map.put("id", pos + "");
            HttpUtils.postHttpMessageJson("https://rest.service-host.example/tongban-api-2/collection/saveCourseCollection", map, CommonBean.class, new RequestCallBack<CommonBean>() {
                @Override
                public void requestSuccess(CommonBean bean) {
                    if (bean.getStatus() == 200) {
                        postDate();
                    }
                }

                @Override
                public void requestError(String message, int stats) {

                }
            });

        }
    }
}
