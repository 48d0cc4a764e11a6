/*
 * Replacement for OkGo (com.lzy.okgo, not served by any registry): what a background call reports.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
