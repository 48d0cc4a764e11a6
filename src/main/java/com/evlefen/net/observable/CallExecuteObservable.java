/*
 * Wraps an OkGo call as an Observable that runs the request synchronously on the subscribing
 * thread. It emits one response through onNext, then onComplete, unless the call has been
 * canceled. CallDisposable ties disposal to canceling the call and is also used by
 * CallEnqueueObservable.
 */
package com.evlefen.net.observable;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * 订阅时同步执行请求：发出一个 Response 后结束，请求抛出的异常交给 onError
 */
class CallExecuteObservable<T> extends Observable<Response<T>> {
    private final Call<T> originalCall;

    CallExecuteObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        // 每个订阅者用一个新的 Call
        Call<T> call = originalCall.clone();
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);
        // Records that onComplete was already sent, so an exception thrown afterwards, for example
        // by the observer itself, cannot produce a second terminal event.
        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            if (!call.isCanceled()) {
                observer.onNext(response);
            }
            if (!call.isCanceled()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            // Fatal errors such as VirtualMachineError are rethrown here instead of being
            // delivered to the observer.
            Exceptions.throwIfFatal(t);
            if (terminated) {
                // The stream has already completed, so the error goes to RxJava's global error
                // handler instead of the observer.
                RxJavaPlugins.onError(t);
            } else if (!call.isCanceled()) {
                observer.onError(t);
            }
        }
    }

    /**
     * 取消订阅即取消请求
     */
    static final class CallDisposable implements Disposable {
        private final Call<?> call;

        CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            // Disposed state is read from the call itself, so canceling the call by any route also
            // counts as disposed.
            return call.isCanceled();
        }
    }
}
