/*
 * An immutable pair of an int type and a String code, set once in the constructor.
 */
package com.evlefen.bean;

/**
 * EventBus 事件：登录成功后发出 new EventBean(3, "1")
 */
public class EventBean {

    private int type;
    private String code;

    public EventBean(int type, String code) {
        this.type = type;
        this.code = code;
    }
}
