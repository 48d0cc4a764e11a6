package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 机构对比列表，最后加入的在最后
 */
public class DuibiBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String institution_name;
        private String score;
        private String institution_address;
        private String institution_mark;
        private String main_projects;
        private String class_room_count;
        private String institution_build_size;
        private String teacher_nums;
        private String age;

        public String getInstitution_name() {
            return institution_name;
        }

        public String getScore() {
            return score;
        }

        public String getInstitution_address() {
            return institution_address;
        }

        public String getInstitution_mark() {
            return institution_mark;
        }

        public String getMain_projects() {
            return main_projects;
        }

        public String getClass_room_count() {
            return class_room_count;
        }

        public String getInstitution_build_size() {
            return institution_build_size;
        }

        public String getTeacher_nums() {
            return teacher_nums;
        }

        public String getAge() {
            return age;
        }
    }
}
