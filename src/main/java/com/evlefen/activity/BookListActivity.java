/*
 * Shows a paged, vertically scrolling list of audio books chosen by the launching Intent, with up
 * to five search-type tabs and a horizontal strip of sort orders that both reload the list.
 * createView reads the extras "videotype" and "bytype" to pick one of two adapters and one of two
 * POST endpoints, and every later refresh or load-more repeats that choice. The fields
 * search_type, order_type, pageNo, isRefresh and isHasMore are shared between the click handlers
 * and the network callbacks. Refresh resets them through initshowDate, load-more advances pageNo,
 * and the success callbacks then either replace or extend the adapter's rows. Tab and sort entries
 * come from two dictionary requests started at the end of createView.
 */
package com.evlefen.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.R;
import com.evlefen.adapter.BookListAdapter;
import com.evlefen.adapter.BookSoredAdapter;
import com.evlefen.adapter.BookTypeListAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.Basebean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.BookByTypeBean;
import com.evlefen.net.bean.BooksVoiceListBean;
import com.evlefen.net.bean.SearchTypeBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.widget.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookListActivity extends BaseActivity {
    @BindView(R.id.bookslist_type1)
    TextView bookslistType1;
    @BindView(R.id.bookslist_type2)
    TextView bookslistType2;
    @BindView(R.id.bookslist_type3)
    TextView bookslistType3;
    @BindView(R.id.bookslist_ll1)
    LinearLayout bookslistLl1;
    @BindView(R.id.bookslist_rc)
    RecyclerView bookslistRc;
    @BindView(R.id.bookslist_refresh)
    SmartRefreshLayout bookslistRefresh;
    @BindView(R.id.bookslist_type4)
    TextView bookslistType4;
    @BindView(R.id.bookslist_type5)
    TextView bookslistType5;
    @BindView(R.id.booklist_mv)
    MarqueeView booklistMv;
    /**
     * Feeds the horizontal sort strip; its setType(position) marks the sort entry the user picked.
     */
    private BookSoredAdapter soredAdapter;

    /**
     * Index 0 to 4 of the selected tab; it indexes searchKeys and picks which of the five tab
     * TextViews gets the highlight background.
     */
    private int booksType = 0;
    /**
     * Sent as books_type_key or booksRecommendType depending on bytype; when it is empty,
     * createView starts no list request.
     */
    private String videotype;

    /**
     * Only the exact value "bytype" routes to the by-type endpoint and adapter; any other value,
     * null included, uses the recommend endpoint.
     */
    private String bytype;
    /**
     * Stays "1" until initSearchType or a tab click replaces it; both list requests send it.
     */
    private String search_type = "1";

    /**
     * Stays "1" until initSoredType or a sort click replaces it; both list requests send it.
     */
    private String order_type = "1";
    /**
     * 1-based page number: initshowDate sets it to 1 and load-more adds one.
     */
    private int pageNo = 1;
    /**
     * Read by the success callbacks when a response arrives: true replaces the rows, false appends
     * them.
     */
    boolean isRefresh = true;
    /**
     * Cleared when a page comes back empty; while false, load-more only shows a toast and sends no
     * request.
     */
    boolean isHasMore = true;

    /**
     * Dictionary keys of the search types in server order; entry i belongs to tab i+1.
     */
    private List<String> searchKeys = new ArrayList<>();

    @Override
    public String getTitleText() {
        // createView overwrites the title text when the "videotitle" extra is non-empty.
        return "全部推荐";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booklist;
    }

    @Override
    protected int getTitleRightImg() {
        return R.mipmap.search;
    }

    /**
     * Rows of BooksVoiceListBean.DataBean from the recommend endpoint; only one of the two list
     * adapters is attached to bookslistRc.
     */
    private BookListAdapter adapter;
    /**
     * Rows of BookByTypeBean.DataBean from the by-type endpoint, drawn with the same item layout
     * as adapter.
     */
    private BookTypeListAdapter bookTypeListAdapter;

    @Override
    protected void createView() {

        // The sort strip scrolls horizontally, unlike the vertical book list below it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        booklistMv.setLayoutManager(linearLayoutManager);
        soredAdapter = new BookSoredAdapter(R.layout.layout_textview);
        booklistMv.setAdapter(soredAdapter);
        adapter = new BookListAdapter(R.layout.item_booklist);
        bookTypeListAdapter = new BookTypeListAdapter(R.layout.item_booklist);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bookslistRc.setLayoutManager(layoutManager);

        // searchKeys is still empty here, so this only highlights tab 1 and sends no request; the
        // first list request comes from the branch below.
        setTypeView(booksType);

        bytype = getIntent().getStringExtra("bytype");
        videotype = getIntent().getStringExtra("videotype");
        // Example: videotype "x" with bytype "bytype" attaches bookTypeListAdapter and asks the
        // by-type endpoint for page 1; the same videotype with bytype null attaches adapter and
        // asks the recommend endpoint.
        if (!TextUtils.isEmpty(videotype)) {
            if ("bytype".equals(bytype)) {
                bookslistRc.setAdapter(bookTypeListAdapter);
                initByTypeList(videotype, pageNo);

            } else {
                bookslistRc.setAdapter(adapter);
                initKeywordsList(videotype, pageNo);
            }
        } else {
            //按章节id请求音频信息
            String bookChapterId = getIntent().getStringExtra("bookChapterId");
            // In this branch no adapter is attached to bookslistRc; only the chapter request runs.
            if (!TextUtils.isEmpty(bookChapterId)) {
                initVoiceList(bookChapterId);
            }
        }

        String videotitle = getIntent().getStringExtra("videotitle");
        if (!TextUtils.isEmpty(videotitle)) {
            getMyTitleView().getTv_title().setText(videotitle);
        }


        // Pull-to-refresh restarts the current list from page 1.
        bookslistRefresh.setOnRefreshListener(refreshLayout -> initshowDate());
        // Example: pageNo 1 becomes 2 and isRefresh turns false, so the rows of page 2 are
        // appended; once isHasMore is false, only finishLoadmore runs so the footer stops.
        bookslistRefresh.setOnLoadmoreListener(refreshLayout -> {
            if (isHasMore) {
                pageNo++;
                isRefresh = false;
                if ("bytype".equals(bytype)) {
                    initByTypeList(videotype, pageNo);
                } else {
                    initKeywordsList(videotype, pageNo);

                }
            } else {
                showToast("没有更多数据了");
                bookslistRefresh.finishLoadmore();
            }
        });

        // Rows with an id of 0 or below are ignored; otherwise the whole bean goes to
        // BookDetailActivity as the "booksVoiceID" extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BooksVoiceListBean.DataBean bean = (BooksVoiceListBean.DataBean) adapter.getData().get(position);
                if (bean != null && bean.getBooks_voice_id() > 0) {
                    newActivity(new Intent(mContext, BookDetailActivity.class)
                            .putExtra("booksVoiceID", bean));
                }
            }
        });
        // By-type rows are copied field by field into a BooksVoiceListBean.DataBean, so
        // BookDetailActivity gets the same extra type from both lists; file_path becomes
        // books_img.
        bookTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookByTypeBean.DataBean data = (BookByTypeBean.DataBean) adapter.getData().get(position);
                if (data != null && data.getBooks_voice_id() > 0) {
                    BooksVoiceListBean.DataBean bean = new BooksVoiceListBean.DataBean();
                    bean.setBooks_voice_id(data.getBooks_voice_id());
                    bean.setBooks_img(data.getFile_path());
                    bean.setBooks_title(data.getBooks_title());
                    bean.setBooks_desc(data.getBooks_desc());
                    bean.setReader_name(data.getReader_name());
                    bean.setTotal_chapters(data.getTotal_chapters());
                    bean.setTotal_played(data.getTotal_played());
                    newActivity(new Intent(mContext, BookDetailActivity.class)
                            .putExtra("booksVoiceID", bean));
                }
            }
        });
        // A sort click stores the entry's key, restarts at page 1 and then marks the entry in the
        // strip.
        soredAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchTypeBean.DataBean dataBeans = (SearchTypeBean.DataBean) adapter.getData().get(position);
                if (dataBeans != null) {
                    order_type = dataBeans.getDict_key();
                    initshowDate();
                    soredAdapter.setType(position);
                }
            }
        });

        // These replies arrive later, so the first list request started above goes out with the
        // default "1" values.
        initSearchType();
        initSoredType();
    }

    /**
     * Builds a GET URL from the voice id and appends member_id only when the stored member id is
     * non-empty; neither callback acts on the reply.
     */
    private void initVoiceList(String voiceId) {
        String url = "https://rest.example/tongban-api-2/books/getBookInfoByVoiceId?booksVoiceID=" + voiceId + (TextUtils.isEmpty(SPUtil.getMemberId(this)) ? "" : "&member_id=" + SPUtil.getMemberId(this));
        HttpUtils.getHttpMessage(url, Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean bean) {

            }

            @Override
            public void requestError(String data, int statusCode) {

            }
        });

    }

    /**
     * Puts paging back to page 1 before sending, because the callbacks read isRefresh only when
     * the reply arrives; isHasMore is set again so load-more works after an earlier empty page.
     */
    private void initshowDate() {
        pageNo = 1;
        isRefresh = true;
        isHasMore = true;
        if ("bytype".equals(bytype)) {
            initByTypeList(videotype, pageNo);
        } else {
            initKeywordsList(videotype, pageNo);
        }
    }

    /**
     * On status 200 with entries, the first key becomes order_type and the strip shows all
     * entries; the list is not reloaded here, so the new order applies from the next request.
     */
    private void initSoredType() {
        String url = "https://rest.example/tongban-api-2/books/getBooksOrderType"
                + "?dict_type=BooksOrderType";
        HttpUtils.getHttpMessage(url, SearchTypeBean.class, new RequestCallBack<SearchTypeBean>() {
            @Override
            public void requestSuccess(SearchTypeBean bean) {
                if (bean.getStatus() == 200) {
                    List<SearchTypeBean.DataBean> datas = bean.getData();
                    if (datas != null && datas.size() > 0) {
                        order_type = datas.get(0).getDict_key();
                        soredAdapter.setNewData(datas);
                    }

                }
            }

            @Override
            public void requestError(String data, int statusCode) {

            }
        });
    }

    /**
     * On status 200 with entries, this shows the tab row, makes the first key the search type and
     * stores every key in searchKeys. Only the first five entries fill tabs; with three entries,
     * tabs 1 to 3 are shown and tabs 4 and 5 keep their layout visibility.
     */
    private void initSearchType() {
        String url = "https://rest.example/tongban-api-2/books/getBooksSearchType"
                + "?dict_type=BooksSearchType";
        HttpUtils.getHttpMessage(url, SearchTypeBean.class, new RequestCallBack<SearchTypeBean>() {
            @Override
            public void requestSuccess(SearchTypeBean bean) {
                if (bean.getStatus() == 200) {
                    List<SearchTypeBean.DataBean> datas = bean.getData();
                    if (datas != null && datas.size() > 0) {
                        bookslistLl1.setVisibility(View.VISIBLE);
                        search_type = datas.get(0).getDict_key();
                        for (int i = 0; i < datas.size(); i++) {
                            SearchTypeBean.DataBean dataBean = datas.get(i);
                            searchKeys.add(dataBean.getDict_key());
                            String dict_value = datas.get(i).getDict_value();

                            if (i == 0) {
                                bookslistType1.setVisibility(View.VISIBLE);
                                bookslistType1.setText(dict_value);
                            } else if (i == 1) {
                                bookslistType2.setVisibility(View.VISIBLE);
                                bookslistType2.setText(dict_value);
                            } else if (i == 2) {
                                bookslistType3.setVisibility(View.VISIBLE);
                                bookslistType3.setText(dict_value);

                            } else if (i == 3) {
                                bookslistType4.setVisibility(View.VISIBLE);
                                bookslistType4.setText(dict_value);
                            } else if (i == 4) {
                                bookslistType5.setVisibility(View.VISIBLE);
                                bookslistType5.setText(dict_value);
                            }
                        }
                    }

                }
            }

            @Override
            public void requestError(String data, int statusCode) {

            }
        });

    }

    /**
     * The parameters videotype and pageNo shadow the fields of the same name; member_id is always
     * sent, even when the stored id is empty.
     */
    private void initByTypeList(String videotype, int pageNo) {
        progressView.show();
        Map<String, String> map = new HashMap<>();
        map.put("books_type_key", videotype);
        map.put("member_id", SPUtil.getMemberId(mContext));
        map.put("pageNo", pageNo + "");
        map.put("search_type", search_type);
        map.put("order_type", order_type);//排序方式

        String url = "https://rest.example/tongban-api-2/books/getBooksListByType";
        HttpUtils.postHttpMessageJson(url, map, BookByTypeBean.class, new RequestCallBack<BookByTypeBean>() {
            @Override
            public void requestSuccess(BookByTypeBean bean) {
                // Both finish calls run so the refresh header or the load-more footer stops,
                // whichever gesture started the request.
                progressView.dismissImmediately();
                bookslistRefresh.finishLoadmore();
                bookslistRefresh.finishRefresh();

                if (bean.getStatus() == 200) {
                    List<BookByTypeBean.DataBean> datas = bean.getData();
                    if (datas != null && datas.size() > 0) {
                        // A refresh replaces the rows of the old filter; load-more appends to
                        // them.
                        if (isRefresh) {
                            bookTypeListAdapter.setNewData(datas);
                        } else {
                            bookTypeListAdapter.addData(datas);
                        }
                    } else {
                        // An empty page ends paging. A refresh clears the rows of the old filter;
                        // the empty view is set only when no rows are shown, so a short last page
                        // keeps the existing list.
                        if (isRefresh) bookTypeListAdapter.setNewData(null);
                        if (bookTypeListAdapter.getData().size() == 0) {
                            View view = View.inflate(mContext, R.layout.layout_empty, null);
                            TextView tv = view.findViewById(R.id.tv);
                            bookTypeListAdapter.setEmptyView(view);
                        }
                        isHasMore = false;
                    }

                } else {
                    // On a non-200 status the server message is shown and the paging state is
                    // kept.
                    showToast(bean.getMessage());
                }

            }

            @Override
            public void requestError(String data, int statusCode) {
                // A failed by-type request leaves isHasMore unchanged and steps a failed page
                // back, so load-more asks for the same page again.
                if (!isRefresh) BookListActivity.this.pageNo--;
                bookslistRefresh.finishLoadmore();
                bookslistRefresh.finishRefresh();
                progressView.dismissImmediately();
            }
        });
    }

    /**
     * Unlike initByTypeList, this request sends no member_id.
     */
    private void initKeywordsList(String videotype, int pageNo) {
        progressView.show();
        Map<String, String> map = new HashMap<>();
        map.put("booksRecommendType", videotype);
        map.put("pageNo", pageNo + "");
        map.put("search_type", search_type);
        map.put("order_type", order_type);
        String url = "https://rest.example/tongban-api-2/books/getBooksVoiceRecommendList";
        HttpUtils.postHttpMessageJson(url, map, BooksVoiceListBean.class, new RequestCallBack<BooksVoiceListBean>() {
            @Override
            public void requestSuccess(BooksVoiceListBean bean) {
                progressView.dismissImmediately();
                bookslistRefresh.finishLoadmore();
                bookslistRefresh.finishRefresh();
                if (200 == bean.getStatus()) {
                    List<BooksVoiceListBean.DataBean> datas = bean.getData();
                    if (datas != null && datas.size() > 0) {
                        if (isRefresh) {
                            adapter.setNewData(datas);
                        } else {
                            adapter.addData(datas);
                        }
                    } else {
                        // An empty page ends paging; as in the by-type list, a refresh clears old
                        // rows and the empty view is set only when no rows are left.
                        isHasMore = false;
                        if (isRefresh) adapter.setNewData(null);
                        if (adapter.getData().size() == 0) {
                            View view = View.inflate(mContext, R.layout.layout_empty, null);
                            TextView tv = view.findViewById(R.id.tv);
                            adapter.setEmptyView(view);
                        }
                    }
                } else {
                    showToast(bean.getMessage());
                }

            }

            // Any failure stops load-more until a refresh sets isHasMore again; pageNo is not
            // stepped back, so a failed page 3 leaves it at 3 until initshowDate resets it to 1.
            @Override
            public void requestError(String data, int statusCode) {
                progressView.dismissImmediately();
                bookslistRefresh.finishLoadmore();
                bookslistRefresh.finishRefresh();
                isHasMore = false;
            }
        });
    }

    @Override
    protected void rightImgOnClick() {
        super.rightImgOnClick();
        newActivity(BookSearchActivity.class);
    }

    /**
     * Each tab maps to index 0 to 4 in layout order and goes through setTypeView.
     */
    @OnClick({R.id.bookslist_type1, R.id.bookslist_type2, R.id.bookslist_type3, R.id.bookslist_type4, R.id.bookslist_type5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bookslist_type1:
                booksType = 0;
                setTypeView(booksType);
                break;
            case R.id.bookslist_type2:
                booksType = 1;
                setTypeView(booksType);

                break;
            case R.id.bookslist_type3:
                booksType = 2;
                setTypeView(booksType);

                break;
            case R.id.bookslist_type4:
                booksType = 3;
                setTypeView(booksType);

                break;
            case R.id.bookslist_type5:
                booksType = 4;
                setTypeView(booksType);

                break;
            default:
                break;

        }
    }

    /**
     * Reloads from page 1 only when searchKeys has an entry at this index; the highlight moves
     * either way. Example: with three keys, index 3 sends no request but highlights tab 4.
     */
    private void setTypeView(int booksType) {
        if (searchKeys.size() > booksType) {
            search_type = searchKeys.get(booksType);
            initshowDate();
        }
        // Exactly one tab gets bookslisttopbg; resource 0 clears the background of the other four.
        switch (booksType) {
            case 0:
                bookslistType1.setBackgroundResource(R.drawable.bookslisttopbg);
                bookslistType2.setBackgroundResource(0);
                bookslistType3.setBackgroundResource(0);
                bookslistType4.setBackgroundResource(0);
                bookslistType5.setBackgroundResource(0);

                break;
            case 1:
                bookslistType1.setBackgroundResource(0);
                bookslistType2.setBackgroundResource(R.drawable.bookslisttopbg);
                bookslistType3.setBackgroundResource(0);
                bookslistType4.setBackgroundResource(0);
                bookslistType5.setBackgroundResource(0);

                break;
            case 2:
                bookslistType1.setBackgroundResource(0);
                bookslistType2.setBackgroundResource(0);
                bookslistType3.setBackgroundResource(R.drawable.bookslisttopbg);
                bookslistType4.setBackgroundResource(0);
                bookslistType5.setBackgroundResource(0);
                break;
            case 3:
                bookslistType1.setBackgroundResource(0);
                bookslistType2.setBackgroundResource(0);
                bookslistType4.setBackgroundResource(R.drawable.bookslisttopbg);
                bookslistType3.setBackgroundResource(0);
                bookslistType5.setBackgroundResource(0);
                break;
            case 4:
                bookslistType1.setBackgroundResource(0);
                bookslistType2.setBackgroundResource(0);
                bookslistType5.setBackgroundResource(R.drawable.bookslisttopbg);
                bookslistType4.setBackgroundResource(0);
                bookslistType3.setBackgroundResource(0);
                break;
            default:
                break;
        }

    }

}
