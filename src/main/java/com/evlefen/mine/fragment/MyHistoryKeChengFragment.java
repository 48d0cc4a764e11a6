/*
 * Shows the courses returned for the logged-in member in a two-column, pull-to-refresh grid, with
 * an empty-state view when nothing comes back. fetchData requests the list by member id and
 * replaces mData with the result. The inner adapter reads mData directly for its row count and its
 * rows. The loading listener set in initView calls fetchData on pull-down and on load-more. Each
 * row can open the course detail, or remove the course and then refetch the whole list.
 */
package com.evlefen.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.evlefen.R;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.base.BaseFragment;
import com.evlefen.bean.MyShouChengKeCBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyHistoryKeChengFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    Unbinder unbinder;

    private OnLineMoreKechengAdapter adapter;
    ArrayList<MyShouChengKeCBean.DataBean> mData = new ArrayList<>();
    int page = 1;

    /**
     * Only the member id goes into the request, as a query string, and page is not sent, so every
     * successful response replaces all of mData rather than appending to it.
     */
    @Override
    public void fetchData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", SPUtil.getMemberId(context));
    HttpUtils.getHttpMessage("https://api.service.example/tongban-api-2/Newcourse/saveCourseCollection?member_id="+SPUtil.getMemberId(context),
            MyShouChengKeCBean.class, new RequestCallBack<MyShouChengKeCBean>() {
                        @Override
                        public void requestSuccess(MyShouChengKeCBean data) {
                            // Both finish calls run because either a pull-down refresh or a
                            // load-more may have started this request.
                            recyclerView.refreshComplete();
                            recyclerView.loadMoreComplete();
                            if (data.getStatus() == 200) {
                                // Load-more is switched off only when a later page comes back with
                                // fewer than 10 rows; on page 1 the state set by initView or
                                // onRefresh stays.
                                if (page > 1 && data.getData().size() < 10) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                }
                                if (mData != null) {
                                    mData.clear();
                                }
                                mData.addAll(data.getData());
                                adapter.notifyDataSetChanged();
                                // The empty-state view follows the fresh list, e.g. it appears
                                // after the last course is removed and fetchData returns zero
                                // rows.
                                if (mData.size() > 0) {
                                    llNull.setVisibility(View.GONE);
                                } else {
                                    llNull.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-200 status leaves the rows already shown in place.
                                showToast("获取在线课程历史记录失败");
                            }
                        }

                        @Override
                        public void requestError(String s, int status) {
                            // A failed request keeps the current rows, stops both spinners and
                            // only shows the toast.
                            recyclerView.refreshComplete();
                            recyclerView.loadMoreComplete();
                            showToast("获取在线课程历史记录失败");
                        }
                    });

    }

    /**
     * The adapter reads mData on every call, so mutating mData and calling notifyDataSetChanged is
     * enough to redraw the grid.
     */
    @Override
    protected void initView(View view) {

        adapter = new OnLineMoreKechengAdapter();
        recyclerView.setAdapter(adapter);
        // Two columns, scrolling vertically, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.getDefaultFootView().setNoMoreHint("-- 已经到底了 --");
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The footer starts in the no-more state, and load-more is disabled at the end of this
        // method, so scrolling cannot reach onLoadMore until a refresh enables it.
        recyclerView.setNoMore(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //获取数据
                page = 1;
                // Clearing and notifying before the request empties the grid at once, so old rows
                // are not shown while the new request is in flight.
                mData.clear();
                adapter.notifyDataSetChanged();
                fetchData();
                // A refresh turns load-more back on; it is switched off again only by a short
                // later page in the success callback.
                recyclerView.setLoadingMoreEnabled(true);
            }

            @Override
            public void onLoadMore() {
                //获取数据
                page = page + 1;
                // page is raised before the request, but fetchData reads it only in the short-page
                // check, so the same list is fetched again.
                fetchData();

            }
        });
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    public int getContentView() {
        return R.layout.history;
    }

    /**
     * Holds no data of its own; its count and rows come from the fragment's mData.
     */
    class OnLineMoreKechengAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means layout params from the item layout's root are not
            // applied against the grid.
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_history_online_kecheng, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder)holder).setData(position);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            LinearLayout llItem;
            SimpleDraweeView courseHead;
            TextView courseName;
            TextView courseInfo;
            TextView courseMark;
            ImageView ivCollect;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                llItem = itemView.findViewById(R.id.ll_item);
                courseHead = itemView.findViewById(R.id.course_head);
                courseName = itemView.findViewById(R.id.course_name);
                courseInfo = itemView.findViewById(R.id.course_info);
                courseMark = itemView.findViewById(R.id.course_mark);
                ivCollect = itemView.findViewById(R.id.iv_collect);
            }

            public void setData(int position) {

                // dataBean is final, so the click listeners below capture the row bound at this
                // moment, and a recycled holder gets fresh listeners on its next bind.
                final MyShouChengKeCBean.DataBean dataBean = mData.get(position);

                courseHead.setImageURI(Uri.parse(dataBean.getFile_path()));
                courseInfo.setText(dataBean.getOnline_course_muster_subhead());
                courseMark.setText(dataBean.getOnline_course_muster_mark());
                courseName.setText(dataBean.getOnline_course_muster_name());

                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String memberId = SPUtil.getMemberId(context);
                        // With no stored member id, the user is sent to login instead of the
                        // detail page.
                        if (TextUtils.isEmpty(memberId)) {
                            newActivity(LoginActivity.class);
                        } else {
                            Intent intent = new Intent(context, OnLineKechengDetailActivity.class);
                            // The course id is turned into a String by concatenation before it is
                            // put in the extra.
                            intent.putExtra("online_course_muster_id", dataBean.getOnline_course_muster_id() + "");
                            // This flag lets startActivity work even when context is not an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
                // Every row draws its collect icon as selected; tapping it removes the course
                // rather than toggling the icon.
                ivCollect.setSelected(true);
                ivCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("member_id",SPUtil.getMemberId(context));
                        map.put("id",""+dataBean.getOnline_course_muster_id());
                        // Removal posts the member id and course id as JSON. On status 200 the
                        // whole list is refetched instead of removing the row locally, so the grid
                        // and the empty view follow the server.
                        HttpUtils.postHttpMessageJson("https://api.service.example/tongban-api-2/collection/deleteCourseCollection",  map,CommonBean.class, new RequestCallBack<CommonBean>() {
                            @Override
                            public void requestSuccess(CommonBean data) {
                                if(data.getStatus() == 200){
                                    MyToast.show(context,"取消收藏");
                                    fetchData();
                                }else {
                                    MyToast.show(context,data.getMessage());
                                }
                            }

                            @Override
                            public void requestError(String s, int status) {
                                // On failure the error text is shown, and the row and its icon are
                                // left unchanged.
                                MyToast.show(context,s);
                            }
                        });
                    }
                });
            }
        }
    }
}
