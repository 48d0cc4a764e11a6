/*
 * Holds one page of points history. Each DataBean is a single record with its points value, a
 * description and a creation time, all kept as strings.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 积分明细：task/getMemberIntegralList（in_out=in 获得，out 消耗）返回的每一条积分记录
 */
public class IntegralListBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 积分数，原样显示
         */
        private String integral_value;
        private String integral_desc;
        /**
         * The creation time is a preformatted string; nothing here parses or sorts it.
         */
        private String create_time;

        public String getIntegral_value() {
            return integral_value;
        }

        public String getIntegral_desc() {
            return integral_desc;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
