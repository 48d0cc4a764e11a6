package com.evlefen.bean;

import com.evlefen.net.bean.BookTypeBean;

/**
 * 在线课程分类（common/getKeyValueByKeyType?dict_type=CourseType）
 */
public class KeChengTypeBean extends BookTypeBean {
}
