/*
 * Runs the forum home screen: a profile header, a row of topic chips, a tabbed and paged list of
 * posts, and a popup for asking a new question with up to nine images. createView wires the list
 * adapter, the refresh callbacks and three tabs. initData fills the header, initHuati builds the
 * chips, and initTabChange fetches one page for the tab held in index and appends it to listBeans.
 * Every path that restarts the list sets pageN to 1 and clears listBeans before calling
 * initTabChange. Posting runs showPop, then initPop, then either goes straight to submit or first
 * fetches an upload token and uploads each image, calling submit once all uploads have finished.
 */
package com.evlefen.activity.circleandforum;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evlefen.R;
import com.evlefen.adapter.GridView3Adapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.ForumListBean;
import com.evlefen.bean.ForunmPersonBean;
import com.evlefen.bean.HuatiBean;
import com.evlefen.bean.PbBean;
import com.evlefen.bean.QiniuTokenBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;
import com.evlefen.utils.DensityUtil2;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.widget.GlideImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 论坛首页
 */
public class ForumActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife through their ids; the list, refresh layout and tabs are
     * configured in createView, and the network callbacks write into the header views.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.book_detail_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tab_for)
    TabLayout tabLayout;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    /**
     * Avatar, nickname and school line of the header, all written by initData from the member info
     * response.
     */
    @BindView(R.id.head)
    CircleImageView head;

    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.school)
    TextView school;

    /**
     * Header counters written by initData: the flower value falls back to 0 when absent, and the
     * three counts are set as the server returns them.
     */
    @BindView(R.id.xianhuazhi)
    TextView xianhuazhi;
    @BindView(R.id.fatieshu)
    TextView fatieshu;
    @BindView(R.id.huifushu)
    TextView huifushu;
    @BindView(R.id.shoucangshu)
    TextView shoucangshu;


    /**
     * Root layout that showPop anchors the question popup to, at its bottom edge.
     */
    @BindView(R.id.ll_parent)
    RelativeLayout ll_parent;


    /**
     * Page number sent as pageNo. It starts at 1, load more raises it, and refresh, tab change,
     * resume and a successful post reset it to 1.
     */
    private int pageN = 1;


    /**
     * Holds the tab position plus one, so 1, 2 or 3, and selects the list endpoint in
     * initTabChange. It is also passed to HuaTiForumActivity as the index extra.
     */
    private int index = 1;        //用来管理当前加载数据的种类

    /**
     * Local file paths of the images picked in the question popup. onActivityResult fills it, the
     * grid adapter shows it, and closing the popup or a successful post clears it.
     */
    private List<String> list;
    /**
     * All posts loaded so far for the current tab. Pages are appended to it, so any restart of
     * paging has to clear it first or rows would repeat.
     */
    private List<ForumListBean.DataBean> listBeans;

    /**
     * Adapter over listBeans; initTabChange hands it the grown list after each page, and shoucang
     * asks it to redraw after a follow change.
     */
    private BaseRecyclerAdapter<ForumListBean.DataBean> adapter;



    private String huatiId = "";        //所选话题



    /**
     * Image engine handed to MNImageBrowser when a picked image is previewed from the popup grid.
     */
    private ImageEngine imageEngine;


    /**
     * Browser display settings used for that preview: default transform, a number indicator and
     * default screen orientation.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;

    @Override
    protected void createView() {
        imageEngine = new GlideImageEngine();

        // Created here because the upload callbacks in initPop add finished images to it and
        // submit reads it.
        list_files = new ArrayList<>();
        list = new ArrayList<>();
        listBeans = new ArrayList<>();

        // Each row shows the author avatar and nickname, the post title and a follower count. The
        // follow area passes the row's current collection_status and its position to shoucang,
        // where status 0 means not yet followed.
        adapter = new BaseRecyclerAdapter<ForumListBean.DataBean>(this, listBeans, R.layout.item_forum) {
            @Override
            public void convert(BaseRecyclerHolder holder, final ForumListBean.DataBean item, final int position) {
                holder.setHeadIv(R.id.iv_head, item.getMember_head());
                holder.setText(R.id.tv_nick, item.getMember_nick());
                holder.setText(R.id.tv_content, item.getInvitation_title());
                holder.setText(R.id.tv_guanzhu, item.getCollection_count() + "人关注");
                // The item and position are captured when the row is bound; shoucang later uses
                // the position to update the matching entry in listBeans.
                holder.setClickListenner(R.id.ll_guanzhu, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shoucang(item.getCollection_status(), item.getInvitation_id(), position);
                    }
                });
                // Status 0 shows the follow label with the unfollowed icon; any other value shows
                // the followed label and icon.
                if (item.getCollection_status() == 0) {
                    holder.setText(R.id.tv_yiguanzhu, "关注");
                    holder.setImageResource(R.id.iv_guanzhu, R.mipmap.l_weiguanzhu);
                } else {
                    holder.setText(R.id.tv_yiguanzhu, "已关注");
                    holder.setImageResource(R.id.iv_guanzhu, R.mipmap.l_yiguanzhu);
                }
            }
        };
        // Tapping a row opens the post detail screen and passes only the post's invitation_id.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(ForumActivity.this, ForumDetails2Activity.class);
                intent.putExtra("invitation_id", listBeans.get(position).getInvitation_id());
                startActivity(intent);
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//布局
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Pull-to-refresh reloads the profile header and the current tab from page 1.
                pageN = 1;
                listBeans.clear();
                initData();
                initTabChange();
            }
        });

        // Load more asks for the next page of the current tab; the results are appended to
        // listBeans rather than replacing it.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            pageN++;
            initTabChange();
        });

        // Tab order sets the endpoint: the tab at position 0, 1 or 2 gives index 1, 2 or 3 in the
        // selection listener.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("推荐交流");
        // The first tab is added already selected. The listener is only registered further down,
        // so adding tabs here triggers no load.
        tabLayout.addTab(tab, true);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("最新交流");
        tabLayout.addTab(tab2);

        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setText("回复最多");
        tabLayout.addTab(tab4);

        // Header and topic chips are requested at creation. createView requests no list page
        // itself; onResume does that.
        initData();

        initHuati();
        // Matches the first tab, which was added as selected.
        index = 1;
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pageN = 1;
                listBeans.clear();
                // For example, selecting 最新交流 at position 1 gives index 2, which makes
                // initTabChange call getInvitationNewList from page 1.
                index = tab.getPosition() + 1;
                initTabChange();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes to the foreground. This includes the first time after
        // createView, so it is what loads the first page of the list.
        initData();
        // The list is cleared and paging restarts before reloading, so that returning to this
        // screen shows the list from page 1 without duplicates.
        pageN = 1;
        listBeans.clear();
        initTabChange();
        super.onResume();
    }


    /**
     * Follows or unfollows a post. A staus of 0 calls the save endpoint and any other value calls
     * the delete endpoint, with the member id and the post id s. On status 200 the row at pos is
     * updated in place instead of reloading the list.
     */
    private void shoucang(final int staus, String s, final int pos) {
        String url = staus == 0 ? "https://rest.api-host.example/tongban-api-2/collection/saveInvitationCollection"
                : "https://rest.api-host.example/tongban-api-2/collection/deleteInvitationCollection";
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(this, "member_id", ""));
        map.put("id", s);

        HttpUtils.postHttpMessageJson(url, map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    if (staus == 0) {
                        // The count arrives as a string and is parsed, so a non-numeric value
                        // makes Integer.parseInt throw. For example, count "5" with status 0
                        // becomes status 1 and count "6"; unfollowing from "6" gives "5".
                        int a = Integer.parseInt(listBeans.get(pos).getCollection_count());
                        listBeans.get(pos).setCollection_status(1);
                        listBeans.get(pos).setCollection_count((a + 1) + "");
                        adapter.notifyDataSetChanged();
                        // The header is reloaded as well, since it shows the member's own
                        // collection count, which this change affects.
                        initData();
                    } else {
                        int a = Integer.parseInt(listBeans.get(pos).getCollection_count());
                        listBeans.get(pos).setCollection_status(0);
                        listBeans.get(pos).setCollection_count((a - 1) + "");
                        adapter.notifyDataSetChanged();
                        initData();
                    }
                }
            }

            @Override
            public void requestError(String message, int status) {
                showToast("网络请求错误");
                LogUtil.e("devlog", message);
            }
        });
    }


    /**
     * 这里是当tab发生变化的时候，进行数据加载
     */
    private void initTabChange() {
        String url = "";
        // Index 1 selects the recommended list, 2 the newest and 3 the most replied. Any other
        // value leaves url empty.
        switch (index) {
            case 1:
                url = "https://rest.api-host.example/tongban-api-2/invitation/getInvitationRecommentList";
                break;
            case 2:
                url = "https://rest.api-host.example/tongban-api-2/invitation/getInvitationNewList";
                break;
            case 3:
                url = "https://rest.api-host.example/tongban-api-2/invitation/getInvitationCommentMax";
                break;
        }
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(this, "member_id", ""));
        // Sends the current pageN as a string, together with the member id read from SPUtil,
        // defaulting to an empty string.
        map.put("pageNo", pageN + "");
        HttpUtils.postHttpMessageJson(url, map, ForumListBean.class, new RequestCallBack<ForumListBean>() {
            @Override
            public void requestSuccess(ForumListBean bean) {
                Log.e("devlog", (bean.getData() == null) + "");
                if (bean.getStatus() == 200) {
                    // Both refresh and load-more indicators are finished in every branch, because
                    // either gesture may have started this request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    // A page of exactly 10 items is treated as full, so load more stays on. For
                    // example, page 1 returning 10 posts keeps it enabled, and page 2 returning 4
                    // turns it off.
                    if (bean.getData().size() == 10)
                        refreshLayout.setEnableLoadmore(true);
                    else
                        refreshLayout.setEnableLoadmore(false);
                    // New items are appended to the shared list and the adapter is then handed the
                    // whole list again.
                    listBeans.addAll(bean.getData());
                    adapter.refresh(listBeans);
                } else {
                    showToast("网络请求错误");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void requestError(String message, int status) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                showToast("网络请求错误");
                LogUtil.e("devlog", message);
            }
        });
    }

    //已加入机构时带上机构和班级参数，否则只传会员id
    private void initData() {
        String url = "";
        // A missing institution id, shown as an empty string or "-1", sends only member_id.
        // Otherwise institution_id and class_id are added to the query.
        if (SPUtil.getInstitutionId(this).equals("") || SPUtil.getInstitutionId(this).equals("-1")) {
            url = "https://rest.api-host.example/tongban-api-2/invitation/getInvitationMemberInfo" + "?member_id=" + (String) SPUtil.get(this, "member_id", "");
        } else
            url = "https://rest.api-host.example/tongban-api-2/invitation/getInvitationMemberInfo" + "?institution_id=" + SPUtil.getInstitutionId(this) + "&member_id=" + (String) SPUtil.get(this, "member_id", "") + "&class_id=" + SPUtil.getClassId(this);
        HttpUtils.getHttpMessage(url, ForunmPersonBean.class, new RequestCallBack<ForunmPersonBean>() {
            @Override
            public void requestSuccess(ForunmPersonBean bean) {
                // The header is only filled when the status is 200 and data is present. The
                // refresh indicator is finished in every branch, including errors.
                if (bean.getStatus() == 200 && bean.getData() != null) {
                    refreshLayout.finishRefresh();
                    // Placeholder, error and fallback all use logo_round, so an empty, null or
                    // failing avatar URL still shows the logo in the round view.
                    RequestOptions options = new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(1))
                            .placeholder(R.mipmap.logo_round)
                            .error(R.mipmap.logo_round)
                            .fallback(R.mipmap.logo_round);
                    Glide.with(ForumActivity.this).load(bean.getData().getMember_head()).apply(options).into(head);
                    // A null nickname shows the guest-mode label.
                    if (bean.getData().getMember_nick() == null) {
                        nick.setText("论坛游客模式");
                    } else
                        nick.setText(bean.getData().getMember_nick());
                    // Institution and class are joined with "|". For example, institution "A" with
                    // class "B" gives "A|B", only class "B" gives "B", and neither gives an empty
                    // line.
                    String schoolClass = "";
                    if (bean.getData().getInstitution_name() != null) {
                        schoolClass += bean.getData().getInstitution_name();
                        if (bean.getData().getClass_name() != null) {
                            schoolClass += "|" + bean.getData().getClass_name();
                        }
                    } else {
                        if (bean.getData().getClass_name() != null)
                            schoolClass += bean.getData().getClass_name();
                    }
                    school.setText(schoolClass);
                    //因为返回可能有，可能没有
                    if (bean.getData().getFlower_value() == null)
                        xianhuazhi.setText("鲜花值: 0");
                    else
                        xianhuazhi.setText("鲜花值: " + bean.getData().getFlower_value());
                    fatieshu.setText(bean.getData().getInvitation_count());
                    huifushu.setText(bean.getData().getInvitation_comment_count());
                    shoucangshu.setText(bean.getData().getCollection_count());
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void requestError(String message, int status) {
                showToast("网络请求错误");
                refreshLayout.finishRefresh();
                LogUtil.e("devlog", message);
            }
        });
    }


    /**
     * Last topic list received. initPop reuses it to build the same chips in the popup without
     * another request.
     */
    private HuatiBean huatiBean;


    /**
     * Fetches the topic list once per creation and turns each topic into a "#name" chip in
     * flowLayout, clearing old chips first. Tapping a chip opens HuaTiForumActivity for that
     * topic.
     */
    private void initHuati() {
        String url = "https://rest.api-host.example/tongban-api-2/invitation/getInvitationTopicList";
        HttpUtils.getHttpMessage(url, HuatiBean.class, new RequestCallBack<HuatiBean>() {
            @Override
            public void requestSuccess(HuatiBean json) {
                if (json.getStatus() == 200 && json.getData() != null) {
                    huatiBean = json;
                    if (flowLayout != null) {
                        flowLayout.removeAllViews();
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10, 5, 10, 5);
                    // Chips use fixed pixel padding and margins, grey 9sp single-line text and the
                    // forum_text background. initPop builds its chips with the same settings.
                    for (int i = 0; i < json.getData().size(); i++) {
                        TextView textView = new TextView(ForumActivity.this);
                        textView.setPadding(28, 10, 28, 10);
                        textView.setText("#" + json.getData().get(i).getInvitation_topic_name());
                        textView.setTextColor(Color.parseColor("#707070"));
                        textView.setTextSize(9);
                        textView.setSingleLine(true);
                        textView.setBackgroundResource(R.drawable.forum_text);
                        textView.setLayoutParams(layoutParams);
                        final int finalI = i;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ForumActivity.this, HuaTiForumActivity.class);
                                // The topic screen receives the current tab index and the tapped
                                // topic's id; finalI fixes which topic each chip stands for.
                                intent.putExtra("index", index);
                                intent.putExtra("huatiId", json.getData().get(finalI).getInvitation_topic_id());
                                startActivity(intent);
                            }
                        });
                        flowLayout.addView(textView, layoutParams);
                    }
                    // With at least one topic, the first topic id is kept in huatiId.
                    if (json.getData().size() > 0) {
                        huatiId = json.getData().get(0).getInvitation_topic_id();
                    }
                }
            }

            @Override
            public void requestError(String message, int status) {
                showToast("网络请求错误");
                LogUtil.e("devlog", message);
            }
        });
    }


    /**
     * Back closes the screen. The three personal entries open HuaHuifuActivity with fromIndex 1, 2
     * or 3, for ll_wodehuifu, ll_wodefatie and ll_wodeshoucang. ll_tiwen opens the question popup.
     */
    @OnClick({R.id.iv_back, R.id.ll_wodehuifu, R.id.ll_wodefatie, R.id.ll_wodeshoucang, R.id.ll_tiwen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wodehuifu:
                Intent intent = new Intent(this, HuaHuifuActivity.class);
                intent.putExtra("fromIndex", 1);
                startActivity(intent);
                break;
            case R.id.ll_wodefatie:
                Intent intent2 = new Intent(this, HuaHuifuActivity.class);
                intent2.putExtra("fromIndex", 2);
                startActivity(intent2);
                break;
            case R.id.ll_wodeshoucang:
                Intent intent3 = new Intent(this, HuaHuifuActivity.class);
                intent3.putExtra("fromIndex", 3);
                startActivity(intent3);
                break;
            case R.id.ll_tiwen:
                showPop();
                break;
        }
    }

    /**
     * Replaced by every initPop call. The close button, dismissing the popup and a successful
     * submit all act on the current instance.
     */
    PopupWindow pop;

    /**
     * Builds a new popup, shows it at the bottom of ll_parent, then dims the activity window to
     * alpha 0.3. The popup's dismiss listener undoes the dimming.
     */
    public void showPop() {
        initPop();
        pop.showAtLocation(ll_parent, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp2 = getWindow().getAttributes();
        lp2.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp2);
    }

    /**
     * Id of the topic last tapped in the popup. submit only sends it when it is not empty.
     */
    private String pop_huati = "";

    /**
     * Builds the question popup: a title field, a supplement field, topic chips, a tip panel and
     * an image grid backed by list. The submit handler validates the text, uploads any images,
     * then calls submit.
     */
    public void initPop() {
        View view = View.inflate(this, R.layout.pop_forum, null);
        // Full width, 550dp high and focusable, so the text fields can take input; touches outside
        // also dismiss it.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dip2px(this, 550), true);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On every dismissal the picked images are dropped and the window alpha and dim
                // flag are restored. The typed text goes with the popup, because the next showPop
                // inflates a new view.
                list.clear();
                mGridViewAddImgAdapter.notifyDataSetChanged();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        final EditText editText = view.findViewById(R.id.pop_ed);
        final EditText buchong = view.findViewById(R.id.pop_buchong);
        final RelativeLayout rel_tishi = view.findViewById(R.id.rel_tishi);
        final ImageView smallClose = view.findViewById(R.id.iv_smallclose);
        // The tip panel is shown again each time the popup is built, until its small close icon
        // hides it.
        rel_tishi.setVisibility(View.VISIBLE);
        final GridView gridView = view.findViewById(R.id.gridView);

        // The popup's own flow layout, separate from the activity's chip row.
        FlowLayout flowLayout = view.findViewById(R.id.flowLayout);
        smallClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_tishi.setVisibility(View.GONE);
            }
        });
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 5, 10, 5);
        // Chips appear only after initHuati has stored a response; if it has not answered yet, the
        // popup shows no topics.
        if (huatiBean != null && huatiBean.getData() != null) {
            for (int i = 0; i < huatiBean.getData().size(); i++) {
                TextView textView = new TextView(this);
                textView.setPadding(28, 10, 28, 10);
                textView.setText("#" + huatiBean.getData().get(i).getInvitation_topic_name());
                textView.setTextColor(Color.parseColor("#707070"));
                textView.setTextSize(9);
                textView.setSingleLine(true);
                textView.setBackgroundResource(R.drawable.forum_text);
                textView.setLayoutParams(layoutParams);
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The topic tag is put in front of whatever is already typed. For example,
                        // "hello" plus topic X becomes "#Xhello". Tapping another chip adds
                        // another tag, and pop_huati then keeps only the latest id.
                        editText.setText("#" + huatiBean.getData().get(finalI).getInvitation_topic_name() + editText.getText().toString());
                        pop_huati = huatiBean.getData().get(finalI).getInvitation_topic_id();
                    }
                });
                flowLayout.addView(textView, layoutParams);
            }
        }
        // A new adapter is made for each popup, over the same list instance that onActivityResult
        // and the dismiss listener use.
        mGridViewAddImgAdapter = new GridView3Adapter(mContext, list);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats the last child cell as the add button. When nine images are
                // picked it does nothing; otherwise it opens the gallery.
                if (position == parent.getChildCount() - 1) {
                    if (list.size() == 9) {
                        // 最多九张
                    } else {
                        // Allows only the remaining slots. For example, with 4 picked at most 5
                        // more can be chosen. Request code 188 is the one onActivityResult checks.
                        PictureSelector.create(ForumActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(9 - list.size())
                                .minSelectNum(1)
                                .compress(true)
                                .forResult(188);
                    }
                } else {    //图片展示

                    // Any other cell previews the picked images. The browser gets a copy of the
                    // paths and opens at the tapped position.
                    ArrayList<String> imageList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        imageList.add(list.get(i));
                    }
                    // Tap and long-press in the browser do nothing. The browser is shown using the
                    // popup's close icon as its view.
                    MNImageBrowser.with(ForumActivity.this)
                            .setTransformType(transformType)//设置Transform动画效果
                            .setIndicatorType(indicatorType)//设置指示器的样式
                            .setCurrentPosition(position)//设置默认显示第几张 -- 显示图片集合
                            .setImageEngine(imageEngine)
                            .setImageList(imageList)//设置资源
                            .setScreenOrientationType(screenOrientationType)
                            .setOnClickListener(new OnClickListener() {//图片点击事件
                                @Override
                                public void onClick(FragmentActivity activity, ImageView view, int position, String url) {
                                }
                            })
                            .setOnLongClickListener(new OnLongClickListener() {//图片长按事件
                                @Override
                                public void onLongClick(FragmentActivity activity, ImageView view, int position, String url) {
                                }
                            })
                            .show(iv_close);
                }
            }
        });

        // Long-pressing an image removes it from list, and the grid is redrawn.
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // The trailing add cell has no entry in list, so it removes nothing.
                if (position < list.size()) list.remove(position);
                mGridViewAddImgAdapter.notifyDataSetChanged();
                return false;
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty and each at most 300 characters. The checks run in
                // order, so only the first failing rule is shown as a toast.
                if (editText.getText().toString() != null && editText.getText().toString().length() > 0) {
                    if (buchong.getText().toString() != null && buchong.getText().toString().length() > 0) {
                        if (editText.getText().toString().length() > 300)
                            showToast("最多输入300字内容");
                        else if (buchong.getText().toString().length() > 300)
                            showToast("最多输入300字补充说明");
                        else {
                            // With images, an upload token is fetched first and the post is sent
                            // after the uploads finish. Without images, submit is called at once
                            // with no album.
                            if (list.size() > 0) {
                                //上传图片和数据
                                progressView.show();
                                HttpUtils.getHttpMessage("https://rest.api-host.example/tongban-api-2/common/qiniuToken" + "?", QiniuTokenBean.class, new RequestCallBack<QiniuTokenBean>() {
                                    @Override
                                    public void requestSuccess(QiniuTokenBean bean) {
                                        if (bean.getStatus() == 200) {
                                            // The token is kept in qiToken, and list_files is
                                            // emptied so that only this round's uploads are
                                            // counted.
                                            qiToken = bean.getData().getToken();
                                            list_files.clear();
                                            final Configuration config = new Configuration.Builder()
                                                    .connectTimeout(10)           // 链接超时。默认10秒
                                                    .useHttps(true)               // 是否使用https上传域名
                                                    .responseTimeout(60)          // 服务器响应超时。默认60秒
                                                    .build();
                                            UploadManager uploadManager = new UploadManager(config, 3);
                                            // One upload is started per picked path, each with its
                                            // own album entry filled in its completion callback.
                                            for (int i = 0; i < list.size(); i++) {
                                                final invitation_album album = new invitation_album();
                                                // A null key is passed, so the stored name comes
                                                // from the upload response; the callback reads hash
                                                // and fsize from that JSON.
                                                uploadManager.put(list.get(i), null, qiToken,
                                                        new UpCompletionHandler() {
                                                            @Override
                                                            public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
                                                                //res包含hash、key等信息，具体字段取决于上传策略的设置
                                                                if (info.isOK()) {
                                                                    Log.e("devlog", info.path + "json:" + jsonObject);
                                                                    try {
                                                                        // The public URL is the file host plus the returned
                                                                        // hash. File type and extension stay at the class
                                                                        // defaults.
                                                                        album.file_path = "http://oss.files-host.example/" + jsonObject.getString("hash");
                                                                        album.file_size = jsonObject.getString("fsize");
                                                                        list_files.add(album);
                                                                        // Entries are added in completion order, so the
                                                                        // callback that completes last is the one that calls
                                                                        // submit.
                                                                        if (list_files.size() == list.size()) {
                                                                            submit(list_files, editText, buchong);
                                                                        }
                                                                    } catch (Exception e) {
                                                                    }
                                                                } else {
                                                                    // A failed upload only dismisses the progress view.
                                                                    // The count then never reaches list.size(), so
                                                                    // submit is not called for that attempt.
                                                                    progressView.dismiss();
                                                                }
                                                            }
                                                        }, null);
                                            }
                                        } else {
                                            // A token response other than 200 stops the attempt
                                            // before any upload starts.
                                            progressView.dismiss();
                                        }
                                    }

                                    @Override
                                    public void requestError(String message, int status) {
                                        Log.e("devlog", "sdf" + message);
                                        progressView.dismiss();
                                        showToast("网络请求错误");
                                    }
                                });
                            } else {            //直接上传申请数据
                                // With no images, album is null and submit leaves invitation_album
                                // out of the request.
                                submit(null, editText, buchong);
                            }
                        }
                    } else {
                        showToast("请填写补充说明");
                    }
                } else {
                    showToast("请输入内容");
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
     * Upload token from the last successful token request, used for every upload in that round.
     */
    private String qiToken;

    /**
     * Posts the question. The list parameter is the album list and hides the image-path field of
     * the same name, which is why the success branch uses ForumActivity.this.list. The request
     * body holds the member id, an optional topic id, the trimmed title from the first field and
     * the trimmed supplement from the second.
     */
    private void submit(List<invitation_album> list, EditText editText, EditText editText2) {
        Map<String, Object> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(this, "member_id", ""));
        if (!pop_huati.equals("")) map.put("invitation_topic_id", pop_huati);
        map.put("invitation_title", editText.getText().toString().trim());
        map.put("invitation_content", editText2.getText().toString().trim());
        // The album list is put into the map as objects, and postHttpMessageJson2 sends the map.
        if (list != null) {
            map.put("invitation_album", list);
        }
        HttpUtils.postHttpMessageJson2("https://rest.api-host.example/tongban-api-2/invitation/saveInvitation", map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    showToast("提问发布成功");
                    // The progress view is dismissed on every answer.
                    progressView.dismiss();
                    // Dismissing also runs the popup's dismiss listener, which clears the picked
                    // images and restores the window.
                    pop.dismiss();
                    ForumActivity.this.list.clear();
                    list_files.clear();
                    // After a successful post the header counts and the current tab are reloaded
                    // from page 1, so the new question can appear.
                    initData();
                    listBeans.clear();
                    pageN = 1;
                    initTabChange();
                } else {
                    // A non-200 status shows the server's message and leaves the popup open with
                    // its text.
                    progressView.dismiss();
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int status) {
                progressView.dismiss();
                showToast("网络请求错误");
                LogUtil.e("devlog", message);
            }
        });
    }




    /**
     * Grid adapter of the current popup; onActivityResult and the dismiss listener both refresh it
     * after changing list.
     */
    GridView3Adapter mGridViewAddImgAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 188, from the popup's gallery call, is handled. Each selected item's
        // compressed path is appended to list.
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection changes nothing. Otherwise the grid is redrawn with the new
            // images.
            if (selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    list.add(selectList.get(i).getCompressPath());
                }
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploaded image records for the current submit. It is cleared when a new token arrives and
     * again after a successful post.
     */
    private List<invitation_album> list_files;

    /**
     * One uploaded image as sent in invitation_album. file_path and file_size come from the upload
     * response, and type and extension are always "image" and "jpg".
     */
    class invitation_album {
        String file_path;
        String file_type = "image";
        String file_size;
        String file_extension_name = "jpg";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forum;
    }
}
