/*
 * Message screen adapter with exactly two rows: position 0 is a grid of message categories,
 * position 1 is a nested vertical list of messages. Each row loads its own data over HTTP when
 * bound. The category grid opens MessageListActivity for the chosen type. The message list is
 * paged through the shared page counter: setData loads page 1, loadMore appends the next page. The
 * adapter keeps the last bound holder of each kind, and refresh and loadMore act through them.
 * Those calls therefore need both rows bound first. The XRecyclerView passed in receives the
 * refresh and load-more completion signals.
 */
package com.evlefen.mine.adapter;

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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlefen.R;
import com.evlefen.mine.activity.MessageListActivity;
import com.evlefen.mine.activity.MessageNotifyDetailsActivity;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.bean.MessageBean;
import com.evlefen.mine.bean.MessageTypeListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.view.GridViewForScrollView;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：消息
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view-type constants are also the adapter positions: 0 for the header, 1 for the message
     * list.
     */
    public static final int HEADER = 0;
    public static final int RECOMMEND_GRID = 1;
    /**
     * Page number sent with the next message request. RecommendViewHolder.setData resets it to 1
     * and loadMore increments it.
     */
    int page = 1;
    /**
     * Written by getItemViewType and read by onCreateViewHolder. It only ever holds HEADER or
     * RECOMMEND_GRID.
     */
    public int currentType = HEADER;

    /**
     * Set in onBindViewHolder. refresh calls through headerViewHolder and recommendGridViewHolder,
     * and loadMore calls through recommendGridViewHolder.
     */
    private HeadViewHolder headerViewHolder;
    private RecommendViewHolder recommendGridViewHolder;

    private Context mContext;
    private final LayoutInflater mLayoutInflater;

    private XRecyclerView recyclerView;
    private BabyListBean.DataBean babyBean;

    public MessageAdapter(Context context, XRecyclerView recyclerView, BabyListBean.DataBean babyBean) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.recyclerView = recyclerView;
        this.babyBean = babyBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Branches on currentType, which the most recent getItemViewType call set, rather than on
        // the viewType argument.
        if (currentType == HEADER) {
            return new HeadViewHolder(mLayoutInflater.inflate(R.layout.item_message_header, null));
        } else if (currentType == RECOMMEND_GRID) {
            return new RecommendViewHolder(mLayoutInflater.inflate(R.layout.item_recommend, null));
        }
        // Never reached while currentType holds one of the two constants.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == HEADER) {
            headerViewHolder = (HeadViewHolder) holder;
            headerViewHolder.setData();
        } else if (getItemViewType(position) == RECOMMEND_GRID) {
            recommendGridViewHolder = (RecommendViewHolder) holder;
            recommendGridViewHolder.setData();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions other than 0 and 1 fall through and return the type left by the previous call.
        switch (position) {
            case 0:
                currentType = HEADER;
                break;
            case 1:
                currentType = RECOMMEND_GRID;
                break;
        }
        return currentType;
    }

    /**
     * Needs recommendGridViewHolder set, so the message row must have been bound at least once.
     */
    public void loadMore(XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recommendGridViewHolder.loadMore();
    }

    /**
     * Load-more is enabled again before reloading, because a short last page may have turned it
     * off. Both rows then fetch from the start.
     */
    public void refresh(XRecyclerView recyclerView, BabyListBean.DataBean babyBean) {
        this.recyclerView = recyclerView;
        this.babyBean = babyBean;
        recyclerView.setLoadingMoreEnabled(true);
        headerViewHolder.setData();
        recommendGridViewHolder.setData();
    }

    /**
     * Posts the current page, member id, message_type "all" and the baby's child_id. Results are
     * appended to data and adapter is notified. Both success and error end the pager's refresh and
     * load-more states.
     */
    private void getRecommend(ArrayList<MessageBean.DataBean> data, RecommendViewHolder.RecommendGridItemAdapter adapter) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + page);
        params.put("member_id", "" + SPUtil.getMemberId(mContext));
        params.put("message_type", "all");
        params.put("child_id", babyBean.getChild_id());

        HttpUtils.postHttpMessageJson("https://rest.app.example/api-2/notice/getMessageList", params, MessageBean.class, new RequestCallBack<MessageBean>() {
            @Override
            public void requestSuccess(MessageBean dataBeans) {
                // The pull-to-refresh and load-more indicators are stopped before the status is
                // checked, so they stop on any reply.
                if (recyclerView != null) {
                    recyclerView.refreshComplete(); //刷新
                    recyclerView.loadMoreComplete(); //加载
                }
                int code = dataBeans.getStatus();
                if (code == 200) {
                    List<MessageBean.DataBean> datas = dataBeans.getData();

                    if (recyclerView != null) {
                        // A page of fewer than 10 items counts as the last one. For example, 7
                        // items turns load-more off, while 10 leaves it on.
                        recyclerView.setLoadingMoreEnabled(datas.size() >= 10);
                    }
                    // Appends to the existing list. setData clears the list before requesting page
                    // 1, so a refresh does not duplicate items.
                    data.addAll(datas);
                    adapter.notifyDataSetChanged();
                } else {
                    MyToast.show(mContext, "获取消息列表失败");
                }
            }

            @Override
            public void requestError(String errorMsg, int netCode) {
                if (recyclerView != null) {
                    recyclerView.refreshComplete(); //刷新
                    recyclerView.loadMoreComplete(); //加载
                }
                MyToast.show(mContext, "获取消息列表失败");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always two rows, matching positions 0 and 1 in getItemViewType.
        return 2;
    }

    /**
     * 头部
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        GridViewForScrollView gridView;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.gridView);
        }

        /**
         * Loads the category list and replaces the grid's adapter and click listener each time it
         * runs.
         */
        public void setData() {
            gridView.setFocusable(false);

            HttpUtils.getHttpMessage("https://rest.app.example/api-2/notice/getMessageTypeList", MessageTypeListBean.class, new RequestCallBack<MessageTypeListBean>() {
                @Override
                public void requestSuccess(MessageTypeListBean data) {
                    int code = data.getStatus();
                    if (code == 200) {
                        List<MessageTypeListBean.DataBean> datas = data.getData();
                        MessageTypeListAdapter adapter = new MessageTypeListAdapter(datas, mContext);
                        gridView.setAdapter(adapter);

                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The clicked category's dict_key becomes the message_type extra.
                                // The selected baby bean is passed as well.
                                String message_type = datas.get(position).getDict_key();

                                Intent i = new Intent(mContext, MessageListActivity.class);
                                i.putExtra("message_type", message_type);
                                i.putExtra("baby_selected", babyBean);
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is
                                // not an Activity.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(i);
                            }
                        });
                    } else {
                        MyToast.show(mContext, "获取消息分类失败");
                    }
                }

                @Override
                public void requestError(String errorMsg, int netCode) {
                    MyToast.show(mContext, "获取消息分类失败");
                }
            });
        }
    }

    /**
     * 消息
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        ArrayList<MessageBean.DataBean> recommendData = new ArrayList<>();
        private RecommendGridItemAdapter recommendGridItemAdapter;
        RecyclerView xrvRecommend;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            xrvRecommend = itemView.findViewById(R.id.xrv_recommend);
        }

        /**
         * Restarts paging: the page goes back to 1, old items are cleared, and a new inner adapter
         * and layout manager are installed before page 1 is requested.
         */
        public void setData() {
            page = 1;
            recommendData.clear();
            recommendGridItemAdapter = new RecommendGridItemAdapter(mContext);
            xrvRecommend.setAdapter(recommendGridItemAdapter);
            xrvRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            getRecommend(recommendData, recommendGridItemAdapter);
        }

        /**
         * Moves to the next page and appends it to the same list and adapter. Page 1 gives way to
         * page 2, and so on.
         */
        public void loadMore() {
            page++;
            getRecommend(recommendData, recommendGridItemAdapter);
        }

        /**
         * Shows recommendData from the enclosing holder directly, so items added by getRecommend
         * appear after notifyDataSetChanged.
         */
        public class RecommendGridItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            private Context context;

            public RecommendGridItemAdapter(Context context) {
                this.context = context;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows are inflated with a null parent, so layout params from the XML root are not
                // applied.
                return new RecommendHolder(mLayoutInflater.inflate(R.layout.item_message_list, null));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((RecommendHolder) holder).setDatas(recommendData, position);
            }

            @Override
            public int getItemCount() {
                return recommendData.size();
            }

            @Override
            public long getItemId(int position) {
                // Each item's id is its position in the list.
                return position;
            }

            /**
             * 消息条目
             */
            class RecommendHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.message_head)
                SimpleDraweeView messageHead;
                @BindView(R.id.message_title)
                TextView messageTitle;
                @BindView(R.id.create_time)
                TextView createTime;
                @BindView(R.id.message_content)
                TextView messageContent;
                @BindView(R.id.ll_item_goods_recommend)
                LinearLayout llItemGoodsRecommend;

                RecommendHolder(View view) {
                    super(view);
                    // ButterKnife fills the @BindView fields through the generated
                    // MessageAdapter$…_ViewBinding class.
                    ButterKnife.bind(this, view);
                }

                public void setDatas(ArrayList<MessageBean.DataBean> data, int position) {
                    // The image is set when a URL exists and cleared otherwise, so a recycled row
                    // does not keep the previous image.
                    final MessageBean.DataBean dataBean = data.get(position);
                    if (!TextUtils.isEmpty(dataBean.getMessage_head())) {
                        messageHead.setImageURI(Uri.parse(dataBean.getMessage_head()));
                    } else {
                        messageHead.setImageURI((Uri) null);
                    }
                    // Concatenating with "" converts the title value to a string before it is set.
                    // The content below is handled the same way.
                    messageTitle.setText("" + dataBean.getMessage_title());
                    createTime.setText(dataBean.getCreate_time());
                    messageContent.setText("" + dataBean.getMessage_content());

                    llItemGoodsRecommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, MessageNotifyDetailsActivity.class);
                            // The record id is sent as a string extra, because of the ""
                            // concatenation.
                            i.putExtra("message_record_id", "" + dataBean.getMessage_record_id());
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(i);
                        }
                    });
                }
            }
        }
    }
}
