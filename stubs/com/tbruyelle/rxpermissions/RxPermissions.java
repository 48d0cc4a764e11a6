/*
 * Replacement for RxPermissions (com.tbruyelle.rxpermissions, not served by any registry), on
 * RxJava 1: request(...) asks the system for the permissions through PictureSelector's
 * RxPermissions replacement (RxJava 2, the same asking) and emits true when all are granted, false
 * otherwise, then completes. Permissions already held are not asked again.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;

import io.reactivex.functions.Consumer;
import rx.Observable;
import rx.Subscriber;

public class RxPermissions {

    private final Activity activity;

    private RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new instance, bound to an Activity, on each call. The library's getInstance takes a
     * Context and hands back one shared instance.
     */
    public static RxPermissions getInstance(Activity activity) {
        return new RxPermissions(activity);
    }

    /** Asks on subscription; subscribe on the main thread. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                new com.luck.picture.lib.permissions.RxPermissions(activity).request(permissions)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onNext(granted);
                                    subscriber.onCompleted();
                                }
                            }
                        });
            }
        });
    }
}
