/*
 * Confirm button of the delete dialog: it sends the delete request with the stored member id and
 * the item's circle id, routes the PbBean result to CircleFragment$4$1$1$1, and then closes the
 * dialog.
 */
package com.evlefen.fragment;

import android.content.DialogInterface;

import com.evlefen.bean.PbBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;

class CircleFragment$4$1$1 implements DialogInterface.OnClickListener {
    CircleFragment$4$1$1(CircleFragment$4$1 deleteListener) {
        this.deleteListener = deleteListener;
    }
    final CircleFragment$4$1 deleteListener;

    public void onClick(DialogInterface dialog, int which) {
        HttpUtils.getHttpMessage("https://rest.app.example/tongban-api-2/circle/deleteDynamic?member_id=" + SPUtil.getMemberId(this.deleteListener.outer.fragment.getContext())+"&circle_id="+deleteListener.item.getCircle_id(), PbBean.class, new CircleFragment$4$1$1$1(this));
        // The dialog closes right away without waiting for the response; the outcome is reported
        // later by a toast.
        dialog.dismiss();
    }
}
