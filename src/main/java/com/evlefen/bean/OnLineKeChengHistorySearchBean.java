package com.evlefen.bean;

import com.evlefen.net.bean.KeyWordTypeBean;

/**
 * 会员的课程搜索记录（Newcourse/getMemberCourseKeywordsList）
 */
public class OnLineKeChengHistorySearchBean extends KeyWordTypeBean {
}
