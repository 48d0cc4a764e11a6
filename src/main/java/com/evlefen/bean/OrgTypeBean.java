package com.evlefen.bean;

import com.evlefen.net.bean.BookTypeBean;

/**
 * 机构分类（字典 InsParentType）
 */
public class OrgTypeBean extends BookTypeBean {
}
