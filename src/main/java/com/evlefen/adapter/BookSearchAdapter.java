/*
 * Binds search results into book rows using the same view ids as the book list adapter, but reads
 * the cover from books_img and the counts from chapter_count and play_count.
 */
package com.evlefen.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.net.bean.BookSearchBean;
import com.evlefen.utils.GlideLoadUtils;

public class BookSearchAdapter extends BaseQuickAdapter<BookSearchBean.DataBean, BaseViewHolder> {
    public BookSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookSearchBean.DataBean item) {
        try {
            // Concatenating with an empty string turns a null title or description into the text
            // "null" instead of throwing.
            helper.setText(R.id.booklist_title, "" + item.getBooks_title());
            helper.setText(R.id.booklist_desc, "" + item.getBooks_desc());
            String file_path = item.getBooks_img();
            // An empty or null path skips the image load, leaving the ImageView as it was.
            if (!TextUtils.isEmpty(file_path)) {
                GlideLoadUtils.getInstance().glideLoad(mContext, file_path, (ImageView) helper.getView(R.id.booklist_icon), 1, 14);
            }

            int total_played = item.getPlay_count();
            // Chapter count first, then play count, as in the other book adapters.
            helper.setText(R.id.booklist_dibu, "共" + item.getChapter_count() + "首 | " + total_played + "听过");
        } catch (Exception e) {

        }

    }


}
