package com.evlefen.bean;

import com.evlefen.net.bean.BookTypeBean;

/**
 * 课程列表的排序项（Newcourse/getCourseSearchOrder?dict_type=CourseSearchOrder）
 */
public class KeChengSearchOrderBean extends BookTypeBean {
}
