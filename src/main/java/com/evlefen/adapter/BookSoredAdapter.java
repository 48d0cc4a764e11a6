/*
 * Shows category names as a single-selection list where the row at index type is drawn in a
 * highlight colour and every other row in gray.
 */
package com.evlefen.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.net.bean.SearchTypeBean;

public class BookSoredAdapter extends BaseQuickAdapter<SearchTypeBean.DataBean, BaseViewHolder> {
    private int type=0;

    public BookSoredAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Stores the selected index and redraws all rows, so the old selection loses its highlight and
     * the new one gains it.
     */
    public void setType(int i){
        this.type=i;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchTypeBean.DataBean item) {
        try {
            helper.setText(R.id.layout_tv,item.getDict_value());
            if (type==helper.getPosition()){
                helper.setTextColor(R.id.layout_tv, Color.parseColor("#FF7777"));
            }else {
                helper.setTextColor(R.id.layout_tv, Color.parseColor("#9d9d9d"));
            }
        } catch (Exception e) {

        }

    }
}
