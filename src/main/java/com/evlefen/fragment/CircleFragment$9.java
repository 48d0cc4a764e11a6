/*
 * Applies a like reply to one entry of the fragment's list. On status 200 it flips the entry's
 * like flag, moves its count by one and refreshes the adapter. A non-200 reply or an error leaves
 * the entry as it was.
 */
package com.evlefen.fragment;

import android.util.Log;

import com.evlefen.bean.CircleBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.LogUtil;

//点赞
class CircleFragment$9 implements RequestCallBack<CircleBean> {
    final CircleFragment this$0;
    /**
     * Like flag the entry had when the request was sent; 0 means not yet liked.
     */
    final int status;
    /**
     * Index into the fragment's list; it must still point at the same entry when the reply comes
     * back.
     */
    final int pos;

    CircleFragment$9(CircleFragment this$0, int status, int pos ) {
        this.status = status;
        this.pos = pos;
        this.this$0 = this$0;
    }
    @Override
    public void requestSuccess(CircleBean entity) {
        if (entity.getStatus() == 200) {
            Log.e("ningning", status + "sdf" + this$0.list.get(pos).getFabulous_count());
            // For example, status 0 with count 5 becomes flag 1 and count 6, and status 1 with
            // count 6 becomes flag 0 and count 5. Any non-zero status takes the else branch.
            if (status == 0) {
                this$0.list.get(pos).setFabulous_status(1);
                int fabulous_count = this$0.list.get(pos).getFabulous_count();
                this$0.list.get(pos).setFabulous_count(fabulous_count + 1);
            } else {
                int fabulous_count = this$0.list.get(pos).getFabulous_count();
                this$0.list.get(pos).setFabulous_count(fabulous_count - 1);
                this$0.list.get(pos).setFabulous_status(0);
            }
            Log.e("ningning", status + "sdf" + this$0.list.get(pos).getFabulous_count());
            // Redraws every row, not only the one at pos.
            this$0.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestError(String errorMsg, int errorCode) {
        // Failure is only logged, so the entry keeps its old flag and count.
        LogUtil.e("ningning", errorMsg);
    }
}
