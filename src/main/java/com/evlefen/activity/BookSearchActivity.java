/*
 * Book search screen. A keyword typed in the query box, tapped in either tag flow, or passed in
 * the launching intent's "keyword" extra starts a paged POST search whose rows fill a RecyclerView
 * inside a SmartRefreshLayout. Every search entry point stores the keyword field, resets pageNo to
 * 1 and sets isRefresh and isHasMore to true, so pull-to-refresh and load-more can reuse that
 * keyword. On start, createDate loads the member's own keyword list into flHotRecords and a
 * general keyword list into flSearchRecords. A successful search swaps the tag panel for the
 * result list, and back reverses that once before finishing.
 */
package com.evlefen.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.R;
import com.evlefen.adapter.BookSearchAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.Basebean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.BookSearchBean;
import com.evlefen.net.bean.BooksVoiceListBean;
import com.evlefen.net.bean.KeyWordTypeBean;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;
import com.evlefen.shoppingcart.view.flowlayout.TagAdapter;
import com.evlefen.shoppingcart.view.flowlayout.TagFlowLayout;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookSearchActivity extends BaseActivity {

    @BindView(R.id.fl_search_records)
    TagFlowLayout flSearchRecords;
    @BindView(R.id.et_query)
    EditText etQuery;
    @BindView(R.id.fl_hot_records)
    TagFlowLayout flHotRecords;
    @BindView(R.id.books_search_delete)
    LinearLayout books_searchDelete;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.back)
    LinearLayout back;
    /**
     * Member keywords shown in flHotRecords; the tag click listener indexes into it by position,
     * and deleteKeyWord empties it.
     */
    private List<String> keywords = new ArrayList<>();
    private BookSearchAdapter adapter;
    /**
     * True when the next response should replace the adapter rows, false when it should append to
     * them.
     */
    boolean isRefresh = true;
    /**
     * Cleared by an empty page or by any request error; load-more then only shows a toast until a
     * new search or a refresh sets it again.
     */
    boolean isHasMore = true;
    /**
     * 1-based page number, sent as a string; e.g. two load-mores after a search request pages 2
     * and then 3.
     */
    private int pageNo = 1;
    /**
     * Keyword that refresh and load-more reuse; every search sets it, including the one started
     * from the intent extra in createDate.
     */
    private String keyword = "";
    @BindView(R.id.bookssearch_rc)
    RecyclerView bookssearchRc;
    @BindView(R.id.bookssearch_refresh)
    SmartRefreshLayout bookssearchRefresh;
    @BindView(R.id.book_search_ll)
    LinearLayout bookSearchLl;
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;



    @Override
    protected void createView() {


        adapter = new BookSearchAdapter(R.layout.item_booklist);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bookssearchRc.setLayoutManager(manager);
        bookssearchRc.setAdapter(adapter);
        // Refresh reloads page 1 of the stored keyword; before any search, keyword is still its
        // initial value and is sent as it stands.
        bookssearchRefresh.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            isRefresh = true;
            isHasMore = true;
            // Member id from shared preferences, with "1" as the default when nothing is stored.
            String member_id = (String) SPUtil.get(mContext, "member_id", "1");
            initKeywordsList(keyword, member_id, pageNo);


        });
        bookssearchRefresh.setOnLoadmoreListener(refreshLayout -> {
            if (isHasMore) {
                pageNo++;
                isRefresh = false;
                String member_id = (String) SPUtil.get(mContext, "member_id", "1");
                initKeywordsList(keyword, member_id, pageNo);
            } else {
                showToast("没有更多数据了");
                // No request runs on this branch, so the loading state has to be ended here.
                bookssearchRefresh.finishLoadmore();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookSearchBean.DataBean dataBean = (BookSearchBean.DataBean) adapter.getData().get(position);
                if (dataBean != null) {
                    // Only rows with a positive voice id open the detail screen. The search row is
                    // copied into a BooksVoiceListBean.DataBean, with chapter_count mapped to
                    // total_chapters and play_count to total_played, and sent under the
                    // booksVoiceID extra.
                    if (dataBean.getBooks_voice_id() > 0) {
                        BooksVoiceListBean.DataBean bean = new BooksVoiceListBean.DataBean();
                        bean.setBooks_voice_id(dataBean.getBooks_voice_id());
                        bean.setBooks_img(dataBean.getBooks_img());
                        bean.setBooks_title(dataBean.getBooks_title());
                        bean.setBooks_desc(dataBean.getBooks_desc());
                        bean.setTotal_chapters(dataBean.getChapter_count());
                        bean.setTotal_played(dataBean.getPlay_count());
                        newActivity(new Intent(BookSearchActivity.this.mContext, BookDetailActivity.class).putExtra("booksVoiceID", bean));
                    }
                }
            }
        });


        // Captured once and reused by the delete dialog; the delete button hides only when the
        // stored value is an empty string, because a missing one reads as "1".
        String memberid = (String) SPUtil.get(mContext, "member_id", "1");
        if (TextUtils.isEmpty(memberid)) {
            books_searchDelete.setVisibility(View.GONE);
        }
        //删除搜索记录
        books_searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // keywords is filled by the member keyword request, so until that reply arrives
                // this branch shows the toast.
                if (keywords.size() == 0) {
                    showToast("暂无历史搜索");

                } else {

                    // Confirming runs deleteKeyWord and then dismisses; cancelling only dismisses.
                    new MyDialogUtils.Builder(BookSearchActivity.this, false, false, "您确定要删除搜索记录吗",
                            "确定", (dialog12, which) -> {
                        deleteKeyWord(memberid);
                        dialog12.dismiss();


                    }, "取消", (dialog1, which) ->
                            dialog1.dismiss()).create().show();


                }
            }
        });
    }

    @Override
    protected void createDate() {
        String member_id = (String) SPUtil.get(mContext, "member_id", "1");
        // The local name shadows the keywords list field; it holds the single keyword extra.
        String keywords = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keywords)) {
            // The assignment inside the argument stores the extra in the keyword field so later
            // refresh and load-more reuse it; pageNo is still 1 here.
            initKeywordsList(keyword = keywords, member_id, pageNo);
        }


        // The two overloads fill different tag flows, so their call order does not matter.
        initKeyWordsType(member_id);
        initKeyWordsType();
    }

    /**
     * Sends keyword, member id and page as string values. Both callbacks end refresh and
     * load-more, because the caller does not record which one is active.
     */
    private void initKeywordsList(String keyWord, String member_id, int pageNo) {

        Map<String, String> parpam = new HashMap<>();
        parpam.put("keywords", keyWord);
        parpam.put("member_id", member_id);
        parpam.put("pageNo", pageNo + "");
        HttpUtils.postHttpMessageJson("https://api.example/api/books/getBooksListByKeywords",
                parpam,
                BookSearchBean.class, new RequestCallBack<BookSearchBean>() {


                    @Override
                    public void requestError(String errorMessage, int errorCode) {
                        bookssearchRefresh.finishLoadmore();
                        bookssearchRefresh.finishRefresh();
                        // A failed request also stops paging until the next search or refresh.
                        isHasMore = false;

                    }

                    @Override
                    public void requestSuccess(BookSearchBean result) {
                        bookssearchRefresh.finishLoadmore();
                        bookssearchRefresh.finishRefresh();
                        // Any other status leaves the rows and the panel visibility unchanged, but
                        // the empty-view check below still runs.
                        if (200 == result.getStatus()) {
                            bookSearchLl.setVisibility(View.GONE);
                            // Marks result mode so back returns to the tag panel first.
                            isfenye = true;
                            bookssearchRefresh.setVisibility(View.VISIBLE);
                            List<BookSearchBean.DataBean> data = result.getData();
                            if (data != null && data.size() > 0) {
                                if (isRefresh) {
                                    adapter.setNewData(data);
                                } else {

                                    adapter.addData(data);
                                }

                            } else {
                                // An empty first page of a new search empties the list; an empty
                                // page on load-more leaves the current rows alone. Both stop
                                // further paging.
                                if (isRefresh) {
                                    adapter.setNewData(data);
                                }
                                isHasMore = false;
                            }

                        }
                        // Whenever the adapter ends up with no rows, including after a non-200
                        // reply, an error layout becomes the adapter's empty view.
                        if (adapter.getData().size() == 0) {
                            View inflate = View.inflate(mContext, R.layout.layout_errorview, null);
                            LinearLayout error_view = inflate.findViewById(R.id.error_view);
                            error_view.setVisibility(View.VISIBLE);
                            adapter.setEmptyView(inflate);
                        }


                    }
                });


    }

    /**
     * True while the result list is shown in place of the tag panel; onViewClicked reads it to
     * choose between returning to the tags and finishing.
     */
    boolean isfenye;

    /**
     * 删除用户的搜索历史接口
     *
     * @param member_id
     */
    private void deleteKeyWord(String member_id) {

        // Both callbacks dismiss this progress view immediately.
        progressView.show();

        // The member id travels in the query string of a GET.
        String url = "https://api.example/api/books/deleteMemberBooksKeywordsList" + "?member_id=" + member_id;
        HttpUtils.getHttpMessage(url, Basebean.class, new RequestCallBack<Basebean>() {


            @Override
            public void requestSuccess(Basebean result) {
                progressView.dismissImmediately();
                if (200 == result.getStatus()) {
                    //删除成功
                    keywords.clear();
                    // After a 200 reply, the emptied list is wrapped in a new adapter so that
                    // flHotRecords redraws with no tags. The tag click listener set earlier stays
                    // attached and reads the same list.
                    mhotAdapter = new TagAdapter<String>(keywords) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(BookSearchActivity.this).inflate(R.layout.tv_hot,
                                    flHotRecords, false);
                            tv.setText(s);
                            return tv;
                        }
                    };
                    flHotRecords.setAdapter(mhotAdapter);


                }

            }

            @Override
            public void requestError(String errorMessage, int errorCode) {
                progressView.dismissImmediately();
            }
        });

    }

    /**
     * Loads the member's keyword list into flHotRecords and makes each tag start a search.
     */
    private void initKeyWordsType(String member_id) {
        //加载用户搜索历史
        String url = "https://api.example/api/books/getMemberBooksKeywordsList" + "?member_id=" + member_id;
        HttpUtils.getHttpMessage(url, KeyWordTypeBean.class, new RequestCallBack<KeyWordTypeBean>() {


            @Override
            public void requestSuccess(KeyWordTypeBean result) {
                if (200 == result.getStatus()) {
                    // Cleared before refilling so repeated loads do not duplicate tags; a 200
                    // reply with no data leaves the list empty but the old adapter in place.
                    keywords.clear();
                    List<KeyWordTypeBean.DataBean> data = result.getData();
                    if (data != null && data.size() > 0) {

                        for (int i = 0; i < data.size(); i++) {
                            KeyWordTypeBean.DataBean dataBean = data.get(i);
                            // Concatenation converts the value to a String; a null value becomes
                            // the text "null".
                            String keyword = dataBean.getKeywords() + "";
                            keywords.add(keyword);
                        }
                        if (keywords.size() > 0) {
//只有数据的时候才可以添加历史记录
                            mhotAdapter = new TagAdapter<String>(keywords) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) LayoutInflater.from(BookSearchActivity.this).inflate(R.layout.tv_hot,
                                            flHotRecords, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            };
                            flHotRecords.setAdapter(mhotAdapter);
                            // Tapping a member tag runs a fresh first-page search for that word
                            // and stores it for paging.
                            flHotRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public void onTagClick(View view, int position, FlowLayout parent) {

                                    keyword = keywords.get(position) + "";
                                    pageNo = 1;
                                    isRefresh = true;
                                    isHasMore = true;
                                    String member_id = (String) SPUtil.get(mContext, "member_id", "1");
                                    initKeywordsList(keyword, member_id, pageNo);

                                }
                            });
                        }

                    }

                }


            }

            // On error, the flow keeps whatever it last showed.
            @Override
            public void requestError(String errorMessage, int errorCode) {

            }
        });


    }

    /**
     * General keyword list shown in flSearchRecords; the shown code only appends to it.
     */
    private List<String> historyList = new ArrayList();

    /**
     * Loads the general keyword list into flSearchRecords, with the same tag click behaviour as
     * the member list.
     */
    private void initKeyWordsType() {
        //加载搜索关键词列表
        String url = "https://api.example/api/books/getBooksKeywordsList";
        HttpUtils.getHttpMessage(url, KeyWordTypeBean.class, new RequestCallBack<KeyWordTypeBean>() {


            @Override
            public void requestSuccess(KeyWordTypeBean result) {
                if (200 == result.getStatus()) {
                    List<KeyWordTypeBean.DataBean> data = result.getData();
                    if (data != null && data.size() > 0) {

                        for (int i = 0; i < data.size(); i++) {
                            KeyWordTypeBean.DataBean dataBean = data.get(i);
                            String keyword = dataBean.getKeywords() + "";
                            historyList.add(keyword);
                        }
                        if (historyList.size() > 0) {
//只有数据的时候才可以添加历史记录
                            mHistoryAdapter = new TagAdapter<String>(historyList) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) LayoutInflater.from(BookSearchActivity.this).inflate(R.layout.tv_hot,
                                            flSearchRecords, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            };
                            flSearchRecords.setAdapter(mHistoryAdapter);
                            flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public void onTagClick(View view, int position, FlowLayout parent) {

                                    keyword = historyList.get(position) + "";
                                    pageNo = 1;
                                    isRefresh = true;
                                    isHasMore = true;
                                    String member_id = (String) SPUtil.get(mContext, "member_id", "1");
                                    initKeywordsList(keyword, member_id, pageNo);

                                }
                            });
                        }

                    }

                }


            }

            @Override
            public void requestError(String errorMessage, int errorCode) {

            }
        });


    }

    /**
     * Drives flSearchRecords. Like mhotAdapter, it is replaced with a new instance whenever its
     * list changes, not notified.
     */
    private TagAdapter mHistoryAdapter;
    /**
     * Drives flHotRecords and is rebuilt by both initKeyWordsType(member_id) and deleteKeyWord.
     */
    private TagAdapter mhotAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_search;
    }

    /**
     * Shared handler for the back button and the search button.
     */
    @OnClick({R.id.back, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // In result mode, the first back restores the tag panel and hides the list; the
                // next one finishes.
                if (isfenye) {
                    bookSearchLl.setVisibility(View.VISIBLE);
                    isfenye = false;
                    bookssearchRefresh.setVisibility(View.GONE);
                } else {
                    finish();
                }

                break;
            case R.id.ll_search:


                // The emptiness check runs before trim; e.g. "  cat " is sent as "cat".
                if (TextUtils.isEmpty(etQuery.getText().toString())) {
                    showToast("请输入书籍名称");

                } else {
                    keyword = etQuery.getText().toString().trim();
                    pageNo = 1;
                    isRefresh = true;
                    isHasMore = true;
                    String member_id = (String) SPUtil.get(mContext, "member_id", "1");

                    initKeywordsList(keyword, member_id, pageNo);
                }


                break;
        }
    }


}
