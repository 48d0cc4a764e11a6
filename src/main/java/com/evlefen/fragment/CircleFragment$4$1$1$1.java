/*
 * Handles the result of a delete request for one feed row. On status 200 it shows a toast, removes
 * the row from the fragment's list and refreshes the adapter. Any other status toasts the server's
 * message, and a request error toasts the error text.
 */
package com.evlefen.fragment;

import com.evlefen.bean.PbBean;
import com.evlefen.net.RequestCallBack;

class CircleFragment$4$1$1$1 implements RequestCallBack<PbBean> {
    CircleFragment$4$1$1$1(CircleFragment$4$1$1 confirmListener) {
        this.confirmListener = confirmListener;
    }
    final CircleFragment$4$1$1 confirmListener;

    public void requestSuccess(PbBean bean) {
        if (bean.getStatus() == 200) {
            confirmListener.deleteListener.outer.fragment.showToast("删除成功");
            // The row is removed by the index captured when the delete listener was created, not
            // by looking up its circle id.
            confirmListener.deleteListener.outer.fragment.list.remove(confirmListener.deleteListener.position);
            confirmListener.deleteListener.outer.fragment.adapter.notifyDataSetChanged();

        } else {
            confirmListener.deleteListener.outer.fragment.showToast(bean.getMessage());

        }
    }

    public void requestError(String msg, int code) {
        confirmListener.deleteListener.outer.fragment.showToast(msg);
    }
}
