/*
 * Carries a simple EventBus message: an event type string and an accompanying code string. Both
 * are fixed at construction because there are no setters.
 */
package com.evlefen.net.bean;

/**
 * EventBus 事件：type 说明是什么事件（如 "login"），code 带上附加的值
 */
public class MyEvent {

    private String type;
    private String code;

    public MyEvent(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
