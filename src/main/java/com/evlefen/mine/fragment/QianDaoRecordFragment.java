/*
 * Pages through one child's check-in records in a vertical pull-to-refresh list. initView reads
 * the type argument and the child from the host activity's intent, and hands both, with the shared
 * list, to the adapter. onRefresh and onLoadMore set page and call fetchData. fetchData's callback
 * fills the list, stops the spinners, and marks the end when a page is short. On failure it steps
 * page back, so the next load-more asks for the same page again.
 */
package com.evlefen.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.evlefen.R;
import com.evlefen.base.BaseFragment;
import com.evlefen.mine.adapter.QianDaoRecordAdapter;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.bean.QianDaoRecordBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paging list for check-in records; refresh and load-more set page and fetch it.
 */
public class QianDaoRecordFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    Unbinder unbinder;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;

    /**
     * Argument key written by newInstance and read in initView; both places must use it.
     */
    private static final String KEY = "type";
    /**
     * Counts from 1. It is raised before a load-more request and lowered again if that request
     * fails.
     */
    private int page;
    private String type;
    private BabyListBean.DataBean dataBean;
    /**
     * The adapter is given this same list object, and it is only cleared and appended, never
     * reassigned, so notifyDataSetChanged shows its current contents.
     */
    private List<QianDaoRecordBean.DataBean.RecordsBean> list = new ArrayList<>();
    private QianDaoRecordAdapter adapter;

    @Override
    protected void initView(View view) {
        // The arguments are set when the fragment is made through newInstance. type must be an
        // integer string, since parseInt below throws NumberFormatException otherwise.
        type = getArguments().getString(KEY);
        page = 1;
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(22);
        xRecyclerView.getDefaultFootView().setNoMoreHint("我是有底线的");
        xRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xRecyclerView.setLoadingListener(this);
        // 孩子由签到记录页的 "baby_info" 带来，type 即列表显示的是全部、已签到还是未签到
        dataBean = (BabyListBean.DataBean) getActivity().getIntent().getSerializableExtra("baby_info");
        adapter = new QianDaoRecordAdapter(context, list, Integer.parseInt(type), dataBean);
        xRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds this fragment with the type argument.
     */
    public static QianDaoRecordFragment newInstance(String type) {
        QianDaoRecordFragment myOrderFragment = new QianDaoRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, type);
        myOrderFragment.setArguments(bundle);
        return myOrderFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 孩子的考勤记录，一页 10 天；第一页替换列表，后面的页追加
     */
    @Override
    public void fetchData() {
        // child_id and the current page go out as strings in the JSON body.
        Map<String, String> map = new HashMap<>();
        map.put("child_id", dataBean.getChild_id());
        map.put("pageNo", page + "");
        HttpUtils.postHttpMessageJson(Config.GET_CHILD_ATTENDANCE, map, QianDaoRecordBean.class, new RequestCallBack<QianDaoRecordBean>() {
            @Override
            public void requestSuccess(QianDaoRecordBean bean) {
                // Both spinners are stopped, since either a refresh or a load-more may have
                // started this request.
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                if (bean.getStatus() == 200) {
                    // On page 1 the old rows are dropped only after a successful response, so a
                    // failed refresh keeps what was shown.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData().getRecords());
                    // 不满一页时没有更多了
                    if (bean.getData().getRecords().size() < 10) {
                        // For example, 7 records on page 3 ends the list. Exactly 10 records
                        // leaves load-more on, and the end is then marked by the next, shorter
                        // page.
                        xRecyclerView.setNoMore(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A failed load-more steps page back, e.g. page 3 fails and page becomes 2, so
                    // the next scroll asks for page 3 again; page 1 never drops to 0.
                    if (page > 1) {
                        page--;
                    }
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String errorMsg, int requestCode) {
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                if (page > 1) {
                    page--;
                }
                showToast(errorMsg);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_qiandao_record;
    }

    @Override
    public void onRefresh() {
        // Refresh turns load-more back on and restarts at page 1. The list is replaced only when
        // the response arrives.
        xRecyclerView.setLoadingMoreEnabled(true);
        page = 1;
        fetchData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, and the failure paths in fetchData lower it again.
        page++;
        fetchData();
    }
}
