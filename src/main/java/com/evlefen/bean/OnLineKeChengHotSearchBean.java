package com.evlefen.bean;

import com.evlefen.net.bean.KeyWordTypeBean;

/**
 * 课程热搜词（Newcourse/getCourseKeywordsList）
 */
public class OnLineKeChengHotSearchBean extends KeyWordTypeBean {
}
