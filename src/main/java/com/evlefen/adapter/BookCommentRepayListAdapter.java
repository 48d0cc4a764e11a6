/*
 * Renders each reply as one line of styled text: the replier's nickname, then " 回复 " and the
 * addressee's nickname when there is one, then " : " and the reply text, e.g. "A 回复 B : hi". Each
 * nickname is a clickable span that calls the text-click listener with that member's id, while
 * taps elsewhere on the line go to the same listener with the replier's name, and long presses go
 * to the long-click listener with the reply id. The parent comment id and outer row position are
 * set by the enclosing comment adapter before the data.
 */
package com.evlefen.adapter;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.shoppingcart.bean.BooksCommentListBean;
import com.evlefen.widget.CircleMovementMethod;
import com.evlefen.widget.SpannableClickable;

public class BookCommentRepayListAdapter extends BaseQuickAdapter<BooksCommentListBean.DataBean.ReplyListBean, BaseViewHolder> {
    /**
     * Id of the comment these replies belong to; passed unchanged to every click callback.
     */
    private int parent_comment_id;
    /**
     * Position of the enclosing comment row, reported back so the caller knows which comment item
     * was tapped.
     */
    private int super_position;

    public void setParent_comment_id(int parent_comment_id) {
        this.parent_comment_id = parent_comment_id;
    }

    public BookCommentRepayListAdapter(int layoutResId) {
        super(layoutResId);
    }


    public void setSuper_position(int super_position) {
        this.super_position = super_position;
    }

    public OnItemTextClickListener getOnItemTextClickListener() {
        return onItemTextClickListener;
    }

    public void setOnItemTextClickListener(BookCommentRepayListAdapter.OnItemTextClickListener onItemTextClickListener) {
        this.onItemTextClickListener = onItemTextClickListener;
    }

    public OnItemTextLongClickListener getOnItemTextLongClickListener() {
        return onItemTextLongClickListener;
    }

    public void setOnItemTextLongClickListener(OnItemTextLongClickListener onItemTextLongClickListener) {
        this.onItemTextLongClickListener = onItemTextLongClickListener;
    }

    private OnItemTextClickListener onItemTextClickListener;
    private OnItemTextLongClickListener onItemTextLongClickListener;

    @Override
    protected void convert(BaseViewHolder helper, BooksCommentListBean.DataBean.ReplyListBean item) {
        // Any exception while building the line is swallowed.
        try {
            final String name = item.getComment_member_nick();
            final String nameid = item.getComment_member_id() + "";
            String replyName = item.getParent_member_nick();
            String commentContent = item.getComment_content();
            SpannableStringBuilder builder = new SpannableStringBuilder();

            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(nameid)) {
                builder.append(setClickableSpan(name, nameid, parent_comment_id, item.getParent_id()));
            }
            String parent_member_id = "" + item.getParent_member_id();
            // A parent member id of "0" drops the addressee part even when a nickname is present.
            if (!TextUtils.isEmpty(replyName) && !"0".equals(parent_member_id)) {
                builder.append(" 回复 ");
                builder.append(setClickableSpan(replyName, parent_member_id, parent_comment_id, item.getParent_id()));
            }
            builder.append(" : ");
            builder.append(commentContent);


            // Both colors passed to the movement method are white.
            final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(mContext.getResources().getColor(R.color.white),
                    mContext.getResources().getColor(R.color.white));
            TextView comment_tv = helper.getView(R.id.commentTv);
            comment_tv.setMovementMethod(circleMovementMethod);
            comment_tv.setText(builder);
            comment_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleMovementMethod.isPassToTv()) {//判断ClickableSpan是否存在，若存在则执行ClickableSpan的onClick方法，若不存在，则执行TextView的
                        if (onItemTextClickListener != null) {
                            onItemTextClickListener.onItemClick(name, nameid, super_position,
                                    parent_comment_id, item.getParent_id(), null);
                        }
                    }
                }
            });
            comment_tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press only when it was not on a span;
                    // otherwise false lets normal handling continue.
                    if (circleMovementMethod.isPassToTv()) {
                        if (onItemTextLongClickListener != null) {
                            // The reply's own comment id is sent as text along with the replier's
                            // name and id.
                            onItemTextLongClickListener.onItemLongClick(item.getComment_id() + "", name, nameid, super_position);
                        }
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {

        }
    }

    @NonNull
    private SpannableString setClickableSpan(final String textStr, final String id, final int parent_comment_id, final int parent_id) {
        SpannableString spanStr = new SpannableString(textStr);
        //设置文字的单击事件
        spanStr.setSpan(new SpannableClickable(mContext.getResources().getColor(R.color.books_blue)) {
            @Override
            public void onClick(View widget) {
                if (onItemTextClickListener != null) {
                    onItemTextClickListener.onItemClick(textStr, id, super_position,
                            parent_comment_id, parent_id, null);
                }
            }
        }, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;

    }

    /**
     * The last argument is null in both calls made by this adapter.
     */
    public interface OnItemTextClickListener {
        void onItemClick(String name, String id, int super_position, int parent_comment_id, int parent_id, BookCommentRepayListAdapter instance);
    }

    /**
     * Long-click callback carrying the reply id, the replier's name and id, and the outer row
     * position.
     */
    public interface OnItemTextLongClickListener {
        void onItemLongClick(String commentid, String name, String memberid, int super_position);
    }

}
