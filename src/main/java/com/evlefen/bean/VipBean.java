/*
 * Models the list of membership products. Each DataBean is one plan with id, name, description,
 * length in months, image, a price wrapper and a list of benefits. The price sits one level down
 * in total.money. Each benefit carries its own icon path, name and info.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 会员产品列表（v2/CourseOrder/getCourseProduct，按课程或按机构查询）
 */
public class VipBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int online_course_product_id;
        private String online_course_product_name;
        private String online_course_product_desc;
        /**
         * 开通几个月
         */
        private int month_count;
        private String file_path;
        /**
         * 价格
         */
        private TotalBean total;
        /**
         * 会员权益
         */
        private List<OnlineCourseProductWelfareBean> online_course_product_welfare;

        public int getOnline_course_product_id() {
            return online_course_product_id;
        }

        public String getOnline_course_product_name() {
            return online_course_product_name;
        }

        public String getOnline_course_product_desc() {
            return online_course_product_desc;
        }

        public int getMonth_count() {
            return month_count;
        }

        public String getFile_path() {
            return file_path;
        }

        /**
         * Returns null when the response has no total object, so chaining getMoney() on it needs a
         * check first.
         */
        public TotalBean getTotal() {
            return total;
        }

        public List<OnlineCourseProductWelfareBean> getOnline_course_product_welfare() {
            return online_course_product_welfare;
        }

        public static class TotalBean {
            /**
             * The price is kept as a String, so any arithmetic or comparison on it needs parsing
             * first. Nothing here validates its format.
             */
            private String money;

            public String getMoney() {
                return money;
            }
        }

        /**
         * 一条会员权益：图标、名称、说明
         */
        public static class OnlineCourseProductWelfareBean {
            private String file_path;
            private String online_course_product_welfare_name;
            private String online_course_product_welfare_info;

            public String getFile_path() {
                return file_path;
            }

            public String getOnline_course_product_welfare_name() {
                return online_course_product_welfare_name;
            }

            public String getOnline_course_product_welfare_info() {
                return online_course_product_welfare_info;
            }
        }
    }
}
