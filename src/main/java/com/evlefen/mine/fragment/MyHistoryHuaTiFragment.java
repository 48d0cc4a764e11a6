/*
 * Shows the current member's topic footprint history as a paged list with pull-to-refresh and
 * load-more, and lets each row toggle its follow state. initView builds the adapter over listBeans
 * and wires the refresh and load-more listeners. Each listener adjusts page and then calls
 * fetchData, whose callback appends the returned page to listBeans and shows or hides the empty
 * view. shoucang posts an add or delete request for one row and, on success, edits that row's
 * status and count in place. page and listBeans are the shared state, and onRefresh resets both
 * before fetching so page 1 starts from an empty list.
 */
package com.evlefen.mine.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.evlefen.R;
import com.evlefen.activity.circleandforum.ForumDetailsActivity;
import com.evlefen.base.BaseFragment;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.ForumListBean;
import com.evlefen.bean.PbBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHistoryHuaTiFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresglayout)
    SmartRefreshLayout refresglayout;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    Unbinder unbinder;
    /**
     * Built in initView and used by both fetchData's callback and shoucang, so initView must have
     * run before any response arrives.
     */
    private BaseRecyclerAdapter<ForumListBean.DataBean> adapter;
    /**
     * Holds every row loaded so far across pages; the adapter is given this same list, and click
     * positions and shoucang's poi index into it.
     */
    private List<ForumListBean.DataBean> listBeans = new ArrayList<>();
    /**
     * One-based page number sent as pageNo; onRefresh sets it to 1 and onLoadmore adds 1 before
     * each fetch.
     */
    int page = 1;

    @Override
    public void fetchData() {
        // Request fields are type "5", the stored member id and the page as a string, e.g. page 3
        // is sent as "3".
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("type", "5");
        stringStringMap.put("member_id", SPUtil.getMemberId(context));
        stringStringMap.put("pageNo", page + "");
        HttpUtils.postHttpMessageJson("https://rest.api-host.example/tongban-api-2/personal/getMyFootPrint", stringStringMap, ForumListBean.class, new RequestCallBack<ForumListBean>() {
            @Override
            public void requestSuccess(ForumListBean forumListBean) {
                // Both spinners are stopped first, on success and on error alike, so whichever
                // gesture started the fetch ends.
                refresglayout.finishRefresh();
                refresglayout.finishLoadmore();
                if (forumListBean.getStatus() == 200) {
                    // Only pages after the first can end loading: a later page with fewer than 10
                    // rows, e.g. 4, is taken as the last, and load-more stays off until the next
                    // refresh turns it back on.
                    if (page > 1) {
                        if (forumListBean.getData().size() < 10) {
                            refresglayout.setEnableLoadmore(false);
                        }
                    }
                    if (page == 1) {
                        // The null test comes before size(), so a null data list shows the empty
                        // view instead of throwing.
                        if (forumListBean.getData() == null || forumListBean.getData().size() == 0) {
                            //暂无数据
                            llNull.setVisibility(View.VISIBLE);
                        }
                    }
                    // Rows are appended rather than replaced; a refresh has already emptied
                    // listBeans, so page 1 is not added to old rows.
                    if (forumListBean.getData() != null) {
                        listBeans.addAll(forumListBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                    adapter.refresh(listBeans);
                    // The empty view follows the whole list, not this page, so an empty later page
                    // keeps earlier rows visible.
                    if (listBeans.size() > 0) {
                        llNull.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-200 status leaves listBeans and the empty view as they were.
                    showToast("获取话题历史记录失败");
                }
            }

            @Override
            public void requestError(String errorMsg, int requestCode) {
                refresglayout.finishRefresh();
                refresglayout.finishLoadmore();
                showToast("获取话题历史记录失败");
            }
        });
    }

    @Override
    protected void initView(View views) {
        // The empty view starts hidden until the first response decides whether to show it.
        llNull.setVisibility(View.GONE);
        adapter = new BaseRecyclerAdapter<ForumListBean.DataBean>(context, listBeans, R.layout.item_forum) {

            @Override
            public void convert(BaseRecyclerHolder holder, final ForumListBean.DataBean item, final int position) {
                holder.setHeadIv(R.id.iv_head, item.getMember_head());
                holder.setText(R.id.tv_nick, item.getMember_nick());
                holder.setText(R.id.tv_content, item.getInvitation_title());
                holder.setText(R.id.tv_guanzhu, item.getCollection_count() + "人关注");
                holder.setClickListenner(R.id.ll_guanzhu, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the status shown at bind time, which decides whether shoucang
                        // adds or deletes the follow.
                        shoucang(item.getCollection_status(), item.getInvitation_id(), position);
                    }
                });
                // Status 0 shows the not-followed text and icon; any other value shows the
                // followed ones.
                if (item.getCollection_status() == 0) {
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
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                Intent intent = new Intent(context, ForumDetailsActivity.class);
                Log.i("张三", "onItemClick: position" + position + "size" + listBeans.size());
                // position indexes listBeans directly, with no header offset of the kind the
                // institution list applies.
                intent.putExtra("invitation_id", listBeans.get(position).getInvitation_id());
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        refresglayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to the first page and empties the list before fetching, and re-enables
                // load-more because an earlier short page may have turned it off.
                page = 1;
                listBeans.clear();
                adapter.notifyDataSetChanged();
                adapter.refresh(listBeans);
                fetchData();
                refresglayout.setEnableLoadmore(true);
            }
        });
        refresglayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page before fetching; the callback appends that page to the
                // rows already shown.
                page = page + 1;
                fetchData();
            }
        });

    }

    /**
     * Sends an add request when status is 0 and a delete otherwise, for invitation id, then
     * updates row poi of listBeans; poi must still point at the same row when the response
     * arrives.
     */
    private void shoucang(int status, String id, int poi) {
        String url = "";
        if (status == 0) {
            //添加收藏
            url = "https://rest.api-host.example/tongban-api-2/collection/saveInvitationCollection";
        } else {
            //删除收藏
            url = "https://rest.api-host.example/tongban-api-2/collection/deleteInvitationCollection";
        }

        Map<String, String> stringStringMap = new HashMap<>();
        // The member id here is read from the stored "member_id" key with an empty default, not
        // through getMemberId as fetchData does.
        stringStringMap.put("member_id", (String) SPUtil.get(context, "member_id", ""));
        stringStringMap.put("id", id);
        HttpUtils.postHttpMessageJson(url, stringStringMap, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean userBean) {
                if (userBean.getStatus() == 200) {
                    // A successful add sets the status to 1 and the count plus one, e.g. "7" to
                    // "8". A successful delete sets the status to 0 and the count minus one.
                    // The count string must parse as an int or parseInt throws.
                    if (status == 0) {
                        int collection_count = Integer.parseInt(listBeans.get(poi).getCollection_count());
                        listBeans.get(poi).setCollection_status(1);
                        listBeans.get(poi).setCollection_count((collection_count + 1) + "");
                        adapter.notifyDataSetChanged();
                    } else {
                        int collection_count = Integer.parseInt(listBeans.get(poi).getCollection_count());
                        listBeans.get(poi).setCollection_status(0);
                        listBeans.get(poi).setCollection_count((collection_count - 1) + "");
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showToast("网络请求错误");
                }
            }

            @Override
            public void requestError(String errorMsg, int requestCode) {
                showToast("网络请求错误");
                LogUtil.e("lisi", errorMsg);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.history_huati;
    }
}
