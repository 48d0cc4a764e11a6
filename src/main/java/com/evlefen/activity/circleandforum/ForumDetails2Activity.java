/*
 * Shows one forum post with its paged comments, and lets the user follow or unfollow the post, add
 * a comment, reply to a comment or to a reply, and delete a reply. createView sets up refresh,
 * load-more and the comment adapter, then initData fills the post header while initList appends
 * comment pages to the shared list. A row tap or the onSendClickListener callback records the
 * reply target and sets flag, and the send button uses flag to choose pinglun or huiPinglun.
 * onDeleteClickListenr records the reply to delete and opens a confirmation popup. Successful
 * replies and deletions change the in-memory list and notify the adapter, while a new comment
 * reloads from page one.
 */
package com.evlefen.activity.circleandforum;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.ForumDetailListBean;
import com.evlefen.bean.ForumDetailsBean;
import com.evlefen.bean.InsCommentBean;
import com.evlefen.bean.PbBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.DensityUtil2;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.widget.GlideImageEngine;
import com.evlefen.widget.MyGridView;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 论坛帖子详情
 */

public class ForumDetails2Activity extends BaseActivity implements InsPinglunListener {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fortitle)
    TextView tvFortitle;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.book_detail_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_guanzhu)
    ImageView iv_guanzhu;
    @BindView(R.id.tv_guanzhuishu)
    TextView tvGuanzhuishu;
    @BindView(R.id.ciecle_shuru)
    EditText ciecleShuru;
    @BindView(R.id.ciecle_fasong)
    TextView ciecleFasong;
    @BindView(R.id.ciecle_input)
    LinearLayout ciecleInput;
    @BindView(R.id.ll_parent)
    RelativeLayout ll_parent;
    @BindView(R.id.circle_gv_images)
    MyGridView myGridView;
    /**
     * Holds the same list object as the field below, so edits to that list followed by a notify
     * call show up without passing new data.
     */
    private BaseRecyclerAdapter<ForumDetailListBean.DataBean> adapter;
    private String invitation_id;
    private String forumId;
    /**
     * 1-based page number sent as pageNo. It is reset to 1 on refresh and after a new comment is
     * posted, and load-more increments it.
     */
    private int pageN = 1;
    /**
     * Accumulates every loaded page in server order. Row positions, pinglunpos and delpos all
     * index into it, so it must be cleared whenever paging restarts at page 1.
     */
    private List<ForumDetailListBean.DataBean> list;
    /**
     * Index into list of the comment that the next reply attaches to. A row tap or
     * onSendClickListener sets it, and pinglun and huiPinglun read it after the server confirms.
     */
    private int pinglunpos;
    /**
     * Rebuilt by initPop on every showPop call, so any text typed in an earlier popup is not kept.
     */
    PopupWindow pop;
    PopupWindow pop2;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_mid)
    LinearLayout llMid;
    /**
     * Starts at -1, so pressing send before a reply target is chosen sends nothing. A row tap sets
     * it to 1 and a nested reply tap sets it to 2.
     */
    private int flag = -1;//1代表第一层,2代表第二层
    /**
     * Comment id received from onSendClickListener and sent as parent_comment_id by huiPinglun.
     */
    private int circleId;
    /**
     * Sent as-is to the server and then parsed with Integer.parseInt in huiPinglun's success path,
     * so it must be a numeric string.
     */
    private String parent_id;
    /**
     * Post id taken from the server response rather than the intent. shoucang uses it, so
     * following only works after initData has succeeded.
     */
    private String id;
    /**
     * Follower count shown in tvGuanzhuishu. It is loaded from the server once, then moved by plus
     * or minus 1 locally after each follow or unfollow.
     */
    private int guanzhu = 0;
    /**
     * 0 means not followed and 1 means followed. It is passed to shoucang as its type, so the same
     * button alternates between saving and deleting the follow.
     */
    private int status = 0;
    /**
     * Index into list of the comment that owns the reply chosen for deletion.
     */
    private int delpos;//删除回复位置的标记
    /**
     * Index of that reply inside the comment's reply list. It is removed only after the server
     * confirms the delete.
     */
    private int delinpos;
    /**
     * Id of the reply sent to the delete endpoint. Like the two indices above, it is recorded when
     * the delete icon is tapped.
     */
    private int invitation_comment_id;//要删除的评论 id
    private String parentNick;//姓名
    /**
     * These three settings are public and are read by NineGrid2Adapter whenever it opens the image
     * browser.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    /**
     * Created in initData before the grid adapter is set, so every image tap can give the browser
     * a non-null engine.
     */
    private ImageEngine imageEngine;
    @Override
    protected void createView() {
        // Every request on this screen uses this post id.
        invitation_id = getIntent().getStringExtra("invitation_id");
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The refresh reloads both the header and the comments. pageN is reset and list cleared
        // before initList, so page 1 replaces the old rows instead of being appended to them.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                pageN = 1;
                list.clear();
                initList();
            }
        });
        // Loads the next page, which initList appends. This trigger is enabled only after a page
        // came back full.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageN++;
                initList();
            }
        });
        // Binds one comment row. Its replies go to a nested list that gets the comment id, the row
        // index and this activity as listener, so taps on a nested reply come back through
        // onSendClickListener or onDeleteClickListenr.
        adapter = new BaseRecyclerAdapter<ForumDetailListBean.DataBean>(this, list, R.layout.item_orgfragment5) {
            @Override
            public void convert(BaseRecyclerHolder holder, final ForumDetailListBean.DataBean item, final int i) {
                holder.setHeadIv(R.id.iv_head, item.getMember_head());
                holder.setText(R.id.tv_nick, item.getMember_nick());
                holder.setText(R.id.tv_content, item.getComment_content());
                ArrayList<InsCommentBean.DataBean.ReplyListBean> mlist = new ArrayList<>();
                holder.setClickListenner(R.id.tv_pinglun, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // The reply block is shown only for a non-null, non-empty reply list, so the
                // nested list is never bound with an empty or null list.
                if (item.getReply_list() != null && item.getReply_list().size() > 0) {
                    holder.setVisiable(R.id.rel_pinglun);
                    // The expand toggle appears only when there are more than 3 replies: a comment
                    // with 5 replies gets it and one with 3 does not. The toggle state lives on
                    // the item, so it survives rebinding and recycling.
                    if (item.getReply_list().size() > 3) {
                        holder.setVisiable(R.id.tv_zhankai);
                        if (item.isZhankai) {
                            holder.setText(R.id.tv_zhankai, "收起");
                        } else {
                            holder.setText(R.id.tv_zhankai, "展开");
                        }
                        holder.setClickListenner(R.id.tv_zhankai, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips the stored flag and then refreshes the whole adapter, so
                                // convert runs again and rebinds the nested list with the new
                                // expanded value.
                                item.isZhankai = !item.isZhankai;
                                if (item.isZhankai) {
                                    holder.setText(R.id.tv_zhankai, "收起");
                                } else {
                                    holder.setText(R.id.tv_zhankai, "展开");
                                }
                                //刷新一下吧
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        holder.setGone(R.id.tv_zhankai);
                    }
                    // Passes the expanded flag with the replies, so the nested list is rebuilt to
                    // match the toggle each time the row is bound.
                    holder.setAdapter_pinglun_ins(R.id.rc_pinglun, item.getReply_list(),item.getInvitation_comment_id(), i, ForumDetails2Activity.this, item.isZhankai);
                } else {
                    holder.setGone(R.id.rel_pinglun);
                }
            }
        };
        // The input bar follows the keyboard. Hiding the keyboard after a successful send
        // therefore hides the bar as well.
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
        // Tapping a comment row makes it the reply target: the bar is shown and focused, the
        // keyboard opens, and position and flag 1 are recorded so send goes to pinglun.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                ciecleInput.setVisibility(View.VISIBLE);
                ciecleShuru.setFocusable(true);
                ciecleShuru.setFocusableInTouchMode(true);
                ciecleShuru.requestFocus();
                //打开软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(ciecleShuru, 0);
                pinglunpos = position;
                flag = 1;
            }
        });
        // The adapter is attached before the first requests start, so their callbacks always have
        // an adapter to refresh.
        recyclerView.setAdapter(adapter);
        initData();
        initList();
    }

    /**
     * 一层评论,单独封装,
     */
    private void pinglun() {
        // Replies to a comment itself. parent_comment_id comes from the comment at pinglunpos, and
        // parent_id is left empty, unlike huiPinglun, which sends the id of the reply being
        // answered.
        Map<String, String> param = new HashMap<>();
        param.put("member_id", (String) SPUtil.get(this, "member_id", ""));
        param.put("parent_comment_id", list.get(pinglunpos).getInvitation_comment_id() + "");
        param.put("parent_id", "");//楼层主
        param.put("invitation_id", invitation_id);
        param.put("is_anonymous", "false");
        param.put("comment_content", ciecleShuru.getText().toString());
        HttpUtils.postHttpMessageJson("https://api.forum.example/tongban-api-2/invitation/saveInvitationReply", param, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                // A local reply is built from the input text before the field is cleared. Clearing
                // it first would store an empty reply. This avoids reloading the page.
                if (bean.getStatus() == 200) {
                    showToast("回复成功");
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ciecleShuru.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    InsCommentBean.DataBean.ReplyListBean bean1 = new InsCommentBean.DataBean.ReplyListBean();
                    bean1.setComment_content(ciecleShuru.getText().toString());
                    // Integer.parseInt throws if the stored member id is empty or not numeric.
                    bean1.setComment_member_id(Integer.parseInt((String) SPUtil.get(ForumDetails2Activity.this, "member_id", "")));
                    bean1.setComment_member_nick((String) SPUtil.get(ForumDetails2Activity.this, "member_nick", ""));
                    ciecleShuru.setText("");

                    // A comment with no replies has a null reply list, so a new list holding only
                    // this reply is put in its place.
                    if (list.get(pinglunpos).getReply_list() == null) {
                        List<InsCommentBean.DataBean.ReplyListBean> list1 = new ArrayList<>();
                        list1.add(bean1);
                        list.get(pinglunpos).setReply_list(list1);
                    } else {
                        list.get(pinglunpos).getReply_list().add(bean1);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                // Failures are only logged. The text stays in the field, so the user can press
                // send again.
                LogUtil.e("forumlog", errorMsg);
            }
        });
    }

    private void initData() {
        // The member id in the query lets the server report whether this user already follows the
        // post, which is read from collection_status.
        HttpUtils.getHttpMessage("https://api.forum.example/tongban-api-2/invitation/getInvitationInfo" + "?invitation_id=" + invitation_id + "&member_id=" + (String) SPUtil.get(this, "member_id", ""), ForumDetailsBean.class, new RequestCallBack<ForumDetailsBean>() {
            @Override
            public void requestSuccess(ForumDetailsBean bean) {
                if (bean.getStatus() == 200) {
                    if(bean.getStatus()==200&& bean.getData()!=null){
                        Glide.with(ForumDetails2Activity.this).load(bean.getData().getMember_head()).into(ivHead);
                        // Author's member id. The comment button checks it to block commenting on
                        // one's own post and ignores taps while it is still null.
                        forumId = bean.getData().getMember_id();
                        tvName.setText(bean.getData().getMember_nick());
                        tvFortitle.setText(bean.getData().getInvitation_title());
                        tv_time.setText(bean.getData().getLast_comment_time());
                        // Both strings are parsed as ints. A non-numeric value from the server
                        // throws inside this callback.
                        guanzhu = Integer.parseInt(bean.getData().getCollection_count());
                        status = Integer.parseInt(bean.getData().getCollection_status());
                        id = bean.getData().getInvitation_id();
                        // The icon is chosen by comparing the string to "0", which matches the int
                        // kept in status: 0 means not followed.
                        if (bean.getData().getCollection_status().equals("0")) {
                            iv_guanzhu.setImageResource(R.mipmap.l_weiguanzhu);
                        } else {
                            iv_guanzhu.setImageResource(R.mipmap.l_yiguanzhu);
                        }
                        // All album paths are collected here. The grid shows at most 9, but the
                        // image browser gets the full list.
                        ArrayList<String> lpic = new ArrayList<>();
                        for (int i = 0; i < bean.getData().getInvitation_album().size(); i++) {
                            lpic.add(bean.getData().getInvitation_album().get(i).getFile_path());
                        }
                        imageEngine = new GlideImageEngine();//创建ImageEngine
                        myGridView.setAdapter(new NineGrid2Adapter(lpic));
                        tvGuanzhuishu.setText(bean.getData().getCollection_count() + "人已关注");
                        tv_content.setText(bean.getData().getInvitation_content());
                    }else{
                        showToast("网络请求错误");
                    }


                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                showToast("网络请求错误");
            }
        });
    }

    /**
     * Posts the page number and post id. The success path appends to list, so callers that restart
     * paging must clear list first.
     */
    private void initList() {
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", pageN + "");
        param.put("id", invitation_id);
        HttpUtils.postHttpMessageJson("https://api.forum.example/tongban-api-2/invitation/getInvitationCommentList", param, ForumDetailListBean.class, new RequestCallBack<ForumDetailListBean>() {
            @Override
            public void requestSuccess(ForumDetailListBean bean) {
                if (bean.getStatus() == 200&&bean.getData()!=null) {
                    // Both indicators are stopped, because this method serves both pull-to-refresh
                    // and load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    // A full page of 10 means there may be more: 10 rows keep load-more enabled
                    // and 7 rows disable it. If the last page holds exactly 10, the next load
                    // returns fewer rows and disables it then.
                    if (bean.getData().size() == 10) {
                        refreshLayout.setEnableLoadmore(true);
                    } else {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    // Appends rather than replaces. adapter.refresh gets the same list object the
                    // adapter already holds.
                    list.addAll(bean.getData());
                    adapter.refresh(list);
                    }else{
                        showToast("网络请求错误");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                showToast("网络请求错误");
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                LogUtil.e("forumlog", errorMsg);
            }
        });
    }

    /**
     * @param type 关注状态  0表示未关注,
     * @param id   帖子 id
     */
    private void shoucang(final int type, String id) {
        // type 0 (not followed) calls the save endpoint, and any other value calls the delete
        // endpoint.
        String s;
        if (type == 0) {
            s = "https://api.forum.example/tongban-api-2/collection/saveInvitationCollection";
        } else {
            s = "https://api.forum.example/tongban-api-2/collection/deleteInvitationCollection";
        }
        Map<String, String> pamarm = new HashMap<>();
        pamarm.put("member_id", (String) SPUtil.get(this, "member_id", ""));
        pamarm.put("id", id);
        HttpUtils.postHttpMessageJson(s, pamarm, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    // The UI changes according to the request type, not according to server data.
                    // For example, 12 followers becomes 13 after following, and status becomes 1
                    // so the next tap unfollows.
                    if (type == 0) {
                        iv_guanzhu.setImageResource(R.mipmap.l_yiguanzhu);
                        guanzhu = guanzhu + 1;
                        status = 1;
                        tvGuanzhuishu.setText(guanzhu + "人已关注");
                    } else {
                        iv_guanzhu.setImageResource(R.mipmap.l_weiguanzhu);
                        guanzhu = guanzhu - 1;
                        status = 0;
                        tvGuanzhuishu.setText(guanzhu + "人已关注");
                    }
                } else {
                    showToast("网络请求错误");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                showToast("网络请求错误");
                LogUtil.e("forumlog", errorMsg);
            }
        });
    }

    @OnClick({R.id.ciecle_fasong, R.id.iv_guanzhu, R.id.iv_back, R.id.ll_pinglun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ciecle_fasong:
                // Send requires non-empty text of at most 300 characters: 301 characters shows a
                // toast. It then uses flag, so with flag -1 nothing is sent.
                if (ciecleShuru.getText().toString() != null && !ciecleShuru.getText().toString().equals("")) {
                    if (ciecleShuru.getText().toString().length() > 300) {
                        showToast("最多输入300字内容");
                    } else {
                        if (flag == 2) {
                            huiPinglun();
                        } else if (flag == 1) {
                            pinglun();
                        }
                    }
                } else {
                    showToast("请输入内容");
                }
                break;

            case R.id.iv_guanzhu:
                // Passing the current status makes the button toggle: 0 follows and 1 unfollows.
                shoucang(status, id);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_pinglun:
                // forumId stays null until initData succeeds, so the comment popup cannot open
                // before the header has loaded.
                if (forumId == null) {
                    break;
                }
                if (forumId.equals(SPUtil.getMemberId(this))) {
                    showToast("不能回答本人的问题");
                } else {
                    showPop();
                }
                break;
        }
    }

    /**
     * 回复其他人的回复
     * 回复
     */
    private void huiPinglun() {
        // Replies to a reply. circleId becomes parent_comment_id and parent_id names the reply
        // being answered. Both were set by onSendClickListener.
        Map<String, String> param = new HashMap<>();
        param.put("member_id", (String) SPUtil.get(this, "member_id", ""));
        param.put("parent_comment_id", circleId + "");
        param.put("parent_id", parent_id);//楼层主
        param.put("invitation_id", invitation_id);
        param.put("is_anonymous", "false");
        param.put("comment_content", ciecleShuru.getText().toString());
        HttpUtils.postHttpMessageJson("https://api.forum.example/tongban-api-2/invitation/saveInvitationReply", param, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    //关闭软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ciecleShuru.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    InsCommentBean.DataBean.ReplyListBean bean1 = new InsCommentBean.DataBean.ReplyListBean();
                    bean1.setComment_content(ciecleShuru.getText().toString());
                    bean1.setComment_member_id(Integer.parseInt((String) SPUtil.get(ForumDetails2Activity.this, "member_id", "")));
                    bean1.setComment_member_nick((String) SPUtil.get(ForumDetails2Activity.this, "member_nick", ""));
                    // The reply keeps the parent id and nickname of the reply it answers.
                    bean1.setParent_id(Integer.parseInt(parent_id));
                    bean1.setParent_member_nick(parentNick);
                    ciecleShuru.setText("");
                    // No null check is needed here. The tapped reply came from a nested list that
                    // is bound only when the comment's reply list is non-empty.
                    list.get(pinglunpos).getReply_list().add(bean1);
                    adapter.notifyDataSetChanged();
                    showToast("回复成功");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                LogUtil.e("forumlog", errorMsg);
            }
        });
    }

    @Override
    public void onSendClickListener(int position, String string, int pinglunpos1, String parent_id, String parentNick) {
        ciecleInput.setVisibility(View.VISIBLE);
        ciecleShuru.setFocusable(true);
        ciecleShuru.setFocusableInTouchMode(true);
        ciecleShuru.requestFocus();
        //打开软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(ciecleShuru, 0);
        circleId = position;//评论的从评论id
        pinglunpos = pinglunpos1;//那一个评论的具体位置
        this.parent_id = parent_id;
        this.parentNick = parentNick;
        flag = 2;
    }

    @Override
    public void onDeleteClickListenr(int position, int delpos, int delinpos) {
        invitation_comment_id=position;
        this.delpos = delpos;
        this.delinpos = delinpos;
        showPop2();
    }

    /**
     * Builds a new popup on each call and then dims the activity window to alpha 0.3. The dismiss
     * listener set in initPop sets alpha back to 1 and clears the dim flag.
     */
    public void showPop() {
        initPop();
        //使用showAtLocation
        pop.showAtLocation(ll_parent, Gravity.BOTTOM, 0, 0);
        //设置屏幕透明度为0.3
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    //初始化弹窗
    public void initPop() {
        View popView = View.inflate(this, R.layout.pop_forum_detail, null);
        // The height is 550 dp converted to pixels. The popup is focusable, so its EditText can
        // receive keyboard input.
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dip2px(this, 550f), true);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复屏幕透明度
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
            }
        });
        ImageView iv_close = popView.findViewById(R.id.iv_close);
        TextView tv_submit = popView.findViewById(R.id.tv_submit);
        final EditText editText = popView.findViewById(R.id.pop_ed);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is ignored without a message.
                if (editText.getText().toString() != null && editText.getText().toString().length() > 0) {
                    Map<String, String> param = new HashMap<>();
                    param.put("member_id", (String) SPUtil.get(ForumDetails2Activity.this, "member_id", ""));
                    param.put("id", invitation_id);
                    param.put("comment_content", editText.getText().toString());
                    param.put("is_anonymous", "false");
                    HttpUtils.postHttpMessageJson("https://api.forum.example/tongban-api-2/invitation/saveInvitationComment", param, PbBean.class, new RequestCallBack<PbBean>() {
                        @Override
                        public void requestSuccess(PbBean bean) {
                            // On success, paging is reset and list cleared before initList, so the
                            // new comment appears in server order. On failure the error is only
                            // logged and the popup stays open.
                            if (bean.getStatus() == 200) {
                                pageN = 1;
                                list.clear();
                                pop.dismiss();
                                initList();
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorCode) {
                            LogUtil.e("forumlog", errorMsg);

                        }
                    });
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

    /**
     * Same dimming pattern as showPop, with the delete confirmation layout sized to its content.
     */
    public void showPop2() {
        initPop2();
        //使用showAtLocation
        pop2.showAtLocation(ll_parent, Gravity.BOTTOM, 0, 0);
        //设置屏幕透明度为0.3
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    //初始化弹窗
    public void initPop2() {
        View popView = View.inflate(this, R.layout.pop_fourm_bottom, null);
        pop2 = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop2.setOutsideTouchable(true);
        pop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复屏幕透明度
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
            }
        });
        TextView tv_shanchu = popView.findViewById(R.id.tv_shanchu);
        TextView tv_quxiao = popView.findViewById(R.id.tv_quxiao);
        tv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the recorded reply id and the current member id as query parameters on a
                // GET request.
                HttpUtils.getHttpMessage("https://api.forum.example/tongban-api-2/invitation/deleteInvitationComment" + "?invitation_comment_id=" + invitation_comment_id + "&member_id=" + (String) SPUtil.get(ForumDetails2Activity.this, "member_id", ""), PbBean.class, new RequestCallBack<PbBean>() {
                    @Override
                    public void requestSuccess(PbBean bean) {
                        if (bean.getStatus() == 200) {
                            if (bean.getStatus() == 200) {
                                // Removes the reply locally using delpos and delinpos, recorded
                                // when the delete icon was tapped, then closes the popup. On
                                // failure the popup stays open.
                                list.get(delpos).getReply_list().remove(delinpos);
                                adapter.notifyDataSetChanged();
                                pop2.dismiss();
                            } else {
                                showToast("网络请求错误");
                            }
                        }
                    }
                    @Override
                    public void requestError(String errorMsg, int errorCode) {
                        showToast("网络请求错误");
                    }
                });
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop2.dismiss();
            }
        });
    }

    private void fabuPinlun() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forumdetails2;
    }

    /**
     * Feeds post images to the grid and opens the full-screen browser when a cell is tapped.
     */
    private class NineGrid2Adapter extends BaseAdapter {
        private ArrayList<String> imageList;

        public NineGrid2Adapter(ArrayList<String> imageList) {
            this.imageList = imageList;
        }

        @Override
        public int getCount() {
            // Caps the grid at 9 cells: 12 images show 9 cells, while the browser can still page
            // through all 12.
            return imageList.size() > 9 ? 9 : imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses recycled cells through the ViewHolder stored in the view tag, so findViewById
            // runs only when a new cell is inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ForumDetails2Activity.this).inflate(R.layout.carpic_image_item, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each image is loaded with corners rounded by 10 pixels.
            float radius = 10; //圆角的像素大小10px
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners((int) radius));
            Glide.with(ForumDetails2Activity.this)
                    .load(imageList.get(position))
                    .apply(options)
                    .into(holder.imageView);
            final ViewHolder finalHolder = holder;
            // Opens the browser at the tapped index with the full list and the shared engine and
            // settings, using the tapped image view as the view it opens from.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MNImageBrowser.with(ForumDetails2Activity.this)
                            .setTransformType(transformType)
                            .setIndicatorType(indicatorType)
                            .setCurrentPosition(position)
                            .setImageEngine(imageEngine)
                            .setImageList(imageList)
                            .setScreenOrientationType(screenOrientationType)
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(FragmentActivity context, ImageView imageView, int showImagePosition, String showImageUrl) {

                                }
                            })
                            .setOnLongClickListener(new OnLongClickListener() {
                                @Override
                                public void onLongClick(FragmentActivity context, ImageView imageView, int showImagePosition, String showImageUrl) {

                                }
                            })
                            .show(finalHolder.imageView);
                }
            });
            return convertView;
        }

        /**
         * Caches the cell's ImageView so a recycled view can be bound without looking it up again.
         */
        public final class ViewHolder {
            ImageView imageView;
        }
    }
}
