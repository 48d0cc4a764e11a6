package com.evlefen.bean;

import com.evlefen.net.bean.BookTypeBean;

/**
 * 在线课程分类（字典 CourseType），分类页按 dict_key 查课程
 */
public class OnlineCategroyBean extends BookTypeBean {
}
