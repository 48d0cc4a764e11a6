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

    public void setData(List<DataBean> data) {
        this.data = data;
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

        public void setOnline_course_product_id(int online_course_product_id) {
            this.online_course_product_id = online_course_product_id;
        }

        public String getOnline_course_product_name() {
            return online_course_product_name;
        }

        public void setOnline_course_product_name(String online_course_product_name) {
            this.online_course_product_name = online_course_product_name;
        }

        public String getOnline_course_product_desc() {
            return online_course_product_desc;
        }

        public void setOnline_course_product_desc(String online_course_product_desc) {
            this.online_course_product_desc = online_course_product_desc;
        }

        public int getMonth_count() {
            return month_count;
        }

        public void setMonth_count(int month_count) {
            this.month_count = month_count;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public List<OnlineCourseProductWelfareBean> getOnline_course_product_welfare() {
            return online_course_product_welfare;
        }

        public void setOnline_course_product_welfare(List<OnlineCourseProductWelfareBean> online_course_product_welfare) {
            this.online_course_product_welfare = online_course_product_welfare;
        }

        public static class TotalBean {
            private String money;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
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

            public void setFile_path(String file_path) {
                this.file_path = file_path;
            }

            public String getOnline_course_product_welfare_name() {
                return online_course_product_welfare_name;
            }

            public void setOnline_course_product_welfare_name(String online_course_product_welfare_name) {
                this.online_course_product_welfare_name = online_course_product_welfare_name;
            }

            public String getOnline_course_product_welfare_info() {
                return online_course_product_welfare_info;
            }

            public void setOnline_course_product_welfare_info(String online_course_product_welfare_info) {
                this.online_course_product_welfare_info = online_course_product_welfare_info;
            }
        }
    }
}
