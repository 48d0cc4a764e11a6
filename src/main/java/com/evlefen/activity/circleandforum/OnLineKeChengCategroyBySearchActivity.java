/*
 * Searches online courses by the keyword passed in the launching intent's "search_name" extra and
 * shows the results as a paged list. createView reads the keyword, sets page to 1 and wires the
 * list. createDate posts member id, member type, keyword and page number, then merges the reply
 * into mDatas. Pull-to-refresh resets page to 1 and load-more advances it; both call createDate,
 * so page decides whether a reply replaces or extends the list. Tapping a row opens login when no
 * member id is stored, otherwise the course detail screen.
 */
package com.evlefen.activity.circleandforum;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.activity.LoginActivity;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.OnLineKeChengCategroyBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线课程的分类列表
 */
public class OnLineKeChengCategroyBySearchActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    private MyXListViewAdapter adapter;
    /**
     * Backing list read by MyXListViewAdapter; it is cleared when page 1 arrives and appended on
     * later pages.
     */
    ArrayList<OnLineKeChengCategroyBean.DataBean> mDatas = new ArrayList<>();
    /**
     * 1-based page number sent as pageNo. Failures only step it back while it is above 1, so it
     * never drops below 1.
     */
    private int page;
    private String search_name;

    @Override
    protected void createView() {
        search_name = getIntent().getStringExtra("search_name");
        page = 1;
        adapter = new MyXListViewAdapter();
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(22);
        recyclerview.getDefaultFootView().setNoMoreHint("我是有底线的");
        recyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerview.setLoadingListener(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void createDate() {
        String memberId = SPUtil.getMemberId(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        // member_type falls back to "1" when nothing is stored under that key.
        map.put("member_type", (String) SPUtil.get(mContext, "member_type", "1"));
        map.put("keywords", search_name);
        map.put("pageNo", page + "");
        HttpUtils.postHttpMessageJson("https://rest.example/tongban-api-2/course/getOnlineCourseListByKeywords", map, OnLineKeChengCategroyBean.class, new RequestCallBack<OnLineKeChengCategroyBean>() {
            @Override
            public void requestSuccess(OnLineKeChengCategroyBean bean) {
                // Both spinners are stopped on every reply, because the same request serves
                // refresh and load-more and the callback cannot tell which one started it.
                recyclerview.refreshComplete();
                recyclerview.loadMoreComplete();
                if (bean.getStatus() == 200) {
                    List<OnLineKeChengCategroyBean.DataBean> data = bean.getData();
                    // On page 1 the old rows are dropped first, so a refresh replaces them rather
                    // than adding duplicates.
                    if (page == 1) { mDatas.clear(); adapter.notifyDataSetChanged(); }
                    if (data != null && data.size() > 0) {
                        // A page with fewer than 10 rows is taken as the last one. For example, 7
                        // rows on page 3 turn load-more off until a refresh turns it back on.
                        if (data.size() < 10)
                            recyclerview.setLoadingMoreEnabled(false);
                        mDatas.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                    // An empty first page shows the error view. An empty later page leaves the
                    // rows already shown in place.
                    if (page == 1 && (data == null || data.size() == 0)) {
                        showErrorView(4040, "没有相关课程");
                    }
                } else {
                    // A non-200 status is treated like a transport error: page steps back and the
                    // server's message is shown.
                    if (page > 1) page--;
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                recyclerview.refreshComplete();
                recyclerview.loadMoreComplete();
                if (page > 1) page--;
                showToast(message);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_on_line_ke_cheng_categroy_by_search;
    }

    @Override
    protected int getTitleRightImg() {
        return R.mipmap.search;
    }

    @Override
    protected void rightImgOnClick() {
        newActivity(OnLineKeChengSearchActivity.class);
    }

    @Override
    public String getTitleText() {
        return "在线课程分类";
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled first, since a short page may have turned it off, and then the
        // list reloads from page 1.
        recyclerview.setLoadingMoreEnabled(true);
        page = 1;
        createDate();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request and lowered again on error, so a failed load retries
        // that page next time.
        page++;
        createDate();
    }
    class MyXListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so the layout params of the item layout's root
            // are not resolved against the RecyclerView.
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_online_kecheng_categroy, null));
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView courseHead;
            TextView courseName;
            TextView courseInfo;
            TextView courseMark;
            LinearLayout LlItem;

            public ViewHolder(View itemView) {
                super(itemView);
                courseHead = itemView.findViewById(R.id.course_head);
                courseName = itemView.findViewById(R.id.course_name);
                courseInfo = itemView.findViewById(R.id.course_info);
                courseMark = itemView.findViewById(R.id.course_mark);
                LlItem = itemView.findViewById(R.id._ll_item);
            }

            public void setData(List<OnLineKeChengCategroyBean.DataBean> list, int p) {
                OnLineKeChengCategroyBean.DataBean dataBean = list.get(p);
                courseHead.setImageURI(dataBean.getCourse_head());
                courseName.setText(dataBean.getCourse_name());
                courseInfo.setText(dataBean.getCourse_info());
                courseMark.setText(dataBean.getCourse_mark());
                // A fresh listener is attached on every bind and captures this row's dataBean, so
                // a recycled view opens the course it currently shows.
                LlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty stored member id counts as logged out, so the tap goes to
                        // LoginActivity instead of the detail screen.
                        if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            Intent intent = new Intent(mContext, OnLineKechengDetailActivity.class);
                            // The course id is passed under the key online_course_muster_id.
                            intent.putExtra("online_course_muster_id", dataBean.getCourse_id());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    }
                });

            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).setData(mDatas, position);
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields 0 rows.
            return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
        }
    }
}
