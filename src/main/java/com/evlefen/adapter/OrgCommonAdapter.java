/*
 * Shows the replies under one comment in a RecyclerView, writing each reply into its row's
 * common_name TextView as spanned text: the replier's nick in blue, then either 回复 and the
 * replied-to nick in blue or nothing, then ： and the reply body, which is tappable. Tapping the
 * body hands the reply's id and nick, together with the adapter-wide circleId and pos, to the
 * InsPinglunListener, unless the reply's member id matches the member_id kept in SPUtil, in which
 * case nothing happens. The list shows only its first three entries unless isZhankai is true. The
 * list, listener, circleId, pos and flag are all fixed at construction.
 */
package com.evlefen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.evlefen.bean.OrgCommentBean;
import com.evlefen.utils.SPUtil;

import java.util.List;

public class OrgCommonAdapter extends RecyclerView.Adapter<OrgCommonAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller's later changes to this list show here once the
     * adapter is notified; onBindViewHolder and the click handlers both read it by position.
     */
    List<OrgCommentBean.DataBean.ReplyListBean> list;
    private LayoutInflater mInflater;
    private ButtonInterface buttonInterface;
    private Context context;
    private InsPinglunListener pinglunListener;
    private int circleId;
    /**
     * The same for every row of this adapter, and passed unchanged as the third argument of each
     * onSendClickListener call.
     */
    private int pos;
    /**
     * Unboxed only in getItemCount when there are more than three entries, so a null value throws
     * there and only there.
     */
    private Boolean isZhankai;

    public OrgCommonAdapter(Context context, List<OrgCommentBean.DataBean.ReplyListBean> data, InsPinglunListener pinglunListener, int circleId,int pos,Boolean isZhankai) {
        this.mInflater = LayoutInflater.from(context);
        this.list = data;
        this.context = context;
        this.pinglunListener = pinglunListener;
        this.circleId = circleId;
        this.pos=pos;
        this.isZhankai=isZhankai;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params set on the item's root in XML are not
        // applied; the two views are looked up once here and kept in the holder.
        View view = mInflater.inflate(R.layout.item_circle_pinglun, null);
        OrgCommonAdapter.ViewHolder holder = new OrgCommonAdapter.ViewHolder(view);
        holder.common_name = view.findViewById(R.id.common_name);
        holder.common_item = view.findViewById(R.id.common_item);
        return holder;
    }

    /**
     * Maps characters one by one and leaves all others as they are: 12288 becomes a space (32),
     * and any char strictly between 65280 and 65375 drops by 65248, so 65281 becomes 33 and 65313
     * becomes 65. A null input throws at toCharArray, and an empty input returns an empty string.
     */
    public static String ToDBC(String input) {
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
    /**
     * Span offsets are counted from the nick lengths, so the replier's nick, and in the reply form
     * the parent nick, must be non-null, or length() throws.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //回复

        if (list.get(position).getParent_member_nick() != null) {
            if (!list.get(position).getParent_member_nick().equals("")) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(list.get(position).getComment_member_nick() + "回复" + list.get(position).getParent_member_nick() + "：" + list.get(position).getComment_content());
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Compares as strings: the reply's member id is appended to "" so a
                        // numeric id such as 42 becomes "42" and matches a stored "42"; the
                        // default "" only matches an empty id.
                        if (!(list.get(position).getComment_member_id() + "").equals((String) SPUtil.get(context, "member_id", ""))) {
                            pinglunListener.onSendClickListener(list.get(position).getComment_id(), circleId + "",pos, list.get(position).getComment_id() + "", list.get(position).getComment_member_nick() + "");
                        }
                    }

                    // Not calling super skips ClickableSpan's default styling, which would apply
                    // the link colour and an underline, so the reply body keeps the TextView's own
                    // colour and has no line.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                };
                // Starts right after ：, skipping the two characters of 回复 and the one of ：. With
                // nick "Ann" and parent "Bo" the text is "Ann回复Bo：hi" (length 10), so the tappable
                // range is 8 to 10, that is "hi".
                builder.setSpan(clickableSpan2, list.get(position).getComment_member_nick().length() + 2 + list.get(position).getParent_member_nick().length() + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#5C8DFF"));
                // A span object can sit at only one range in a Spanned, so a second instance is
                // made for the parent nick; in the example above, 0 to 3 colours "Ann" and 5 to 7
                // colours "Bo".
                ForegroundColorSpan foregroundColorSpanJian = new ForegroundColorSpan(Color.parseColor("#5C8DFF"));
                builder.setSpan(foregroundColorSpan2, 0, list.get(position).getComment_member_nick().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(foregroundColorSpanJian, list.get(position).getComment_member_nick().length() + 2, list.get(position).getComment_member_nick().length() + 2 + list.get(position).getParent_member_nick().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what routes taps on the text to the ClickableSpan; without
                // it onClick is never called.
                holder.common_name.setMovementMethod(LinkMovementMethod.getInstance());
                holder.common_name.setText(builder);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(list.get(position).getComment_member_nick() + "：" + list.get(position).getComment_content());
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        if (!(list.get(position).getComment_member_id() + "").equals((String) SPUtil.get(context, "member_id", ""))) {
                            pinglunListener.onSendClickListener(list.get(position).getComment_id(), circleId + "",pos, list.get(position).getComment_id() + "", list.get(position).getComment_member_nick() + "");
                        }
                    }
                };
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#5C8DFF"));
                // Here the tappable range begins right at the end of the nick and so includes ：;
                // for "Ann：hi" it runs from 3 to 6.
                builder.setSpan(clickableSpan1, list.get(position).getComment_member_nick().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(foregroundColorSpan1, 0, list.get(position).getComment_member_nick().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.common_name.setMovementMethod(LinkMovementMethod.getInstance());
                holder.common_name.setText(builder);
            }
        } else {
            // A null parent nick gets the same nick-colon-content form as an empty one.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(list.get(position).getComment_member_nick() + "：" + list.get(position).getComment_content());

            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    if (!(list.get(position).getComment_member_id() + "").equals((String) SPUtil.get(context, "member_id", ""))) {
                        pinglunListener.onSendClickListener(list.get(position).getComment_id(), circleId + "",pos, list.get(position).getComment_id() + "", list.get(position).getComment_member_nick() + "");
                    }
                }
            };

            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#5C8DFF"));
            builder.setSpan(clickableSpan1, list.get(position).getComment_member_nick().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(foregroundColorSpan1, 0, list.get(position).getComment_member_nick().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.common_name.setMovementMethod(LinkMovementMethod.getInstance());
            holder.common_name.setText(builder);
        }

        holder.common_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                }
            }
        });

    }

    /**
     * 按钮点击事件的调用方法，其他地方调用
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * With 5 replies this returns 3, or 5 when isZhankai is true; with 3 or fewer the flag is not
     * read and the full count is returned, so an empty list gives 0.
     */
    @Override
    public int getItemCount() {
        if (list.size() > 3) {
            if (isZhankai) {
                return list.size();
            }else {
                return 3;
            }
        } else {
            return list.size();
        }
    }

    /**
     * Holds the two row views looked up in onCreateViewHolder; onBindViewHolder writes only
     * common_name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView common_name;
        LinearLayout common_item;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 按钮点击事件对应的接口
     */
    public interface ButtonInterface {
        public void onclick(View view, String comment_id, String parent_id, String parent_member_nick, int position);
    }
}
