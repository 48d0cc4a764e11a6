/*
 * Shows the member's institution footprint history as a paged list in an XRecyclerView, which
 * handles refresh and load-more itself. fetchData sends the page together with stored coordinates
 * or fixed fallbacks, and its callback appends rows to list and shows or hides the empty view.
 * initView builds the adapter, maps clicks to an institution detail screen and wires the loading
 * listener, which sets page and then calls fetchData. page and list are shared between that
 * listener and the callback; a refresh clears list and resets page to 1 before fetching.
 */
package com.evlefen.mine.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.evlefen.R;
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.base.BaseFragment;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.OrgBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.GlideLoadUtils;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.TimeUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHistoryJiGouFragment extends BaseFragment {

    private BaseRecyclerAdapter<OrgBean.DataBean> adapter;
    /**
     * All rows loaded across pages; the adapter shares this list and click positions index into
     * it.
     */
    private List<OrgBean.DataBean> list = new ArrayList<>();

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    Unbinder unbinder;

    int page = 1;

    @Override
    public void fetchData() {
        Map<String, String> stringStringMap = new HashMap<>();
        // type is "2" here, where the topic list sends "5" to the same URL, and the response is
        // parsed as OrgBean.
        stringStringMap.put("type", "2");
        stringStringMap.put("member_id", SPUtil.getMemberId(context));
        stringStringMap.put("pageNo", page + "");
        String longitude = (String) SPUtil.get(getContext(), "longitude", "");
        String latitude = (String) SPUtil.get(getContext(), "latitude", "");
        // A stored coordinate is sent only when it is non-empty and not the string "4.9E-324";
        // otherwise the fixed fallback is sent. Longitude and latitude are checked separately, so
        // one can be stored and the other a fallback.
        if (!longitude.equals("") && !longitude.equals("4.9E-324")) {
            stringStringMap.put("institution_longitude", (String) SPUtil.get(getContext(), "longitude", ""));
        } else {
            stringStringMap.put("institution_longitude", "125.14069");
        }
        if (!latitude.equals("") && !latitude.equals("4.9E-324")) {
            stringStringMap.put("institution_latitude", (String) SPUtil.get(getContext(), "latitude", ""));
        } else {
            stringStringMap.put("institution_latitude", "46.56777");
        }

        HttpUtils.postHttpMessageJson("https://rest.api-host.example/tongban-api-2/personal/getMyFootPrint", stringStringMap, OrgBean.class, new RequestCallBack<OrgBean>() {
            @Override
            public void requestSuccess(OrgBean forumListBean) {
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                if (forumListBean.getStatus() == 200) {
                    if (page > 1) {
                        // On later pages a null or short data list, e.g. 7 rows, disables
                        // load-more until the next refresh.
                        if (forumListBean.getData() == null || forumListBean.getData().size() < 10) {
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                    if (page == 1) {
                        if (forumListBean.getData() == null || forumListBean.getData().size() == 0) {
                        }
                    }
                    // Appends to list, which onRefresh clears beforehand. A null getData() adds
                    // nothing.
                    if (forumListBean.getData() != null) {
                        list.addAll(forumListBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                    adapter.refresh(list);
                    // The empty view depends on the total list, so it shows only while no page has
                    // returned rows.
                    if (list.size() > 0) {
                        llNull.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast("获取机构历史记录失败");
                }
            }

            @Override
            public void requestError(String errorMsg, int requestCode) {
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                showToast("获取机构历史记录失败");
            }
        });

    }

    @Override
    protected void initView(View views) {
        adapter = new BaseRecyclerAdapter<OrgBean.DataBean>(context, list, R.layout.item_history_jigou) {
            @Override
            public void convert(BaseRecyclerHolder holder, OrgBean.DataBean item, int position) {
                GlideLoadUtils.getInstance().glideLoad(context, item.getInstitution_img(), (ImageView) holder.getView(R.id.iv_head), 1, 14);
                holder.setText(R.id.tv_name, item.getInstitution_name());
                holder.setText(R.id.fenshu, item.getScore()+"分");
                // The score string is shown as text and also parsed for the rating bar; it must
                // parse as a float, e.g. "4.5", or parseFloat throws.
                holder.setRating(R.id.rt, Float.parseFloat(item.getScore()));
                holder.setText(R.id.dizhi,item.getInstitution_address());
                // A null distance shows "0km"; otherwise TimeUtils.isKm formats the value before
                // "km" is appended.
                if(item.getDistance() == null){
                    holder.setText(R.id.juli,"0km");
                }else {
                    holder.setText(R.id.juli,TimeUtils.isKm(item.getDistance())+"km");
                }
                // Comma-separated marks become the flow layout's tags, e.g. "a,b" gives two; a
                // null mark skips setFlow.
                if (item.getInstitution_mark() != null) {
                    holder.setFlow(R.id.flowLayout, Arrays.asList(item.getInstitution_mark().split(",")));
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                    Intent intent = new Intent(context, OrgDetailActivity.class);
                    // Positions from 1 up map to position minus one, so position 3 opens list
                    // index 2; positions 0 and 1 both open index 0.
                    intent.putExtra("institution_id", list.get(position >= 1 ? position - 1 : position).getInstitution_id());
                    startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Progress style 22 is used for both the refresh header and the load-more footer.
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.getDefaultFootView().setNoMoreHint("-- 已经到底了 --");
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setNoMore(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets page and clears the list before fetching, and re-enables load-more in
                // case a short page had turned it off.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                adapter.refresh(list);
                fetchData();
                recyclerView.setLoadingMoreEnabled(true);
            }

            @Override
            public void onLoadMore() {
                // Advances page and fetches; the callback appends the result to list.
                page = page + 1;
                fetchData();
            }
        });

    }

    @Override
    public int getContentView() {
        return R.layout.history;
    }

}
