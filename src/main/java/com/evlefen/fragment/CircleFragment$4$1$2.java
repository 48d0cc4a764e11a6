/*
 * Cancel button of the delete dialog: it only dismisses the dialog, so the list and the server
 * data stay untouched.
 */
package com.evlefen.fragment;

import android.content.DialogInterface;

class CircleFragment$4$1$2 implements DialogInterface.OnClickListener {
    CircleFragment$4$1$2(CircleFragment$4$1 deleteListener) {
        this.deleteListener = deleteListener;
    }
    final CircleFragment$4$1 deleteListener;


    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
