/*
 * Shows OnLineKeChengAdapter's rows in a vertical XRecyclerView, with all setup done in fetchData.
 * Pull-to-refresh and load-more are both switched off; the loading listener forwards a refresh to
 * adapter.refresh and does nothing on load-more.
 */
package com.evlefen.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.adapter.OnLineKeChengAdapter;
import com.evlefen.base.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OnLineKeChengFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    @Override
    protected void initView(View view) {
    }

    @Override
    public int getContentView() {
        return R.layout.activity_on_line_ke_cheng;
    }

    @Override
    public void fetchData() {
        // Declared final so the loading listener below can capture it.
        final OnLineKeChengAdapter adapter = new OnLineKeChengAdapter(context);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(22);
        // The default refresh header is set to show its refresh time.
        recyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // With loading-more disabled, onLoadMore is left empty.
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                adapter.refresh();
            }

            @Override
            public void onLoadMore() {
            }
        });

    }

}
