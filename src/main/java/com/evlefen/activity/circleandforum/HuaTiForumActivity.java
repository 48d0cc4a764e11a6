/*
 * Shows one topic's forum posts as a paged list with pull-to-refresh. The launching intent picks
 * which of three list endpoints to call and which topic to ask for. createView builds the adapter
 * over listBeans and wires the refresh and load-more handlers, and each of these ends in initData.
 * initData posts the page number held in pageN. On reply it either replaces the rows (page 1) or
 * appends them, and it toggles the empty view and whether load-more is offered. listBeans is the
 * one list shared by the adapter, the click handler and the reply handler, so rows and click
 * positions stay in step.
 */
package com.evlefen.activity.circleandforum;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.ForumListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuaTiForumActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresglayout)
    SmartRefreshLayout refresglayout;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    /**
     * index picks the endpoint in initData (1, 2 or 3) and is overwritten from the intent, where a
     * missing extra gives -1; pageN is the page number last requested and starts at 1.
     */
    private int index = 1, pageN = 1;
    /**
     * Backing list the adapter draws from; the reply handler clears and fills it, and the click
     * handler reads from it by position.
     */
    private List<ForumListBean.DataBean> listBeans;
    private BaseRecyclerAdapter<ForumListBean.DataBean> adapter;
    /**
     * Topic id taken from the intent and sent as invitation_topic_id with every request.
     */
    private String huatiId;

    @Override
    protected void createView() {
        index = getIntent().getIntExtra("index", -1);
        huatiId = getIntent().getStringExtra("huatiId");

        listBeans = new ArrayList<>();
        // Binds each post into item_forum: avatar, nick, title, a follower count with a text
        // suffix, and a follow label with its icon.
        adapter = new BaseRecyclerAdapter<ForumListBean.DataBean>(this, listBeans, R.layout.item_forum) {
            @Override
            public void convert(BaseRecyclerHolder holder, ForumListBean.DataBean bean, int position) {
                holder.setHeadIv(R.id.iv_head, bean.getMember_head());
                holder.setText(R.id.tv_nick, bean.getMember_nick());
                holder.setText(R.id.tv_content, bean.getInvitation_title());
                holder.setText(R.id.tv_guanzhu, bean.getCollection_count() + "人关注");
                // A collection_status of 0 shows the not-followed label and icon; any other value
                // shows the followed pair.
                if (bean.getCollection_status() == 0) {
                    holder.setText(R.id.tv_yiguanzhu, "关注");
                    holder.setImageResource(R.id.iv_guanzhu, R.mipmap.l_weiguanzhu);
                } else {
                    holder.setText(R.id.tv_yiguanzhu, "已关注");
                    holder.setImageResource(R.id.iv_guanzhu, R.mipmap.l_yiguanzhu);
                }
            }
        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(HuaTiForumActivity.this, ForumDetailsActivity.class);
                // position indexes listBeans directly, which holds because the adapter was built
                // over this same list.
                intent.putExtra("invitation_id", listBeans.get(position).getInvitation_id());
                startActivity(intent);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);


        refresglayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, and the page-1 reply replaces the rows instead of
                // adding to them.
                pageN = 1;
                initData();
            }
        });
        refresglayout.setOnLoadmoreListener(refreshLayout -> {
            // pageN is raised before the request and lowered again if the request fails, so the
            // next load-more asks for the same page.
            pageN++;
            initData();
        });

        // Loads the first page once when the screen opens, since pageN starts at 1.
        initData();
    }

    private void initData() {
        String url = "";
        // Any index other than 1, 2 or 3 leaves url as the empty string.
        switch (index) {
            case 1:
                url = "https://rest.service.example/tongban-api-2/invitation/getInvitationRecommentList";
                break;
            case 2:
                url = "https://rest.service.example/tongban-api-2/invitation/getInvitationNewList";
                break;
            case 3:
                url = "https://rest.service.example/tongban-api-2/invitation/getInvitationCommentMax";
                break;
        }

        Map<String, String> map = new HashMap<>();
        // member_id comes from stored preferences, with the empty string when none is saved.
        map.put("member_id", (String) SPUtil.get(this, "member_id", ""));
        // pageNo is sent as a decimal string, e.g. "3" for the third page.
        map.put("pageNo", "" + pageN);
        map.put("invitation_topic_id", huatiId);

        HttpUtils.postHttpMessageJson(url, map,
                ForumListBean.class, new RequestCallBack<ForumListBean>() {
                    @Override
                    public void requestSuccess(ForumListBean commonBean) {
                        Log.e("ningning", (commonBean.getData() == null) + "");
                        // Both the status and a non-null data list are required; otherwise the
                        // else branch shows a toast and rolls pageN back.
                        if (commonBean.getStatus() == 200 && commonBean.getData() != null) {
                            // Only a page-1 reply chooses between the list and the empty view, so
                            // a short later page leaves the list visible.
                            if (pageN == 1) {
                                if (commonBean.getData() != null && commonBean.getData().size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    rel_nodata.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    rel_nodata.setVisibility(View.VISIBLE);
                                }
                            }
                            // Both spinners are closed whatever started the request, since one
                            // reply handler serves both refresh and load-more.
                            refresglayout.finishRefresh();
                            refresglayout.finishLoadmore();
                            // A full page of 10 rows keeps load-more on, on the chance that more
                            // rows exist; 10 rows enables it, while 7 or 0 rows disable it until a
                            // refresh brings back a full page.
                            if (commonBean.getData().size() == 10) {
                                refresglayout.setEnableLoadmore(true);
                            } else {
                                refresglayout.setEnableLoadmore(false);
                            }
                            // Rows are appended; a page-1 reply first empties the list.
                            if (pageN == 1) {
                                listBeans.clear();
                            }
                            listBeans.addAll(commonBean.getData());
                            adapter.refresh(listBeans);
                        } else {
                            showToast("网络请求错误");
                            refresglayout.finishRefresh();
                            refresglayout.finishLoadmore();
                            // For example, a failed load-more that raised pageN from 2 to 3
                            // returns it to 2; a failed page-1 request keeps pageN at 1.
                            if (pageN > 1) pageN--;
                        }
                    }

                    @Override
                    public void requestError(String result, int reentry) {
                        refresglayout.finishRefresh();
                        refresglayout.finishLoadmore();
                        if (pageN > 1) pageN--;
                        showToast("网络请求错误");
                        LogUtil.e("ningning", result);
                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button click to this activity's views once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_huati_fenlei;
    }


    /**
     * The back button closes the activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
