/*
 * Adds nothing to MyEvent. Its own type lets EventBus match it to onEvent(WxEvent) handlers such
 * as the one in DingdanPayActivity.
 */
package com.evlefen.net.bean;

/**
 * 微信支付结果的 EventBus 事件（WXPayEntryActivity 发出的粘性事件）：code 是微信返回的 errCode，
 * "0" 成功，"-2" 用户取消，其他为失败
 */
public class WxEvent extends MyEvent {

    public WxEvent(String type, String code) {
        super(type, code);
    }
}
