package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 机构列表：按类型、关键词查询的机构，以及足迹里的机构
 */
public class OrgBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String institution_id;
        private String institution_name;
        private String institution_img;
        private String score;
        private String institution_address;
        private String attention;
        private String main_projects;
        private String suit_age;
        private String institution_preferential_desc;
        private String institution_mark;
        private String distance;

        public String getInstitution_id() {
            return institution_id;
        }

        public String getInstitution_name() {
            return institution_name;
        }

        public String getInstitution_img() {
            return institution_img;
        }

        public String getScore() {
            return score;
        }

        public String getInstitution_address() {
            return institution_address;
        }

        public String getAttention() {
            return attention;
        }

        public String getMain_projects() {
            return main_projects;
        }

        public String getSuit_age() {
            return suit_age;
        }

        public String getInstitution_preferential_desc() {
            return institution_preferential_desc;
        }

        public String getInstitution_mark() {
            return institution_mark;
        }

        public String getDistance() {
            return distance;
        }
    }
}
