/*
 * Wraps a response whose data object has one field, the camera-membership end date, kept as an
 * unparsed string.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

/**
 * 会员的监控会员：到期时间 camera_vip_end，空为没有开通
 */
public class CameraVipBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String camera_vip_end;

        public String getCamera_vip_end() {
            return camera_vip_end;
        }
    }
}
