/*
 * Holds the status and message that every response bean inherits. Status 200 alone does not prove
 * data is present, which is why TeacherDetailsActivity also checks data for null.
 */
package com.evlefen.base;

/**
 * 接口返回的公共部分：status 为 200 时成功，message 为服务器的提示；data 由子类各自声明
 */
public class Basebean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
