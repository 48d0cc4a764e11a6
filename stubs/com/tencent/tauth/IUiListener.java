/*
 * Stand-in for Tencent QQ's SDK (a sign-in and share service that can't be had here): what a
 * request reports. The stand-in always reports onCancel.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
