/*
 * Holds the user's course purchase records: each order has its ids, the course cover and title,
 * its valid period and the amount paid, all exposed through getters only.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 课程购买记录（CourseOrder/getCourseOrderList）
 */
public class GouMaiOrderBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 删除订单时作为 strOutTradeId
         */
        private int online_course_order_id;
        /**
         * 订单号
         */
        private String online_course_order_no;
        /**
         * 购买时间
         */
        private String start_time;
        /**
         * 到期时间
         */
        private String end_time;
        /**
         * 课程封面
         */
        private String file_path;
        /**
         * 课程标题
         */
        private String online_course_muster_title;
        /**
         * 金额，元
         */
        private double total_price;

        /**
         * Numeric id, separate from the order number text returned by getOnline_course_order_no;
         * it reads 0 when absent.
         */
        public int getOnline_course_order_id() {
            return online_course_order_id;
        }

        public String getOnline_course_order_no() {
            return online_course_order_no;
        }

        /**
         * Start and end times stay as the server's text; nothing here compares or parses them.
         */
        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFile_path() {
            return file_path;
        }

        public String getOnline_course_muster_title() {
            return online_course_muster_title;
        }

        /**
         * A double in yuan. Sums of several prices can pick up binary rounding, for example 0.1 +
         * 0.2 gives 0.30000000000000004, so format the value before display.
         */
        public double getTotal_price() {
            return total_price;
        }
    }
}
