/*
 * Shows a pending order and pays it with WeChat Pay or Alipay. Tapping pay posts the same
 * parameters to the chosen unified-order endpoint and shows a progress dialog. The server's signed
 * order data is then handed to the matching SDK on a worker thread. Alipay's result comes back as
 * a Message to mHandler. WeChat's result arrives as a sticky WxEvent to onEvent, or onEvent builds
 * a failure event itself when sendReq fails. Both success paths call paySuccess, which broadcasts
 * order_delete and closes the page; every other path dismisses the dialog and shows a toast.
 */
package com.evlefen.shoppingcart.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.WxEvent;
import com.evlefen.shoppingcart.bean.ALiPayBean;
import com.evlefen.shoppingcart.bean.PayResult;
import com.evlefen.shoppingcart.bean.WXPayBean;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单支付：显示支付的是什么（extra zzname、zzdesc、zztime）、订单号 order_no 和金额 money，
 * 选微信或支付宝支付；pay_type 是订单的种类（1 商城，3 课程会员，4 机构会员），没有时按商城订单。
 * 微信的结果由 WXPayEntryActivity 以粘性 WxEvent 送来，支付宝的结果由 mHandler 收到。
 */
public class DingdanPayActivity extends BaseActivity {

    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_pay_desc)
    TextView tvPayDesc;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;
    @BindView(R.id.cb_zhifubao)
    CheckBox cbZhifubao;

    /**
     * Message.what for Alipay results. handleMessage does not check it, because sendMessage on
     * mHandler is only ever called with this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String money;
    private String order_no;
    private String pay_type;
    private String zzname;
    /**
     * Shown when pay is tapped and dismissed on every result or error path. It is cancelable, so
     * the back key can close it if a request stalls.
     */
    private ProgressDialog dialog;
    /**
     * Created anew in toWxPay for each WeChat payment and used from that payment's worker thread.
     */
    private IWXAPI iwxapi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dingdan_pay;
    }

    @Override
    public String getTitleText() {
        return "订单支付";
    }

    @Override
    protected void createView() {
        // 粘性注册：微信的结果可能在本页回到前台之前就发出了
        EventBus.getDefault().registerSticky(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在获取支付信息...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        // Extras are read once here; money and order_no are shown and sent exactly as passed.
        money = getIntent().getStringExtra("money");
        order_no = getIntent().getStringExtra("order_no");
        pay_type = getIntent().getStringExtra("pay_type");
        if (TextUtils.isEmpty(pay_type)) {
            pay_type = "1";
        }
        zzname = getIntent().getStringExtra("zzname");
        String zzdesc = getIntent().getStringExtra("zzdesc");
        String zztime = getIntent().getStringExtra("zztime");

        // An empty name falls back to a default title. The description and duration rows are
        // hidden when their extras are empty.
        tvPayName.setText(TextUtils.isEmpty(zzname) ? "童伴订单" : zzname);
        tvPayDesc.setText(zzdesc);
        tvPayDesc.setVisibility(TextUtils.isEmpty(zzdesc) ? View.GONE : View.VISIBLE);
        tvPayTime.setText(TextUtils.isEmpty(zztime) ? "" : "开通时长：" + zztime);
        tvPayTime.setVisibility(TextUtils.isEmpty(zztime) ? View.GONE : View.VISIBLE);
        tvOrderNo.setText("订单号：" + order_no);
        // 填写订单页传来的金额已带￥
        tvMoney.setText(money != null && money.startsWith("￥") ? money : "￥" + money);
        // WeChat is preselected, and onViewClicked keeps the two boxes mutually exclusive by
        // setting both on every row tap.
        cbWeixin.setChecked(true);
        cbZhifubao.setChecked(false);
    }

    @OnClick({R.id.ll_weixin, R.id.ll_zhifubao, R.id.ll_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin:
                cbWeixin.setChecked(true);
                cbZhifubao.setChecked(false);
                break;
            case R.id.ll_zhifubao:
                cbWeixin.setChecked(false);
                cbZhifubao.setChecked(true);
                break;
            case R.id.ll_pay:
                // Any state other than WeChat being checked falls through to Alipay.
                if (cbWeixin.isChecked()) {
                    wXinPay();
                } else {
                    aliPay();
                }
                // The dialog is shown right after the request starts. The request callbacks
                // dismiss it on failure, and the payment result handlers dismiss it otherwise.
                dialog.show();
                break;
        }
    }

    /**
     * 两种支付发送同样的参数，只是接口不同
     */
    private Map<String, String> payParams() {
        Map<String, String> map = new HashMap<>();
        // member_type comes from SPUtil storage, with "2" when nothing is stored. attach carries
        // the logged-in member id, and pay_type carries the order kind chosen in createView.
        map.put("member_type", (String) SPUtil.get(mContext, "member_type", "2"));
        map.put("body", TextUtils.isEmpty(zzname) ? "童伴商城支付" : zzname);
        map.put("out_trade_no", order_no + "");
        map.put("attach", SPUtil.getMemberId(mContext));
        map.put("pay_type", pay_type);
        return map;
    }

    /*支付宝支付*/
    private void aliPay() {
        HttpUtils.postHttpMessageJson(Config.A_LI_UNIFIED_ORDER, payParams(), ALiPayBean.class, new RequestCallBack<ALiPayBean>() {
            @Override
            public void requestSuccess(ALiPayBean bean) {
                // Status 200 means the server returned signed order data, which is passed
                // unchanged to the Alipay SDK. The dialog stays up until mHandler handles the
                // result.
                if (bean.getStatus() == 200) {
                    toALiPay(bean.getData());
                } else {
                    dialog.dismiss();
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                dialog.dismiss();
                showToast(message);
            }
        });
    }

    /*微信支付*/
    private void wXinPay() {
        HttpUtils.postHttpMessageJson(Config.WX_PAY_UNIFIED_ORDER, payParams(), WXPayBean.class, new RequestCallBack<WXPayBean>() {
            @Override
            public void requestSuccess(WXPayBean bean) {
                if (bean.getStatus() == 200) {
                    WXPayBean.DataBean data = bean.getData();
                    // The six server-provided fields are copied unchanged into the PayReq built in
                    // toWxPay.
                    toWxPay(data.getAppid(), data.getPartnerid(), data.getPrepayid(), data.getNoncestr(), data.getTimestamp(), data.getSign());
                } else {
                    dialog.dismiss();
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                dialog.dismiss();
                showToast(message);
            }
        });
    }

    /**
     * 调用支付宝SDK支付，结果交给 mHandler
     */
    private void toALiPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(DingdanPayActivity.this);
                // payV2 blocks this worker thread until the user leaves the Alipay flow, then
                // returns the result fields as a map; true asks the SDK to show its loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Routed through mHandler, which was created on the main thread, so handleMessage
                // can touch the dialog and show toasts.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        new Thread(payRunnable).start();
    }

    /**
     * 调用微信SDK支付；结果由 WXPayEntryActivity 以 WxEvent 送来，请求没能发给微信时按失败处理
     */
    private void toWxPay(final String appid, final String partnerid, final String prepayid, final String noncestr, final String timestamp, final String sign) {
        // A new API object is made and registered for each payment before the worker thread sends
        // the request.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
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
                // Fixed package value required by WeChat's app payment request.
                req.packageValue = "Sign=WXPay";
                req.sign = sign;
                // When sendReq returns false, WeChat never received the request and no WxEvent
                // will arrive. A failure event is therefore posted to the main thread so the
                // dialog is still dismissed.
                if (!iwxapi.sendReq(req)) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // ERR_COMM is neither "0" nor "-2", so onEvent reports it as a generic
                            // failure.
                            onEvent(new WxEvent("支付失败", String.valueOf(BaseResp.ErrCode.ERR_COMM)));
                        }
                    });
                }
            }
        };
        // 必须异步调用
        new Thread(payRunnable).start();
    }

    /**
     * 微信的结果："0" 成功，"-2" 取消，其他失败
     */
    public void onEvent(WxEvent event) {
        // Removes the sticky event so a later sticky registration does not receive the same result
        // again.
        EventBus.getDefault().removeStickyEvent(event);
        dialog.dismiss();
        if (event.getCode().equals("0")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            paySuccess();
        } else if (event.getCode().equals("-2")) {
            Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 支付成功：通知订单列表刷新，关闭本页
     */
    private void paySuccess() {
        // Sent through LocalBroadcastManager, so only receivers registered with it inside this app
        // see the order_delete action.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("order_delete"));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer holds this destroyed activity.
        EventBus.getDefault().unregister(this);
        // Drops queued Alipay results and posted WeChat failures that have not run yet, so they
        // never reach a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 只有 "9000" 是支付成功
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Every Alipay outcome closes the progress dialog before its toast.
            dialog.dismiss();
            // Prefixing "" turns the status into a String for the switch; a null status becomes
            // "null" and falls to default.
            switch ("" + payResult.getResultStatus()) {
                case "9000":
                    Toast.makeText(DingdanPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    paySuccess();
                    break;
                // 8000 and 6004 leave the outcome pending, so the page stays open and paySuccess
                // is not called.
                case "8000":
                case "6004":
                    Toast.makeText(DingdanPayActivity.this, "正在处理中", Toast.LENGTH_SHORT).show();
                    break;
                case "4000":
                    Toast.makeText(DingdanPayActivity.this, "订单支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case "5000":
                    Toast.makeText(DingdanPayActivity.this, "重复请求", Toast.LENGTH_SHORT).show();
                    break;
                case "6001":
                    Toast.makeText(DingdanPayActivity.this, "已取消支付", Toast.LENGTH_SHORT).show();
                    break;
                case "6002":
                    Toast.makeText(DingdanPayActivity.this, "网络连接出错", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(DingdanPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
