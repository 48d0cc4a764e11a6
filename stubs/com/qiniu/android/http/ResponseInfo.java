/*
 * Replacement for the Qiniu upload SDK (com.qiniu.android): the outcome of one upload. path is the
 * path the upload was posted to; isOK() holds when the server stored the file.
 */
package com.qiniu.android.http;

public final class ResponseInfo {

    public final String path;
    private final int statusCode;
    public final String error;

    /** statusCode is the HTTP status, or -1 when no answer came; error is null on success. */
    public ResponseInfo(int statusCode, String error, String path) {
        this.statusCode = statusCode;
        this.error = error;
        this.path = path;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
