/*
 * Shows one audiobook's header and its chapter list, and lets the user play, download, share,
 * filter by division and collect single chapters. The intent supplies either a serialized book
 * DataBean or a chapter id. A DataBean gives paged loading through postDate. A chapter id gives
 * one full load through initVoiceList. createDate uses the booksVoiceID that createView set from
 * the intent and calls postBookList, which fills the division picker before requesting a page.
 * Replies update the adapter, and dataBeans is kept as a copy of the adapter's rows for
 * BookPlayActivity. Download and share go through LoginAspect, so their bodies run only for a
 * logged-in user.
 */
package com.evlefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.Myapp;
import com.evlefen.R;
import com.evlefen.activity.circleandforum.ShareChildCircle;
import com.evlefen.adapter.BookDetailListAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.Basebean;
import com.evlefen.bean.BookBannerBean;
import com.evlefen.bean.BookChapterBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.BookByVoiceidBean;
import com.evlefen.net.bean.BookDetailBean;
import com.evlefen.net.bean.BooksVoiceListBean;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.net.bean.WaybillPopBean;
import com.evlefen.utils.DialogUtil;
import com.evlefen.utils.GlideLoadUtils;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.WXShareUtil;
import com.evlefen.widget.ChoosePop;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookDetailActivity extends BaseActivity {
    /**
     * Static join point descriptions for enterDownload and enterShear. They are built once in the
     * static initializer and handed to Factory.makeJP on each call, so LoginAspect receives the
     * intercepted method's signature.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // This runs before any instance exists, so both join point fields are set before
        // enterDownload or enterShear can read them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The factory records this source file name and class; each makeSJP call below describes a
        // method-execution of a no-argument void method.
        Factory factory = new Factory("BookDetailActivity.java", BookDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "enterDownload", "com.evlefen.activity.BookDetailActivity", "", "", "", "void"), 613);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "enterShear", "com.evlefen.activity.BookDetailActivity", "", "", "", "void"), 620);
    }

    @BindView(R.id.book_detail_back)
    RelativeLayout bookDetailBack;
    @BindView(R.id.book_detail_titletext)
    TextView bookDetailTitletext;
    @BindView(R.id.book_detail_shang)
    RelativeLayout bookDetailShang;
    @BindView(R.id.book_detail_xia)
    RelativeLayout bookDetailXia;
    @BindView(R.id.book_detail_list)
    TextView bookDetailList;
    @BindView(R.id.book_detail_bofang)
    LinearLayout bookDetailBofang;
    @BindView(R.id.book_detail_rc)
    RecyclerView bookDetailRc;
    @BindView(R.id.book_detail_title)
    TextView bookDetailTitle;
    /**
     * 1-based page for the chapter list request. A refresh resets it to 1, load-more increments
     * it, and picking a division sets it to that division's page.
     */
    private int pageNo = 1;
    private BookDetailListAdapter adapter;
    @BindView(R.id.book_detail_refresh)
    SmartRefreshLayout bookDetailRefresh;
    /**
     * isRefresh tells postDate's callback to replace the adapter data (true) or append to it
     * (false). isHasMore turns false once a page comes back empty, and it blocks load-more until
     * the next refresh.
     */
    boolean isRefresh = true;
    boolean isHasMore = true;
    @BindView(R.id.book_detail_timeleng)
    TextView bookdDetailTimeLeng;
    @BindView(R.id.book_detail_shouchang)
    ImageView bookDetailTShouchang;

    /**
     * Division picker, created in createDate and set to null in onDestroy. stateList holds its
     * entries, one per division from postBookList, each with the division's page number as its id.
     */
    private ChoosePop<WaybillPopBean> chooseState;
    private List<WaybillPopBean> stateList = new ArrayList<>();
    /**
     * Book id sent with every list request. It comes from the intent's DataBean or chapter id, and
     * postChapter overwrites it with the reply's books_voice_id.
     */
    private String booksVoiceID;
    /**
     * 0 when opened with a book DataBean, which gives a paged list through postDate. 1 when opened
     * with only a chapter id, which gives the whole chapter list through initVoiceList with no
     * paging.
     */
    private int refresh_type = 0;
    private boolean isHttpShouchang = true;
    @BindView(R.id.book_detail_titleicon)
    ImageView bookDetailTitleicon;
    @BindView(R.id.book_detail_titlenext)
    RelativeLayout bookDetailTitlenext;


    @Override
    protected void createView() {
        // Sticky registration delivers a MyEvent posted before this screen opened to onEvent right
        // away; onDestroy unregisters.
        EventBus.getDefault().registerSticky(this);
        showLoadingView();
        // Null when the screen is opened with a chapter id instead. The chapter-id branch then
        // refills dataBean from the initVoiceList reply.
        dataBean = (BooksVoiceListBean.DataBean) getIntent().getSerializableExtra("booksVoiceID");
        bookDetailTShouchang.setVisibility(View.GONE);
        String bookChapterId = getIntent().getStringExtra("bookChapterId");
        mIUiListener = new MyShareListener();
        if (dataBean != null) {
            refresh_type = 0;

            booksVoiceID = dataBean.getBooks_voice_id() + "";
            // Example: title A and reader B give 《A》| B.
            bookDetailTitle.setText("《" + dataBean.getBooks_title() + "》" + "| " + dataBean.getReader_name());
            bookDetailTitletext.setText(dataBean.getBooks_desc() + "");
            GlideLoadUtils.getInstance().glideLoad(mContext, dataBean.getBooks_img(), bookDetailTitleicon, 1,
                    14);
            // Example: 12 chapters and 300 plays give 共12章节 | 300人听过.
            bookdDetailTimeLeng.setText("共" + dataBean.getTotal_chapters() + "章节" + " | " +
                    dataBean.getTotal_played() + "人听过");
        } else if (!TextUtils.isEmpty(bookChapterId)) {
            refresh_type = 1;

            booksVoiceID = bookChapterId;
            // Unlike the DataBean branch, this one request fills both the header and the whole
            // chapter list.
            initVoiceList(bookChapterId);
        }

        adapter = new BookDetailListAdapter(R.layout.item_bookdetail);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        bookDetailRc.setLayoutManager(llm);
        bookDetailRc.setAdapter(adapter);
        //刷新
        bookDetailRefresh.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh restarts at page 1 with appending off. In chapter-id mode the
            // indicators close at once while initVoiceList reloads; in book mode postDate's
            // callback closes them.
            pageNo = 1;
            isRefresh = true;
            isHasMore = true;
            if (!TextUtils.isEmpty(booksVoiceID)) {
                if (refresh_type > 0) {
                    // Uses the bookChapterId local captured from the intent, not booksVoiceID,
                    // which postChapter may have changed.
                    initVoiceList(bookChapterId);
                    bookDetailRefresh.finishLoadmore();
                    bookDetailRefresh.finishRefresh();
                } else {
                    postDate(booksVoiceID, pageNo + "", -1);
                }

            }


        });


        //加载更多
        bookDetailRefresh.setOnLoadmoreListener(refreshLayout -> {
            //加载更多数据
            if (isHasMore) {
                // pageNo advances before the request. Example: after page 1 the next pull asks for
                // page 2, and that reply is appended because isRefresh is false.
                pageNo++;
                isRefresh = false;
                if (!TextUtils.isEmpty(booksVoiceID)) {
                    // Only book mode pages. In chapter-id mode every chapter arrives in one reply,
                    // so the indicators are just closed.
                    if (refresh_type == 0) {
                        postDate(booksVoiceID, pageNo + "", -1);
                    } else {
                        bookDetailRefresh.finishLoadmore();
                        bookDetailRefresh.finishRefresh();
                    }

                }

            } else {
                // Reached once an earlier page came back empty; the indicator still has to be
                // closed by hand.
                showToast("没有更多数据了");
                bookDetailRefresh.finishLoadmore();
            }


        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the row's select view toggles collection. The row's current getCollected
                // value decides whether the tap collects or cancels.
                if (view.getId() == R.id.item_bookdetail_select) {
                    BookDetailBean.DataBean dataBean = (BookDetailBean.DataBean) adapter.getData().get(position);
                    if (dataBean != null) {
                        int books_voice_chapter_id = dataBean.getBooks_voice_chapter_id();
                        int books_voice_id = dataBean.getBooks_voice_id();
                        // A blank member id means no login, so the login screen opens instead of a
                        // request.
                        String member_id = (String) SPUtil.get(mContext, "member_id", "");
                        if (!TextUtils.isEmpty(member_id)) {
                            initCollection(books_voice_id + "", books_voice_chapter_id, member_id, dataBean.getCollected(), adapter, position);
                        } else {
                            newActivity(LoginActivity.class);
                        }


                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The player is handed every chapter loaded so far (dataBeans), so position
                // indexes the same list.
                enterBookPlayActivity(detailBean, position);
            }
        });


    }

    /**
     * Header book info. It comes from the intent or is rebuilt from initVoiceList or postChapter
     * replies, and it is read by the share actions and passed to BookJianJieActivity.
     */
    BooksVoiceListBean.DataBean dataBean;

    /**
     * Fetches book info together with every chapter by voice id. member_id is appended only when
     * one is stored, so a logged-out user sends the request without it.
     */
    private void initVoiceList(String booksVoiceID) {
        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/books/getBookInfoByVoiceId" + "?booksVoiceID=" + booksVoiceID +
                        (!TextUtils.isEmpty(SPUtil.getMemberId(this))?("&member_id="+SPUtil.getMemberId(this)):""), BookBannerBean.class,
                new RequestCallBack<BookBannerBean>() {

                    @Override
                    public void requestSuccess(BookBannerBean bookBannerBean) {
                        showContentView();

                        // A reply missing getData() or getBook_info() leaves the screen as it is.
                        BookBannerBean.DataBean data = bookBannerBean.getData();
                        if (data == null || data.getBook_info() == null) {
                            return;
                        }

                        BookBannerBean.DataBean.BookInfoBean book_info = data.getBook_info();


                        List<BookBannerBean.DataBean.ChaptersBean> chapters = data.getChapters();
                        // size stays 0 when chapters is null, so the count line then reads 0
                        // chapters.
                        int size = 0;
                        if (chapters != null) {
                            size = chapters.size();
                        }

                        bookDetailTitle.setText(book_info.getBooks_title() + "");
                        bookDetailTitletext.setText(book_info.getBooks_desc() + "");

                        // A fresh DataBean replaces the intent's copy, so sharing and the intro
                        // screen use this reply's book info.
                        dataBean = new BooksVoiceListBean.DataBean();
                        dataBean.setBooks_img(book_info.getBooks_img());
                        dataBean.setBooks_title(book_info.getBooks_title());
                        dataBean.setBooks_desc(book_info.getBooks_desc());
                        dataBean.setBooks_voice_id(book_info.getBooks_voice_id());
                        GlideLoadUtils.getInstance().glideLoad(mContext, book_info.getBooks_img(), bookDetailTitleicon, 1,
                                14);
                        bookdDetailTimeLeng.setText("共" + size + "章节" + " | " +
                                book_info.getTotal_played() + "人听过");


                        // dataBeans is rebuilt from this reply, so the player gets exactly the
                        // chapters shown.
                        dataBeans.clear();

                        if (chapters != null && chapters.size() > 0) {
                            for (BookBannerBean.DataBean.ChaptersBean cd : chapters) {
                                BookDetailBean.DataBean dn = new BookDetailBean.DataBean();
                                dn.setBooks_voice_id(Integer.valueOf(cd.getBooks_voice_id()));
                                dn.setBooks_voice_chapter_id(cd.getBooks_voice_chapter_id());
                                dn.setChapter_title(cd.getChapter_title() + "");
                                dn.setChapter_url(cd.getChapter_url());
                                dn.setChapter_desc(cd.getChapter_desc() + "");
                                dn.setChapter_img(cd.getChapter_img() + "");
                                dataBeans.add(dn);
                            }
                        }
                        // The adapter gets a copy, so resyncing dataBeans after a collect
                        // toggle does not empty the adapter's list.
                        adapter.setNewData(new ArrayList<>(dataBeans));
                    }

                    // Errors leave the header and the list as they were.
                    @Override
                    public void requestError(String erroMsg, int status) {

                    }
                });
    }

    /**
     * Looks up one chapter and shows it in the header. It then loads the chapter's book divisions
     * and list through postBookList, using the book id from the reply. A missing member id is sent
     * as -1 in this request.
     */
    private void postChapter(String bookChapterId) {
        Log.i(TAG, "postChapter:bannerbookChapterId " + bookChapterId);
        String json = "?bookChapterId=" + bookChapterId + "&member_id=" + SPUtil.get(mContext, "member_id", "-1");
        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/books/getBookVoiceChapterInfo"+json, BookChapterBean.class,
                new RequestCallBack<BookChapterBean>() {

                    @Override
                    public void requestSuccess(BookChapterBean bookChapterBean) {
                        showContentView();
                        BookChapterBean.DataBean data = bookChapterBean.getData();
                        if (data != null) {
                            // booksVoiceID is replaced by the chapter's book id, so later
                            // refreshes, load-more and downloads address the whole book.
                            booksVoiceID = data.getBooks_voice_id() + "";
                            bookDetailTitle.setText(data.getChapter_title() + "");
                            bookDetailTitletext.setText(data.getChapter_desc() + "");

                            dataBean = new BooksVoiceListBean.DataBean();
                            dataBean.setBooks_img(data.getChapter_img());
                            dataBean.setBooks_title(data.getChapter_title());
                            dataBean.setBooks_desc(data.getChapter_desc());

                            GlideLoadUtils.getInstance().glideLoad(mContext, data.getChapter_img(), bookDetailTitleicon, 1);

                            postBookList(booksVoiceID);
                        }


                    }

                    @Override
                    public void requestError(String erroMsg, int status) {

                    }
                });
    }

    /**
     * Receives Tencent share results; createView sets it to a MyShareListener before any share can
     * start.
     */
    IUiListener mIUiListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Back from the player with changes: reload the list
        if (requestCode == 11 && resultCode == 99) {
            // 11 is the request code used when BookPlayActivity is opened. autoRefresh is skipped
            // while a refresh is already running, so two list requests don't overlap.
            if (!bookDetailRefresh.isRefreshing()) {
                bookDetailRefresh.autoRefresh();
            }
            // Returning here keeps player results away from the Tencent SDK calls below.
            return;
        }

        // Hand QQ share results to the share listener
        Myapp.getmTencent().onActivityResultData(requestCode, resultCode, data, mIUiListener);

        // Only these request and result codes, checked as given, also pass the data to
        // handleResultData with the same listener.
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Myapp.getmTencent().handleResultData(data, mIUiListener);
            }
        }

    }

    private boolean isShouchang;

    @Override
    protected void createDate() {
        super.createDate();


        // The picker must exist before postBookList's callback, which returns early while
        // chooseState is null.
        chooseState = new ChoosePop<>(mContext);

        // Empty when neither intent extra was usable; then no list request is made.
        if (!TextUtils.isEmpty(booksVoiceID)) {
            postBookList(booksVoiceID);
        }
    }

    /**
     * Fetches the book's divisions for the picker, then loads the first chapter page. Each
     * division adds one stateList entry whose id is its page. The first entry's page becomes the
     * starting page, or 1 with no divisions. Example: divisions starting at pages 1 and 6 give ids
     * 1 and 6, and the list opens at page 1.
     */
    private void postBookList(String voicId) {
        String s = "?booksVoiceID=" + voicId;
        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/books/getBooksChapterDivisionInfoByVoiceId"+s, BookByVoiceidBean.class,
                new RequestCallBack<BookByVoiceidBean>() {

                    @Override
                    public void requestSuccess(BookByVoiceidBean bookByVoiceidBean) {
                        BookByVoiceidBean.DataBean data = bookByVoiceidBean.getData();
                        if (data != null) {
                            if (data.getDivisions() != null && data.getDivisions().size() > 0) {
                                for (BookByVoiceidBean.DataBean.DivisionsBean db : data.getDivisions()) {
                                    stateList.add(new WaybillPopBean(db.getDivision_info(), db.getPageNo(), true));
                                }
                            }
                        }

                        String id = "1";
                        if (stateList.size() > 0) {
                            id = stateList.get(0).getId() + "";
                        }

                        // After onDestroy chooseState is null, so a late reply stops here without
                        // loading a page.
                        if (chooseState == null) {
                            return;
                        }
                        chooseState.setDatas(stateList);
                        // finalId is fixed before any pick, so the first load always uses the
                        // first division's page.
                        String finalId = id;
                        chooseState.setListener(new ChoosePop.OnItemClickListener() {
                            @Override
                            public void onItemClick(WaybillPopBean bean) {
                                showToast("筛选接口" + bean.getTitle());
                                // Picking a division replaces the list with that division's page.
                                // pageNo is set to that page, so a later load-more continues from
                                // it.
                                pageNo = Integer.parseInt(bean.getId());
                                isRefresh = true;
                                postDate(voicId, bean.getId() + "", -1);
                            }

                            @Override
                            public void onDismissClick() {

                            }
                        });

                        // This first load runs with isRefresh still true from its initial value,
                        // so it replaces the adapter data.
                        postDate(voicId, finalId, -1);


                    }

                    @Override
                    public void requestError(String erroMsg, int status) {
                        // On failure the list still loads, at the current pageNo, which is 1 on
                        // first open.
                        postDate(voicId, pageNo + "", -1);
                    }
                });
    }


    /**
     * EventBus calls this for each MyEvent, including a sticky one at registration. A total event
     * adds one to the play count of every row whose chapter id equals the event code. Example:
     * code 57 bumps each row with chapter id 57 by one.
     */
    public void onEvent(MyEvent event) {
        if ("total".equals(event.getType())) {
            if (!TextUtils.isEmpty(event.getCode())) {
                List data = adapter.getData();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (event.getCode().equals("" + ((BookDetailBean.DataBean) data.get(i)).getBooks_voice_chapter_id())) {
                            ((BookDetailBean.DataBean) adapter.getData().get(i)).setTotal_played(((BookDetailBean.DataBean) adapter.getData().get(i)).getTotal_played() + 1);
                        }
                    }
                    // One full redraw after the loop covers every changed row.
                    adapter.notifyDataSetChanged();
                }
            }


        }

        // The sticky event has been handled, so it is removed.
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing chooseState makes a postBookList reply still in flight return early.
        // Unregistering stops further events from reaching onEvent.
        chooseState = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    /**
     * Requires a logged-in member, otherwise the login screen opens. The bean parameter is
     * replaced by a new one holding a copy of dataBeans, so the player gets every loaded chapter.
     * Nothing opens while no chapter is loaded.
     */
    private void enterBookPlayActivity(BookDetailBean bookDetailBean, int clickPostion) {
        if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
            newActivity(LoginActivity.class);
            return;
        }

        if (dataBeans != null && dataBeans.size() > 0) {
            // 播放列表为已加载的全部章节，与列表的位置一一对应
            bookDetailBean = new BookDetailBean();
            bookDetailBean.setData(new ArrayList<>(dataBeans));
            // Request code 11 matches the check in onActivityResult, which refreshes this list
            // when the player returns result 99.
            newActivity(new Intent(mContext, BookPlayActivity.class).putExtra("bookplay", bookDetailBean)
                    .putExtra("position", clickPostion), 11);
        }
    }

    /**
     * detailBean holds the last refreshed first-page response. dataBeans mirrors the adapter rows
     * after each load or collect toggle, and it is what the player receives.
     */
    private BookDetailBean detailBean;
    private List<BookDetailBean.DataBean> dataBeans = new ArrayList<>();

    /**
     * Loads one chapter page by JSON POST. isRefresh decides between replace and append, and an
     * empty page sets isHasMore to false.
     */
    private void postDate(String voicId, String pageNu, int setCenecl) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("booksVoiceID", voicId);
        stringStringMap.put("pageNo", pageNu);
        // An empty member id is sent when logged out.
        stringStringMap.put("member_id", (String) SPUtil.get(mContext, "member_id", ""));
        HttpUtils.postHttpMessageJson("https://rest.service.example/tongban-api-2/books/getBooksChapterListByVoidID", stringStringMap, BookDetailBean.class,
                new RequestCallBack<BookDetailBean>() {

                    @Override
                    public void requestSuccess(BookDetailBean bookDetailBean) {
                        showContentView();
                        isHttpShouchang = true;
                        // Both indicators close on every reply, whichever gesture started the
                        // request.
                        bookDetailRefresh.finishLoadmore();
                        bookDetailRefresh.finishRefresh();
                        // A non-200 reply changes no data but still reaches the empty-view check
                        // below.
                        if (200 == bookDetailBean.getStatus()) {
                            List<BookDetailBean.DataBean> data = bookDetailBean.getData();
                            if (data != null && data.size() > 0) {
                                // On a refresh, detailBean keeps this first page's whole response.
                                // Appended pages do not update it.
                                if (isRefresh) {
                                    detailBean = bookDetailBean;
                                    adapter.setNewData(data);
                                } else {

                                    adapter.addData(data);
                                }
                                // After each page dataBeans is rebuilt from the adapter, so it
                                // lists every loaded row in display order.
                                dataBeans.clear();
                                dataBeans.addAll(adapter.getData());

                            } else {
                                //没有更多
                                isHasMore = false;
                            }
                        }
                        // Runs after every reply, so an empty adapter shows layout_empty whether
                        // the page had no rows or the status was not 200.
                        if (adapter.getData().size() == 0) {
                            //没有数据
                            View inflate = View.inflate(mContext, R.layout.layout_empty, null);
                            TextView viewById = inflate.findViewById(R.id.tv);
                            adapter.setEmptyView(inflate);
                        }

                    }

                    @Override
                    public void requestError(String erroMsg, int status) {
                        bookDetailRefresh.finishLoadmore();
                        bookDetailRefresh.finishRefresh();
                        isHttpShouchang = true;
                        // The error view shows the request's message in place of the content.
                        showErrorView(4041, erroMsg);
                    }
                });
    }

    @OnClick({R.id.book_detail_back, R.id.book_detail_xia, R.id.book_detail_shang,
            R.id.book_detail_titlenext,
            R.id.book_detail_list, R.id.book_detail_bofang, R.id.book_detail_shouchang})
    public void onViewClicked(View view) {
        // One ButterKnife-bound handler serves every header button.
        switch (view.getId()) {
            case R.id.book_detail_back:
                finish();
                break;
            case R.id.book_detail_xia:
                //下载
                enterDownload();
                break;
            case R.id.book_detail_shouchang:
                break;
            case R.id.book_detail_shang:
                //分享
                enterShear();
                break;
            case R.id.book_detail_list:
                // chooseState exists from createDate on; its entries appear once postBookList has
                // replied.
                chooseState.show(bookDetailList, null);
                break;
            case R.id.book_detail_titlenext:
                // dataBean is null here until book info has arrived, and the extra is then null
                // too.
                newActivity(new Intent(mContext, BookJianJieActivity.class).putExtra("databean", dataBean));
                break;
            case R.id.book_detail_bofang:
                //播放
                enterBookPlayActivity(detailBean, 0);
                break;
        }
    }

    /**
     * Calls go through LoginAspect.aroundLogin. The body in enterDownload_aroundBody0 runs only if
     * the aspect lets the call go on.
     */
    @Login
    private void enterDownload() {
        try {
            // 登录检查通过后由 BookDetailActivity$AjcClosure1 执行 enterDownload_aroundBody0
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            LoginAspect.aspectOf().aroundLogin(new BookDetailActivity$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect leave this method unchanged, without a
            // throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * enterDownload 的正文，只在已登录时执行
     */
    final void enterDownload_aroundBody0(JoinPoint joinPoint) {
        // booksVoiceID can still be empty before any data arrives; then nothing opens.
        if (!TextUtils.isEmpty(booksVoiceID)) {
            newActivity(new Intent(mContext, BookDownloadActivity.class).putExtra("booksVoiceID", booksVoiceID));
        }
    }

    @Login
    private void enterShear() {
        // Same path as enterDownload: the share dialog opens only after the aspect lets the call
        // go on.
        try {
            // 登录检查通过后由 BookDetailActivity$AjcClosure3 执行 enterShear_aroundBody2
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            LoginAspect.aspectOf().aroundLogin(new BookDetailActivity$AjcClosure3(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * enterShear 的正文，只在已登录时执行
     */
    final void enterShear_aroundBody2(JoinPoint joinPoint) {
        // Each share target reads dataBean and does nothing while it is null. Both WeChat options
        // first load the cover as a Bitmap through Glide and share only once it is ready. They
        // differ only in the last shareWeb argument, 1 or 2.
        DialogUtil.showShear(this, new DialogUtil.OnDialogClickListener() {
            @Override
            public void onClickWeiXin() {
                if (dataBean != null) {
                    //微信分享


                    Glide.with((Activity) BookDetailActivity.this.mActivity).asBitmap().load(dataBean.getBooks_img()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            WXShareUtil.shareWeb(mContext, "http://share.service.example/#/hearBookList/{\"booksVoiceID\":"+dataBean.getBooks_voice_id()+"}",
                                    dataBean.getBooks_title(), dataBean.getBooks_desc(), resource, 1);
                        }
                    });

                }
            }

            @Override
            public void onClickPengYouQuan() {
                if (dataBean != null) {
                    //微信分享
                    Glide.with((Activity) BookDetailActivity.this.mActivity).asBitmap().load(dataBean.getBooks_img()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            WXShareUtil.shareWeb(mContext, "http://share.service.example/#/hearBookList/{\"booksVoiceID\":"+dataBean.getBooks_voice_id()+"}",
                                    dataBean.getBooks_title(), dataBean.getBooks_desc(), resource, 2);
                        }
                    });
                }
            }
            @Override
            public void onClickQQ() {

                if (dataBean != null) {

                    // A QQ share passes the cover as a URL in the bundle, so no bitmap is loaded
                    // first.
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", dataBean.getBooks_title());
                    params.putString("summary", dataBean.getBooks_desc());
                    params.putString("targetUrl", "http://share.service.example/#/hearBookList/{\"booksVoiceID\":"+dataBean.getBooks_voice_id()+"}");
                    params.putString("imageUrl", dataBean.getBooks_img());
                    params.putString("appName", "童伴");
                    // The result comes back through onActivityResult to mIUiListener.
                    Myapp.getmTencent().shareToQQ(BookDetailActivity.this, params, mIUiListener);

                }

            }

            @Override
            public void onClickChild() {
                if (dataBean != null) {
                    // The child-circle screen gets the book's fields as separate string extras,
                    // with fromIndex 5.
                    Intent intent = new Intent(BookDetailActivity.this, ShareChildCircle.class);
                    intent.putExtra("books_voice_id", dataBean.getBooks_voice_id() + "");
                    intent.putExtra("books_img", dataBean.getBooks_img());
                    intent.putExtra("books_title", dataBean.getBooks_title());
                    intent.putExtra("books_desc", dataBean.getBooks_desc());
                    intent.putExtra("fromIndex", 5);
                    newActivity(intent);
                }

            }
        });
    }

    /**
     * Toggles one chapter's collected state. collected > 0 picks the cancel endpoint, otherwise
     * the insert endpoint. On status 200 the row's flag flips (e.g. 1 becomes 0), the list redraws
     * and dataBeans is resynced. The progress view is dismissed on both success and error.
     */
    private void initCollection(String bookId, int c_id, String member_id, int collected, BaseQuickAdapter adapter, int position) {
        progressView.show();
        String httpkey = "";
        if (collected > 0) {
            //          取消收藏
            httpkey = "https://rest.service.example/tongban-api-2/books/cancelBookCollection";
        } else {
//              收藏
            httpkey = "https://rest.service.example/tongban-api-2/books/insertBookOneCollection";
        }
        Map<String, String> map = new HashMap<>();

        map.put("member_id", member_id);
        map.put("booksVoiceID", bookId);
        map.put("booksVoiceChapterID", c_id + "");
        HttpUtils.postHttpMessageJson(httpkey, map, Basebean.class, new RequestCallBack<Basebean>() {

            @Override
            public void requestSuccess(Basebean basebean) {
                progressView.dismissImmediately();
                isShouchang = true;
                if (200 == basebean.getStatus()) {


                    // a is the new state: 0 after cancelling, 1 after collecting.
                    int a = collected > 0 ? 0 : 1;
                    if (a > 0) {
                        showToast("收藏成功");
                    } else {
                        showToast("取消收藏");
                    }
                    ((BookDetailBean.DataBean) BookDetailActivity.this.adapter.getData().get(position)).setCollected(a);
                    BookDetailActivity.this.adapter.notifyDataSetChanged();

                    dataBeans.clear();
                    dataBeans.addAll(BookDetailActivity.this.adapter.getData());
                }
            }

            @Override
            public void requestError(String error, int status) {
                progressView.dismissImmediately();
            }
        });
    }


    /**
     * Tencent share callback. Only completion shows a toast; errors and cancels are silent.
     */
    private class MyShareListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            showToast("分享成功");
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }





    /**
     * Throws thrown as it is. The unchecked cast to T lets Java treat a checked Throwable as
     * unchecked, and the RuntimeException return type lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
