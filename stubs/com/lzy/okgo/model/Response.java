/*
 * Replacement for OkGo (com.lzy.okgo, not served by any registry): a call's parsed body, or the
 * exception that ended it.
 */
package com.lzy.okgo.model;

public class Response<T> {

    private Throwable exception;

    public Throwable getException() {
        return exception;
    }
}
