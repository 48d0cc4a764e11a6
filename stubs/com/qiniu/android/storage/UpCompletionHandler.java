/*
 * Replacement for the Qiniu upload SDK (com.qiniu.android): what an upload reports, on the main
 * thread: the key the file is stored under, the outcome, and the server's answer
 * ({"key","hash","fsize"}; null when the upload failed).
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
