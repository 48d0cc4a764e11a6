/*
 * Binds one row per book comment: nickname, the date part of the create time and the text, and, if
 * the comment has replies, a nested vertical list driven by a new BookCommentRepayListAdapter. The
 * click and long-click listeners set on this adapter are passed to each nested adapter along with
 * the comment id and row position, so reply clicks reach the same handlers.
 */
package com.evlefen.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.shoppingcart.bean.BooksCommentListBean;

import java.util.List;

public class BookCommentListAdapter extends BaseQuickAdapter<BooksCommentListBean.DataBean, BaseViewHolder> {
    /**
     * Not used by this adapter's own views; only handed on to nested reply adapters when a row is
     * bound.
     */
    private BookCommentRepayListAdapter.OnItemTextClickListener onItemTextClickListener;
    private BookCommentRepayListAdapter.OnItemTextLongClickListener onItemTextLongClickListener;


    public BookCommentListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BookCommentRepayListAdapter.OnItemTextClickListener getOnItemTextClickListener() {
        return onItemTextClickListener;
    }

    public void setOnItemTextClickListener(BookCommentRepayListAdapter.OnItemTextClickListener onItemTextClickListener) {
        this.onItemTextClickListener = onItemTextClickListener;
    }

    public BookCommentRepayListAdapter.OnItemTextLongClickListener getOnItemTextLongClickListener() {
        return onItemTextLongClickListener;
    }

    public void setOnItemTextLongClickListener(BookCommentRepayListAdapter.OnItemTextLongClickListener onItemTextLongClickListener) {
        this.onItemTextLongClickListener = onItemTextLongClickListener;
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        super.setOnItemChildClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder helper, BooksCommentListBean.DataBean item) {
        // Any exception while binding is swallowed, leaving the row partly filled.
        try {
            // Taps on the row container reach the child-click listener.
            helper.addOnClickListener(R.id.books_comment_rl);
            helper.setText(R.id.books_comment_name, item.getMember_nick());
            String timestr = item.getCreate_time();
            // Everything from the first "T" on is dropped, so "12T34" shows as "12"; a value
            // without "T" is shown unchanged.
            if (!TextUtils.isEmpty(timestr) && timestr.contains("T")) {
                timestr = timestr.substring(0, timestr.indexOf("T"));
            }
            helper.setText(R.id.books_comment_time, timestr);
            helper.setText(R.id.books_comment_content, item.getComment_content());

            List<BooksCommentListBean.DataBean.ReplyListBean> reply_list = item.getReply_list();
            if (reply_list != null && reply_list.size() > 0) {
                helper.setVisible(R.id.books_comment_recyclerview, true);
                helper.setVisible(R.id.books_comment_zhankia, true);
                RecyclerView rv = helper.getView(R.id.books_comment_recyclerview);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rv.setLayoutManager(manager);
                // A fresh nested adapter is built on every bind, so listeners set after a row is
                // bound reach it only when the row binds again.
                BookCommentRepayListAdapter adapter = new BookCommentRepayListAdapter(R.layout.item_comment);
                adapter.setParent_comment_id(item.getComment_id());
                // The outer row position travels with every reply click as super_position.
                adapter.setSuper_position(helper.getPosition());
                adapter.setOnItemTextClickListener(onItemTextClickListener);
                adapter.setOnItemTextLongClickListener(onItemTextLongClickListener);
                rv.setAdapter(adapter);
                adapter.setNewData(reply_list);
            } else {
                helper.setVisible(R.id.books_comment_recyclerview, false);
                // The expand control is hidden only when there are no replies; rows with replies
                // show it.
                helper.setVisible(R.id.books_comment_zhankia, false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Clears only this adapter's listener fields; nested adapters already created keep the
     * references they were given.
     */
    public void adapterOnDestory() {
        if (onItemTextClickListener != null) {
            onItemTextClickListener = null;
        }
        if (onItemTextLongClickListener != null) {
            onItemTextLongClickListener = null;
        }
    }
}
