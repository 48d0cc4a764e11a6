/*
 * Shows a paged help list with pull-to-refresh and load-more. `createView` sizes the status-bar
 * filler, sets up the recycler and wires its loading listener. `createDate` posts the current
 * `page` and appends the returned entries to `mDatas`. The adapter reads that same list, so every
 * change to it is followed by `notifyDataSetChanged`. `page` is raised before a load-more request
 * and lowered again when that request fails. Tapping a row opens `HelpDetailActivity` with the
 * entry's id.
 */
package com.evlefen.mine.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.HelpListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.StatusBarUtils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpListActivity extends BaseActivity {
    @BindView(R.id.fillStatusBarView)
    View        fillStatusBarView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.right_text)
    TextView       rightText;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    /**
     * One-based page number sent as `pageNo`. Refresh resets it to 1; load-more raises it before
     * each request, and a failed request lowers it again.
     */
    int    page         = 1;
    private HelpListAdapter        adapter;
    /**
     * The only list the adapter reads. It is only appended to by responses and only emptied by
     * refresh.
     */
    List<HelpListBean.DataBean> mDatas = new ArrayList<>();

    @Override
    protected void createView() {
        // The cast assumes the filler's parent is a `LinearLayout`. Its height is set to the
        // status bar height so the content begins below the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarUtils.getStatusBar(this);
        fillStatusBarView.setLayoutParams(layoutParams);

        adapter = new HelpListAdapter();
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before page 1 is requested so the fresh rows are not
                // appended after stale ones. Load-more is re-enabled because a short page earlier
                // may have turned it off.
                page = 1;
                mDatas.clear();
                adapter.notifyDataSetChanged();
                recyclerview.setLoadingMoreEnabled(true);
                createDate();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request and lowered again if the request fails.
                page++;
                createDate();
            }
        });
    }

    @Override
    protected void createDate() {
        Map<String, String> params = new HashMap<>();
        // The page goes out as a decimal string, e.g. page 3 becomes "3".
        params.put("pageNo", "" + page);
        HttpUtils.postHttpMessageJson("https://rest.api-server.example/tongban-api-2/common/getHelpList", params, HelpListBean.class, new RequestCallBack<HelpListBean>() {
            @Override
            public void requestSuccess(HelpListBean bean) {
                // This stops the pull-to-refresh header on both outcomes, so a failed refresh does
                // not leave it spinning.
                recyclerview.refreshComplete();
                if (bean.getStatus() == 200) {
                    List<HelpListBean.DataBean> data = bean.getData();
                    mDatas.addAll(data);
                    adapter.notifyDataSetChanged();
                    // A page after the first with fewer than 10 entries is taken as the last. For
                    // example, page 4 returning 7 entries turns load-more off until the next
                    // refresh. A first page shorter than 10 entries leaves load-more on.
                    if (page > 1 && data.size() < 10) {
                        recyclerview.setLoadingMoreEnabled(false);
                    }
                } else {
                    // This undoes the raise made in `onLoadMore`, so the next load-more asks for
                    // the same page again (page 3 fails, back to 2, next request is 3). Page 1 is
                    // never lowered.
                    if (page > 1) {
                        page--;
                    }
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                // Transport errors get the same rollback and header stop as a non-200 status, but
                // they show the error message from the callback.
                recyclerview.refreshComplete();
                if (page > 1) {
                    page--;
                }
                showToast(message);
            }
        });
    }

    /**
     * Back closes the screen; the right-hand text opens `SendFankuiActivity`.
     */
    @OnClick({R.id.rl_back, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.right_text:
                newActivity(SendFankuiActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_list;
    }

    class HelpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so the row layout's root layout parameters are
            // not applied against the recycler.
            return new HelpListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_help, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((HelpListViewHolder) holder).setData(position);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class HelpListViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_content)
            TextView     tvContent;
            @BindView(R.id.tv_answer)
            TextView     tvAnswer;
            @BindView(R.id.ll_item)
            LinearLayout llItem;

            public HelpListViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void setData(int position) {
                // The click listener captures this position's entry. A recycled holder gets a new
                // listener on each bind, so a click always opens the entry currently shown.
                final HelpListBean.DataBean dataBean = mDatas.get(position);
                tvContent.setText(dataBean.getContent());
                tvAnswer.setText(dataBean.getAnswer());
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HelpDetailActivity.class);
                        // `FLAG_ACTIVITY_NEW_TASK` lets `mContext` start the activity even when it
                        // is not an activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The detail screen receives the entry's id under the key "id".
                        intent.putExtra("id", dataBean.getId());
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }
}
