/*
 * Lists the member's subscribed books in a pull-to-refresh, load-more list and opens a book's
 * detail screen when a row is tapped. createView wires up the adapter and the loading listener.
 * Refresh resets page to 1 and clears the rows, load-more advances page, and both then call
 * createDate, which fetches that page and appends its rows to mDatas. The adapter reads mDatas for
 * its count and for each row, so every change to the list must be followed by a notify call.
 * Tapping a row sends a user who is not logged in to the login screen instead.
 */
package com.evlefen.mine.activity;

import android.content.Intent;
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
import butterknife.ButterKnife;

import com.evlefen.R;
import com.evlefen.activity.BookDetailActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.HistoryDingyueBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.BooksVoiceListBean;
import com.evlefen.utils.GlideLoadUtils;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class MyDingYueActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Holds the rows of every fetched page in order; only a refresh clears it.
     */
    private ArrayList<HistoryDingyueBean.DataBean> mDatas = new ArrayList<>();
    private DingyueAdapter adapter;

    @Override
    protected void createView() {

        adapter = new DingyueAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.getDefaultFootView().setNoMoreHint("-- 已经到底了 --");
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The list starts in the no-more state; each refresh turns load-more back on, and a short
        // later page turns it off again.
        recyclerView.setNoMore(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Clearing and notifying before the fetch keeps the adapter from binding positions
                // that no longer exist while the request is in flight.
                mDatas.clear();
                adapter.notifyDataSetChanged();
                createDate();
                recyclerView.setLoadingMoreEnabled(true);
            }

            @Override
            public void onLoadMore() {
                // Each load-more asks for the next page and appends it.
                page++;
                createDate();
            }
        });
    }

    /**
     * Page number shared by the loading listener and createDate; it is read when the URL is built,
     * so it must be set before createDate runs.
     */
    int page = 1;

    @Override
    protected void createDate() {
        // The request carries the stored member id and the current page number as query
        // parameters.
        String url = "https://api.service.example/tongban-api-2/personal/getBookCollection?member_id="
                + SPUtil.getMemberId(mContext) + "&pageNo=" + page;

        HttpUtils.getHttpMessage(url, HistoryDingyueBean.class, new RequestCallBack<HistoryDingyueBean>() {
            @Override
            public void requestSuccess(HistoryDingyueBean result) {
                // Both indicators are stopped because this one callback serves both refresh and
                // load-more.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                if (result.getStatus() == 200) {
                    // Only pages after the first can end paging: page 2 returning 7 rows (fewer
                    // than 10) disables load-more, while a first page of 7 rows leaves it on.
                    if (page > 1) {
                        if (result.getData().size() < 10) {
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                    mDatas.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                    // The empty view appears only when no rows have been gathered across all the
                    // fetched pages.
                    if (mDatas.size() == 0) {
                        showErrorView(4040, "暂无相关数据");
                    }
                } else {
                    showToast("获取在订阅列表失败");
                }
            }


            @Override
            public void requestError(String error, int status) {
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                showToast("获取在订阅列表失败");
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ding_yue;
    }

    @Override
    public String getTitleText() {
        return "我的订阅";
    }


    class DingyueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new DingyueViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_history_dingyue, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ((DingyueViewHolder) viewHolder).setData(i);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class DingyueViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ll_item)
            LinearLayout llItem;
            @BindView(R.id.books_img)
            ImageView booksImg;
            @BindView(R.id.books_title)
            TextView booksTitle;
            @BindView(R.id.books_desc)
            TextView booksDesc;
            @BindView(R.id.chapter_count)
            TextView chapterCount;
            @BindView(R.id.play_count)
            TextView playCount;

            public DingyueViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void setData(int i) {
                // Position i indexes mDatas directly, and the listener below captures this row's
                // bean, so a reused holder gets a fresh listener on every bind.
                HistoryDingyueBean.DataBean dataBean = mDatas.get(i);
                String booksImg1 = dataBean.getBooks_img();
                if (!TextUtils.isEmpty(booksImg1)) {
                    GlideLoadUtils.getInstance().glideLoad(mContext, booksImg1, booksImg, 1, 14);
                }
                booksTitle.setText(dataBean.getBooks_title());
                booksDesc.setText(dataBean.getBooks_desc());
                chapterCount.setText(dataBean.getChapter_count());
                playCount.setText(dataBean.getPlay_count());

                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a stored member id the user is sent to the login screen, and the
                        // detail screen is not opened.
                        if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                            newActivity(LoginActivity.class);
                            return;
                        }

                        // The detail screen takes a BooksVoiceListBean row, so the subscription
                        // fields are copied into one, which is passed as the extra booksVoiceID.
                        BooksVoiceListBean.DataBean voiceID = new BooksVoiceListBean.DataBean();
                        voiceID.setBooks_voice_id(Integer.valueOf(dataBean.getBooks_voice_id()));
                        voiceID.setPid(dataBean.getBooks_voice_chapter_id());
                        // Concatenating with an empty string turns a null title, description or
                        // image URL into the text "null" rather than null.
                        voiceID.setBooks_title(dataBean.getBooks_title()+"");
                        voiceID.setBooks_desc(dataBean.getBooks_desc()+"");
                        voiceID.setBooks_img(dataBean.getBooks_img()+"");
                        // The counts arrive as strings and must parse as integers; non-numeric
                        // text throws NumberFormatException before the detail screen starts.
                        voiceID.setTotal_chapters(Integer.parseInt(dataBean.getChapter_count()));
                        voiceID.setTotal_played(Integer.parseInt(dataBean.getPlay_count()));
                        startActivity(new Intent(mContext, BookDetailActivity.class)
                                .putExtra("booksVoiceID", voiceID));
                    }
                });
            }
        }
    }
}
