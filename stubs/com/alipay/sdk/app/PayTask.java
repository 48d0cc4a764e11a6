/*
 * Plain stand-in for the Alipay SDK's PayTask (a payment service that can't be had here): it never
 * pays. payV2 answers, at once, the unpaid result {"resultStatus":"4000" (the order was not paid),
 * "memo", "result":""}, never "9000"; an order becomes paid only through a test's own call on the
 * stand-in server.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** orderInfo: the signed order string; isShowPayLoading: whether Alipay shows its loading screen. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Both arguments are ignored; the real PayTask sends orderInfo to Alipay for payment.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝不可用，订单未支付");
        result.put("result", "");
        return result;
    }
}
