package com.evlefen.bean;

import com.evlefen.net.bean.BookTypeBean;

/**
 * 机构排序条件（字典 InsSearchOrder）：年龄、距离、评分
 */
public class OrgSearchOrderBean extends BookTypeBean {
}
