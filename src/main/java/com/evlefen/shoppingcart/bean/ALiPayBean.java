/*
 * Holds the Alipay unified-order response; getData returns the order string as received.
 */
package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

/**
 * 支付宝统一下单（pay/alipayUnifiedOrder）的返回：data 是交给 PayTask.payV2 的订单信息串
 */
public class ALiPayBean extends Basebean {

    private String data;

    public String getData() {
        return data;
    }
}
