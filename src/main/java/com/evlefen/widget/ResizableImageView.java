/*
 * Measures to the width it is offered and derives the height from the drawable's aspect ratio.
 * Without a usable drawable it falls back to normal ImageView measuring.
 */
package com.evlefen.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 宽度占满、高度按图片比例算出的图片（课程详情的长图）
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Rounded up: width 1080 with a 750 by 1500 image gives 1080 * 1500 / 750 = 2160.
            int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            // Drawables without an intrinsic size, such as plain colours, report -1 and land here.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
