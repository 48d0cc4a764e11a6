/*
 * Lists replies under a post in a RecyclerView, one styled line each: the author's nickname in
 * blue, an optional "回复" with the replied-to nickname in blue, then the reply text. Tapping the
 * text part of someone else's reply passes circleId, the comment id, pos and the author's nickname
 * to the InsPinglunListener. A tap on one's own reply, matched by member id from stored
 * preferences, does nothing. With more than three replies only three rows show unless isZhankai is
 * true.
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
import com.evlefen.activity.circleandforum.InsPinglunListener;
import com.evlefen.bean.InsCommentBean;
import com.evlefen.utils.SPUtil;

import java.util.List;

/**
 * 圈子
 */
public class InsCommonAdapter extends RecyclerView.Adapter<InsCommonAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context context;
    List<InsCommentBean.DataBean.ReplyListBean> list;
    private InsPinglunListener pinglunListener;
    private int pos;
    private int circleId;
    /**
     * Unboxed in getItemCount whenever there are more than three replies, so it must not be null
     * then.
     */
    private Boolean isZhankai;

    public InsCommonAdapter(Context context, List<InsCommentBean.DataBean.ReplyListBean> list, InsPinglunListener pinglunListener, int circleId,int pos,Boolean isZhankai) {
        this.mInflater = LayoutInflater.from(context);
        this.list =list;
        this.context =context;
        this.pinglunListener=pinglunListener;
        this.circleId=circleId;
        this.pos=pos;
        this.isZhankai=isZhankai;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so layout parameters declared on the item's root are not
        // applied.
        View view = mInflater.inflate(R.layout.item_circle_pinglun, null);
        InsCommonAdapter.ViewHolder controllerHolder = new InsCommonAdapter.ViewHolder(view);
        controllerHolder.common_name = (TextView) view.findViewById(R.id.common_name);
        controllerHolder.common_item=(LinearLayout) view.findViewById(R.id.common_item);

        return controllerHolder;
    }

    /**
     * Turns full-width characters into half-width ones: the ideographic space becomes an ASCII
     * space, and each character strictly between U+FF00 and U+FF5F moves down by 65248, so
     * full-width 'Ａ' (U+FF21) becomes 'A' (U+0041). A null input throws.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        String returnString = new String(c);

        return returnString;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // A null or empty parent nickname means a direct reply, shown as the nickname, a
        // full-width colon, then the content.
        if(list.get(i).getParent_member_nick()==null||list.get(i).getParent_member_nick().equals("")){
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(list.get(i).getComment_member_nick()+"："+list.get(i).getComment_content());

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {

                    // The comment's member id is turned into a string and compared with the stored
                    // member_id, which defaults to empty, so clicks on one's own reply are
                    // ignored.
                    if(!(list.get(i).getComment_member_id()+"").equals((String) SPUtil.get(context,"member_id",""))){
                        pinglunListener.onSendClickListener(circleId,list.get(i).getInvitation_comment_id()+"",pos,list.get(i).getInvitation_comment_id()+"",list.get(i).getComment_member_nick());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // 设置文字无下划线
                    ds.setUnderlineText(false);
                }
            };
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#5C8DFF"));
            if(list.get(i).getComment_member_nick()!=null){
                // Colour covers the nickname, and the click area starts right after it. Example:
                // nick "Amy" and content "hi" give "Amy：hi"; blue spans 0 to 3 and the clickable
                // span covers 3 to 6, colon included. A null nickname leaves the text unstyled and
                // not clickable.
                builder.setSpan(clickableSpan,list.get(i).getComment_member_nick().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.setSpan(blueSpan, 0,list.get(i).getComment_member_nick().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            // LinkMovementMethod is what delivers taps to the ClickableSpan.
            viewHolder.common_name.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.common_name.setText(builder);
        }else{
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The author nickname must be non-null here because its length is read. Offsets count
            // "回复" as two characters and the colon as one. Example: nick "A" and parent "Bo" build
            // "A回复Bo：ok"; the click span starts at 1+2+2+1=6, and blue covers 0 to 1 and 3 to 5.
            builder.append(list.get(i).getComment_member_nick()+"回复"+list.get(i).getParent_member_nick()+"："+list.get(i).getComment_content());

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if(!(list.get(i).getComment_member_id()+"").equals((String) SPUtil.get(context,"member_id",""))){
                        pinglunListener.onSendClickListener(circleId,list.get(i).getInvitation_comment_id()+"",pos,list.get(i).getInvitation_comment_id()+"",list.get(i).getComment_member_nick());
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // 设置文字无下划线
                    ds.setUnderlineText(false);
                }
            };
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#5C8DFF"));
            // A second span object is needed for the second range, because setting the same span
            // again moves it rather than adding another.
            ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(Color.parseColor("#5C8DFF"));
            // 只有回复内容部分可点击
            builder.setSpan(clickableSpan,list.get(i).getComment_member_nick().length()+2+list.get(i).getParent_member_nick().length()+1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(blueSpan, 0,list.get(i).getComment_member_nick().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(blueSpan1, list.get(i).getComment_member_nick().length()+2,list.get(i).getComment_member_nick().length()+2+list.get(i).getParent_member_nick().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.common_name.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.common_name.setText(builder);
        }

        viewHolder.common_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                }
            }
        });
    }
    /**
     * 自定义接口，用于回调按钮点击事件
     */
    public  interface ButtonInterface {
        void onclick(View view, String commentid, String userid, String position,int pinglun);
    }

    private ButtonInterface buttonInterface;

    /**
     * Stores the callback, and a later call replaces it.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public int getItemCount() {
        // Example: 5 replies show 3 rows when collapsed and 5 when expanded; 2 replies show 2
        // either way.
        if(list.size()>3){
            if(isZhankai){
                return list.size();
            }else {
                return 3;
            }
        }else{
            return list.size();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView common_name;
        LinearLayout common_item;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
