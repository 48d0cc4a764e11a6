/*
 * Renders the comments under one circle post as rich text rows, colouring commenter nicknames and
 * making the comment body tappable. A row is a reply when parent_member_nick is non-empty and
 * reads "nick回复parent：content"; otherwise it reads "nick：content". Taps on another member's
 * comment ask the PinglunListener to start a reply, while taps on the viewer's own comment request
 * deletion, except in reply rows where they do nothing. The shown list can be swapped with
 * refresh, and circleId and pos are forwarded unchanged into every listener call.
 */
package com.evlefen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.activity.circleandforum.PinglunListener;
import com.evlefen.bean.CircleBean;
import com.evlefen.utils.SPUtil;

import java.util.List;

public class CircleCommonAdapter extends RecyclerView.Adapter<CircleCommonAdapter.ViewHolder> {

    List<CircleBean.DataBean.CommentListBean> list;
    List<CircleBean.DataBean.CommentListBean> list_details;
    private Context context;
    private LayoutInflater mInflater;
    private PinglunListener pinglunListener;
    /**
     * Not read by the adapter itself; both values are passed into every listener callback.
     */
    private int circleId,pos;

    public CircleCommonAdapter(Context context, List<CircleBean.DataBean.CommentListBean> list_details, PinglunListener pinglunListener, int circleId, int pos) {
        mInflater = LayoutInflater.from(context);
        // Rows are read from list, which refresh replaces before redrawing.
        list = list_details;
        this.context = context;
        this.pinglunListener = pinglunListener;
        this.circleId = circleId;
        this.pos = pos;
    }

    /**
     * Replaces the backing list and redraws all rows; getItemCount and every click handler read
     * the new list from then on.
     */
    public void refresh(List<CircleBean.DataBean.CommentListBean> list_details) {
        this.list = list_details;
        notifyDataSetChanged();
    }


    /**
     * Fills the holder's view fields here because the ViewHolder constructor leaves them unset.
     */
    public CircleCommonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_circle_pinglun, null);
        CircleCommonAdapter.ViewHolder vh = new CircleCommonAdapter.ViewHolder(itemView);
        vh.common_name = itemView.findViewById(R.id.common_name);
        vh.common_item = itemView.findViewById(R.id.common_item);
        return vh;
    }

    /**
     * 将文本中的全角字符，转换成半角字符
     *
     * @param input
     */
    public static String ToDBC(String input) {
        // Maps the ideographic space (12288) to an ASCII space and shifts full-width forms 65281
        // to 65374 down by 65248, so '！' (65281) becomes '!' (33); all other characters are
        // unchanged.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }

        return new String(c);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 在系统源码中，ClickableSpan直接给定为默认的蓝色，就无需再次指定颜色，如果想要修改ClickableSpan的颜色，
        // 需要在继承ClickableSpan的时候覆盖父类的updateDrawState()方法来修改颜色。

        if(list.get(position).getParent_member_nick()!=null&&!list.get(position).getParent_member_nick().equals("")){
            // Reply row: the text is the commenter nick, the two-character 回复, the parent nick, a
            // full-width colon, then the content. String.valueOf keeps the length in step with
            // append, since both render a null nick as "null".
            String commentNick = String.valueOf(list.get(position).getComment_member_nick());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(list.get(position).getComment_member_nick()+"回复"+list.get(position).getParent_member_nick()+"："+list.get(position).getCircle_comment_content());
            // 点击评论内容：回复该评论（自己的评论不响应）
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Compares the author id with the member_id saved in preferences; only other
                    // members' comments start a reply, and the viewer's own ones are ignored in
                    // this branch.
                    if (!list.get(position).getComment_member_id().equals((String) SPUtil.get(context, "member_id", ""))) {
                        pinglunListener.onSendClickListener(list.get(position).getComment_member_nick(),circleId,list.get(position).getCircle_comment_id(),pos,list.get(position).getComment_member_id(),list.get(position).getComment_member_nick());
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!list.get(position).getComment_member_id().equals((String) SPUtil.get(context, "member_id", ""))) {
                        pinglunListener.onSendClickListener(list.get(position).getComment_member_nick(),circleId,list.get(position).getCircle_comment_id(),pos,list.get(position).getComment_member_id(),list.get(position).getComment_member_nick());
                    }else{
                        pinglunListener.onLongDelete(list.get(position).getCircle_comment_id(),pos,position);
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            // The clickable range begins after the colon: for nick "Al" and parent "Bo" the text
            // "Al回复Bo：hi" gives start 2+2+3=7, covering just "hi".
            spannableStringBuilder.setSpan(clickableSpan1, commentNick.length()+list.get(position).getParent_member_nick().length()+3, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 两个昵称显示为蓝色
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#5C8DFF"));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5C8DFF"));
            // Blue covers the commenter nick [0,2) and the parent nick [4,6) in the same example,
            // skipping the 回复 between them.
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, commentNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan1, commentNick.length()+2, commentNick.length()+list.get(position).getParent_member_nick().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes taps on the TextView to its ClickableSpans;
            // without it onClick never runs.
            holder.common_name.setMovementMethod(LinkMovementMethod.getInstance());
            holder.common_name.setText(spannableStringBuilder);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Plain row: "Al：hi" gets blue on [0,2) and a clickable span over [2,5), so the colon
            // is tappable too.
            spannableStringBuilder.append(list.get(position).getComment_member_nick() + "：" + list.get(position).getCircle_comment_content());
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Here the viewer's own comment is handed to onLongDelete with the comment id,
                    // the parent pos and this row's position.
                    if (!list.get(position).getComment_member_id().equals((String) SPUtil.get(context, "member_id", ""))) {
                        pinglunListener.onSendClickListener(list.get(position).getComment_member_nick(),circleId,list.get(position).getCircle_comment_id(),pos,list.get(position).getComment_member_id(),list.get(position).getComment_member_nick());
                    }else{
                        pinglunListener.onLongDelete(list.get(position).getCircle_comment_id(),pos,position);
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5C8DFF"));
            // Spans and text are only applied when the nick is non-null; otherwise the row's
            // TextView is not updated on this bind.
            if(list.get(position).getComment_member_nick()!=null){
                spannableStringBuilder.setSpan(clickableSpan, list.get(position).getComment_member_nick().length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, list.get(position).getComment_member_nick().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.common_name.setMovementMethod(LinkMovementMethod.getInstance());
                holder.common_name.setText(spannableStringBuilder);
            }
        }


        holder.common_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which refresh may have replaced.
        return list.size();
    }

    private CircleCommonAdapter.ButtonInterface buttonInterface;


    public void buttonSetOnclick(CircleCommonAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    /**
     * Button按钮的点击回调接口
     */
    public interface ButtonInterface {
        //点击事件
        void onclick(View view, String type_id, String type, String id, int pos);
    }

    /**
     * Its two view fields are assigned by onCreateViewHolder, not by this constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView common_name;
        LinearLayout common_item;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

}
