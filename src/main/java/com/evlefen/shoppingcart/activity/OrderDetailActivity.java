/*
 * Shows one shop order fetched by its order number, switches its action buttons by order status,
 * and lets the user confirm receipt, cancel, reorder or pay through WeChat or Alipay. createView
 * reads the order number from the intent and registers for sticky EventBus events. createDate then
 * loads the order, fills the views and stores the result in data, which the click handlers and
 * both payment requests read from its first list item. Paying goes through ShareDialog, whose
 * choice starts a server-side order request and then the matching SDK. WeChat outcomes are handled
 * in onEvent and Alipay outcomes in mHandler; a success on either path reloads the order and posts
 * a sticky MyEvent.
 */
package com.evlefen.shoppingcart.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.net.bean.WxEvent;
import com.evlefen.shoppingcart.BigDecimalUtils;
import com.evlefen.shoppingcart.bean.ALiPayBean;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.shoppingcart.bean.GoodsDetailBean;
import com.evlefen.shoppingcart.bean.OrderDetailBean;
import com.evlefen.shoppingcart.bean.OrderListBean;
import com.evlefen.shoppingcart.bean.PayResult;
import com.evlefen.shoppingcart.bean.WXPayBean;
import com.evlefen.shoppingcart.view.LinearLayoutForListView;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity {

    /**
     * The three header panels; createDate shows exactly one of them for status 1, 4 or 5 and
     * leaves them as they are for any other status.
     */
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.ll_wait_pay)
    LinearLayout llWaitPay;
    @BindView(R.id.ll_wait_receive)
    LinearLayout llWaitReceive;

    @BindView(R.id.goods_order_no)
    TextView goodsOrderNo;
    @BindView(R.id.create_time)
    TextView createTime;

    @BindView(R.id.name_and_phone)
    TextView nameAndPhone;
    @BindView(R.id.address)
    TextView address;

    /**
     * Tracking-number row; hidden in createView and shown again only when the loaded order has a
     * non-empty logistics id.
     */
    @BindView(R.id.kuaidi_danhao)
    LinearLayout kuaidiDanhao;
    /**
     * Tapping this row opens a browser page for the first item's logistics id.
     */
    @BindView(R.id.fuzhi)
    LinearLayout fuzhi;
    @BindView(R.id.logistics_id)
    TextView logisticsId;
    @BindView(R.id.shipped_price)
    TextView shippedPrice;

    @BindView(R.id.list_goods)
    LinearLayoutForListView listGoods;
    //商品总额
    @BindView(R.id.goods_total_price)
    TextView goodsTotalPrice;
    @BindView(R.id.shop_total_price)
    TextView shopTotalPrice;
    /**
     * Each action exists twice (suffix 1 and 2), and both copies are always toggled and handled
     * together, so they must stay in step.
     */
    @BindView(R.id.btn_cancel_1)
    LinearLayout btnCancel1;
    @BindView(R.id.btn_cancel_2)
    LinearLayout btnCancel2;
    @BindView(R.id.btn_to_pay1)
    LinearLayout btnToPay1;
    @BindView(R.id.btn_to_pay2)
    LinearLayout btnToPay2;
    @BindView(R.id.btn_buy_again1)
    LinearLayout btnBuyAgain1;
    @BindView(R.id.btn_buy_again2)
    LinearLayout btnBuyAgain2;
    @BindView(R.id.querenshouhuo1)
    LinearLayout queRenShouHuo1;
    @BindView(R.id.querenshouhuo2)
    LinearLayout queRenShouHuo2;
    /**
     * Loaded order, null until createDate first succeeds; the click handlers and payment requests
     * read it directly, so they assume the load has finished.
     */
    private OrderDetailBean.DataBean data;
    /**
     * Progress dialog shown while a payment runs; onEvent dismisses it for WeChat and mHandler for
     * Alipay, and the user can also close it because it is cancelable.
     */
    private ProgressDialog dialog;
    /**
     * Tag set on the Alipay result Message that is sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created in toWxPay and used from its background thread to send the pay request.
     */
    private IWXAPI iwxapi;

    @Override
    protected void createView() {
        kuaidiDanhao.setVisibility(View.GONE);
        // Sticky registration means a WxEvent posted before this activity registered is still
        // delivered to onEvent; onDestroy unregisters.
        EventBus.getDefault().registerSticky(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在获取支付信息...");
        dialog.setCanceledOnTouchOutside(false);
        // The back key can close the payment progress dialog, but touching outside it cannot.
        dialog.setCancelable(true);
        // The caller must supply order_bean. Only its order number is used; everything else on
        // screen comes from the fresh request in createDate.
        OrderListBean.DataBean.GoodsListBean order_bean = (OrderListBean.DataBean.GoodsListBean) getIntent().getSerializableExtra("order_bean");
        goods_order_no = order_bean.getGoods_order_no();
        showLoadingView();
    }

    /**
     * Set in createView from the intent; createDate puts it in the request URL.
     */
    private String goods_order_no;


    /**
     * Loads the order and rebuilds the whole screen from it. It is called again after
     * confirm-receipt and after a successful payment to refresh the status panels.
     */
    @Override
    protected void createDate() {
        String url = "https://api.shop.example/api/shop/getShopOrderInfo?goods_order_no=" + goods_order_no;
        HttpUtils.getHttpMessage(url, OrderDetailBean.class, new RequestCallBack<OrderDetailBean>() {
            @Override
            public void requestSuccess(OrderDetailBean orderDetailBean) {
                // Only status 200 counts as success, and showContentView is called only in this
                // branch; any other status just shows a toast.
                if (orderDetailBean.getStatus() == 200) {
                    showContentView();
                    data = orderDetailBean.getData();
                    String order_status = data.getOrder_status();
                    // Status "1": wait-pay panel with the cancel and pay buttons.
                    if ("1".equals(order_status)) {
                        llFinish.setVisibility(View.GONE);
                        llWaitPay.setVisibility(View.VISIBLE);
                        llWaitReceive.setVisibility(View.GONE);
                        btnBuyAgain1.setVisibility(View.GONE);
                        btnBuyAgain2.setVisibility(View.GONE);
                        btnCancel1.setVisibility(View.VISIBLE);
                        btnCancel2.setVisibility(View.VISIBLE);
                        btnToPay1.setVisibility(View.VISIBLE);
                        btnToPay2.setVisibility(View.VISIBLE);
                        queRenShouHuo1.setVisibility(View.GONE);
                        queRenShouHuo2.setVisibility(View.GONE);

                    } else if ("4".equals(order_status)) {
                        // Status "4": wait-receive panel with only the confirm-receipt buttons.
                        llFinish.setVisibility(View.GONE);
                        llWaitPay.setVisibility(View.GONE);
                        llWaitReceive.setVisibility(View.VISIBLE);
                        btnBuyAgain1.setVisibility(View.GONE);
                        btnBuyAgain2.setVisibility(View.GONE);
                        btnCancel1.setVisibility(View.GONE);
                        btnCancel2.setVisibility(View.GONE);
                        btnToPay1.setVisibility(View.GONE);
                        btnToPay2.setVisibility(View.GONE);
                        queRenShouHuo1.setVisibility(View.VISIBLE);
                        queRenShouHuo2.setVisibility(View.VISIBLE);
                    } else if ("5".equals(order_status)) {//已完成
                        // Status "5": finished panel with only the buy-again buttons. Any other
                        // status keeps whatever visibility the layout or an earlier load left.
                        queRenShouHuo1.setVisibility(View.GONE);
                        queRenShouHuo2.setVisibility(View.GONE);
                        llFinish.setVisibility(View.VISIBLE);
                        llWaitPay.setVisibility(View.GONE);
                        llWaitReceive.setVisibility(View.GONE);
                        btnBuyAgain1.setVisibility(View.VISIBLE);
                        btnBuyAgain2.setVisibility(View.VISIBLE);
                        btnCancel1.setVisibility(View.GONE);
                        btnCancel2.setVisibility(View.GONE);
                        btnToPay1.setVisibility(View.GONE);
                        btnToPay2.setVisibility(View.GONE);
                    }
                    // The header fields all come from the first list entry, so the order is
                    // expected to have at least one item.
                    goodsOrderNo.setText(data.getList().get(0).getGoods_order_no());
                    createTime.setText(data.getList().get(0).getCreate_time());
                    nameAndPhone.setText(data.getList().get(0).getMember_address_name() + " " + data.getList().get(0).getMember_address_phone());
                    address.setText(data.getList().get(0).getMember_address_detail());
                    // The tracking row is only ever made visible here and never hidden again, so
                    // after a reload it stays shown once it has been shown.
                    if (!TextUtils.isEmpty(data.getList().get(0).getLogistics_id())) {
                        kuaidiDanhao.setVisibility(View.VISIBLE);
                        logisticsId.setText(data.getList().get(0).getLogistics_id() + "");
                    }
                    shippedPrice.setText(data.getList().get(0).getShipped_price() + "");
                    final List list = data.getList();
                    // Sums each item's goods_total_price as strings through BigDecimalUtils.add,
                    // starting from "0". For example, items of 10 and 5.5 give 15.5, and a
                    // shipped_price of 8 then makes the shop total below 23.5.
                    String result = "0";
                    for (int i = 0; i < list.size(); i++) {
                        result = BigDecimalUtils.add(result, ((OrderDetailBean.DataBean.ListBean) list.get(i)).getGoods_total_price());
                    }
                    goodsTotalPrice.setText(result + "");
                    shopTotalPrice.setText(BigDecimalUtils.add(result, data.getList().get(0).getShipped_price()));
                    // Plain BaseAdapter over the raw item list; getView inflates a fresh row each
                    // time and does not reuse convertView.
                    listGoods.setAdapter(new BaseAdapter() {

                        @Override
                        public int getCount() {
                            return list.size();
                        }

                        @Override
                        public Object getItem(int i) {
                            // Returns the position itself, not the item; getView reads the list
                            // directly instead.
                            return i;
                        }

                        @Override
                        public long getItemId(int i) {
                            return i;
                        }

                        @Override
                        public View getView(int position, View convertView, ViewGroup viewGroup) {
                            OrderDetailBean.DataBean.ListBean goods = (OrderDetailBean.DataBean.ListBean) list.get(position);
                            View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail_goods_list, null);
                            SimpleDraweeView itemGoodsImage = (SimpleDraweeView) view.findViewById(R.id.goods_image);
                            TextView itemGoodsTitle = (TextView) view.findViewById(R.id.goods_title);
                            TextView itemNewPrice = (TextView) view.findViewById(R.id.goods_new_price);
                            TextView itemOldPrice = (TextView) view.findViewById(R.id.goods_old_price);
                            // Items without an image path show the built-in error picture instead
                            // of an empty drawee.
                            if (TextUtils.isEmpty(goods.getGoods_head())) {
                                itemGoodsImage.setImageResource(R.mipmap.pic_cuowu);
                            } else {
                                itemGoodsImage.setImageURI(Uri.parse(goods.getGoods_head()));
                            }
                            itemGoodsTitle.setText(goods.getGoods_name());
                            // The item's total price goes into the goods_old_price view.
                            itemOldPrice.setText("￥" + goods.getGoods_total_price());
                            return view;
                        }
                    });
                } else {
                    showToast("获取订单详情失败");
                }
            }

            @Override
            public void requestError(String message, int code) {
                showToast("订单详情获取失败");
            }
        });
    }

    /**
     * Handles every bound button, with both copies of each action sharing one case. All branches
     * read data, so this relies on createDate having succeeded.
     */
    @OnClick({R.id.btn_buy_again1, R.id.btn_buy_again2, R.id.querenshouhuo1, R.id.querenshouhuo2, R.id.btn_cancel_1, R.id.btn_cancel_2, R.id.btn_to_pay1, R.id.btn_to_pay2, R.id.fuzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fuzhi: {
                // Opens a tracking page in a browser for the first item's logistics id.
                Uri uri = Uri.parse("https://m.kuaidi100.com/result.jsp?nu=" + data.getList().get(0).getLogistics_id());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            break;
            case R.id.querenshouhuo1:
            case R.id.querenshouhuo2:
                // Asks for confirmation first. On confirm it sends order_status=5, the status
                // createDate shows as finished, to the same endpoint the cancel branch uses.
                new MyDialogUtils.Builder(OrderDetailActivity.this, false, false, "您确定要确认收货吗", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String url = "https://api.shop.example/api/shop/deleteShopOrderIn?member_id=" + SPUtil.getMemberId(mContext) + "&goods_order_id=" + data.getList().get(0).getGoods_order_id() + "&order_status=5";
                        HttpUtils.getHttpMessage(url, CommonBean.class, new RequestCallBack<CommonBean>() {
                            @Override
                            public void requestSuccess(CommonBean commonBean) {
                                if (commonBean.getStatus() == 200) {
                                    MyToast.show(mContext, "确认成功");
                                    // Reloads the screen so the status panels switch, and sends an
                                    // order_delete local broadcast to any registered receiver.
                                    showLoadingView();
                                    createDate();
                                    Intent intent = new Intent("order_delete");
                                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                                } else {
                                    MyToast.show(mContext, commonBean.getMessage());
                                }
                            }

                            @Override
                            public void requestError(String message, int code) {
                                MyToast.show(mContext, message);
                            }
                        });
                        // The confirmation dialog closes right away; the request result arrives
                        // later as a toast.
                        dialogInterface.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
                break;
            case R.id.btn_to_pay1:
            case R.id.btn_to_pay2:
                // A new payment-choice dialog is built on every tap.
                ShareDialog shareDialog = new ShareDialog(OrderDetailActivity.this);
                shareDialog.setCanceledOnTouchOutside(true);
                shareDialog.show();
                break;
            case R.id.btn_buy_again1:
            case R.id.btn_buy_again2: {
                // Rebuilds a goods bean from the first order item only and opens the order-filling
                // screen in buy-now mode. parseInt and parseDouble throw NumberFormatException if
                // the server sends a non-numeric point, price, shipping value or id.
                OrderDetailBean.DataBean.ListBean listBean = data.getList().get(0);
                GoodsDetailBean.DataBean bean = new GoodsDetailBean.DataBean();
                bean.setGoods_head(listBean.getGoods_head());
                bean.setGoods_name(listBean.getGoods_name());
                bean.setGoods_needpoint(Integer.parseInt(listBean.getGoods_total_point()));
                bean.setGoods_price(Double.parseDouble(listBean.getGoods_total_price()));
                bean.setShipped_price(Double.parseDouble(listBean.getShipped_price()));
                bean.setGoods_id(Integer.parseInt(listBean.getGoods_id()));
                Intent intent = new Intent(this, TianXieDingDanActivity.class);
                intent.putExtra("from", "立即购买");
                intent.putExtra("goods", bean);
                startActivity(intent);
            }
            break;
            case R.id.btn_cancel_1:
            case R.id.btn_cancel_2:
                new MyDialogUtils.Builder(OrderDetailActivity.this, false, false, "您确定要删除这条记录吗", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Sends order_status=6 for the first item's order id. On success it posts
                        // a sticky MyEvent and closes this screen instead of reloading.
                        String url = "https://api.shop.example/api/shop/deleteShopOrderIn?member_id=" + SPUtil.getMemberId(OrderDetailActivity.this) + "&goods_order_id=" + data.getList().get(0).getGoods_order_id() + "&order_status=6";
                        HttpUtils.getHttpMessage(url, CommonBean.class, new RequestCallBack<CommonBean>() {
                            @Override
                            public void requestSuccess(CommonBean commonBean) {
                                if (commonBean.getStatus() == 200) {
                                    MyToast.show(OrderDetailActivity.this, "取消成功");
                                    EventBus.getDefault().postSticky(new MyEvent("详情页支付", "10"));
                                    finish();
                                } else {
                                    MyToast.show(OrderDetailActivity.this, commonBean.getMessage());
                                }
                            }

                            @Override
                            public void requestError(String message, int code) {
                                MyToast.show(OrderDetailActivity.this, message);
                            }
                        });
                        dialogInterface.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
                break;
        }
    }

    /**
     * Bottom sheet offering the two payment rows; ButterKnife binds it in onCreate through the
     * generated ViewBinding.
     */
    class ShareDialog extends Dialog {
        @BindView(R.id.ll_weixin)
        LinearLayout llHaoyou;
        @BindView(R.id.ll_zhifubao)
        LinearLayout llPengyouquan;

        public ShareDialog(@NonNull Context context) {
            super(context, R.style.rechargeStyle);
            // The screen width is captured at construction and applied in onCreate so the sheet
            // spans the full width.
            mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }

        private int mScreenWidth;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must come before setContentView, because Android rejects window feature requests
            // made after content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_share);
            ButterKnife.bind(this);
            Window win = getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; // 紧贴底部
            params.width = mScreenWidth; // 宽度持平
            win.setAttributes(params);
        }

        /**
         * Each choice starts its server request, shows the activity's progress dialog and closes
         * this sheet. The progress dialog is dismissed by onEvent or mHandler when the SDK reports
         * back.
         */
        @OnClick({R.id.ll_weixin, R.id.ll_zhifubao})
        public void onViewClicked(View view) {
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

    /**
     * Asks the server to create a WeChat prepay order for this order number, with the member id as
     * attach and member_type defaulting to "2" when none is stored. A 200 reply hands the returned
     * signing fields to toWxPay.
     */
    private void wXinPay() {

        Map<String, String> params = new HashMap<>();
        params.put("member_type", (String) SPUtil.get(mContext, "member_type", "2"));
        params.put("body", "童伴商城支付");
        params.put("out_trade_no", data.getList().get(0).getGoods_order_no());
        params.put("attach", SPUtil.getMemberId(mContext));
        params.put("pay_type", "1");
        String url = "https://api.shop.example/api/pay/wxpayUnifiedOrder";
        HttpUtils.postHttpMessageJson(url, params, WXPayBean.class, new RequestCallBack<WXPayBean>() {
            @Override
            public void requestSuccess(WXPayBean wxPayBean) {
                if (wxPayBean.getStatus() == 200) {
                    WXPayBean.DataBean data = wxPayBean.getData();
                    toWxPay(data.getAppid(), data.getPartnerid(), data.getPrepayid(), data.getNoncestr(), data.getTimestamp(), data.getSign());
                } else {
                    showToast(wxPayBean.getMessage());
                }

            }

            @Override
            public void requestError(String message, int code) {
                showToast(message);
            }
        });

    }


    /**
     * Sends the same request shape as wXinPay to the Alipay endpoint; on a 200 reply the returned
     * data string goes to toALiPay as the signed order info.
     */
    private void aliPay() {
        Map<String, String> params = new HashMap<>();
        params.put("member_type", (String) SPUtil.get(mContext, "member_type", "2"));
        params.put("body", "童伴商城支付");
        params.put("out_trade_no", data.getList().get(0).getGoods_order_no());
        params.put("attach", SPUtil.getMemberId(mContext));
        params.put("pay_type", "1");
        String url = "https://api.shop.example/api/pay/alipayUnifiedOrder";
        HttpUtils.postHttpMessageJson(url, params, ALiPayBean.class, new RequestCallBack<ALiPayBean>() {
            @Override
            public void requestSuccess(final ALiPayBean aLiPayBean) {
                if (aLiPayBean.getStatus() == 200) {
                    toALiPay(aLiPayBean.getData());
                } else {
                    showToast(aLiPayBean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                showToast(message);
            }
        });
    }

    /**
     * Registers the app with the WeChat SDK and sends the pay request on a new thread. No result
     * is read here; outcomes are handled in onEvent when a WxEvent arrives.
     */
    private void toWxPay(final String appid, final String partnerid, final String prepayid, final String noncestr, final String timestamp, final String sign) {
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                // Fixed package value that the WeChat SDK expects for app payments.
                request.packageValue = "Sign=WXPay";
                request.sign = sign;
                iwxapi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Handles the WeChat result code. "0" reloads the order and posts the same sticky MyEvent as
     * the Alipay success path, "-2" shows a cancel toast, and anything else shows a failure toast.
     */
    public void onEvent(WxEvent event) {
        if (event.getCode().equals("0")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            showLoadingView();
            createDate();
            EventBus.getDefault().postSticky(new MyEvent("详情页支付", "10"));
        } else if (event.getCode().equals("-2")) {
            Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
        // Removing the sticky event stops it from being redelivered on the next sticky
        // registration, which would repeat the toast and the reload.
        EventBus.getDefault().removeStickyEvent(event);
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and dropping queued messages stop a late WeChat event or Alipay result
        // from touching this destroyed activity.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created with the field initialiser, so it runs on the main thread and receives the Alipay
     * result map from toALiPay's worker. It closes the progress dialog before branching on
     * resultStatus.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            Log.e("-----", "" + payResult.getResultStatus());
            dialog.dismiss();
            switch (payResult.getResultStatus()) {
                // Only "9000" refreshes the order and posts the sticky MyEvent; every other code,
                // including the two shown as still processing, just shows a toast.
                case "9000":
                    Toast.makeText(OrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    showLoadingView();
                    createDate();
                    EventBus.getDefault().postSticky(new MyEvent("详情页支付", "10"));
                    break;
                case "8000":
                    Toast.makeText(OrderDetailActivity.this, "正在处理中", Toast.LENGTH_SHORT).show();
                    break;
                case "4000":
                    Toast.makeText(OrderDetailActivity.this, "订单支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case "6001":
                    Toast.makeText(OrderDetailActivity.this, "已取消支付", Toast.LENGTH_SHORT).show();
                    break;
                case "6002":
                    Toast.makeText(OrderDetailActivity.this, "网络连接出错", Toast.LENGTH_SHORT).show();
                    break;
                case "6004":
                    Toast.makeText(OrderDetailActivity.this, "正在处理中", Toast.LENGTH_SHORT).show();
                    break;
                case "vip_5000":
                    Toast.makeText(OrderDetailActivity.this, "重复请求", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(OrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow finishes, so it runs on its own thread and posts the
     * result map to mHandler for the UI work.
     */
    private void toALiPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                // The true flag asks the SDK to show its loading UI during payment.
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

    /**
     * Layout resource returned to the base class for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }

}
