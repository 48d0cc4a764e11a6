/*
 * Holds a list response of institutions. Each DataBean carries one institution's int id, image,
 * name, info and mark, and exposes them through read-only getters.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 我的机构课程（Newcourse/getMyInsCourse）：开通了课程的机构
 */
public class JiGouCourseBean extends Basebean {

    /**
     * Has no initializer and no setter, so it stays null unless the response parser fills it by
     * reflection, for example when the response has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int institution_id;
        private String institution_img;
        private String institution_name;
        private String institution_info;
        private String institution_mark;

        public int getInstitution_id() {
            return institution_id;
        }

        public String getInstitution_img() {
            return institution_img;
        }

        public String getInstitution_name() {
            return institution_name;
        }

        public String getInstitution_info() {
            return institution_info;
        }

        public String getInstitution_mark() {
            return institution_mark;
        }
    }
}
