package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 我的机构课程（Newcourse/getMyInsCourse）：开通了课程的机构
 */
public class JiGouCourseBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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

        public void setInstitution_id(int institution_id) {
            this.institution_id = institution_id;
        }

        public String getInstitution_img() {
            return institution_img;
        }

        public void setInstitution_img(String institution_img) {
            this.institution_img = institution_img;
        }

        public String getInstitution_name() {
            return institution_name;
        }

        public void setInstitution_name(String institution_name) {
            this.institution_name = institution_name;
        }

        public String getInstitution_info() {
            return institution_info;
        }

        public void setInstitution_info(String institution_info) {
            this.institution_info = institution_info;
        }

        public String getInstitution_mark() {
            return institution_mark;
        }

        public void setInstitution_mark(String institution_mark) {
            this.institution_mark = institution_mark;
        }
    }
}
