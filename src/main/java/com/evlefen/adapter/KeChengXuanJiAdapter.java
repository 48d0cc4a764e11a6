/*
 * Lists a course's episodes for selection. The row whose position equals type is highlighted, and
 * each row is labelled by its 1-based number.
 */
package com.evlefen.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.bean.BoFangDetailsBean;

/**
 * 课程选集
 */
public class KeChengXuanJiAdapter extends BaseQuickAdapter<BoFangDetailsBean.DataBean.ChapterBean, BaseViewHolder> {

    /**
     * Holds the position of the highlighted row, starting at the first row.
     */
    private int type=0;

    public KeChengXuanJiAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(int type){
        this.type=type;
        // Rebinds every row so that the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BoFangDetailsBean.DataBean.ChapterBean dataBean) {
        try {
            int pos=baseViewHolder.getPosition();
            if(type==pos){
                baseViewHolder.setTextColor(R.id.xuanji_title, Color.parseColor("#348BFF"));
                baseViewHolder.setTextColor(R.id.xuanji_info, Color.parseColor("#348BFF"));
            }else{
                baseViewHolder.setTextColor(R.id.xuanji_title, Color.parseColor("#5E5E5E"));
                baseViewHolder.setTextColor(R.id.xuanji_info, Color.parseColor("#5E5E5E"));
            }

            // Example: the row at position 0 reads 第1集 and is shown in blue when type is 0.
            baseViewHolder.setText(R.id.xuanji_title, "第"+(pos+1)+"集");
            baseViewHolder.setText(R.id.xuanji_info, dataBean.getOnline_course_name() + "");
            // The xuanji_huiyuan badge shows for charge types below 3 and is hidden otherwise; it
            // is set both ways because rows are recycled.
            if(dataBean.getOnline_course_charge_type()<3){
                baseViewHolder.setVisible(R.id.xuanji_huiyuan,true);
            }else{
                baseViewHolder.setVisible(R.id.xuanji_huiyuan,false);
            }

        } catch (Exception e) {

        }
    }
}
