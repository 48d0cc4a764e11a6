/*
 * Shows one of three member post lists in a pull-to-refresh RecyclerView, picking the title and
 * the request endpoint from the "fromIndex" intent extra. createView sets up the adapter, row
 * clicks and the refresh and load-more listeners, then issues the first request through initData.
 * The listeners and the response handler share pageN, fromIndex and listBeans, the list the
 * adapter draws from. Each successful response is appended to listBeans. Only list 3 sends a page
 * number, so only list 3 can have load-more switched on.
 */
package com.evlefen.activity.circleandforum;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.ForHuiFuBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HuaHuifuActivity  extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresglayout)
    SmartRefreshLayout refresglayout;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;

    /**
     * Backing list handed to the adapter; pull-to-refresh clears it and each successful response
     * appends to it, but it is never replaced.
     */
    private List<ForHuiFuBean.DataBean> listBeans;
    private BaseRecyclerAdapter<ForHuiFuBean.DataBean> adapter;
    /**
     * 1-based page sent as pageNo; reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private int pageN = 1;

    private int fromIndex = -1;//1=我的回复，2=我的发帖，3=我的收藏
    @Override
    protected void createView() {
        // -1 when the extra is missing, which leaves the title unchanged and lets no branch in
        // initData set a URL.
        fromIndex = getIntent().getIntExtra("fromIndex",-1);
        if(fromIndex == 1){
            tv_title.setText("我的回复");
        }else if(fromIndex == 2){
            tv_title.setText("我的发帖");
        }else if(fromIndex == 3){
            tv_title.setText("我的收藏");
        }

        listBeans = new ArrayList<>();
        // Binds each row: collection_status 0 shows the not-followed text and icon, and any other
        // value shows the followed ones.
        adapter = new BaseRecyclerAdapter<ForHuiFuBean.DataBean>(HuaHuifuActivity.this, listBeans, R.layout.item_forum) {
            @Override
            public void convert(BaseRecyclerHolder holder, ForHuiFuBean.DataBean item, int pos) {
                holder.setHeadIv(R.id.iv_head, item.getMember_head());
                holder.setText(R.id.tv_nick, item.getMember_nick());
                holder.setText(R.id.tv_content, item.getInvitation_title());
                holder.setText(R.id.tv_guanzhu,item.getCollection_count()+"人关注");
                if(item.getCollection_status()==0){
                    holder.setText(R.id.tv_yiguanzhu,"关注");
                    holder.setImageResource(R.id.iv_guanzhu,R.mipmap.l_weiguanzhu);
                }else{
                    holder.setText(R.id.tv_yiguanzhu,"已关注");
                    holder.setImageResource(R.id.iv_guanzhu,R.mipmap.l_yiguanzhu);
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(RecyclerView parent, View view, int pos) {
                Intent intent = new Intent(HuaHuifuActivity.this, ForumDetailsActivity.class);
                // pos indexes listBeans directly, so the adapter must show the same list in the
                // same order.
                intent.putExtra("invitation_id",listBeans.get(pos).getInvitation_id());
                startActivity(intent);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);

        // Starts disabled; the response handler enables it only for list 3, and only when a full
        // page arrives.
        refresglayout.setEnableLoadmore(false);
        refresglayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageN = 1;
                // Clearing and notifying before the request keeps stale rows from showing while
                // page 1 reloads.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
        refresglayout.setOnLoadmoreListener(refreshLayout -> {
            pageN++;
            initData();
        });
        initData();
    }
    private void initData(){
        // Stays empty if fromIndex is not 1, 2 or 3; member_id is read with an empty-string
        // default.
        String url = "";
        if(fromIndex == 1){
            url = "https://rest.service.example/tongban-api-2/invitation/getMemberInvitationCommentList?member_id="+(String) SPUtil.get(this, "member_id", "");
        }else
        if(fromIndex == 2){
            url = "https://rest.service.example/tongban-api-2/invitation/getMemberInvitationList?member_id="+(String) SPUtil.get(this,"member_id","");
        }else
        if(fromIndex ==3){
            url = "https://rest.service.example/tongban-api-2/collection/getMemberInvitationCollectionList?member_id="+(String) SPUtil.get(this,"member_id","") + "&pageNo=" + pageN;
        }
        HttpUtils.getHttpMessage(url, ForHuiFuBean.class, new RequestCallBack<ForHuiFuBean>() {
            @Override
            public void requestSuccess(ForHuiFuBean bean) {
                // Both spinners are finished whichever one started the request, on success, on a
                // non-200 status and on error alike.
                if(bean.getStatus()==200){
                    refresglayout.finishRefresh();
                    refresglayout.finishLoadmore();
                    // The empty view is decided only on the first page, so a later empty page
                    // leaves the earlier rows visible.
                    if(pageN==1){
                        if (bean.getData()==null||bean.getData().size()<=0){
                            recyclerView.setVisibility(View.GONE);
                            rel_nodata.setVisibility(View.VISIBLE);
                        }else{
                            recyclerView.setVisibility(View.VISIBLE);
                            rel_nodata.setVisibility(View.GONE);
                        }
                    }
                    if(fromIndex==3){
                        // Exactly 10 items is taken as a full page that may have more after it;
                        // e.g. 10 rows enables load-more, while 7 rows, or a later page of 0 rows,
                        // disables it.
                        if(bean.getData()!=null&&bean.getData().size()==10){
                            refresglayout.setEnableLoadmore(true);
                        }else{
                            refresglayout.setEnableLoadmore(false);
                        }
                    }
                    // A null data list is skipped, so the existing rows stay and only the spinners
                    // stop.
                    if(bean.getData()!=null){
                        listBeans.addAll(bean.getData());
                    }
                    adapter.refresh(listBeans);
                }else{
                    showToast("网络请求错误");
                    refresglayout.finishRefresh();
                    refresglayout.finishLoadmore();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                showToast("网络请求错误");
                refresglayout.finishRefresh();
                refresglayout.finishLoadmore();
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_huati_fenlei;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
