/*
 * Holds the WeChat Pay unified-order response. DataBean's six strings are the fields a PayReq
 * takes.
 */
package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

/**
 * 微信统一下单（pay/wxpayUnifiedOrder）的返回：data 是调起微信支付（PayReq）要用的参数
 */
public class WXPayBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every value stays text, timestamp included. The values must reach the payment request
     * unchanged, because sign was computed over them.
     */
    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
