/*
 * Replacement for OkGo (com.lzy.okgo, not served by any registry): one request that runs once,
 * synchronously (execute()) or in the background (execute(callback)).
 */
package com.lzy.okgo.adapter;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

public interface Call<T> {

    Response<T> execute() throws Exception;

    void execute(Callback<T> callback);

    void cancel();

    boolean isCanceled();

    Call<T> clone();
}
