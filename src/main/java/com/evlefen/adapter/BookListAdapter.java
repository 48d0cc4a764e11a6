/*
 * Binds each book entry into a list row: title, description, cover image, and a footer built from
 * the chapter total and play count. The list library calls convert once per visible row, passing
 * that row's view holder and data item.
 */
package com.evlefen.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.net.bean.BooksVoiceListBean;
import com.evlefen.utils.GlideLoadUtils;

public class BookListAdapter extends BaseQuickAdapter<BooksVoiceListBean.DataBean, BaseViewHolder> {
    public BookListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BooksVoiceListBean.DataBean item) {
        // Any exception thrown while binding is caught and dropped, so the row keeps whatever
        // steps completed before it.
        try {
            helper.setText(R.id.booklist_title, "" + item.getBooks_title());
            helper.setText(R.id.booklist_desc, "" + item.getBooks_desc());
            String file_path = item.getBooks_img();
            if (!TextUtils.isEmpty(file_path)) {
                GlideLoadUtils.getInstance().glideLoad(mContext, file_path, (ImageView) helper.getView(R.id.booklist_icon), 1, 14);
            }

            int total_played = item.getTotal_played();
            helper.setText(R.id.booklist_dibu, "共" + item.getTotal_chapters() + "首 | " + total_played + "听过");
        } catch (Exception e) {

        }

    }

}
