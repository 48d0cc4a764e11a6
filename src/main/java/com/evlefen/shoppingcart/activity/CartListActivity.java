/*
 * Shows the member's shopping cart in a pull-to-refresh list, with a bottom bar that switches
 * between a checkout mode and a delete mode. createView sets up the views and the adapter. After
 * that, onResume, pull-to-refresh and a sticky "清空购物车" event each call postHttp. postHttp fetches
 * the cart for the stored member id and refills cartBean in place before notifying the adapter.
 * The list, the two select-all checkboxes, both bars and the selected-count and total text views
 * are all handed to the adapter at construction, so the adapter and this activity act on the same
 * objects.
 */
package com.evlefen.shoppingcart.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.adapter.ShoppingCartRecyclerViewAdapter;
import com.evlefen.shoppingcart.bean.CartListBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.StatusBarUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class CartListActivity extends BaseActivity {

    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.rv_shoppingcart)
    XRecyclerView rvShoppingcart;
    @BindView(R.id.cb_jiesuan_sellect_all)
    CheckBox cbJiesuanSellectAll;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.ll_jiesuan_btn)
    LinearLayout llJiesuanBtn;
    @BindView(R.id.ll_qujiesuan)
    LinearLayout llQujiesuan;
    @BindView(R.id.cb_shanchu_sellect_all)
    CheckBox cbShanchuSellectAll;
    @BindView(R.id.ll_shanchu_btn)
    LinearLayout llShanchuBtn;
    @BindView(R.id.ll_qushanchu)
    LinearLayout llQushanchu;
    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_view)
    LinearLayout errorView;
    /**
     * Built once in createView. postHttp and the mode buttons call it later, so they rely on
     * createView having run first.
     */
    private ShoppingCartRecyclerViewAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart_list;
    }


    @Override
    protected void createDate() {

    }

    /**
     * This list object is passed to the adapter constructor. postHttp only clears and refills it
     * and never reassigns the field, so the reference the adapter holds keeps matching the current
     * rows.
     */
    ArrayList<CartListBean.DataBean> cartBean = new ArrayList<>();

    @Override
    protected void createView() {
        // Sticky registration also delivers a matching event posted before this activity
        // registered, not only ones posted afterwards.
        EventBus.getDefault().registerSticky(this);
        showLoadingView();
        // Starts in checkout mode, the same state the rl_finish branch of onViewClicked restores:
        // the edit button and checkout bar are shown, and the finish button and delete bar are
        // hidden.
        rlFinish.setVisibility(View.GONE);
        rlEdit.setVisibility(View.VISIBLE);
        llQujiesuan.setVisibility(View.VISIBLE);
        llQushanchu.setVisibility(View.GONE);
        errorText.setText("暂无商品数据");
        //状态栏占位view
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarUtils.getStatusBar(this);//获取头部状态栏的高度，将它赋给占位view的高度
        fillStatusBarView.setLayoutParams(layoutParams);//设置布局
        adapter = new ShoppingCartRecyclerViewAdapter(this,
                tvSelectedNum, cbJiesuanSellectAll, cbShanchuSellectAll, llJiesuanBtn, llShanchuBtn, tvTotalIntegral, cartBean);
        // Passes the adapter the same label that onViewClicked uses for checkout mode, so the
        // adapter's mode matches the visible bar.
        adapter.selectedAll(cbShanchuSellectAll, "编辑");
        rvShoppingcart.setAdapter(adapter);
        rvShoppingcart.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //设置刷新样式
        rvShoppingcart.setRefreshProgressStyle(22);
        //设置加载更多样式
        rvShoppingcart.setLoadingMoreProgressStyle(22);
        rvShoppingcart.getDefaultFootView().setNoMoreHint("-- 已经到底了 --");
        rvShoppingcart.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The whole cart comes from a single request, so paging is off from the start and
        // onLoadMore only turns it off again.
        rvShoppingcart.setNoMore(true);
        //设置刷新监听
        rvShoppingcart.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the full cart. Both postHttp callbacks call
                // refreshComplete, so the header stops on success and on error.
                postHttp();
            }

            @Override
            public void onLoadMore() {
                rvShoppingcart.setNoMore(true);
            }
        });
    }


    //接收粘性事件
    public void onEvent(String event) {
        // Only this exact string triggers a reload. Other String events are ignored and are not
        // removed here.
        if ("清空购物车".equals(event)) {
            postHttp();
            // Removing the sticky event after the reload stops it from being delivered again on a
            // later registerSticky.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerSticky in createView, so the bus stops delivering events to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the cart for SPUtil's member id. Its callbacks touch the bound views and the
     * adapter, so it must only run after createView.
     */
    private void postHttp() {
        HttpUtils.getHttpMessage("https://rest.shop.example/tongban-api-2/shopCar/getShopCarSearchList?member_id="
                + SPUtil.getMemberId(mContext), CartListBean.class, new RequestCallBack<CartListBean>() {
            @Override
            public void requestSuccess(CartListBean o) {
                rvShoppingcart.refreshComplete();
                // Any status other than 200 only shows the server message. The list and the empty
                // view keep their previous state.
                if (o.getStatus() == 200) {
                    showContentView();
                    List<CartListBean.DataBean> data = o.getData();
                    // A null or empty list shows the empty view, hides the list and clears
                    // cartBean so no previous rows stay in the adapter.
                    if (data != null && data.size() > 0) {
                        errorView.setVisibility(View.GONE);
                        rvShoppingcart.setVisibility(View.VISIBLE);
                        // Clearing before addAll replaces the rows instead of appending: a cart
                        // that goes from 3 items to 2 shows 2 rows, not 5.
                        cartBean.clear();
                        cartBean.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        cartBean.clear();
                        adapter.notifyDataSetChanged();
                        errorView.setVisibility(View.VISIBLE);
                        rvShoppingcart.setVisibility(View.GONE);
                    }

                } else {
                    showToast(o.getMessage());
                }
            }

            @Override
            public void requestError(String errorMsg, int requestCode) {
                rvShoppingcart.refreshComplete();
                showToast(errorMsg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, so cart changes made elsewhere
        // show up.
        postHttp();
    }

    @OnClick({R.id.rl_back, R.id.rl_finish, R.id.rl_edit, R.id.ll_jiesuan_btn, R.id.ll_shanchu_btn})
    public void onViewClicked(View view) {
        // rl_edit switches to delete mode (finish button and delete bar shown, label "完成") and
        // rl_finish switches back to the createView state. rl_back closes the screen.
        switch (view.getId()) {
            //返回
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_finish:
                rlFinish.setVisibility(View.GONE);
                rlEdit.setVisibility(View.VISIBLE);
                llQujiesuan.setVisibility(View.VISIBLE);
                llQushanchu.setVisibility(View.GONE);
                adapter.selectedAll(cbShanchuSellectAll, "编辑");
                break;
            case R.id.rl_edit:
                rlFinish.setVisibility(View.VISIBLE);
                rlEdit.setVisibility(View.GONE);
                llQujiesuan.setVisibility(View.GONE);
                llQushanchu.setVisibility(View.VISIBLE);
                adapter.selectedAll(cbShanchuSellectAll, "完成");
                break;
        }
    }
}
