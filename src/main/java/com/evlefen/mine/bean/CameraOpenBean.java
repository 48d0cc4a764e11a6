package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 监控会员的开通套餐：名称、月数和价格
 */
public class CameraOpenBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String camera_product_id;
        private String product_name;
        private String month_count;
        private String money;

        public String getCamera_product_id() {
            return camera_product_id;
        }

        public void setCamera_product_id(String camera_product_id) {
            this.camera_product_id = camera_product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getMonth_count() {
            return month_count;
        }

        public void setMonth_count(String month_count) {
            this.month_count = month_count;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
