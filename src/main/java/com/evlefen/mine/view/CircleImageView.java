/*
 * Exposes the library's circular image view in this package, keeping only the constructor used for
 * XML inflation.
 */
package com.evlefen.mine.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像：图片按控件内切圆裁剪后显示
 */
public class CircleImageView extends com.allen.library.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
