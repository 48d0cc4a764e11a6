/*
 * Shows a paged list of one institution's comments with their reply threads, and posts new
 * comments or replies from an input bar at the bottom. createView sets up the list and adapter and
 * loads page 1. initData fetches page pageN and appends it to the shared list the adapter draws
 * from. Tapping a row's comment button sets flag 1, and a reply tap arriving through
 * onSendClickListener sets flag 2; each also records the comment id and row position. The send
 * button then uses flag to call pinglun or huiPinglun, and on status 200 the new reply is added to
 * that row locally instead of reloading. The input bar follows the soft keyboard's visibility.
 */
package com.evlefen.activity.circleandforum;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.OrgCommentBean;
import com.evlefen.bean.PbBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParentCommentDetail extends BaseActivity implements InsPinglunListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.ciecle_shuru)
    EditText ciecleShuru;
    @BindView(R.id.ciecle_fasong)
    TextView ciecleFasong;
    @BindView(R.id.ciecle_input)
    LinearLayout ciecleInput;
    /**
     * The adapter and the loaders share this list: initData appends pages to it, and the reply
     * methods add to a row's reply list by position.
     */
    private List<OrgCommentBean.DataBean> list;
    private BaseRecyclerAdapter<OrgCommentBean.DataBean> adapter;
    /**
     * Raised before a load-more request and stepped back when that request fails.
     */
    private int pageN = 1; //初始化页数为1
    /**
     * Read from the "institution_id" intent extra and sent as "id" with every page request.
     */
    private String institution_id;

    /**
     * Posted as parent_comment_id and later parsed back to an int for the local reply, so it must
     * hold a numeric comment id.
     */
    private String parent_comment_id;
    /**
     * Row in list whose reply list gets the local reply after a successful post; it is recorded
     * when the input bar is opened.
     */
    private int pinglunpos;
    /**
     * Starts at 0, and in that state the send button does nothing.
     */
    private int flag;//flag为1时候表明是评论，为2的时候表明是回复
    /**
     * parent_id and parentNick are set only by onSendClickListener and read only by huiPinglun.
     */
    private String parent_id;
    private String parentNick;


    @Override
    protected void createView() {
        // The input bar is shown while the soft keyboard is up and removed from layout when it
        // closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ciecleInput.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                ciecleInput.setVisibility(View.GONE);

            }
        });
        institution_id = getIntent().getStringExtra("institution_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置刷新样式
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDefaultFootView().setNoMoreHint("- 已经到底了 -");
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Pull refresh is off, so new rows come only from the first load and from load-more.
        recyclerView.setPullRefreshEnabled(false); //禁止下拉刷新

        // Starts in the no-more state until a full first page shows there may be more.
        recyclerView.setNoMore(true);
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<OrgCommentBean.DataBean>(this, list, R.layout.item_orgfragment4) {

            @Override
            public void convert(BaseRecyclerHolder holder, OrgCommentBean.DataBean item, int position) {
                holder.setHeadIv(R.id.iv_head, item.getMember_head());//设置用户头像
                holder.setText(R.id.tv_nick, item.getMember_nick());//设置昵称
                holder.setText(R.id.tv_time, item.getCreate_time());//设置时间
                holder.setText(R.id.tv_content, item.getComment_content());//设置内容
                // This local list hides the field of the same name and holds only this comment's
                // file paths.
                ArrayList<String> list = new ArrayList<>();

                if (item.getComment_files() != null) {

                    if (item.getComment_files().size() > 0) {
                        for (int i = 0; i < item.getComment_files().size(); i++) {
                            final String url = item.getComment_files().get(i).getFile_path();
                            list.add(url);
                        }
                    }
                }
                // The image grid is set on every bind; with null or empty files it gets an empty
                // list, so a recycled row does not keep the images of another comment.
                holder.setAdapter_duotu(R.id.org_grid, list);

                // The listener is replaced on every bind, so the captured item and position always
                // belong to the row being shown. The tap opens the keyboard and records this
                // comment as the target with flag 1; parent_id and parentNick keep their earlier
                // values, but pinglun does not send them.
                holder.setClickListenner(R.id.tv_pinglun, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ciecleInput.setVisibility(View.VISIBLE);
                        ciecleShuru.setFocusable(true);
                        ciecleShuru.setFocusableInTouchMode(true);
                        ciecleShuru.requestFocus();
                        InputMethodManager inputManager =
                                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(ciecleShuru, 0);
                        parent_comment_id = item.getComment_id() + "";
                        pinglunpos = position;
                        flag = 1;//1代表直接发表一级评论
                    }
                });

                // The reply area is shown only when the comment has at least one reply, otherwise
                // it is hidden.
                if (item.getReply_list().size()>0){
                    holder.setVisiable(R.id.rel_pinglun);

                    // This activity is passed as the listener, so a tap on a nested reply calls
                    // onSendClickListener; isZhankai tells the nested list whether it is expanded.
                    holder.setAdapter_pinglun_org(R.id.rc_pinglun, item.getReply_list(), item.getComment_id(), position, ParentCommentDetail.this,item.isZhankai);

                    holder.setClickListenner(R.id.tv_zhankai, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The expand state lives on the item itself, so it survives row
                            // recycling. The label changes at once, and notifyDataSetChanged
                            // rebinds the rows so the nested list is drawn in its new state.
                            boolean isZhankai = item.isZhankai;
                            item.isZhankai = !isZhankai;
                            if (item.isZhankai) {
                                holder.setText(R.id.tv_zhankai, "收起");
                            } else {
                                holder.setText(R.id.tv_zhankai, "展开");
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }else {
                    holder.setGone(R.id.rel_pinglun);
                }

            }
        };

        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and clearing the list first keeps page 1 from being appended
                // twice.
                pageN = 1;
                list.clear();
                initData();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; a failed request lowers it again.
                pageN += 1;
                initData();
            }
        });
        // First load, page 1, into the empty list.
        initData();
    }

    /**
     * Posts pageNo and the institution id. On success it appends the page to list and decides
     * whether loading more stays on.
     */
    private void initData() {

        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageN + "");
        map.put("id", institution_id);
        HttpUtils.postHttpMessageJson("https://rest.example/tongban-api-2/comment/getInsCommentList", map, OrgCommentBean.class, new RequestCallBack<OrgCommentBean>() {
            @Override
            public void requestSuccess(OrgCommentBean bean) {
                // A non-200 status or missing data shows a toast, ends the load and steps pageN
                // back, so the list and the paging state stay as they were.
                if (bean.getStatus() == 200 && bean.getData() != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                    list.addAll(bean.getData());
                    // A page of exactly 10 is taken to mean more may follow. A shorter page ends
                    // paging: for example, a third page of 4 items grows the list from 20 to 24
                    // and turns load-more off with the no-more footer.
                    if (bean.getData().size() == 10) {
                        //说明还有下一页
                        recyclerView.loadMoreComplete();
                        recyclerView.setLoadingMoreEnabled(true);
                        recyclerView.setNoMore(false);
                    } else {
                        //说明是没有下一页了
                        recyclerView.loadMoreComplete();
                        recyclerView.setLoadingMoreEnabled(false);
                        recyclerView.setNoMore(true);
                    }
                    Log.e("tag_debug", list.size() + "条数据");

                    // The adapter receives the same list object it was built with, now holding all
                    // pages loaded so far.
                    adapter.refresh(list);
                } else {
                    showToast("网络请求错误");
                    // The guard keeps pageN at 1 or more. For example, if loading page 3 fails,
                    // pageN goes back to 2, so the next load-more asks for page 3 again.
                    if (pageN > 1) pageN -= 1;
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void requestError(String message, int flag) {
                // On a transport error nothing is added; the page rolls back and the load-more
                // spinner stops, as for a bad status.
                showToast("网络请求错误");
                LogUtil.e("tag_debug", message);
                if (pageN > 1) pageN -= 1;
                recyclerView.loadMoreComplete();
            }
        });

    }

    @Override
    public int getLayoutId() {
        // Layout that holds recycler_view, the ciecle_* input views and iv_back.
        return R.layout.activity_parent_comment;
    }

    @OnClick({R.id.ciecle_fasong, R.id.iv_back})
    public void onViewClicked(View view) {
        // The view binding wires the send and back buttons to this method, so it branches on the
        // view id.
        switch (view.getId()) {
            case R.id.ciecle_fasong:
                // Empty text does nothing, so no request is sent and the bar stays open.
                if (ciecleShuru.getText().toString() != null && !ciecleShuru.getText().toString().equals("")) {
                    if (flag == 2) {
                        //表明是在给另一个人回复
                        huiPinglun();
                    } else if (flag == 1) {
                        //表明是给直接发表一级评论
                        pinglun();
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //直接发表一级评论
    private void pinglun() {
        // Posts the member id from shared preferences, the recorded parent comment id and the
        // text. On status 200 it adds a matching reply to the row locally rather than reloading
        // the page.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(ParentCommentDetail.this, "member_id", ""));
        map.put("parent_comment_id", parent_comment_id + "");
        map.put("comment_content", ciecleShuru.getText().toString());
        HttpUtils.postHttpMessageJson("https://rest.example/tongban-api-2/comment/saveInsReply", map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                    imm.hideSoftInputFromWindow(ciecleShuru.getWindowToken(), 2);
                    OrgCommentBean.DataBean.ReplyListBean replyListBean = new OrgCommentBean.DataBean.ReplyListBean();
                    // The text is read here, before the field is cleared further down; doing it in
                    // the other order would store an empty reply.
                    replyListBean.setComment_content(ciecleShuru.getText().toString());
                    replyListBean.setComment_member_id(Integer.parseInt((String) SPUtil.get(ParentCommentDetail.this, "member_id", "")));
                    replyListBean.setComment_member_nick((String) SPUtil.get(ParentCommentDetail.this, "member_nick", ""));
                    replyListBean.setParent_id(Integer.parseInt(parent_comment_id));

                    ciecleShuru.setText("");
                    // The reply goes onto row pinglunpos, the row recorded when the input was
                    // opened, and notifyDataSetChanged redraws its thread.
                    list.get(pinglunpos).getReply_list().add(replyListBean);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void requestError(String message, int flag) {
                // On error the failure is only logged, and the typed text stays in the field.
                LogUtil.e("tag_debug", message);
            }
        });
    }

    private void huiPinglun() {
        // Same as pinglun, plus parent_id in the request and parentNick on the local reply, so the
        // reply shows whom it answers.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(ParentCommentDetail.this, "member_id", ""));
        map.put("parent_comment_id", parent_comment_id + "");
        map.put("parent_id", parent_id);
        map.put("comment_content", ciecleShuru.getText().toString());
        HttpUtils.postHttpMessageJson("https://rest.example/tongban-api-2/comment/saveInsReply", map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ciecleShuru.getWindowToken(), 2);
                    OrgCommentBean.DataBean.ReplyListBean replyListBean = new OrgCommentBean.DataBean.ReplyListBean();

                    replyListBean.setComment_content(ciecleShuru.getText().toString());
                    replyListBean.setComment_member_id(Integer.parseInt((String) SPUtil.get(ParentCommentDetail.this, "member_id", "")));
                    replyListBean.setComment_member_nick((String) SPUtil.get(ParentCommentDetail.this, "member_nick", ""));
                    // The local reply's parent id is the top-level comment id, not the parent_id
                    // sent to the server.
                    replyListBean.setParent_id(Integer.parseInt(parent_comment_id));
                    replyListBean.setParent_member_nick(parentNick);

                    ciecleShuru.setText("");
                    list.get(pinglunpos).getReply_list().add(replyListBean);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void requestError(String message, int flag) {
                LogUtil.e("tag_debug", message);
            }
        });
    }


    @Override
    public void onSendClickListener(int commentId, String member_nick, int pinglunpos, String parent_id, String parentNick) {
        // Called from the nested reply list. It opens the input bar and keyboard and records the
        // thread's comment id, row, parent id and nick. flag 2 sends the next message through
        // huiPinglun.
        ciecleInput.setVisibility(View.VISIBLE);
        ciecleShuru.setFocusable(true);
        ciecleShuru.setFocusableInTouchMode(true);
        ciecleShuru.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(ciecleShuru, 0);
        this.pinglunpos = pinglunpos;

        parent_comment_id = commentId + "";
        this.parent_id = parent_id;
        this.parentNick = parentNick;

        flag = 2;
    }

    @Override
    public void onDeleteClickListenr(int person_id, int comment_id, int reply_id) {
    }
}
