/*
 * Shows one category of online courses as a paged, pull-to-refresh list and opens a course's
 * detail screen on tap. newInstance stores a sort key and the category bean in the arguments.
 * initView reads them back, sets page to 1 and wires the XRecyclerView to the inner adapter, with
 * this fragment as the loading listener. fetchData posts the member, category, sort key and page
 * to the server; on success page 1 replaces mDatas and later pages append to it. The adapter reads
 * mDatas directly, and onRefresh and onLoadMore only move page before calling fetchData.
 */
package com.evlefen.fragment.circleandforum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.evlefen.R;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.base.BaseFragment;
import com.evlefen.bean.OnlineCategroyBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.OnLineKeChengCategroyBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnLineKeChengCategroyFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_null)
    LinearLayout llNull;

    /**
     * Both values go under fixed keys that initView reads back, so the keys here and there must
     * stay the same.
     */
    public static OnLineKeChengCategroyFragment newInstance(String orderStatus, OnlineCategroyBean.DataBean categroyBean) {
        OnLineKeChengCategroyFragment fragment = new OnLineKeChengCategroyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, orderStatus);
        bundle.putSerializable("分类类型", categroyBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String KEY = "order_status";
    Unbinder unbinder;
    private int RequestCode_quxiaodingdan = 1;
    private int page;
    private MyXListViewAdapter adapter;
    private String search_type;
    /**
     * Holds every course loaded so far across pages; the adapter reads this list itself, so each
     * change must be followed by a notify call.
     */
    ArrayList<OnLineKeChengCategroyBean.DataBean> mDatas = new ArrayList<>();
    private OnlineCategroyBean.DataBean categroyBean;

    @Override
    public int getContentView() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void fetchData() {
        // With nothing stored, the request sends member id -1 and member type 2.
        String member_id = (String) SPUtil.get(context, "member_id", "-1");
        Map<String, String> params = new HashMap();
        params.put("member_id", member_id);
        params.put("member_type", (String) SPUtil.get(context, "member_type", "2"));
        // categroyBean and search_type are set in initView, so fetchData must not run before it.
        params.put("course_type", categroyBean.getDict_key());
        params.put("search_order", search_type);//查询条件
        params.put("search_order_rule", "DESC");//查询条件
        params.put("pageNo", page + "");

        HttpUtils.postHttpMessageJson("https://rest.server.example/tongban-api-2/course/getOnlineCourseListByCourseType", params, OnLineKeChengCategroyBean.class, new RequestCallBack<OnLineKeChengCategroyBean>() {
            @Override
            public void requestSuccess(OnLineKeChengCategroyBean bean) {
                // Both indicators are stopped whatever the status, since the call may have come
                // from either a refresh or a load-more.
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                if (bean.getStatus() == 200) {
                    List<OnLineKeChengCategroyBean.DataBean> data = bean.getData();
                    // A first-page answer replaces the list: after a refresh that had 20 old
                    // items, those 20 are dropped before the new ones are added.
                    if (page == 1) {
                        mDatas.clear();
                    }
                    if (data != null && data.size() > 0) {
                        // A page shorter than 10 is taken as the last one and turns load-more off,
                        // while a full page of 10 keeps it on; onRefresh turns it back on.
                        if (data.size() < 10)
                            xRecyclerView.setLoadingMoreEnabled(false);
                        mDatas.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                    // The empty view shows only when page 1 leaves the list empty; after any later
                    // page it is hidden.
                    if (page == 1 && mDatas.size() == 0) {
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        llNull.setVisibility(View.GONE);
                    }
                } else {
                    // A non-200 status leaves the list and page as they were and only shows the
                    // server's message.
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String msg, int tag) {
                // A failed load-more steps page back, for example from 3 to 2, so the next
                // onLoadMore asks for 3 again; a failed page 1 stays at 1.
                if (page > 1) page--;
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                showToast(msg);
            }
        });
    }

    @Override
    protected void initView(View view) {
        // getArguments must hold both values, which newInstance provides.
        search_type = getArguments().getString(KEY);
        categroyBean = (OnlineCategroyBean.DataBean) getArguments().getSerializable("分类类型");
        page = 1;
        adapter = new MyXListViewAdapter();
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.getDefaultFootView().setNoMoreHint("我是有底线的");
        xRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xRecyclerView.setLoadingListener(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Load-more is enabled again because a short page may have switched it off, then loading
        // restarts at page 1.
        xRecyclerView.setLoadingMoreEnabled(true);
        page = 1;
        fetchData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is rolled back if the request fails.
        page++;
        fetchData();
    }

    class MyXListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated without a parent; the RecyclerView attaches it itself.
            return new ViewHolder(getActivity().getLayoutInflater().inflate(R.layout.item_online_kecheng_categroy, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The local name shadows the outer field but refers to the same list the adapter
            // counts.
            ArrayList<OnLineKeChengCategroyBean.DataBean> mDatas = OnLineKeChengCategroyFragment.this.mDatas;
            ((ViewHolder) holder).setData(mDatas, position);
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives 0 rows.
            return (null != mDatas && mDatas.size() > 0) ? mDatas.size() : 0;
        }

        /**
         * Looks up the row's five views once, so each bind only sets their contents.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView courseHead;
            TextView courseName, courseInfo, courseMark;
            LinearLayout LlItem;

            ViewHolder(View view) {
                super(view);
                courseHead = view.findViewById(R.id.course_head);
                courseName = view.findViewById(R.id.course_name);
                courseInfo = view.findViewById(R.id.course_info);
                courseMark = view.findViewById(R.id.course_mark);
                LlItem = view.findViewById(R.id._ll_item);
            }

            public void setData(List<OnLineKeChengCategroyBean.DataBean> data, int position) {
                OnLineKeChengCategroyBean.DataBean dataBean = data.get(position);
                // A null or empty image address shows a local error picture instead of loading
                // from the network.
                if (TextUtils.isEmpty(dataBean.getCourse_head())) {
                    courseHead.setImageResource(R.mipmap.pic_cuowu);
                } else {
                    courseHead.setImageURI(Uri.parse(dataBean.getCourse_head()));
                }
                courseName.setText(dataBean.getCourse_name());
                courseInfo.setText(dataBean.getCourse_info());
                courseMark.setText(dataBean.getCourse_mark());
                // A fresh listener is set on each bind and replaces the one left from the row's
                // previous position, so a tap always uses the course bound last.
                LlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty stored member id counts as logged out and sends the user to the
                        // login screen instead of the detail screen.
                        if (TextUtils.isEmpty(SPUtil.getMemberId(context))) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            {
                                Intent intentXiangqing = new Intent(context, OnLineKechengDetailActivity.class);
                                intentXiangqing.putExtra("online_course_muster_id", dataBean.getCourse_id());
                                intentXiangqing.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intentXiangqing);
                            }
                        }


                    }
                });
            }
        }
    }
}
