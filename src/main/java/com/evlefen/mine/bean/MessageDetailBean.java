/*
 * Wraps a single message by reusing MessageBean.DataBean instead of a separate type.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

/**
 * 一条消息的详情，字段同消息列表的一条
 */
public class MessageDetailBean extends Basebean {

    private MessageBean.DataBean data;

    public MessageBean.DataBean getData() {
        return data;
    }
}
