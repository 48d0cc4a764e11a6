/*
 * Builds a platform AlertDialog with a message, a positive and a negative button, and cancel
 * settings, all given to the Builder constructor. create assembles a new dialog from these values
 * on each call and does not show it.
 */
package com.evlefen.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框：一句提示，确定和取消两个按钮，按钮的点击由调用者处理（自己 dismiss）
 */
public class MyDialogUtils {

    /**
     * Every value comes from the constructor; there are no setters.
     */
    public static class Builder {

        private Context context;
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        /**
         * @param cancelable             返回键能否关闭
         * @param canceledOnTouchOutside 点击对话框外能否关闭
         */
        public Builder(Context context, boolean cancelable, boolean canceledOnTouchOutside, String message,
                       String positiveText, DialogInterface.OnClickListener positiveListener,
                       String negativeText, DialogInterface.OnClickListener negativeListener) {
            this.context = context;
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            this.message = message;
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            this.negativeText = negativeText;
            this.negativeListener = negativeListener;
        }

        public AlertDialog create() {
            // AlertDialog buttons dismiss the dialog after their listener runs, even when the
            // listener is null.
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(positiveText, positiveListener)
                    .setNegativeButton(negativeText, negativeListener)
                    .setCancelable(cancelable)
                    .create();
            // The platform Dialog makes itself cancelable when this is set to true, so cancelable
            // false with outside touch true still lets the back key cancel.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
