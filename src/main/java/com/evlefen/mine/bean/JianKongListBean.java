/*
 * Holds the list of a class's cameras. The wrapper and each DataBean implement Serializable so the
 * list can be put into an Intent; any field added later must also be serializable, or writing the
 * extra fails.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

import java.io.Serializable;
import java.util.List;

/**
 * 班级的监控列表：名称、封面和直播地址；整个列表放进 Intent 交给直播页
 */
public class JianKongListBean extends Basebean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String camera_id;
        private String camera_name;
        private String camera_img;
        /**
         * Stream address as a raw string; it is not checked or changed here.
         */
        private String camera_http;

        public String getCamera_id() {
            return camera_id;
        }

        public String getCamera_name() {
            return camera_name;
        }

        public String getCamera_img() {
            return camera_img;
        }

        public String getCamera_http() {
            return camera_http;
        }
    }
}
