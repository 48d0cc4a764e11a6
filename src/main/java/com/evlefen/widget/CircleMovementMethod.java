/*
 * Decides, for each touch sequence, whether a press on a comment TextView belongs to a clickable
 * span or to the view itself. On ACTION_DOWN it maps the touch to a text offset. If a span is
 * there, it highlights and selects that span; otherwise it tints the whole view. ACTION_UP fires
 * the span only if the finger lifts on the same span, and either UP or CANCEL removes every
 * highlight.
 */
package com.evlefen.widget;

import android.text.Selection;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import android.text.method.BaseMovementMethod;

/**
 * 评论文字的触摸处理：按在可点击的昵称上时由昵称处理（按下时给昵称加背景色），
 * 否则 isPassToTv() 为 true，交给 TextView 自己的点击 / 长按
 */
public class CircleMovementMethod extends BaseMovementMethod {

    /**
     * 按下昵称时昵称的背景色
     */
    private int clickableSpanBgClr;
    /**
     * 按下其他文字时整条文字的背景色
     */
    private int textViewBgColor;
    /**
     * Set only on ACTION_DOWN, so between touches it reports where the last press started.
     */
    private boolean isPassToTv = true;
    private ClickableSpan mClickLink;
    private BackgroundColorSpan mBgSpan;

    public CircleMovementMethod(int clickableSpanBgClr, int textViewBgColor) {
        this.clickableSpanBgClr = clickableSpanBgClr;
        this.textViewBgColor = textViewBgColor;
    }

    public boolean isPassToTv() {
        return isPassToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ClickableSpan[] links = linksAt(widget, buffer, event);
            if (links.length > 0) {
                mClickLink = links[0];
                isPassToTv = false;
                mBgSpan = new BackgroundColorSpan(clickableSpanBgClr);
                buffer.setSpan(mBgSpan, buffer.getSpanStart(mClickLink), buffer.getSpanEnd(mClickLink),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, buffer.getSpanStart(mClickLink), buffer.getSpanEnd(mClickLink));
            } else {
                mClickLink = null;
                isPassToTv = true;
                widget.setBackgroundColor(textViewBgColor);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (mClickLink != null) {
                ClickableSpan[] links = linksAt(widget, buffer, event);
                // Comparing with the span stored at DOWN means that pressing one name and lifting
                // on another fires nothing.
                if (links.length > 0 && links[0] == mClickLink) {
                    mClickLink.onClick(widget);
                }
            }
            clear(widget, buffer);
        } else if (action == MotionEvent.ACTION_CANCEL) {
            clear(widget, buffer);
        }
        // 没按在昵称上时不消费，TextView 的点击和长按照常工作
        return !isPassToTv || super.onTouchEvent(widget, buffer, event);
    }

    private void clear(TextView widget, Spannable buffer) {
        if (mBgSpan != null) {
            buffer.removeSpan(mBgSpan);
            mBgSpan = null;
        }
        mClickLink = null;
        Selection.removeSelection(buffer);
        // Resource 0 removes the background, undoing the tint set on DOWN.
        widget.setBackgroundResource(0);
    }

    private ClickableSpan[] linksAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts view coordinates to layout coordinates: a touch at x 100 with total left
        // padding 10 and no scroll gives 90.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        if (widget.getLayout() == null) {
            // Before the text is laid out there is no layout to query, so no span is reported.
            return new ClickableSpan[0];
        }
        int line = widget.getLayout().getLineForVertical(y);
        int off = widget.getLayout().getOffsetForHorizontal(line, x);
        return buffer.getSpans(off, off, ClickableSpan.class);
    }
}
