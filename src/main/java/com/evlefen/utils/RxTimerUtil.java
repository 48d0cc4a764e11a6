/*
 * Runs one repeating timer at a time. Ticks come from an RxJava interval and are handed to the
 * main looper through a Handler-backed executor, so the callback runs on the main thread. The
 * Disposable is static, so a new interval or any cancel stops the timer started by any caller.
 */
package com.evlefen.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 定时任务：每隔一段时间在主线程回调一次，直到 cancel（同一时间只有一个任务，新任务取代旧任务）
 */
public class RxTimerUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Disposable mDisposable;

    /**
     * 每隔 milliseconds 毫秒回调一次 IRxNext.doNext，number 为第几次（从 0 开始）
     */
    public static void interval(long milliseconds, final IRxNext next) {
        // Disposing the previous timer first keeps the single-timer rule; for example,
        // interval(1000, …) fires doNext(0) about one second in, then doNext(1) a second later.
        cancel();
        mDisposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                }))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }
                });
    }

    /**
     * 取消定时任务
     */
    public static void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
