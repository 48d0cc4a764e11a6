/*
 * Replacement for ycdialoglib (com.pedaily.yc, not served by any registry): a loading dialog with a
 * message, one per screen.
 */
package com.pedaily.yc.ycdialoglib.loading;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewLoading {

    private static final Map<Context, ProgressDialog> dialogs = new WeakHashMap<>();

    public static void show(Context context, String message) {
        dismiss(context);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        dialogs.put(context, dialog);
    }

    public static void dismiss(Context context) {
        ProgressDialog dialog = dialogs.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
