/*
 * Shows the selected child's messages with pull-to-refresh and load-more, handing all fetching and
 * paging to the message adapter. The right-hand button opens a child picker. A matching result
 * replaces the selected child and asks the adapter, if one was built, to refresh for that child.
 */
package com.evlefen.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.adapter.MessageAdapter;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.StatusBarUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyMessageActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    /**
     * 当前宝宝
     */
    private BabyListBean.DataBean dataBean;
    private MessageAdapter messageAdapter;

    @Override
    public String getTitleText() {
        // The title text is shown only when no child id is stored; with a child id the title is
        // empty.
        if (TextUtils.isEmpty(SPUtil.getChildId(mContext))) {
            return "消息通知";
        }
        return "";
    }


    @Override
    protected void createView() {
        // With no stored child id only the empty view is shown; the adapter is never created, so
        // later refresh calls must check for a null adapter.
        if (TextUtils.isEmpty(SPUtil.getChildId(mContext))) {
            showErrorView(4040, "暂无相关数据");
            return;
        }
        // The filler view takes the full width and the status bar's height; the cast requires its
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams statuParams = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
        statuParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        statuParams.height = StatusBarUtils.getStatusBar(this);
        fillStatusBarView.setLayoutParams(statuParams);

        // The selected child arrives as a serializable extra and is given to the adapter when it
        // is built.
        dataBean = (BabyListBean.DataBean) getIntent().getSerializableExtra("baby_selected");
        messageAdapter = new MessageAdapter(mContext, recyclerView, dataBean);
        recyclerView.setAdapter(messageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // A limit of 0 means load-more fires only once the last item is reached.
        recyclerView.setLimitNumberToCallLoadMore(0);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                messageAdapter.refresh(recyclerView, dataBean);
            }

            @Override
            public void onLoadMore() {
                messageAdapter.loadMore(recyclerView);
            }
        });
    }

    @OnClick({R.id.back, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                // Request code 1000 ties this launch to the check in onActivityResult.
                startActivityForResult(new Intent(this, ChangeBabyActivity.class), 1000);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with result code 100 carries a new child; any other result, such as a
        // cancel, leaves the current child and the list as they are.
        if (requestCode == 1000 && resultCode == 100) {
            dataBean = (BabyListBean.DataBean) data.getSerializableExtra("baby_selected");
            if (messageAdapter != null) {
                messageAdapter.refresh(recyclerView, dataBean);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }
}
