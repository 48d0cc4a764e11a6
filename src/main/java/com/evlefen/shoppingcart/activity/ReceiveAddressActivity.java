/*
 * Shows the member's saved delivery addresses in a pull-to-refresh list and opens a screen for
 * adding a new one. createView builds the adapter over a shared list, mData, and passes it the
 * "choose" extra from the launching intent. createDate fetches the addresses for the stored member
 * id and, on success, replaces mData's contents. onResume and pull-to-refresh both end in
 * createDate, so coming back from the add-address screen reloads the list.
 */
package com.evlefen.shoppingcart.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.adapter.ReceiveAddressAdapter;
import com.evlefen.shoppingcart.bean.ReceiveAddressBen;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReceiveAddressActivity extends BaseActivity {

    @BindView(R.id.address_recycler_view)
    XRecyclerView addressRecyclerView;
    @BindView(R.id.ll_create_new_address)
    LinearLayout llCreateNewAddress;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never
     * reassigned after createView, so the adapter always sees the current contents.
     */
    ArrayList<ReceiveAddressBen.DataBean> mData;
    private ReceiveAddressAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_address;
    }

    @Override
    public String getTitleText() {
        return "收货地址";
    }

    @Override
    protected void createView() {
        Intent intent = getIntent();
        // This is null when the launching intent has no such extra, and it is passed to the
        // adapter unchanged.
        String choose = intent.getStringExtra("choose");

        // The loading view stays up until a request finishes; both callbacks switch to the content
        // view.
        showLoadingView();
        mData = new ArrayList<>();
        adapter = new ReceiveAddressAdapter(ReceiveAddressActivity.this, mData, choose);
        addressRecyclerView.setAdapter(adapter);
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        addressRecyclerView.setRefreshProgressStyle(22);
        addressRecyclerView.setLoadingMoreProgressStyle(22);

        addressRecyclerView.getDefaultFootView().setNoMoreHint("-- 已经到底了 --");
        addressRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        // No paging exists here: load-more is marked finished at the start, and onLoadMore only
        // repeats that.
        addressRecyclerView.setNoMore(true);

        addressRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                createDate();
            }

            @Override
            public void onLoadMore() {
                addressRecyclerView.setNoMore(true);
            }
        });
    }

    @Override
    protected void createDate() {
        // The member id is read through SPUtil and appended to the query string as it is.
        String url = "https://rest.shop-api.example/tongban-api-2/shop/getShopAddres?member_id=" + SPUtil.getMemberId(mContext);
        HttpUtils.getHttpMessage(url, ReceiveAddressBen.class, new RequestCallBack<ReceiveAddressBen>() {
            @Override
            public void requestSuccess(ReceiveAddressBen bean) {
                // refreshComplete runs first in both callbacks, so the pull-to-refresh header is
                // reset whatever the outcome.
                addressRecyclerView.refreshComplete();
                int status = bean.getStatus();
                // Only status 200 replaces the list; any other status keeps the current rows and
                // shows the server's message as a toast.
                if (status == 200) {
                    showContentView();
                    List<ReceiveAddressBen.DataBean> data = bean.getData();
                    // Clearing and then calling addAll keeps the same list object that the adapter
                    // holds, so notifyDataSetChanged shows the new rows.
                    mData.clear();
                    mData.addAll(data);
                    adapter.notifyDataSetChanged();
                }else {
                    showContentView();
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String s, int i) {
                addressRecyclerView.refreshComplete();
                showContentView();
                showToast(s);
            }
        });
    }

    @OnClick(R.id.ll_create_new_address)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_create_new_address:
                newActivity(AddNewAddressActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the request empties the screen at once, so old rows are not shown while
        // the reload runs. For example, after returning from AddNewAddressActivity the list is
        // empty until the response refills it.
        mData.clear();
        adapter.notifyDataSetChanged();
        createDate();
    }
}
