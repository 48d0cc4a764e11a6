/*
 * Binds one chapter row: title, duration and play count, a favorite icon chosen by the collected
 * count, and a marker shown only on the chapter whose voice id matches the play id.
 */
package com.evlefen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.net.bean.BookDetailBean;

public class BookDetailListAdapter extends BaseQuickAdapter<BookDetailBean.DataBean, BaseViewHolder> {
    boolean isShouchang;

    public BookDetailListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookDetailBean.DataBean item) {
        try {
            helper.addOnClickListener(R.id.item_bookdetail_select);
            helper.setText(R.id.item_bookdetail_title, "" + item.getChapter_title());
            String temstr = item.getChapter_length();
            // Length is read as seconds: 125 gives "2分5秒", 120 gives "2分0秒", and a non-numeric
            // length leaves both at 0 and shows "0秒".
            int min = 0, second = 0;
            try {
                min = Integer.valueOf(temstr) / 60;
                second = Integer.valueOf(temstr) % 60;
            } catch (Exception e) {
            }
            helper.setText(R.id.item_bookdetail_property,
                    (min > 0 ? (min + "分") : "") + (second > 0 ? (second + "秒") : "0秒")
                            + " | " + item.getTotal_played() + "人听过");
            // Any collected count above zero picks shouchang3, otherwise shouchang2.
            helper.setImageResource(R.id.item_bookdetail_select, item.getCollected() > 0 ? R.drawable.bookdetail_shouchang3 : R.drawable.bookdetail_shouchang2);

            if (item.getPlayId() == item.getBooks_voice_id()) {
                helper.setVisible(R.id.item_bookdetail_type, true);
            } else {
                helper.setVisible(R.id.item_bookdetail_type, false);
            }

        } catch (Exception e) {

        }
    }
}
