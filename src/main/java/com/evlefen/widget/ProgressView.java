/*
 * A non-cancelable dialog that shows only a spinner. Only code can close it, and
 * dismissImmediately does nothing when the dialog is hidden.
 */
package com.evlefen.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 请求网络时的加载框（BaseActivity.progressView）：show() 显示，dismissImmediately() 立即关闭
 */
public class ProgressView extends Dialog {

    public ProgressView(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }

    public void dismissImmediately() {
        if (isShowing()) {
            dismiss();
        }
    }
}
