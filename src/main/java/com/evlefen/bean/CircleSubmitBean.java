/*
 * Adds only a read-only data string to the common status and message.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

/**
 * 发布、分享童圈动态的返回：status 为 200 且 data 不为空时发布成功，data 是新动态的 circle_id
 */
public class CircleSubmitBean extends Basebean {

    private String data;

    public String getData() {
        return data;
    }
}
