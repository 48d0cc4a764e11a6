/*
 * Draws the SeekBar as usual, then paints the current progress as minutes and seconds, centred
 * over the point that matches the progress. It uses a 10 sp dark grey paint set up once in the
 * constructor.
 */
package com.evlefen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import java.util.Locale;

/**
 * 播放进度条：可以拖动，进度和最大值都是毫秒，在滑块的位置显示当前的播放时间（分:秒）
 */
public class HorizontalProgressBarWithNumber extends SeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = formatTime(getProgress());
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // The x position is a share of the width inside the padding: width 300 with no padding,
        // max 60000 and progress 30000 gives 150. A max of 0 keeps the text at the left padding.
        float x = getPaddingLeft() + (getMax() > 0 ? available * (float) getProgress() / getMax() : 0);
        // ascent is negative, so subtracting the average of descent and ascent puts the middle of
        // the text on the view's vertical centre.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * 毫秒转成 分:秒，如 65000 为 01:05
     */
    private static String formatTime(int millis) {
        int seconds = millis / 1000;
        // Seconds are truncated, so 1999 ms shows as 00:01.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
