/*
 * Lists membership plans as a single-choice selector: the row at index xuanzhong shows a check
 * mark and the selected background, and setXuanzhong moves that choice and redraws every row.
 */
package com.evlefen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.bean.VipBean;

public class BookVipTopAdapter extends BaseQuickAdapter<VipBean.DataBean, BaseViewHolder> {
    private int xuanzhong=0;

    public BookVipTopAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void setXuanzhong(int xuanzhong){
        this.xuanzhong=xuanzhong;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, VipBean.DataBean item) {
        try {
            if (xuanzhong==helper.getPosition()){
                helper.setVisible(R.id.vipitem_duihao,true);
                helper.setBackgroundRes(R.id.vipitem_ll,R.drawable.booksitembg);
            }else {
                helper.setVisible(R.id.vipitem_duihao,false);
                helper.setBackgroundRes(R.id.vipitem_ll,R.drawable.booksitembg2);
            }
            VipBean.DataBean.TotalBean total = item.getTotal();
            // The price is only written when a total is present; otherwise the money text view is
            // left untouched.
            if (total!=null){
                helper.setText(R.id.vipitem_money,""+total.getMoney());
            }
            // The plan name gets the membership suffix appended; a null name shows as "null".
            helper.setText(R.id.vipitem_name,item.getOnline_course_product_name()+"会员");
        } catch (Exception e) {

        }

    }
}
