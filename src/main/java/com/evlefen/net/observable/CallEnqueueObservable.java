/*
 * Wraps an OkGo call as an Observable that receives its response through a callback. Each
 * subscriber clones the call and gets a disposable that cancels that clone. It then receives
 * onNext on success or onError on failure, and onComplete from onFinish only if no error came
 * first. Once the call is canceled, no further event reaches the observer.
 */
package com.evlefen.net.observable;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 订阅时在后台执行请求：成功发出 Response，失败交给 onError，结束后 onComplete
 */
class CallEnqueueObservable<T> extends Observable<Response<T>> {
    private final Call<T> originalCall;

    CallEnqueueObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    protected void subscribeActual(final Observer<? super Response<T>> observer) {
        // A fresh clone per subscriber, so the same Observable can be subscribed to more than
        // once.
        final Call<T> call = originalCall.clone();
        // onSubscribe is called before the request starts, so the observer can dispose, and
        // thereby cancel, before any callback fires.
        observer.onSubscribe(new CallExecuteObservable.CallDisposable(call));
        call.execute(new Callback<T>() {
            // Set by onError so that onFinish, which follows either outcome, does not also send
            // onComplete; a stream may end with only one terminal event.
            private boolean failed;

            @Override
            public void onSuccess(Response<T> response) {
                if (!call.isCanceled()) {
                    observer.onNext(response);
                }
            }

            @Override
            public void onError(Response<T> response) {
                failed = true;
                if (!call.isCanceled()) {
                    observer.onError(response.getException());
                }
            }

            @Override
            public void onFinish() {
                if (!failed && !call.isCanceled()) {
                    observer.onComplete();
                }
            }
        });
    }
}
