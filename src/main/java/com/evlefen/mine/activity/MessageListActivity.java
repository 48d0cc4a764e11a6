/*
 * Shows one type of message for one child as a paged list that supports pull-to-refresh and
 * load-more, and opens a detail screen when a row is tapped. createView reads the message type and
 * the child from the launching intent, then wires up the adapter and the two loading listeners.
 * Each listener sets page and calls createDate, which posts the page request and merges the reply
 * into mDatas. mDatas is the one list shared by the activity and its inner adapter, so every
 * change to it is followed by notifyDataSetChanged. Page 1 replaces the list; later pages are
 * appended to it.
 */
package com.evlefen.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.bean.MessageBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一类消息（extra "message_type"）的列表，孩子由 extra "baby_selected" 带来；点一条看详情
 */
public class MessageListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private String messageType;
    private BabyListBean.DataBean babyBean;
    /**
     * Page number starting at 1, sent as pageNo. It is reset to 1 on refresh and incremented
     * before each load-more request.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter. They are cleared only when a page-1 reply succeeds, so a refresh
     * that fails leaves the old rows in place.
     */
    private List<MessageBean.DataBean> mDatas = new ArrayList<>();
    private MessageListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public String getTitleText() {
        return "消息列表";
    }

    @Override
    protected void createView() {
        // Both extras are read once here and reused by every request. The caller must pass
        // baby_selected, because createDate reads its child id.
        messageType = getIntent().getStringExtra("message_type");
        babyBean = (BabyListBean.DataBean) getIntent().getSerializableExtra("baby_selected");
        adapter = new MessageListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from the first page.
                page = 1;
                // 刷新后可以重新加载更多
                recyclerView.setNoMore(false);
                createDate();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page before requesting it; createDate reads page when it
                // builds the request body.
                page++;
                createDate();
            }
        });
    }

    @Override
    protected void createDate() {
        // The request body holds pageNo as a decimal string, the logged-in member id, the message
        // type and the child id. Every value is a String because the map is typed that way.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + page);
        params.put("member_id", SPUtil.getMemberId(mContext));
        params.put("message_type", messageType);
        params.put("child_id", babyBean.getChild_id());
        HttpUtils.postHttpMessageJson(Config.GET_MESSAGE_LIST, params, MessageBean.class, new RequestCallBack<MessageBean>() {
            @Override
            public void requestSuccess(MessageBean bean) {
                // Both the refresh and the load-more indicators are ended on every reply, so the
                // code never has to track which gesture sent the request.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                if (bean.getStatus() == 200) {
                    // The list is cleared only after a successful page-1 reply, so the old rows
                    // stay visible while a refresh is in flight.
                    if (page == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(bean.getData());
                    // 不满一页就是最后一页
                    if (bean.getData().size() < 10) {
                        // For example, a reply with 7 rows turns off further load-more until the
                        // next pull-to-refresh turns it back on.
                        recyclerView.setNoMore(true);
                    }
                    adapter.notifyDataSetChanged();
                    // The empty view appears only when the merged list has no rows, for example
                    // when page 1 returned zero rows.
                    if (mDatas.size() == 0) {
                        showErrorView(Config.ERRORNOCONTENT, "暂无消息");
                    }
                } else {
                    // On a non-200 status the rows are left unchanged and the server's message is
                    // shown.
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                // On a network failure the rows are kept as they are and only a toast is shown.
                showToast(message);
            }
        });
    }

    /**
     * 消息条目：头像、标题、时间和内容
     */
    class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {
        /**
         * Used both to inflate rows and to build the detail Intent.
         */
        private Context context;

        MessageListAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
            // Reads straight from the activity's mDatas; the adapter keeps no copy of its own.
            final MessageBean.DataBean dataBean = mDatas.get(position);
            // A head URL is parsed and loaded only when it is non-empty.
            if (!TextUtils.isEmpty(dataBean.getMessage_head())) {
                holder.messageHead.setImageURI(Uri.parse(dataBean.getMessage_head()));
            }
            holder.messageTitle.setText(dataBean.getMessage_title());
            holder.createTime.setText(dataBean.getCreate_time());
            holder.messageContent.setText(dataBean.getMessage_content());
            // Each bind sets a new listener that captures this row's bean, so a reused holder
            // always opens the record it currently shows.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MessageNotifyDetailsActivity.class);
                    // The record id is passed as a string, which is the form
                    // MessageNotifyDetailsActivity reads with getStringExtra.
                    intent.putExtra("message_record_id", "" + dataBean.getMessage_record_id());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class MessageViewHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView messageHead;
            TextView messageTitle;
            TextView createTime;
            TextView messageContent;
            LinearLayout llItem;

            MessageViewHolder(@NonNull View itemView) {
                super(itemView);
                messageHead = itemView.findViewById(R.id.message_head);
                messageTitle = itemView.findViewById(R.id.message_title);
                createTime = itemView.findViewById(R.id.create_time);
                messageContent = itemView.findViewById(R.id.message_content);
                // The click target is the view with id ll_item_goods_recommend inside
                // item_message_list.
                llItem = itemView.findViewById(R.id.ll_item_goods_recommend);
            }
        }
    }
}
