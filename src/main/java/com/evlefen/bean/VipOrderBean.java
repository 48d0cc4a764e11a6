package com.evlefen.bean;

import com.evlefen.shoppingcart.bean.SaveOrderBean;

/**
 * 开通会员下单（v2/CourseOrder/saveCourseOrder）的返回：与商城下单一样，data.order_no 是去支付的订单号
 */
public class VipOrderBean extends SaveOrderBean {
}
