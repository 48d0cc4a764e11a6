/*
 * Clips the image view to a rounded rectangle the size of the view before drawing, reusing one
 * Path and one RectF across draws.
 */
package com.evlefen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatImageView;

/**
 * 圆角图片：按控件大小裁出圆角矩形后再画图片
 */
public class OvalImage2View extends AppCompatImageView {

    /**
     * 圆角半径，单位 dp
     */
    private static final float RADIUS_DP = 8;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public OvalImage2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts dp to pixels: at density 3 the radius is 24 px.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // restore drops the clip, so nothing drawn after this method is clipped.
        canvas.restore();
    }
}
