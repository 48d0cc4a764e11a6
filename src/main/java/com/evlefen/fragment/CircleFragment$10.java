/*
 * Callback for a collection toggle on one feed item: on a 200 status it flips that item's
 * collection flag and count in the fragment's list and redraws the adapter, and on an error it
 * only logs the message.
 */
package com.evlefen.fragment;

import com.evlefen.bean.CircleBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.LogUtil;

class CircleFragment$10 implements RequestCallBack<CircleBean> {
    CircleFragment$10(CircleFragment fragment, int i, int i2) {
        this.fragment = fragment;
        this.status = i;
        this.position = i2;
    }
    final CircleFragment fragment;
    /**
     * The item's collection status when the request was sent; 0 means not yet collected, so
     * success marks it collected.
     */
    final int status;
    final int position;

    public void requestSuccess(CircleBean bean) {
        if (bean.getStatus() == 200) {
            // Example: status 0 with a count of 4 becomes status 1 and count 5; any other status
            // drops the count by one and sets the status to 0.
            if (this.status == 0) {
                fragment.list.get(this.position).setCollection_status(1);
                fragment.list.get(this.position).setCollection_count(fragment.list.get(this.position).getCollection_count() + 1);
            } else {
                fragment.list.get(this.position).setCollection_count(fragment.list.get(this.position).getCollection_count() - 1);
                fragment.list.get(this.position).setCollection_status(0);
            }
            // Reached only on a 200 status; any other status leaves the list and the view as they
            // were.
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public void requestError(String msg, int code) {
        LogUtil.e("ningning", msg);

        LogUtil.e("ningning", msg);
    }
}
