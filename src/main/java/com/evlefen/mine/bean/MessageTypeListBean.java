package com.evlefen.mine.bean;

/**
 * 消息分类：字典项，dict_key 是消息类型，dict_value 显示
 */
public class MessageTypeListBean extends FeedbackTypeBean {
}
