/*
 * Callback for an image request: success with the loaded Drawable, error, or loading.
 */
package com.evlefen.net;

import android.graphics.drawable.Drawable;

/**
 * 请求回调
 */
public interface ImgRequestCallBack {

    void requestSuccess(Drawable resource);

    void requestError();

    void requestLoading();
}
