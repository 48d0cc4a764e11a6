/*
 * Fetches nearby dynamics one page at a time from Config.NEARBY_DYNAMIC_LIST, sending the member
 * id, member type, latitude and longitude read from SPUtil. The pageN counter is shared by both
 * gestures and by initData, which always requests whatever page pageN holds. The list given to the
 * adapter is changed in place and then announced with notifyDataSetChanged.
 */
package com.evlefen.activity.circleandforum;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.adapter.NearbyDynamicsAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.NearbyDynamicListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 附近动态：按定位时保存的经纬度分页请求附近的视频动态，两列显示，点击进入可左右滑动的详情
 */
public class NearbyDynamicsActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ArrayList<NearbyDynamicListBean.DataBean> list;
    private NearbyDynamicsAdapter adapter;
    /**
     * Starts at 1, so the initData call at the end of createView requests the first page.
     */
    private int pageN = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby_dynamics;
    }

    @Override
    public String getTitleText() {
        return "附近动态";
    }

    @Override
    protected void createView() {
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new NearbyDynamicsAdapter(this, list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pageN = 1;
            initData();
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // Raised before the request, so both failure paths below step it back.
            pageN++;
            initData();
        });
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getMemberId(this));
        map.put("member_type", SPUtil.getMemberType(this));
        map.put("latitude", SPUtil.getLATITUDE(this));
        map.put("longitude", SPUtil.getLONGITUDE(this));
        map.put("pageNo", pageN + "");
        HttpUtils.postHttpMessageJson(Config.NEARBY_DYNAMIC_LIST, map, NearbyDynamicListBean.class, new RequestCallBack<NearbyDynamicListBean>() {
            @Override
            public void requestSuccess(NearbyDynamicListBean bean) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // A 200 status with null data takes the else branch and is treated as a failure.
                if (bean.getStatus() == 200 && bean.getData() != null) {
                    // 第一页替换，之后的页追加；不满 10 条说明没有下一页了
                    if (pageN == 1) list.clear();
                    list.addAll(bean.getData());
                    // Example: a full page of 10 keeps load-more on; a short page of 7, or an
                    // empty page after an exact multiple of 10, turns it off.
                    refreshLayout.setEnableLoadmore(bean.getData().size() == 10);
                    adapter.notifyDataSetChanged();
                } else {
                    // Example: page 3 fails, pageN returns to 2, and the next load-more asks for 3
                    // again. A failed first page keeps pageN at 1 and leaves the old list in
                    // place.
                    if (pageN > 1) pageN--;
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                if (pageN > 1) pageN--;
                showToast(errorMsg);
            }
        });
    }
}
