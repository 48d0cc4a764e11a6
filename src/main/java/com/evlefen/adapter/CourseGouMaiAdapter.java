/*
 * Binds course purchase orders into swipeable rows showing order number, start time, cover, course
 * title, an expiry line from end_time and the total price with a 元 suffix. Taps on the swipe menu
 * button are routed to the list's child click listener.
 */
package com.evlefen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.bean.GouMaiOrderBean;
import com.evlefen.shoppingcart.view.SwipeMenuLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseGouMaiAdapter extends BaseQuickAdapter<GouMaiOrderBean.DataBean, BaseViewHolder> {
    public CourseGouMaiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GouMaiOrderBean.DataBean item) {
        try {
            helper.addOnClickListener(R.id.item_goumai_menu);
            helper.setText(R.id.item_goumai_ordernum,""+item.getOnline_course_order_no());
            helper.setText(R.id.item_goumai_time,""+item.getStart_time());
            SimpleDraweeView sdv=helper.getView(R.id.item_goumai_icon);
            sdv.setImageURI(""+item.getFile_path());
            helper.setText(R.id.item_goumai_title,""+item.getOnline_course_muster_title());
            helper.setText(R.id.item_goumai_desc,"到期时间:"+item.getEnd_time());
            helper.setText(R.id.item_goumai_money,""+item.getTotal_price()+"元");
            SwipeMenuLayout sml=helper.getView(R.id.item_goumai_swipe);
            // The swipe settings are reapplied on every bind, so each recycled row gets the same
            // configuration.
            sml.setIos(false).setLeftSwipe(true);
        } catch (Exception e) {

        }
    }
}
