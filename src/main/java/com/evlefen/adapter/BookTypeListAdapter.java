/*
 * Binds books fetched for one category into list rows with title, description, a cover from
 * file_path and a footer of chapter total and play count. It mirrors the book list adapter apart
 * from the cover field and item type.
 */
package com.evlefen.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.net.bean.BookByTypeBean;
import com.evlefen.utils.GlideLoadUtils;

public class BookTypeListAdapter extends BaseQuickAdapter<BookByTypeBean.DataBean, BaseViewHolder> {
    public BookTypeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookByTypeBean.DataBean item) {
        try {
            helper.setText(R.id.booklist_title, "" + item.getBooks_title());
            helper.setText(R.id.booklist_desc, "" + item.getBooks_desc());
            String file_path = item.getFile_path();
            // Covers with an empty or null path are not loaded, so the ImageView keeps its
            // previous content.
            if (!TextUtils.isEmpty(file_path)) {
                GlideLoadUtils.getInstance().glideLoad(mContext, file_path, (ImageView) helper.getView(R.id.booklist_icon), 1, 14);
            }

            int total_played = item.getTotal_played();
            helper.setText(R.id.booklist_dibu, "共" + item.getTotal_chapters() + "首 | " + total_played + "听过");
        } catch (Exception e) {

        }

    }

}
