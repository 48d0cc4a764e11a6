/*
 * Typed request callback that adds a success method carrying a T result to RequestBase's error
 * method.
 */
package com.evlefen.net;

/**
 * 请求回调
 */
public interface RequestCallBack<T> extends RequestBase {

    void requestSuccess(T result);

}
