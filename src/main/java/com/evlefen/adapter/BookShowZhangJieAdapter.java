/*
 * Binds chapter rows from book detail data into a SuperTextView: chapter title, a duration
 * formatted as minutes and seconds, and a listener count.
 */
package com.evlefen.adapter;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.net.bean.BookDetailBean;

public class BookShowZhangJieAdapter extends BaseQuickAdapter<BookDetailBean.DataBean, BaseViewHolder> {
    public BookShowZhangJieAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookDetailBean.DataBean item) {
        try {
            SuperTextView stv = helper.getView(R.id.bookplay_stv);
            stv.setLeftString(item.getChapter_title());
            String huancun = item.getChapter_length();
            int money_qian = 0;
            // Parses chapter_length as whole seconds and splits it: "125" gives 2 minutes and
            // huancun "5", shown as 2分5秒; "60" gives 1分0秒; non-numeric text falls back to 0秒.
            try {
                int money = Integer.valueOf(huancun);
                money_qian = (int) (money / 60);
                money = money % 60;
                huancun = money + "";
            } catch (Exception e) {
                huancun = 0 + "";
            }
            stv.setLeftBottomString((money_qian > 0 ? money_qian + "分" : "") + (Integer.valueOf(huancun) > 0 ? huancun + "秒" : "0秒") + " | " + item.getTotal_played() + "人听过");
            // Registers the right icon's id so taps on it reach the adapter's child click
            // listener.
            helper.addOnClickListener(stv.getRightIconIV().getId());
        } catch (Exception e) {

        }
    }
}
