/*
 * Wraps an OkGo Call in an RxJava Observable of Response, using the enqueue-based observable when
 * isAsync is set and the execute-based one otherwise.
 */
package com.evlefen.net.observable;

import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

/**
 * 解析请求参数
 */
class AnalysisParams {
    static <T> Observable<Response<T>> analysis(Call<T> call, AdapterParam param) {
        // A null param is replaced by a fresh AdapterParam, so its default isAsync value decides
        // the branch.
        if (param == null) param = new AdapterParam();
        return param.isAsync ? new CallEnqueueObservable<>(call) : new CallExecuteObservable<>(call);
    }
}
