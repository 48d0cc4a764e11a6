/*
 * Replacement for OkGo (com.lzy.okgo, not served by any registry): what a background call reports.
 * A request run with Request.execute also reports its start and download progress, and has the
 * callback turn the raw answer into the body (convertResponse; FileCallback writes it to a file).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** On the main thread, before the request is sent. */
    default void onStart(Request<T, ? extends Request> request) {
    }

    /** On the main thread, as the answer's body arrives. */
    default void downloadProgress(Progress progress) {
    }

    /** Off the main thread: the body handed to onSuccess, read from a successful answer. */
    default T convertResponse(okhttp3.Response response) throws Throwable {
        throw new UnsupportedOperationException("this callback reads no answer");
    }
}
