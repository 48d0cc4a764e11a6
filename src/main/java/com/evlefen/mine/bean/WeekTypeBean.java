package com.evlefen.mine.bean;

/**
 * 星期列表：字典项，dict_key 提交（1 为周一 …… 7 为周日），dict_value 显示
 */
public class WeekTypeBean extends FeedbackTypeBean {
}
