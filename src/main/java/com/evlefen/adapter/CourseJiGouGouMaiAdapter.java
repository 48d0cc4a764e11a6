/*
 * Binds value-added service orders for institutions into the same swipeable row layout as course
 * purchase orders, mapping order number, VIP start and end, institution name and item total price
 * onto those view ids.
 */
package com.evlefen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.bean.GouMaiJiGouBean;
import com.evlefen.shoppingcart.view.SwipeMenuLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseJiGouGouMaiAdapter extends BaseQuickAdapter<GouMaiJiGouBean.DataBean, BaseViewHolder> {
    public CourseJiGouGouMaiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GouMaiJiGouBean.DataBean item) {
        try {
            // Registering the menu button lets the list's child click listener receive its taps
            // for this row.
            helper.addOnClickListener(R.id.item_goumai_menu);
            helper.setText(R.id.item_goumai_ordernum,""+item.getValue_added_service_order_no());
            helper.setText(R.id.item_goumai_time,""+item.getVip_start());
            SimpleDraweeView sdv=helper.getView(R.id.item_goumai_icon);
            sdv.setImageURI(""+item.getFile_path());
            helper.setText(R.id.item_goumai_title,""+item.getInstitution_name());
            helper.setText(R.id.item_goumai_desc,"到期时间:"+item.getVip_end());
            helper.setText(R.id.item_goumai_money,""+item.getItem_total_price()+"元");
            SwipeMenuLayout sml=helper.getView(R.id.item_goumai_swipe);
            // Configured on each bind, like the course order rows, so recycled rows share one
            // setting.
            sml.setIos(false).setLeftSwipe(true);
        } catch (Exception e) {

        }
    }
}
