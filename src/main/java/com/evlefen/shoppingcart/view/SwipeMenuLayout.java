/*
 * Adds chainable setters over SlideLayout's protected leftSwipe and blockOthers flags.
 */
package com.evlefen.shoppingcart.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 侧滑删除的条目布局（SlideLayout）：可链式设置滑动方向和 iOS 式的阻塞
 */
public class SwipeMenuLayout extends SlideLayout {

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param ios true 时，别的条目打开着，按下本条目只把它关上
     */
    public SwipeMenuLayout setIos(boolean ios) {
        // Sets whether a touch-down that closes another open item also swallows the rest of that
        // gesture.
        this.blockOthers = ios;
        return this;
    }

    /**
     * @param leftSwipe true 向左滑出右边的菜单，false 向右滑出左边的菜单
     */
    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        if (this.leftSwipe != leftSwipe) {
            this.leftSwipe = leftSwipe;
            // Layout has to run again, because the menu side is decided in onLayout.
            requestLayout();
        }
        return this;
    }
}
