package com.evlefen.mine.bean;

import com.evlefen.net.bean.BookTypeBean;

/**
 * 字典列表（反馈类型、家长角色）：dict_key 是提交的值，dict_value 是显示的文字
 */
public class FeedbackTypeBean extends BookTypeBean {
}
