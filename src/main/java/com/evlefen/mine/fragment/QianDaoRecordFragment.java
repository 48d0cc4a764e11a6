package com.evlefen.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.evlefen.R;
import com.evlefen.base.BaseFragment;
import com.evlefen.shoppingcart.MyOrderFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Paging list for check-in records; fetchData is empty, so refresh and load-more only adjust page.
 */
public class QianDaoRecordFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    Unbinder unbinder;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;

    private static final String KEY = "type";
    private int page;
    private String type;

    @Override
    protected void initView(View view) {
        // Reads its arguments bundle, so creating it without one causes a NullPointerException
        // here.
        type = getArguments().getString(KEY);
        page = 1;
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(22);
        xRecyclerView.getDefaultFootView().setNoMoreHint("我是有底线的");
        xRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xRecyclerView.setLoadingListener(this);
    }

    /**
     * Builds a MyOrderFragment, not this class, so instances of this class never get the type
     * argument.
     */
    public static MyOrderFragment newInstance(String type) {
        MyOrderFragment myOrderFragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, type);
        myOrderFragment.setArguments(bundle);
        return myOrderFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is never assigned in this class, so this throws unless a base class sets it.
        unbinder.unbind();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_qiandao_record;
    }

    @Override
    public void onRefresh() {
        // Refresh turns load-more back on, since an earlier load-more might have turned it off.
        xRecyclerView.setLoadingMoreEnabled(true);
        page = 1;
        fetchData();
    }

    @Override
    public void onLoadMore() {
        page++;
        fetchData();
    }
}
