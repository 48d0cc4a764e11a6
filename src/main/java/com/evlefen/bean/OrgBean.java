/*
 * Response whose data is a list of institution entries. Each entry inherits every field and getter
 * of OriDetailBean.DataBean and adds age range, offer text and distance, all as plain strings.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 机构列表：按类型、关键词查询的机构，以及足迹里的机构（机构详情的字段，再加适龄、优惠和距离）
 */
public class OrgBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends OriDetailBean.DataBean {

        private String suit_age;
        private String institution_preferential_desc;
        private String distance;

        public String getSuit_age() {
            return suit_age;
        }

        public String getInstitution_preferential_desc() {
            return institution_preferential_desc;
        }

        public String getDistance() {
            return distance;
        }
    }
}
