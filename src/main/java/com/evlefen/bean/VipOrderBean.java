package com.evlefen.bean;

import com.evlefen.base.Basebean;

/**
 * 开通会员下单（v2/CourseOrder/saveCourseOrder）的返回：data.order_no 是去支付的订单号
 */
public class VipOrderBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_no;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }
}
