/*
 * Replacement for OkGo (com.lzy.okgo, not served by any registry): a call's parsed body, or the
 * exception that ended it.
 */
package com.lzy.okgo.model;

public class Response<T> {

    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    /** rawResponse is null when no answer came. */
    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.exception = exception;
        response.rawResponse = rawResponse;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /** The HTTP status message of the answer, or null when no answer came. */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }
}
