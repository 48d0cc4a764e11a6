package com.evlefen.bean;

import com.evlefen.net.bean.BookTypeBean;

/**
 * 童圈顶部的入口按钮（circle/getCircleOperationList）：字典项，dict_key 决定打开哪个页面，dict_value 是名称，file_path 是图标
 */
public class CircleFenleiBean extends BookTypeBean {
}
