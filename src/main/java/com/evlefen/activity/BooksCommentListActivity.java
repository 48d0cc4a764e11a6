/*
 * Shows a paged list of comments for the chapter passed in the intent, and lets the user post a
 * new comment, reply to a comment or reply, and delete their own entries after a long press.
 * createDate reads the chapter bean, adds a header and loads page 1 through postDate.
 * Pull-to-refresh and load-more set pageNo, isRefresh and isHasMore before calling postDate. Click
 * handlers store comment_id, member_id and inputType, and the send button reads them to choose
 * postSave or postRepaySave. Each successful post or delete resets to page 1 and reloads.
 * onLayoutChange treats a large jump in the refresh layout's bottom edge as the keyboard opening
 * or closing, and hides the input bar when it closes.
 */
package com.evlefen.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.R;
import com.evlefen.adapter.BookCommentListAdapter;
import com.evlefen.adapter.BookCommentRepayListAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.Basebean;
import com.evlefen.bean.PbBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.BookDetailBean;
import com.evlefen.shoppingcart.bean.BooksCommentListBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity registers itself in createView as the comment adapter's text-click and
 * text-long-click listener, and as the refresh layout's layout-change listener.
 */
public class BooksCommentListActivity extends BaseActivity implements BookCommentRepayListAdapter.OnItemTextClickListener, BookCommentRepayListAdapter.OnItemTextLongClickListener, View.OnLayoutChangeListener {

    @BindView(R.id.layout_recyclerview)
    RecyclerView layoutRecyclerview;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layoutRefresh;
    @BindView(R.id.ciecle_shuru)
    EditText ciecleShuru;
    @BindView(R.id.ciecle_fasong)
    TextView ciecleFasong;
    @BindView(R.id.ciecle_input)
    LinearLayout ciecleInput;
    @BindView(R.id.bookcommner_ll)
    LinearLayout bookcommLl;
    @BindView(R.id.bookcommner_vv)
    View vv;


    private BookCommentListAdapter adapter;
    /**
     * Selects what the send button does: 0 posts a new comment through postSave; any other value
     * (1 from a comment's child view, 3 from a reply) goes to postRepaySave, which adds parent_id
     * only when the value is not 1.
     */
    private int inputType = 0;
    /**
     * Chapter id taken from the intent bean; it stays null when the extra is missing, yet postDate
     * still sends it.
     */
    private String id;
    private BookDetailBean.DataBean dataBean;

    /**
     * Page numbers start at 1; load-more increments pageNo, and every refresh, post or delete
     * resets it to 1.
     */
    private int pageNo = 1;
    /**
     * True makes the next postDate result replace the adapter data; false appends it.
     */
    boolean isRefresh = true;
    /**
     * Cleared when a page comes back empty, after which load-more only shows a toast instead of
     * requesting again.
     */
    boolean isHasMore = true;
    /**
     * A third of the display height, used in onLayoutChange as the minimum bottom shift that counts
     * as the soft keyboard opening or closing.
     */
    private int keyHeight = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is nulled here, so postDate responses that arrive after destroy fail its
        // adapter != null check and leave the list alone.
        if (adapter != null) {
            adapter.adapterOnDestory();
            adapter = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookscommentlist;
    }

    @Override
    protected void createView() {
        // Layout changes of the refresh layout drive the keyboard detection in onLayoutChange.
        layoutRefresh.addOnLayoutChangeListener(this);
        // For example, a 1920 px high display gives keyHeight 640, so a bottom edge must move more
        // than 640 px to count as the keyboard.
        keyHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutRecyclerview.setLayoutManager(manager);
        adapter = new BookCommentListAdapter(R.layout.item_bookscomment);
        adapter.setOnItemTextClickListener(this);
        adapter.setOnItemTextLongClickListener(this);
        layoutRecyclerview.setAdapter(adapter);
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 with isRefresh true makes postDate replace the list rather than append to
                // it.
                pageNo = 1;
                isRefresh = true;
                isHasMore = true;
                postDate();
            }
        });
        layoutRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When no more pages exist, no request is made, so finishLoadmore must be called
                // here or the loading indicator would keep spinning.
                if (isHasMore) {
                    pageNo++;
                    isRefresh = false;
                    postDate();
                } else {
                    showToast("没有更多数据了");
                    layoutRefresh.finishLoadmore();
                }
            }
        });
        // Tapping a child view of a top-level comment targets a reply at that comment; inputType 1
        // makes postRepaySave leave out parent_id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BooksCommentListBean.DataBean bean = (BooksCommentListBean.DataBean) adapter.getData().get(position);
                comment_id = bean.getComment_id();
                member_id = bean.getMember_id();
                ciecleShuru.setHint("回复 " + bean.getMember_nick());
                inputType = 1;
                showInput();
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                BooksCommentListBean.DataBean bean = (BooksCommentListBean.DataBean) adapter.getData().get(position);
                comment_id = bean.getComment_id();
                member_id = bean.getMember_id();
                if (SPUtil.getMemberId(mContext).equals(member_id + "")) {
                    onLongDelete(comment_id + "", position, 0);
                }
                return false;
            }
        });
    }

    @Override
    protected void createDate() {
        super.createDate();
        // The "id" extra carries the whole chapter bean, not just an id.
        dataBean = (BookDetailBean.DataBean) getIntent().getSerializableExtra("id");
        if (dataBean != null) {
            id = dataBean.getBooks_voice_chapter_id() + "";
            // The header is built only when the bean is present; it reads the adapter, so
            // createView must already have created it.
            View view = View.inflate(mContext, R.layout.layout_commenttop, null);
            TextView titleView = view.findViewById(R.id.item_commenttop_title);
            TextView titleTextView = view.findViewById(R.id.item_commenttop_titletext);
            view.findViewById(R.id.item_commenttop_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            view.findViewById(R.id.item_commenttop_faburl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The header's publish button switches the composer back to a new top-level
                    // comment.
                    inputType = 0;
                    showInput();
                }
            });
            titleView.setText(dataBean.getChapter_title() + "");
            titleTextView.setText(dataBean.getChapter_desc());
            adapter.setHeaderView(view);
        }
        postDate();
    }

    //回复评论 发表
    private void postRepaySave(String comment_id, int member_id) {
        // Sends a reply: parent_comment_id is the comment clicked. Because onViewClicked calls
        // this only when inputType is not 0, parent_id (the clicked author's member id) is sent
        // only for inputType 3, a reply to a reply.
        progressView.show();
        Map<String, String> map = new HashMap<>();
        map.put("comment_content", ciecleShuru.getText().toString());
        map.put("parent_comment_id", comment_id);
        if (inputType != 1) {
            map.put("parent_id", member_id + "");
        }
        map.put("member_id", SPUtil.getMemberId(mContext) + "");
        HttpUtils.postHttpMessageJson("https://rest.server.example/tongban-api-2/comment/saveBooksReply", map, Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean bean) {
                // On a non-200 status the progress view is dismissed and the text is kept.
                if (200 == bean.getStatus()) {
                    ciecleShuru.setText("");
                    ciecleShuru.setHint("");
                    showToast("评论成功");
                    progressView.dismissImmediately();
                    // The list starts again from page 1, so it shows the new reply.
                    pageNo = 1;
                    isRefresh = true;
                    isHasMore = true;
                    postDate();
                } else {
                    progressView.dismissImmediately();
                    showToast("评论失败");
                }
            }

            @Override
            public void requestError(String errorMessage, int code) {
                // On a network error only the progress view is closed; the typed text and the
                // reply target stay, so the user can send again.
                progressView.dismissImmediately();
            }
        });
    }

    //发表
    private void postSave() {
        // Posts a new top-level comment on the chapter id, with the current member id from SPUtil.
        progressView.show();
        Map<String, String> map = new HashMap<>();
        map.put("comment_content", ciecleShuru.getText().toString());
        map.put("id", id);
        map.put("member_id", SPUtil.getMemberId(mContext) + "");
        HttpUtils.postHttpMessageJson("https://rest.server.example/tongban-api-2/comment/saveBookComment", map, Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean bean) {
                // The success path matches postRepaySave: it clears the input and reloads from
                // page 1.
                if (200 == bean.getStatus()) {
                    ciecleShuru.setText("");
                    ciecleShuru.setHint("");
                    showToast("评论成功");
                    progressView.dismissImmediately();
                    pageNo = 1;
                    isRefresh = true;
                    isHasMore = true;
                    postDate();
                } else {
                    progressView.dismissImmediately();
                    showToast("评论失败");
                }
            }

            @Override
            public void requestError(String errorMessage, int code) {
                progressView.dismissImmediately();
            }
        });
    }

    //获取评论数据
    private void postDate() {
        // Requests page pageNo of the chapter's comments. isRefresh, read in the callback, decides
        // whether the page replaces or extends the list.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("pageNo", pageNo + "");
        HttpUtils.postHttpMessageJson("https://rest.server.example/tongban-api-2/comment/getBooksCommentList", map, BooksCommentListBean.class, new RequestCallBack<BooksCommentListBean>() {
            @Override
            public void requestSuccess(BooksCommentListBean booksCommentListBean) {
                // Both indicators are finished because either a refresh or a load-more may have
                // started this request.
                layoutRefresh.finishLoadmore();
                layoutRefresh.finishRefresh();
                // A non-200 status changes nothing in the list and shows no message.
                if (200 == booksCommentListBean.getStatus() && adapter != null) {
                    List<BooksCommentListBean.DataBean> pageBeans = booksCommentListBean.getData();
                    // Any earlier "no more comments" footer is removed first, so at most one is
                    // ever shown.
                    adapter.removeAllFooterView();
                    if (pageBeans != null && pageBeans.size() > 0) {
                        if (isRefresh) {
                            adapter.setNewData(pageBeans);
                        } else {
                            // For example, 10 comments from page 1 plus 5 from page 2 leave 15
                            // rows.
                            adapter.addData(pageBeans);
                        }
                    } else {
                        // an empty further page keeps the comments already shown
                        if (isRefresh) {
                            // On a refresh an empty or null page clears the list, so only the
                            // footer remains.
                            adapter.setNewData(pageBeans);
                        }
                        View footView = View.inflate(mContext, R.layout.layout_empty, null);
                        ((TextView) footView.findViewById(R.id.tv)).setText("没有更多评论 ");
                        adapter.addFooterView(footView);
                        // Stops load-more from requesting any further pages until the next refresh
                        // resets the flag.
                        isHasMore = false;
                    }
                }
            }

            @Override
            public void requestError(String errorMessage, int code) {
                layoutRefresh.finishLoadmore();
                layoutRefresh.finishRefresh();
                showToast(errorMessage + "");
            }
        });
    }

    /**
     * Target of the next reply, written by the click handlers and read by onViewClicked when the
     * send button is pressed.
     */
    int comment_id;
    int member_id;
    private String m_name;

    @Override
    public void onItemClick(String userNamme, String commentContent, int viewPosition, int comment_id, int member_id, BookCommentRepayListAdapter adapter) {
        m_name = userNamme;
        this.comment_id = comment_id;
        this.member_id = member_id;
        inputType = 3;
        ciecleShuru.setHint("回复 " + userNamme);
        showInput();
        smoothMoveToPosition(layoutRecyclerview, viewPosition);
    }

    @Override
    public void onItemLongClick(String comment_id, String parent_id, String member_id, int positon) {
        // member_id arrives as a String here, so it is compared directly. Deletion is offered only
        // for the user's own replies.
        if (SPUtil.getMemberId(mContext).equals(member_id)) {
            onLongDelete(comment_id, positon, 1);
        }
    }

    /**
     * Asks for confirmation, then deletes with a GET carrying the comment id and the current
     * member id. On success the list reloads from page 1; otherwise the server's message is shown.
     */
    public void onLongDelete(String comment_id, int position, int poisionView) {
        new MyDialogUtils.Builder(this, false, false, "您确定要删除本条评论吗?", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HttpUtils.getHttpMessage("https://rest.server.example/tongban-api-2/comment/deleteBookComment?comment_id=" + comment_id + "&member_id=" + SPUtil.getMemberId(mContext), PbBean.class, new RequestCallBack<PbBean>() {
                    @Override
                    public void requestSuccess(PbBean bean) {
                        if (bean.getStatus() == 200) {
                            showToast("删除成功");
                            pageNo = 1;
                            isRefresh = true;
                            isHasMore = true;
                            postDate();
                        } else {
                            showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String errorMessage, int code) {
                        showToast(errorMessage);
                    }
                });
                // The dialog closes as soon as the request is started, without waiting for its
                // response.
                dialog.dismiss();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private int mToPosition; // 要移动到的项
    private boolean mShouldScroll; // 开始滑动
    /**
     * Chooses one of three cases: a target above the visible rows is scrolled to directly, a
     * target beyond them is first scrolled into view, and a visible target is moved by a pixel
     * offset.
     */
    private void smoothMoveToPosition(final RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在第一个可见项之后，最后一个可见项之前
            // smoothScrollToPosition根本不会动，此时调用smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // movePosition indexes the RecyclerView's children, so it must lie between 0 and the
            // child count before getChildAt is used.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display display = manager.getDefaultDisplay();
                int height = display.getHeight() - 300;
                // The scroll distance is top + child height - (display height - 300). For example,
                // with a 1920 px display (1620), a child top of 1400 and height 300, the list
                // scrolls down by 80 px; a negative result scrolls up.
                mRecyclerView.smoothScrollBy(0, top + (mRecyclerView.getChildAt(movePosition).getMeasuredHeight() - height));
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @OnClick(R.id.ciecle_fasong)
    public void onViewClicked() {
        // Only a truly empty string is rejected; text made only of spaces is still sent.
        if (!TextUtils.isEmpty(ciecleShuru.getText().toString())) {
            if (inputType == 0) {
                postSave();
            } else {
                postRepaySave(comment_id + "", member_id);
            }
        } else {
            showToast("评论内容不能为空");
        }
    }

    private void showInput() {
        ciecleInput.setVisibility(View.VISIBLE);
        // The EditText is made focusable before requestFocus, because a view that cannot take
        // focus ignores that call and the keyboard would not attach to it.
        ciecleShuru.setFocusable(true);
        ciecleShuru.setFocusableInTouchMode(true);
        ciecleShuru.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(ciecleShuru, 0);
    }

    @Override
    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int oldBottom) {
        Log.e("滑动效果",""+layoutRecyclerview.getScrollY());
        //当前软键盘弹出聚集输入框
        if (oldBottom != 0 && i3 != 0 && (oldBottom - i3 > keyHeight)) {
            Log.e("软键盘弹起", "old___");
            vv.setVisibility(View.VISIBLE);
        }else if (oldBottom != 0 && i3 != 0 && (i3 - oldBottom > keyHeight)) {
            // When the keyboard closes, the input bar is hidden as well, so the composer reappears
            // only through showInput.
            ciecleInput.setVisibility(View.GONE);
            vv.setVisibility(View.GONE);
            Log.e("软键盘落下", "old___");
        }
    }
}
