/*
 * Shows one forum post with its author, images and follow count, plus a paged list of comments
 * whose replies can be written and deleted in place. createView sets up the comment list, the
 * keyboard-driven input bar and scroll paging, then initData loads the post and initList loads the
 * first page of comments into the shared list. Replies go through one input bar: tapping a comment
 * or a reply records the target and sets flag, and the send button picks pinglun or huiPinglun
 * from that flag. A successful reply is appended locally instead of reloading. Top-level comments
 * are written in a bottom popup that reloads from page 1, and deleting a reply goes through a
 * second popup that removes it from the list by stored indices.
 */
package com.evlefen.activity.circleandforum;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is handed to each comment's nested reply list as its InsPinglunListener;
 * onSendClickListener and onDeleteClickListenr only record the target, and the request is made
 * after the user sends or confirms.
 */
public class ForumDetailsActivity extends BaseActivity implements InsPinglunListener {
    /**
     * Author's member id from the post details; it stays null until initData succeeds, which keeps
     * the comment button inert until then.
     */
    private String forumId;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_guanzhu)
    ImageView iv_guanzhu;
    @BindView(R.id.tv_guanzhuishu)
    TextView tvGuanzhuishu;
    @BindView(R.id.tv_fortitle)
    TextView tvFortitle;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Page number sent as pageNo; it starts at 1, onLoadMore increments it before fetching, and
     * the comment popup resets it to 1.
     */
    private int pageN = 1;
    /**
     * Comments shown by the adapter; pages are appended here, and reply writes and deletes index
     * into it by position.
     */
    private List<ForumDetailListBean.DataBean> list;
    private BaseRecyclerAdapter<ForumDetailListBean.DataBean> adapter;
    @BindView(R.id.ll_parent)
    RelativeLayout ll_parent;

    /**
     * Follow count shown next to the icon; shoucang adds or subtracts one after each successful
     * toggle.
     */
    private int guanzhu = 0;
    /**
     * 0 means not yet followed and any other value means followed; it decides whether the next tap
     * on the icon follows or unfollows.
     */
    private int status = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forumdetails;
    }

    /**
     * Invitation id echoed by the details response, sent as the target of follow and unfollow
     * requests.
     */
    private String id;
    /**
     * Comment id of the reply target, set by onSendClickListener and posted as parent_comment_id
     * by huiPinglun.
     */
    private int circleId;
    @BindView(R.id.ciecle_input)
    LinearLayout ciecleInput;
    @BindView(R.id.ciecle_shuru)
    EditText ciecleShuru;
    @BindView(R.id.ciecle_fasong)
    TextView ciecleFasong;
    /**
     * Post id from the launching intent; the requests for details, comments, replies and new
     * comments all use it.
     */
    private String invitation_id;
    @BindView(R.id.circle_gv_images)
    MyGridView myGridView;
    /**
     * Created in initData before the grid adapter is attached, so the image browser opened from
     * the grid has an engine.
     */
    private ImageEngine imageEngine;

    @BindView(R.id.ll_mid)
    LinearLayout llMid;


    @Override
    protected void createView() {
        // Must be read before initData and initList run at the end of this method, as both build
        // their requests from it.
        invitation_id = getIntent().getStringExtra("invitation_id");
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置刷新样式
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDefaultFootView().setNoMoreHint("- 已经到底了 -");
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Pull-to-refresh is off and the footer starts in its no-more state; initList switches
        // loading more on once a full page arrives.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNoMore(true);
        // Each comment row shows the commenter's head, nick and text, with a nested reply list
        // below it when the comment has replies.
        adapter = new BaseRecyclerAdapter<ForumDetailListBean.DataBean>(this, list, R.layout.item_orgfragment5) {
            @Override
            public void convert(BaseRecyclerHolder holder, ForumDetailListBean.DataBean item, int position) {
                holder.setHeadIv(R.id.iv_head, item.getMember_head());
                holder.setText(R.id.tv_nick, item.getMember_nick());
                holder.setText(R.id.tv_content, item.getComment_content());
                List<InsCommentBean.DataBean.ReplyListBean> list;
                list = new ArrayList<>();
                holder.setClickListenner(R.id.tv_pinglun, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // The reply block is shown only when the comment has at least one reply.
                // getReply_list() may be null for a comment with no replies.
                if (item.getReply_list() != null && item.getReply_list().size() > 0) {
                    holder.setVisiable(R.id.rel_pinglun);
                    // Example: a comment with 3 replies hides the toggle, while one with 4 shows
                    // it, labelled from the item's stored isZhankai flag.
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
                                // The expanded state lives on the data item, not the view, so it
                                // survives rebinding; notifyDataSetChanged rebinds every row so
                                // the nested list is rebuilt with the new flag.
                                Boolean is = item.isZhankai;
                                item.isZhankai = !is;
                                if (item.isZhankai) {
                                    holder.setText(R.id.tv_zhankai, "收起");
                                } else {
                                    holder.setText(R.id.tv_zhankai, "展开");
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        holder.setGone(R.id.tv_zhankai);
                    }
                    // Passes the comment id, its row position and this activity as listener, so
                    // taps inside the nested reply list carry enough to locate the comment in
                    // list.
                    holder.setAdapter_pinglun_ins(R.id.rc_pinglun, item.getReply_list(), item.getInvitation_comment_id(), position, ForumDetailsActivity.this, item.isZhankai);

                } else {
                    holder.setGone(R.id.rel_pinglun);
                }
            }
        };
        // The input bar tracks the soft keyboard: it is shown while the keyboard is up and hidden
        // when it closes.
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
        // Tapping a comment targets a reply to that comment: it focuses the input, opens the
        // keyboard and sets flag to 1 so the send button calls pinglun.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                ciecleInput.setVisibility(View.VISIBLE);
                ciecleShuru.setFocusable(true);
                ciecleShuru.setFocusableInTouchMode(true);
                ciecleShuru.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(ciecleShuru, 0);
                // The clicked position is shifted down by one to index list; a click at position 3
                // targets list.get(2).
                pinglunpos = position - 1;
                flag = 1;
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageN = 1;
                initList();

            }

            @Override
            public void onLoadMore() {
                // pageN is advanced before the request, so the fetched page is appended after
                // those already in list.
                pageN++;
                initList();
            }
        });
        initData();
        initList();
    }

    /**
     * Index into list of the comment being replied to, set by an item click or by
     * onSendClickListener.
     */
    private int pinglunpos;

    /**
     * Sends a reply to the comment at pinglunpos; parent_id is sent empty because the reply
     * answers the comment itself.
     */
    private void pinglun() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(ForumDetailsActivity.this, "member_id", ""));
        map.put("parent_comment_id", "" + list.get(pinglunpos).getInvitation_comment_id());
        map.put("parent_id", "");
        map.put("invitation_id", invitation_id);
        map.put("is_anonymous", "false");
        map.put("comment_content", ciecleShuru.getText().toString());
        HttpUtils.postHttpMessageJson("https://rest.server.example/tongban-api-2/invitation/saveInvitationReply", map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean o) {
                // On status 200 the reply is added locally rather than reloading the comment page,
                // so the list keeps its loaded pages.
                if (o.getStatus() == 200) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ciecleShuru.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    InsCommentBean.DataBean.ReplyListBean zixunDataBean = new InsCommentBean.DataBean.ReplyListBean();
                    // The content must be copied into the bean before the input is cleared below,
                    // or the local reply would be empty.
                    zixunDataBean.setComment_content(ciecleShuru.getText().toString());
                    // The stored member id is parsed with Integer.parseInt, so it must be a
                    // decimal string when a reply is saved.
                    zixunDataBean.setComment_member_id(Integer.parseInt((String) SPUtil.get(ForumDetailsActivity.this, "member_id", "")));
                    zixunDataBean.setComment_member_nick((String) SPUtil.get(ForumDetailsActivity.this, "member_nick", ""));
                    ciecleShuru.setText("");
                    // A comment with no replies may have a null list, so the first reply creates
                    // one.
                    if (list.get(pinglunpos).getReply_list() == null) {
                        List<InsCommentBean.DataBean.ReplyListBean> li = new ArrayList<>();
                        li.add(zixunDataBean);
                        list.get(pinglunpos).setReply_list(li);
                    } else {
                        list.get(pinglunpos).getReply_list().add(zixunDataBean);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                LogUtil.e("ForumDetails", errorMsg);
            }
        });
    }

    /**
     * Loads the post header: author, title, time, follow count and state, text and image grid. A
     * non-200 status changes nothing; a 200 with null data shows the error toast.
     */
    private void initData() {
        HttpUtils.getHttpMessage("https://rest.server.example/tongban-api-2/invitation/getInvitationInfo?invitation_id=" + invitation_id+"&member_id="+(String) SPUtil.get(ForumDetailsActivity.this, "member_id", ""), ForumDetailsBean.class, new RequestCallBack<ForumDetailsBean>() {
            @Override
            public void requestSuccess(ForumDetailsBean bean) {
                if (bean.getStatus() == 200) {
                    if (bean.getStatus() == 200 && bean.getData() != null) {
                        Glide.with(ForumDetailsActivity.this).load(bean.getData().getMember_head()).into(ivHead);
                        // Storing the author id here enables the comment button and its own-post
                        // check in onViewClicked.
                        forumId=bean.getData().getMember_id();
                        tvName.setText(bean.getData().getMember_nick());
                        tvFortitle.setText(bean.getData().getInvitation_title());
                        tv_time.setText(bean.getData().getLast_comment_time());
                        // Both values arrive as strings and are parsed with Integer.parseInt, so
                        // they must be decimal integers.
                        guanzhu =Integer.parseInt(bean.getData().getCollection_count());
                        status = Integer.parseInt(bean.getData().getCollection_status());
                        id = bean.getData().getInvitation_id();
                        String zao = bean.getData().getCollection_status();
                        // "0" shows the not-followed icon; any other value shows the followed one.
                        if (zao.equals("0")) {
                            iv_guanzhu.setImageResource(R.mipmap.l_weiguanzhu);
                        } else {
                            iv_guanzhu.setImageResource(R.mipmap.l_yiguanzhu);
                        }
                        // Collects the image paths in album order; the grid shows at most nine,
                        // while the browser receives them all.
                        ArrayList<String> imageList=new ArrayList<>();
                        for (int i=0;i<bean.getData().getInvitation_album().size();i++){
                            imageList.add(bean.getData().getInvitation_album().get(i).getFile_path());
                        }
                        imageEngine = new GlideImageEngine();
                        myGridView.setAdapter(new NineGrid2Adapter(imageList));
                        tvGuanzhuishu.setText(bean.getData().getCollection_count() + "人已关注");
                        tv_content.setText(bean.getData().getInvitation_content());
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

    /**
     * Fetches page pageN of comments and appends it to list. A page of exactly 10 items is taken
     * to mean more may follow, and fewer ends paging.
     */
    private void initList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageN + "");
        map.put("id", invitation_id);
        HttpUtils.postHttpMessageJson("https://rest.server.example/tongban-api-2/invitation/getInvitationCommentList", map, ForumDetailListBean.class, new RequestCallBack<ForumDetailListBean>() {
            @Override
            public void requestSuccess(ForumDetailListBean bean) {
                if (bean.getStatus() == 200 && bean.getData() != null) {
                    // Both loading indicators are stopped first, so the list leaves its loading
                    // state whatever the page size.
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                    list.addAll(bean.getData());
                    // Example: page 1 returns 10 comments, so loading more is enabled and the
                    // no-more footer hidden; page 2 returns 4, so loading more is disabled and "-
                    // 已经到底了 -" shows.
                    if (bean.getData().size() == 10) {
                        recyclerView.loadMoreComplete();
                        recyclerView.setLoadingMoreEnabled(true);
                        recyclerView.setNoMore(false);
                    } else {
                        recyclerView.loadMoreComplete();
                        recyclerView.setLoadingMoreEnabled(false);
                        recyclerView.setNoMore(true);
                    }
                    Log.e("ForumDetails", list.size() + "条数据");
                    // refresh is given the same list object the adapter was built with.
                    adapter.refresh(list);
                } else {
                    showToast("网络请求错误");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                showToast("网络请求错误");
                LogUtil.e("ForumDetails", errorMsg);
            }
        });
    }

    /**
     * Back closes the screen, the follow icon toggles following, the comment button opens the
     * comment popup, and send dispatches the typed reply.
     */
    @OnClick({R.id.iv_back, R.id.iv_guanzhu, R.id.ciecle_fasong,R.id.ll_pinglun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_guanzhu:
                shoucang(status, id);
                break;
            case R.id.ll_pinglun:
                // forumId is null until the details load, so the comment button does nothing
                // before then; the post's own author gets a toast instead of the popup.
                if (forumId == null) {
                    break;
                }
                if (forumId.equals(SPUtil.getMemberId(this))) {
                    showToast("不能回答本人的问题");
                }else {
                    showPop();
                }
                break;
            case R.id.ciecle_fasong:
                // Empty input shows a prompt; up to 300 characters are sent, while 301 or more
                // show the limit toast. With flag still -1, no target has been chosen and nothing
                // is sent.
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
        }
    }

    /**
     * Sends a reply to a reply: parent_comment_id is the comment id and parent_id the reply being
     * answered, both recorded by onSendClickListener.
     */
    private void huiPinglun() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(ForumDetailsActivity.this, "member_id", ""));
        map.put("parent_comment_id", "" + circleId);
        map.put("parent_id", parent_id);
        map.put("invitation_id", invitation_id);
        map.put("is_anonymous", "false");
        map.put("comment_content", ciecleShuru.getText().toString());
        HttpUtils.postHttpMessageJson("https://rest.server.example/tongban-api-2/invitation/saveInvitationReply", map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean o) {
                if (o.getStatus() == 200) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ciecleShuru.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    InsCommentBean.DataBean.ReplyListBean zixunDataBean = new InsCommentBean.DataBean.ReplyListBean();
                    zixunDataBean.setComment_content(ciecleShuru.getText().toString());
                    zixunDataBean.setComment_member_id(Integer.parseInt((String) SPUtil.get(ForumDetailsActivity.this, "member_id", "")));
                    zixunDataBean.setComment_member_nick((String) SPUtil.get(ForumDetailsActivity.this, "member_nick", ""));
                    // The local reply also carries the answered reply's id and nickname; parent_id
                    // must be a decimal string for the parse here.
                    zixunDataBean.setParent_id(Integer.parseInt(parent_id));
                    zixunDataBean.setParent_member_nick(parentNick);
                    ciecleShuru.setText("");
                    // Appended to the reply list of the comment at pinglunpos, the row the tapped
                    // reply belongs to.
                    list.get(pinglunpos).getReply_list().add(zixunDataBean);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                LogUtil.e("ForumDetails", errorMsg);
            }
        });
    }

    private String parent_id;
    // 1: 回复评论  2: 回复评论的回复
    private int flag = -1;
    private String parentNick;

    @Override
    public void onSendClickListener(int invitationCommentId, String parentId, int pinglunpos, String parent_id, String parentNick) {
        ciecleInput.setVisibility(View.VISIBLE);
        ciecleShuru.setFocusable(true);
        ciecleShuru.setFocusableInTouchMode(true);
        ciecleShuru.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(ciecleShuru, 0);
        circleId = invitationCommentId;
        this.pinglunpos = pinglunpos;
        this.parent_id = parent_id;
        this.parentNick = parentNick;
        flag = 2;
    }

    /**
     * Target of the pending delete: the reply's server id, the index of its comment in list, and
     * its index within that comment's reply list.
     */
    private int invitation_comment_id;
    private int delpos;
    private int delinpos;

    @Override
    public void onDeleteClickListenr(int invitation_comment_id, int delpos, int delinpos) {
        this.invitation_comment_id = invitation_comment_id;
        this.delpos = delpos;
        this.delinpos = delinpos;
        showPop2();
    }

    /**
     * Settings read by the image browser opened from the grid.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;

    /**
     * Grid adapter for the post's images: it shows at most nine cells, and each cell opens a
     * full-screen browser over the whole image list.
     */
    private class NineGrid2Adapter extends BaseAdapter {
        private ArrayList<String> imageList;

        public NineGrid2Adapter(ArrayList<String> imageList) {
            this.imageList = imageList;
        }

        @Override
        public int getCount() {
            // Example: 12 images give 9 cells; tapping the last cell opens the browser at position
            // 8 with all 12 images available.
            if (imageList.size() > 9) {
                return 9;
            } else {
                return imageList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every cell reports id 0.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Recycled cells reuse their ViewHolder from the view tag; new ones inflate the layout
            // and store one there.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ForumDetailsActivity.this).inflate(R.layout.carpic_image_item, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Corner radius of 10 passed to Glide's RoundedCorners transform.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(ForumDetailsActivity.this)
                    .load(imageList.get(position))
                    .apply(options)
                    .into(holder.imageView);
            // The listener is set again on each bind, so a recycled cell opens the browser at its
            // current position.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MNImageBrowser.with(ForumDetailsActivity.this)
                            .setTransformType(transformType)
                            .setIndicatorType(indicatorType)
                            //当前位置
                            .setCurrentPosition(position)
                            //图片加载引擎
                            .setImageEngine(imageEngine)
                            //图片的数据源
                            .setImageList(imageList)
                            //旋转
                            .setScreenOrientationType(screenOrientationType)
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(FragmentActivity activity, ImageView view, int pos, String imageUrl) {
                                }
                            })
                            //长按事件
                            .setOnLongClickListener(new OnLongClickListener() {
                                @Override
                                public void onLongClick(FragmentActivity activity, ImageView view, int pos, String imageUrl) {
                                }
                            })
                            .show(holder.imageView);//激活
                }
            });
            return convertView;
        }

        public final class ViewHolder {
            ImageView imageView;
        }
    }

    /**
     * Follows the post when staus is 0 and unfollows otherwise, sending circleId as the id; the
     * icon and count change only after a 200 reply.
     */
    private void shoucang(final int staus, final String circleId) {
        String url;
        if (staus == 0) {
            url = "https://rest.server.example/tongban-api-2/collection/saveInvitationCollection";
        } else {
            url = "https://rest.server.example/tongban-api-2/collection/deleteInvitationCollection";
        }
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(ForumDetailsActivity.this, "member_id", ""));
        map.put("id", circleId);
        HttpUtils.postHttpMessageJson(url, map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    if (staus == 0) {
                        iv_guanzhu.setImageResource(R.mipmap.l_yiguanzhu);
                        // Example: with a count of 5 and not following, a successful follow shows
                        // "6人已关注" and sets guanzhu to 6 and status to 1, so the next tap
                        // unfollows.
                        tvGuanzhuishu.setText((guanzhu + 1) + "人已关注");
                        guanzhu++;
                        status = 1;
                    } else {
                        iv_guanzhu.setImageResource(R.mipmap.l_weiguanzhu);
                        tvGuanzhuishu.setText((guanzhu - 1) + "人已关注");
                        guanzhu--;
                        status = 0;
                    }
                } else {
                    showToast("网络请求错误");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                showToast("网络请求错误");
                LogUtil.e("ForumDetails", errorMsg);
            }
        });

    }
    PopupWindow pop;
    /**
     * Each call builds a fresh popup through initPop, shows it at the bottom of the page and dims
     * the window to 30% alpha; the popup's dismiss listener restores full brightness.
     */
    public void showPop() {
        //显示PopupWindow
        initPop();
        pop.showAtLocation(ll_parent, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    public void initPop() {
        final View pop_win = View.inflate(ForumDetailsActivity.this, R.layout.pop_forum_detail, null);
        // 创建PopupWindow实例
        pop = new PopupWindow(pop_win, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dip2px(this, 550), true);
        //设置点击外面让pop消失
        pop.setOutsideTouchable(true);     //点击外部可关闭
        //关闭时恢复背景亮度
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });


        final ImageView ivClose = pop_win.findViewById(R.id.iv_close);
        final TextView tvSubmit = pop_win.findViewById(R.id.tv_submit);
        final EditText editText = pop_win.findViewById(R.id.pop_ed);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty comment is ignored; otherwise it is posted as a non-anonymous top-level
                // comment on this post.
                if (editText.getText().toString()!=null&&editText.getText().toString().length()>0){
                    Map<String, String> map = new HashMap<>();
                    map.put("member_id", (String) SPUtil.get(ForumDetailsActivity.this, "member_id", ""));
                    map.put("id", invitation_id);
                    map.put("comment_content", editText.getText().toString());
                    map.put("is_anonymous","false");
                    HttpUtils.postHttpMessageJson("https://rest.server.example/tongban-api-2/invitation/saveInvitationComment", map, PbBean.class, new RequestCallBack<PbBean>() {
                        @Override
                        public void requestSuccess(PbBean bean) {
                            if (bean.getStatus()==200){
                                // Resets paging to the first page and empties the list before
                                // reloading, so the newly saved top-level comment is fetched.
                                pageN=1;
                                list.clear();
                                // Dismissing the popup before reloading also restores window
                                // brightness through its dismiss listener.
                                pop.dismiss();
                                initList();
                            }
                        }
                        @Override
                        public void requestError(String errorMsg, int errorCode) {
                            LogUtil.e("ForumDetails",errorMsg);
                        }
                    });
                }


            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }
    PopupWindow pop2;
    /**
     * Same dimming as showPop, applied to the delete popup built by initPop2.
     */
    public void showPop2() {
        //显示PopupWindow
        initPop2();
        pop2.showAtLocation(ll_parent, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the delete-confirmation popup; confirming deletes the reply recorded by
     * onDeleteClickListenr, and cancelling only dismisses it.
     */
    public void initPop2() {
        final View pop_win = View.inflate(ForumDetailsActivity.this, R.layout.pop_fourm_bottom, null);
        // 创建PopupWindow实例
        pop2 = new PopupWindow(pop_win, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置点击外面让pop消失
        pop2.setOutsideTouchable(true);     //点击外部可关闭
        //关闭时恢复背景亮度
        pop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });


        final TextView tvDelete = pop_win.findViewById(R.id.tv_shanchu);
        final TextView tvCancel = pop_win.findViewById(R.id.tv_quxiao);

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete is a GET that carries the stored comment id and the current member
                // id.
                HttpUtils.getHttpMessage("https://rest.server.example/tongban-api-2/invitation/deleteInvitationComment?invitation_comment_id=" + invitation_comment_id + "&member_id=" + (String) SPUtil.get(ForumDetailsActivity.this, "member_id", ""), PbBean.class, new RequestCallBack<PbBean>() {
                    @Override
                    public void requestSuccess(PbBean bean) {
                        if (bean.getStatus() == 200) {
                            if (bean.getStatus() == 200) {
                                // Removes the reply locally using the stored indices instead of
                                // reloading, then closes the popup; a non-200 status leaves both
                                // the list and the popup unchanged.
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
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop2.dismiss();
            }
        });
    }
    private void fabuPinlun() {

    }

}
