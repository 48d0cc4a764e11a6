/*
 * Holds the parsed attendance response. data contains a list of daily records. Each record gives
 * the check-in and check-out flags, the leave flag, both times, who signed each way and the photo
 * for each.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

import java.io.Serializable;
import java.util.List;

/**
 * 孩子的考勤记录，按天一条：签到（on）和签退（off）为 "0" 时表示没有签，leave 为 "1" 时当天请假
 */
public class QianDaoRecordBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Only the records list sits under data. This wrapper is not Serializable, so only single
         * RecordsBean entries can be put into an Intent.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * 一天的考勤，放进 Intent 交给详情页
         */
        public static class RecordsBean implements Serializable {
            /**
             * The flags are strings and are compared as text, not numbers.
             */
            private String on;
            private String off;
            private String leave;
            private String on_time;
            private String off_time;
            /**
             * Role name of the parent who did the check-in; off_parent_role_name is the same for
             * the check-out.
             */
            private String on_parent_role_name;
            private String off_parent_role_name;
            /**
             * Photo references for check-in and check-out, kept as plain strings.
             */
            private String sign_on_photo;
            private String sign_off_photo;

            public String getOn() {
                return on;
            }

            public String getOff() {
                return off;
            }

            public String getLeave() {
                return leave;
            }

            public String getOn_time() {
                return on_time;
            }

            public String getOff_time() {
                return off_time;
            }

            public String getOn_parent_role_name() {
                return on_parent_role_name;
            }

            public String getOff_parent_role_name() {
                return off_parent_role_name;
            }

            public String getSign_on_photo() {
                return sign_on_photo;
            }

            public String getSign_off_photo() {
                return sign_off_photo;
            }
        }
    }
}
