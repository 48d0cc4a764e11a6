/*
 * Shows a vertical list whose rows come from an OnLineKeChengAdapter that the activity creates
 * with itself and sets on the XRecyclerView in createView. Both pull-to-refresh and load-more are
 * switched off. The one path the listener offers is onRefresh, which forwards to the adapter's
 * refresh.
 */
package com.evlefen.activity.circleandforum;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.adapter.OnLineKeChengAdapter;
import com.evlefen.base.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 在线课程主界面
 */
public class OnLineKeChengActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    @Override
    protected void createView() {
        // The adapter lives only in this local variable and the listener's closure; the activity
        // keeps no field for it.
        OnLineKeChengAdapter adapter = new OnLineKeChengAdapter(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        // The same style value is passed to both the refresh and the load-more indicators, so they
        // look alike.
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(22);
        recyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_on_line_ke_cheng;
    }
}
