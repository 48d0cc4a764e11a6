package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 童圈顶部的入口按钮（circle/getCircleOperationList）：按返回的顺序依次是在线课程、论坛、附近动态、我的任务
 */
public class CircleFenleiBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String operation_name;
        private String operation_image;

        public String getOperation_name() {
            return operation_name;
        }

        public String getOperation_image() {
            return operation_image;
        }
    }
}
