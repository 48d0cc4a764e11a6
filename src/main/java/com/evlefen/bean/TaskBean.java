/*
 * Holds a task listing as plain mutable data: a status code and message beside a DataBean payload
 * that groups two lists, one of FixedTaskBean entries and one of StudyTaskBean entries. Nothing
 * here fills, checks or derives any value; each getter hands back the stored reference and each
 * setter overwrites it, so callers build the tree top-down and read it back the same way. No class
 * declares a constructor, so each gets the implicit public no-argument one, and the nested classes
 * are static, so they can be created without an enclosing instance.
 */
package com.evlefen.bean;

import java.util.List;

public class TaskBean {

    /**
     * Null until setData is called; getData then returns that same object, so changes made through
     * it show up in this bean.
     */
    private DataBean data;
    private String message;
    /**
     * An int field starts at 0, so an unset status reads the same as an explicit 0.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        /**
         * Both lists are stored and returned by reference with no defensive copy; a caller that
         * adds to the list from getFixed_task changes this bean, and a list that was never set
         * stays null rather than becoming empty.
         */
        private List<FixedTaskBean> fixed_task;
        private List<StudyTaskBean> study_task;

        public List<FixedTaskBean> getFixed_task() {
            return fixed_task;
        }

        public void setFixed_task(List<FixedTaskBean> fixed_task) {
            this.fixed_task = fixed_task;
        }

        public List<StudyTaskBean> getStudy_task() {
            return study_task;
        }

        public void setStudy_task(List<StudyTaskBean> study_task) {
            this.study_task = study_task;
        }

        /**
         * One entry of the fixed_task list; its fields are independent and no method computes one
         * value from another.
         */
        public static class FixedTaskBean {

            private String integral_type_name;
            /**
             * Counts and ids here are plain ints defaulting to 0, so once read, an absent value
             * cannot be told apart from a real 0.
             */
            private int integral_type_point;
            private String integral_type_position;
            private int integral_type_id;
            private String integral_img;
            private int integral_cycle;
            private int integral_type_count;
            /**
             * Stored beside integral_type_count without any comparison; whether finish_count may
             * exceed it, or how the two relate, is left to callers.
             */
            private int finish_count;

            public int getFinish_count() {
                return finish_count;
            }

            public void setFinish_count(int finish_count) {
                this.finish_count = finish_count;
            }

            public String getIntegral_type_name() {
                return integral_type_name;
            }

            public void setIntegral_type_name(String integral_type_name) {
                this.integral_type_name = integral_type_name;
            }

            public int getIntegral_type_point() {
                return integral_type_point;
            }

            public void setIntegral_type_point(int integral_type_point) {
                this.integral_type_point = integral_type_point;
            }

            public String getIntegral_type_position() {
                return integral_type_position;
            }

            public void setIntegral_type_position(String integral_type_position) {
                this.integral_type_position = integral_type_position;
            }

            public int getIntegral_type_id() {
                return integral_type_id;
            }

            public void setIntegral_type_id(int integral_type_id) {
                this.integral_type_id = integral_type_id;
            }

            public String getIntegral_img() {
                return integral_img;
            }

            public void setIntegral_img(String integral_img) {
                this.integral_img = integral_img;
            }

            public int getIntegral_cycle() {
                return integral_cycle;
            }

            public void setIntegral_cycle(int integral_cycle) {
                this.integral_cycle = integral_cycle;
            }

            public int getIntegral_type_count() {
                return integral_type_count;
            }

            public void setIntegral_type_count(int integral_type_count) {
                this.integral_type_count = integral_type_count;
            }
        }

        /**
         * One entry of the study_task list; it repeats several field names from FixedTaskBean
         * (integral_cycle, integral_type_count, integral_type_point, finish_count), but the two
         * classes share no supertype, so code handling both must read each type separately.
         */
        public static class StudyTaskBean {

            private String study_task_name;
            private int integral_cycle;
            private int integral_type_count;
            /**
             * The getter and setter follow this field's exact spelling, so renaming it means
             * changing both accessors and every caller together.
             */
            private int study_tasks_id;
            private int integral_type_point;
            private int finish_count;
            private String study_task_img;
            private String study_task_info;

            public String getStudy_task_info() {
                return study_task_info;
            }

            public void setStudy_task_info(String study_task_info) {
                this.study_task_info = study_task_info;
            }

            public int getIntegral_type_point() {
                return integral_type_point;
            }

            public void setIntegral_type_point(int integral_type_point) {
                this.integral_type_point = integral_type_point;
            }

            public String getStudy_task_name() {
                return study_task_name;
            }

            public void setStudy_task_name(String study_task_name) {
                this.study_task_name = study_task_name;
            }

            public String getStudy_task_img() {
                return study_task_img;
            }

            public void setStudy_task_img(String study_task_img) {
                this.study_task_img = study_task_img;
            }

            public int getFinish_count() {
                return finish_count;
            }

            public void setFinish_count(int finish_count) {
                this.finish_count = finish_count;
            }

            public int getStudy_tasks_id() {
                return study_tasks_id;
            }

            public void setStudy_tasks_id(int study_tasks_id) {
                this.study_tasks_id = study_tasks_id;
            }

            public int getIntegral_cycle() {
                return integral_cycle;
            }

            public void setIntegral_cycle(int integral_cycle) {
                this.integral_cycle = integral_cycle;
            }

            public int getIntegral_type_count() {
                return integral_type_count;
            }

            public void setIntegral_type_count(int integral_type_count) {
                this.integral_type_count = integral_type_count;
            }

        }
    }
}
