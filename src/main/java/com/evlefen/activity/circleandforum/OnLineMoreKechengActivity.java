/*
 * Shows a pull-to-refresh vertical list of online courses fetched from the course-list endpoint,
 * and lets a logged-in user add or remove each course from their collection. createView sets up
 * the adapter and the refresh listener. createDate posts the query and appends the returned rows
 * to mData, the one list the adapter reads for both its count and its binding. A refresh clears
 * mData before requesting again, so rows are replaced rather than duplicated. Tapping a row opens
 * the course detail screen; tapping the collect icon posts a save or delete request and, on
 * success, writes the new status back into that row's bean.
 */
package com.evlefen.activity.circleandforum;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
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

import com.evlefen.R;
import com.evlefen.activity.LoginActivity;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.KeChengListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnLineMoreKechengActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    private OnLineMoreKechengAdapter adapter;
    /**
     * Backing list shared by the activity and its inner adapter; getItemCount and setData both
     * read it, so any change to it must be followed by a notify call on the adapter.
     */
    ArrayList<KeChengListBean.DataBean> mData = new ArrayList<>();

    @Override
    protected void createView() {
        adapter = new OnLineMoreKechengAdapter();
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(22);
        recyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // createDate always asks for pageNo 1, so load-more is switched off and pull-to-refresh is
        // the only way to reload.
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Emptying the list and notifying before the request clears the screen first;
                // without this clear, the addAll in createDate would append a second copy of every
                // row.
                mData.clear();
                adapter.notifyDataSetChanged();
                createDate();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void createDate() {
        Map<String, String> map = new HashMap<>();
        // Falls back to "-1" when no member id is stored, so a guest still gets a list.
        map.put("member_id", (TextUtils.isEmpty(SPUtil.getMemberId(mContext)) ? "-1" : SPUtil.getMemberId(mContext)));
        map.put("search_order_rule", "ASC");
        map.put("search_order", "1");
        map.put("pageNo", "1");
        map.put("suit", "1");
        // Each callback stops the refresh and load-more indicators before anything else, so the
        // header stops spinning whether the call succeeds, returns a non-200 status or fails.
        HttpUtils.postHttpMessageJson("https://rest.service.example/tongban-api-2/Newcourse/getCourseList", map, KeChengListBean.class, new RequestCallBack<KeChengListBean>() {
            @Override
            public void requestSuccess(KeChengListBean bean) {
                recyclerview.refreshComplete();
                recyclerview.loadMoreComplete();
                // 200 is the only status treated as success; any other status shows the server's
                // message and leaves mData unchanged.
                if (bean.getStatus() == 200) {
                    List<KeChengListBean.DataBean> data = bean.getData();
                    // Rows are appended, not replaced; the clear in onRefresh is what keeps a
                    // reload from doubling the list.
                    mData.addAll(data);
                    adapter.notifyDataSetChanged();
                } else {
                    MyToast.show(mContext, bean.getMessage());
                }
            }

            @Override
            public void requestError(String msg, int erroType) {
                recyclerview.refreshComplete();
                recyclerview.loadMoreComplete();
                MyToast.show(mContext, msg);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_on_line_more_kecheng;
    }

    @Override
    public String getTitleText() {
        return "在线课程";
    }

    /**
     * Adapter over the activity's mData; it keeps no list of its own and uses one row layout and
     * one ViewHolder type for every position.
     */
    class OnLineMoreKechengAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(OnLineMoreKechengActivity.this).inflate(R.layout.item_shihe_kecheng, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).setData(position);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Looks up the six row views once, in the constructor, so each later bind only fills them
         * in.
         */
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

            /**
             * Binds the course at position. Both click listeners are set again on every bind
             * because a recycled holder may have shown a different course before, and each
             * listener captures this call's dataBean.
             */
            public void setData(int position) {
                final KeChengListBean.DataBean dataBean = mData.get(position);
                courseHead.setImageURI(Uri.parse(dataBean.getFile_path()));
                courseInfo.setText(dataBean.getOnline_course_muster_subhead() + "");
                courseMark.setText(dataBean.getOnline_course_muster_mark() + "");
                courseName.setText(dataBean.getOnline_course_muster_name() + "");
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, OnLineKechengDetailActivity.class);
                        intent.putExtra("online_course_muster_id",dataBean.getOnline_course_muster_id()+"");
                        startActivity(intent);
                    }
                });
                // 0 没有收藏，其他 已经收藏
                String collectionStatus = dataBean.getCollection_status() + "";
                // Example: a status of 0 becomes "0" and the icon is unselected; a status of 1
                // becomes "1" and it is selected. The click handler below reads this selected
                // state to choose between delete and save.
                if (TextUtils.isEmpty(collectionStatus) || "0".equals(collectionStatus)) {
                    ivCollect.setSelected(false);
                } else {
                    ivCollect.setSelected(true);
                }
                // 收藏 取消收藏
                ivCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A guest is sent to the login screen and no request is made.
                        if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))){
                            startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        // The icon's selected state picks the action, so it must agree with
                        // dataBean's status; setData makes them agree on every bind.
                        if (ivCollect.isSelected()) { // 取消收藏
                            Map map = new HashMap<>();
                            map.put("member_id", SPUtil.getMemberId(mContext));
                            map.put("id", dataBean.getOnline_course_muster_id() + "");
                            HttpUtils.postHttpMessageJson("https://rest.service.example/tongban-api-2/collection/deleteCourseCollection", map, CommonBean.class, new RequestCallBack<CommonBean>() {
                                @Override
                                public void requestSuccess(CommonBean bean) {
                                    if (bean.getStatus() == 200) {
                                        MyToast.show(mContext, "取消收藏");
                                        // The new state is kept in dataBean, so a rebound row
                                        // shows it instead of the state from load time.
                                        dataBean.setCollection_status(0);
                                        // Rebinds every row, so setData derives the unselected
                                        // icon from the status just written.
                                        OnLineMoreKechengAdapter.this.notifyDataSetChanged();
                                    } else {
                                        MyToast.show(mContext, bean.getMessage());
                                    }
                                }

                                @Override
                                public void requestError(String msg, int erroType) {
                                    // On failure neither the status nor the icon changes, so the
                                    // user can tap again.
                                    MyToast.show(mContext, msg);
                                }
                            });

                        } else {// 开始收藏
                            Map map = new HashMap<>();
                            map.put("member_id", SPUtil.getMemberId(mContext));
                            map.put("id", dataBean.getOnline_course_muster_id() + "");
                            // Save sends the same member_id and id parameters as delete; only the
                            // endpoint differs.
                            HttpUtils.postHttpMessageJson("https://rest.service.example/tongban-api-2/collection/saveCourseCollection", map, CommonBean.class, new RequestCallBack<CommonBean>() {

                                @Override
                                public void requestSuccess(CommonBean bean) {
                                    if (bean.getStatus() == 200) {
                                        // Same as above: the selected state is kept in
                                        // dataBean.
                                        dataBean.setCollection_status(1);
                                        // Rebinds every row, so setData now shows the icon as
                                        // selected.
                                        OnLineMoreKechengAdapter.this.notifyDataSetChanged();
                                        MyToast.show(mContext, "收藏成功");
                                    } else {
                                        MyToast.show(mContext, bean.getMessage());
                                    }
                                }

                                @Override
                                public void requestError(String msg, int erroType) {
                                    MyToast.show(mContext, msg);
                                }
                            });
                        }
                    }
                });
            }
        }
    }
}
