/*
 * Square image view. Passing the width spec as the height spec makes the height measure under the
 * same constraint as the width, so an exact width gives an equal height.
 */
package com.evlefen.mine.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 正方形的图片：高度随宽度
 */
public class FangImageView extends AppCompatImageView {

    public FangImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
