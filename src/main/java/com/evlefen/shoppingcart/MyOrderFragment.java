/*
 * Shows one order-status tab of the shop order list, loads it page by page from the server, and
 * runs the per-order actions and payment. newInstance stores the status in the arguments. initView
 * reads it and wires the list, a local broadcast receiver and a sticky EventBus registration;
 * fetchData then loads pages into mDatas, which the adapter renders. Row buttons confirm receipt,
 * cancel or delete through GET requests, then broadcast order_delete so every live list reloads
 * from page 1. Paying stores the order number in goods_order_no and opens ShareDialog; the chosen
 * SDK reports back through mHandler or a WxEvent, and both dismiss the shared progress dialog.
 */
package com.evlefen.shoppingcart;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.base.BaseFragment;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.net.bean.WxEvent;
import com.evlefen.shoppingcart.activity.OrderDetailActivity;
import com.evlefen.shoppingcart.bean.ALiPayBean;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.shoppingcart.bean.OrderListBean;
import com.evlefen.shoppingcart.bean.PayResult;
import com.evlefen.shoppingcart.bean.WXPayBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Status filter sent as order_status with each list request; it is set from the arguments in
     * initView.
     */
    private String orderState;

    private int RequestCode_quxiaodingdan = 1;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    Unbinder unbinder;
    /**
     * One-based number of the last page requested; onRefresh and the order_delete broadcast reset
     * it to 1.
     */
    private int page;
    private MyXListViewAdapter adapter;
    /**
     * Argument key shared by newInstance and initView.
     */
    private static final String KEY = "order_status";

    /**
     * Every row loaded so far across pages. The adapter reads it directly, and the cancel and
     * delete actions remove entries from it by position.
     */
    ArrayList<OrderListBean.DataBean.GoodsListBean> mDatas = new ArrayList<>();

    /**
     * Posts the member id, the status filter and the current page, then merges the reply into
     * mDatas in the callback.
     */
    @Override
    public void fetchData() {
        //联网请求数据
        String memberId = SPUtil.getMemberId(context);
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("order_status", orderState);
        // The page goes out as a decimal string, so "1" after a refresh.
        map.put("pageNo", page + "");
        HttpUtils.postHttpMessageJson("https://rest.shop-service.example/tongban-api-2/shop/getShopOrderList", map, OrderListBean.class, new RequestCallBack<OrderListBean>() {
            @Override
            public void requestSuccess(OrderListBean bean) {
                // Both indicators are stopped because this one request serves pull-to-refresh and
                // load-more alike.
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                if (bean.getStatus() == 200) {
                    List<OrderListBean.DataBean> data = bean.getData();
                    // Page 1 replaces the list instead of appending to it, so a reload after a
                    // cancel or delete shows the server's current set.
                    if (page == 1) {
                        mDatas.clear();
                    }
                    // A null or empty data list leaves mDatas unchanged, apart from the page-1
                    // clear.
                    if (data != null && data.size() > 0) {
                        // Only the first data entry is read; its goods list holds the rows of this
                        // page.
                        List<OrderListBean.DataBean.GoodsListBean> goods_list = data.get(0).getGoods_list();
                        // A page with fewer than 10 rows is taken as the last one. With 7 rows
                        // back, load-more is switched off until onRefresh or the broadcast
                        // switches it on again.
                        if (goods_list.size() < 10){
                            xRecyclerView.setLoadingMoreEnabled(false);
                        }
                        mDatas.addAll(goods_list);
                        adapter.notifyDataSetChanged();
                    }
                    // The empty view follows the merged list, not the latest page, so an empty
                    // later page keeps earlier rows visible.
                    if (mDatas.size() == 0) {
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        llNull.setVisibility(View.GONE);
                    }
                } else {
                    if (page > 1) page--;
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                if (page > 1) page--;
                showToast(message);
            }
        });
    }

    LocalBroadcastManager broadcastManager;
    BroadcastReceiver mReceiver;

    @Override
    protected void initView(View view) {
        // The receiver lets any row action or payment result reload this list. Each instance
        // registers its own receiver, so other status tabs whose view is alive reload too.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intent = new IntentFilter();
        intent.addAction("order_delete");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("order_delete")) {
                    if (xRecyclerView == null) return;
                    // Same steps as onRefresh: re-enable the load-more that a short page may have
                    // disabled, then reload from the first page.
                    xRecyclerView.setLoadingMoreEnabled(true);
                    page = 1;
                    fetchData();
                }
            }
        };
        broadcastManager.registerReceiver(mReceiver, intent);
        // Sticky registration replays the latest WxEvent or MyEvent posted while this view did not
        // exist, so a payment result is still seen. The onEvent methods remove what they handle,
        // so it is not replayed on the next registration.
        EventBus.getDefault().registerSticky(this);
        // One progress dialog serves both payment paths. It is shown after a method is chosen and
        // dismissed by onEvent(WxEvent) or mHandler, or by the user, since it is cancelable.
        dialog = new ProgressDialog(context);
        dialog.setMessage("正在获取支付信息...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // Requires arguments from newInstance; without them getArguments() returns null and this
        // line throws.
        orderState = getArguments().getString(KEY);
        page = 1;
        adapter = new MyXListViewAdapter();
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(22);
        xRecyclerView.getDefaultFootView().setNoMoreHint("我是有底线的");
        xRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xRecyclerView.setLoadingListener(this);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {
        // Re-enables load-more, because a short last page turns it off.
        xRecyclerView.setLoadingMoreEnabled(true);
        page = 1;
        fetchData();
    }

    /**
     * Advances before fetching. If the request fails, page steps back, and the next load-more asks
     * for that page again.
     */
    @Override
    public void onLoadMore() {
        page++;
        fetchData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2000 is the one used when a single-item row opens the detail screen; a
        // result code of 200 from that screen reloads the list.
        if (requestCode == 2000 && resultCode == 200) {
            onRefresh();
        }

    }


    /**
     * Adapter over mDatas with a single row layout; all per-order logic lives in
     * ViewHolder.setData.
     */
    class MyXListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_xlistview, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The whole list and the position are passed so the row's cancel and delete handlers
            // can remove their own entry.
            if (mDatas != null && mDatas.size() > 0) {
                ArrayList<OrderListBean.DataBean.GoodsListBean> data = mDatas;
                ((ViewHolder) holder).setData(data, position);
            }
        }

        @Override
        public int getItemCount() {
            if (mDatas != null && mDatas.size() > 0) {
                return mDatas.size();
            } else {
                return 0;
            }

        }

        class NullViewHolder extends RecyclerView.ViewHolder {
            public NullViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        /**
         * The generated binding fills these fields during construction, before the first setData.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.wait_pay)
            TextView waitPay;
            @BindView(R.id.rl_delete)
            RelativeLayout rlDelete;
            @BindView(R.id.item_chlid_image)
            ImageView itemChlidImage;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.item_jifen)
            TextView itemJifen;
            @BindView(R.id.item_jian)
            Button itemJian;
            @BindView(R.id.item_chlid_num)
            Button itemChlidNum;
            @BindView(R.id.item_jia)
            Button itemJia;
            @BindView(R.id.yi_ge_shag_pin)
            LinearLayout yiGeShagPin;
            @BindView(R.id.ll_container)
            LinearLayout llContainer;
            @BindView(R.id.shuliang)
            TextView shuliang;
            @BindView(R.id.rl_chakan_suoyou)
            RelativeLayout rlChakanSuoyou;
            @BindView(R.id.duo_ge_shang_pin)
            LinearLayout duoGeShangPin;
            @BindView(R.id.querenshouhuo)
            LinearLayout queRenShouHuo;
            @BindView(R.id.quxiaodingdan)
            LinearLayout quxiaodingdan;
            @BindView(R.id.zaicigoumai)
            LinearLayout zaicigoumai;
            @BindView(R.id.quzhifu)
            LinearLayout quzhifu;

            ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }


            /**
             * Rebuilds every part of a recycled row from the order at position, click listeners
             * included, because holders are reused for other orders.
             */
            public void setData(List<OrderListBean.DataBean.GoodsListBean> data, int position) {
                final OrderListBean.DataBean.GoodsListBean goodsListBean = data.get(position);
                final List<String> goods_head = goodsListBean.getGoods_head();
                // With more than one item, the multi-item strip shows up to three thumbnails plus
                // the total count. For 5 heads, indices 0 to 2 are inflated and the count reads 5.
                if (goods_head.size() > 1) {
                    yiGeShagPin.setVisibility(View.GONE);
                    duoGeShangPin.setVisibility(View.VISIBLE);
                    // Clearing first keeps thumbnails from the previous order on a recycled row
                    // from piling up.
                    llContainer.removeAllViews();
                    for (int i = 0; i < goods_head.size(); i++) {
                        if (i < 3) {
                            View view = View.inflate(context, R.layout.item_tianxiedingdan_img, null);
                            SimpleDraweeView itemIv = view.findViewById(R.id.item_iv);
                            // An empty URL shows the error placeholder instead of passing an empty
                            // Uri to the image view.
                            if (TextUtils.isEmpty(goods_head.get(i))) {
                                itemIv.setImageResource(R.mipmap.pic_cuowu);
                            } else {
                                itemIv.setImageURI(Uri.parse(goods_head.get(i)));
                            }
                            llContainer.addView(view);
                        }

                    }
                    shuliang.setText(goods_head.size() + "");
                } else {
                    // With a single item, the single-item layout is shown and the multi-item strip
                    // is hidden.
                    yiGeShagPin.setVisibility(View.VISIBLE);
                    duoGeShangPin.setVisibility(View.GONE);
                }
                // Statuses 1 to 5 each set the text and button visibility. For any other
                // status, a recycled holder keeps whatever the previous order left.
                int order_status = goodsListBean.getOrder_status();
                if (order_status == 1) { //1待付款 2已取消   3待发货 4待收货   5已完成
                    waitPay.setText("等待付款");
                    rlDelete.setVisibility(View.GONE);
                    quxiaodingdan.setVisibility(View.VISIBLE);
                    quzhifu.setVisibility(View.VISIBLE);
                    zaicigoumai.setVisibility(View.GONE);
                    queRenShouHuo.setVisibility(View.GONE);
                } else if (order_status == 4) {
                    waitPay.setText("等待收货");
                    rlDelete.setVisibility(View.GONE);
                    quxiaodingdan.setVisibility(View.GONE);
                    quzhifu.setVisibility(View.GONE);
                    zaicigoumai.setVisibility(View.GONE);
                    queRenShouHuo.setVisibility(View.VISIBLE);
                } else if (order_status == 5) {
                    waitPay.setText("已完成");
                    queRenShouHuo.setVisibility(View.GONE);
                    rlDelete.setVisibility(View.VISIBLE);
                    quxiaodingdan.setVisibility(View.GONE);
                    quzhifu.setVisibility(View.GONE);
                    zaicigoumai.setVisibility(View.GONE);
                } else if (order_status == 2 || order_status == 3) {
                    waitPay.setText(order_status == 2 ? "已取消" : "待发货");
                    queRenShouHuo.setVisibility(View.GONE);
                    rlDelete.setVisibility(View.GONE);
                    quxiaodingdan.setVisibility(View.GONE);
                    quzhifu.setVisibility(View.GONE);
                    zaicigoumai.setVisibility(View.GONE);
                }
                // The single-item image is loaded from the first head in both cases, but it is
                // visible only in the single-item layout.
                Glide.with(context).load(goodsListBean.getGoods_head().get(0)).into(itemChlidImage);
                tvName.setText(goodsListBean.getGoods_name());


                // Listeners are replaced on each bind and capture this row's order bean, so a
                // click acts on the order the row currently shows.
                yiGeShagPin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("order_bean", goodsListBean);
                        // Started through the fragment with request code 2000, so onActivityResult
                        // can reload the list when the detail screen returns 200.
                        MyOrderFragment.this.startActivityForResult(intent, 2000);
                    }

                });
                queRenShouHuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MyDialogUtils.Builder(context, false, false, "您确定要确认收货吗", "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming receipt sends status 5 for this order id. The
                                        // row is not removed locally; on success the broadcast
                                        // reloads this list from page 1 and reloads any other live
                                        // list as well.
                                        String st = "https://rest.shop-service.example/tongban-api-2/shop/deleteShopOrderIn?member_id=" + SPUtil.getMemberId(context) +
                                                "&goods_order_id=" + goodsListBean.getGoods_order_id() + "&order_status=5";

                                        HttpUtils.getHttpMessage(st, CommonBean.class, new RequestCallBack<CommonBean>() {
                                            @Override
                                            public void requestSuccess(CommonBean bean) {
                                                if (bean.getStatus() == 200) {
                                                    MyToast.show(context, "确认成功");
                                                    Intent intent = new Intent("order_delete");
                                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                                } else {
                                                    MyToast.show(context, bean.getMessage());
                                                }
                                            }

                                            @Override
                                            public void requestError(String message, int code) {
                                                MyToast.show(context, message);
                                            }
                                        });
                                        // This dialog is the confirm dialog passed to the
                                        // callback, which hides the fragment's progress dialog
                                        // field of the same name. It closes right after the
                                        // request is issued, without waiting for the reply.
                                        dialog.dismiss();
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                });
                duoGeShangPin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("order_bean", goodsListBean);
                        // Started directly, not for a result, so returning from this detail screen
                        // does not run onActivityResult here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });

                quxiaodingdan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MyDialogUtils.Builder(context, false, false, "您确定要取消此订单吗", "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancelling uses the same endpoint with status 2 for this
                                        // order id.
                                        String st = "https://rest.shop-service.example/tongban-api-2/shop/deleteShopOrderIn?member_id=" + SPUtil.getMemberId(context) +
                                                "&goods_order_id=" + goodsListBean.getGoods_order_id() + "&order_status=2";
                                        HttpUtils.getHttpMessage(st, CommonBean.class, new RequestCallBack<CommonBean>() {
                                            @Override
                                            public void requestSuccess(CommonBean bean) {
                                                if (bean.getStatus() == 200) {
                                                    MyToast.show(context, "取消成功");
                                                    // The entry is removed locally so the list updates
                                                    // at once; the broadcast that follows then reloads
                                                    // page 1 from the server.
                                                    data.remove(position);
                                                    MyXListViewAdapter.this.notifyDataSetChanged();
                                                    Intent intent = new Intent("order_delete");
                                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                                } else {
                                                    MyToast.show(context, bean.getMessage());
                                                }
                                            }

                                            @Override
                                            public void requestError(String message, int code) {
                                                MyToast.show(context, message);
                                            }
                                        });
                                        dialog.dismiss();
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                });
                rlDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MyDialogUtils.Builder(context, false, false, "您确定要删除这条记录吗", "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Deleting uses the same endpoint with status 6. On
                                        // success it follows the cancel path: local removal, then
                                        // the reload broadcast.
                                        String st = "https://rest.shop-service.example/tongban-api-2/shop/deleteShopOrderIn?member_id=" + SPUtil.getMemberId(context) +
                                                "&goods_order_id=" + goodsListBean.getGoods_order_id() + "&order_status=6";
                                        HttpUtils.getHttpMessage(st, CommonBean.class, new RequestCallBack<CommonBean>() {
                                            @Override
                                            public void requestSuccess(CommonBean bean) {
                                                if (bean.getStatus() == 200) {
                                                    MyToast.show(context, "删除成功");
                                                    data.remove(position);
                                                    MyXListViewAdapter.this.notifyDataSetChanged();
                                                    Intent intent = new Intent("order_delete");
                                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                                } else {
                                                    MyToast.show(context, bean.getMessage());
                                                }
                                            }

                                            @Override
                                            public void requestError(String message, int code) {
                                                MyToast.show(context, message);
                                            }
                                        });
                                        dialog.dismiss();
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                });
                zaicigoumai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyToast.show(context, "再次购买功能待开发");

                    }
                });

                quzhifu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The order number is stored on the fragment because aliPay and wXinPay
                        // read it after the chooser is used; each tap on a pay button overwrites
                        // it.
                        goods_order_no = goodsListBean.getGoods_order_no();
                        // The dialog only lets the user choose the payment method; aliPay or
                        // wXinPay then asks the server for the pay parameters of goods_order_no.
                        ShareDialog shareDialog = new ShareDialog(context);
                        shareDialog.setCanceledOnTouchOutside(true);
                        shareDialog.show();
                    }
                });
            }
        }


    }

    /**
     * Progress dialog shown from the choice of payment method until a pay result arrives.
     */
    private ProgressDialog dialog;
    /**
     * Order number of the row whose pay button was tapped last; it is sent as out_trade_no.
     */
    private String goods_order_no;
    /**
     * Set as the what of the message that carries the Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Builds a tab fragment for one status; the string becomes order_status in every list request
     * it makes.
     */
    public static MyOrderFragment newInstance(String s) {
        MyOrderFragment myOrderFragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, s);
        myOrderFragment.setArguments(bundle);
        return myOrderFragment;
    }


    /**
     * Chooser between the two payment methods, anchored to the bottom and as wide as the screen;
     * clicks arrive through the generated binding.
     */
    class ShareDialog extends Dialog {

        public ShareDialog(@NonNull Context context) {
            super(context, R.style.rechargeStyle);
            // The screen width is read in the constructor so onCreate can stretch the window to
            // it.
            mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }


        @BindView(R.id.ll_weixin)
        LinearLayout llHaoyou;
        @BindView(R.id.ll_zhifubao)
        LinearLayout llPengyouquan;
        private int mScreenWidth;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);//这句话一定要再窗口创建之前执行，不然会蹦
            setContentView(R.layout.dialog_share);
            // Binding comes after setContentView because the generated binding searches the
            // window's decor view, which holds the content only from this point.
            ButterKnife.bind(this);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();//获取窗口的属性信息
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;//指定窗口的位置（上下左右还是中间）
            lp.width = mScreenWidth;//指定窗口的宽度
            window.setAttributes(lp);
        }

        @OnClick({R.id.ll_weixin, R.id.ll_zhifubao})
        public void onViewClicked(View view) {
            // Each choice starts its pay request, shows the fragment's progress dialog and closes
            // the chooser.
            switch (view.getId()) {
                case R.id.ll_weixin:
                    wXinPay();
                    dialog.show();
                    dismiss();
                    break;

                case R.id.ll_zhifubao:
                    aliPay();
                    dialog.show();
                    dismiss();
                    break;


            }
        }
    }

    /*支付宝支付*/
    private void aliPay() {
        //联网请求数据
        Map<String, String> map = new HashMap<>();
        // Asks the server to create an Alipay order for goods_order_no; member_type falls back to
        // "2" when none is stored. On status 200, the returned data string goes to toALiPay as the
        // order info.
        map.put("member_type", (String) SPUtil.get(context, "member_type", "2"));
        map.put("body", "童伴商城支付");
        map.put("out_trade_no", goods_order_no + "");
        map.put("attach", SPUtil.getMemberId(context));
        map.put("pay_type", "1");
        HttpUtils.postHttpMessageJson("https://rest.shop-service.example/tongban-api-2/pay/alipayUnifiedOrder", map, ALiPayBean.class, new RequestCallBack<ALiPayBean>() {
            @Override
            public void requestSuccess(ALiPayBean bean) {
                if (bean.getStatus() == 200) {
                    toALiPay(bean.getData());
                } else {
                    showToast(bean.getMessage());
                }
            }
            @Override
            public void requestError(String message, int code) {
                showToast(message);
            }
        });

    }


    /*微信支付*/
    private void wXinPay() {
        //联网请求数据
        Map<String, String> map = new HashMap<>();
        // Sends the same fields as aliPay, but to the WeChat endpoint. The reply carries the six
        // values the WeChat pay request needs, and they are passed to toWxPay.
        map.put("member_type", (String) SPUtil.get(context, "member_type", "2"));
        map.put("body", "童伴商城支付");
        map.put("out_trade_no", goods_order_no + "");
        map.put("attach", SPUtil.getMemberId(context));
        map.put("pay_type", "1");
        HttpUtils.postHttpMessageJson("https://rest.shop-service.example/tongban-api-2/pay/wxpayUnifiedOrder", map, WXPayBean.class, new RequestCallBack<WXPayBean>() {
            @Override
            public void requestSuccess(WXPayBean bean) {
                if (bean.getStatus() == 200) {
                    WXPayBean.DataBean data = bean.getData();
                    toWxPay(data.getAppid(), data.getPartnerid(), data.getPrepayid(), data.getNoncestr(), data.getTimestamp(), data.getSign());

                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                showToast(message);
            }
        });
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    private void toALiPay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands
        // its result map to mHandler. The handler then processes it on its own looper thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private IWXAPI iwxapi;

    /**
     * call wx sdk pay. 调用SDK微信支付
     */
    private void toWxPay(final String appid, final String partnerid, final String prepayid, final String noncestr, final String timestamp, final String sign) {

        // The API object is created and registered on every payment; the request itself is sent
        // from a new thread.
        iwxapi = WXAPIFactory.createWXAPI(context, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = appid;
                req.partnerId = partnerid;
                req.prepayId = prepayid;
                req.nonceStr = noncestr;
                req.timeStamp = timestamp;
                req.packageValue = "Sign=WXPay";
                req.sign = sign;
                // No outcome is read here; result codes are handled in onEvent(WxEvent).
                iwxapi.sendReq(req);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Handles the WeChat result code. "0" shows success, broadcasts order_delete and refreshes
     * this list; "-2" shows cancelled; anything else shows failure. Every branch then removes the
     * sticky event and dismisses the progress dialog.
     */
    public void onEvent(WxEvent event) {
        if (event.getCode().equals("0")) {
            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent("order_delete");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            // This list reloads twice: once from its own receiver and once from this call.
            onRefresh();
        } else if (event.getCode().equals("-2")) {
            Toast.makeText(context, "取消支付", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
        }
        EventBus.getDefault().removeStickyEvent(event);
        dialog.dismiss();
    }

    /**
     * Refreshes only for the detail-page payment type; MyEvent objects of other types are not
     * removed and stay sticky.
     */
    public void onEvent(MyEvent event) {
        if ("详情页支付".equals(event.getType())) {
            Log.i("列表页", "onEvent: 列表页刷新");
            onRefresh();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Unregisters from EventBus with the view, since initView registers again each time the view
     * is created (switching the status tabs).
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        broadcastManager.unregisterReceiver(mReceiver);
    }

    /**
     * Drops pending Alipay result messages, so nothing touches views after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_order;
    }

    /**
     * The handler takes the looper of the thread that constructs the fragment. The Alipay worker
     * thread posts its result here, so the toasts and the refresh run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the result map returned by payV2.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            //得到得到支付的状态
            Log.e("-----", payResult.getResultStatus() + "");
            if (!payResult.getResultStatus().equals("9000")) {
                payResult.getResultStatus();
            }
            // The progress dialog is dismissed before the switch, so every status clears it,
            // whether listed or not.
            dialog.dismiss();
            switch (payResult.getResultStatus()) {
                // Only "9000" counts as success: it refreshes this list and broadcasts
                // order_delete so other lists reload. The other listed codes only show a message,
                // and any unlisted code shows a generic failure.
                case "9000":
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    onRefresh();
                    Intent intent = new Intent("order_delete");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    break;
                case "vip_5000":
                    Toast.makeText(context, "重复请求", Toast.LENGTH_SHORT).show();
                    break;
                case "6001":
                    Toast.makeText(context, "已取消支付", Toast.LENGTH_SHORT).show();
                    break;
                case "8000":
                    Toast.makeText(context, "正在处理中", Toast.LENGTH_SHORT).show();
                    break;
                case "6002":
                    Toast.makeText(context, "网络连接出错", Toast.LENGTH_SHORT).show();
                    break;
                case "6004":
                    Toast.makeText(context, "正在处理中", Toast.LENGTH_SHORT).show();
                    break;
                case "4000":
                    Toast.makeText(context, "订单支付失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    break;

            }

        }
    };
}
