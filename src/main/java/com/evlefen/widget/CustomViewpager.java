/*
 * Makes a ViewPager's height follow one registered page. onMeasure measures the page stored for
 * the current position with unlimited height and fixes the pager's own height to the result.
 * resetHeight changes that position and writes the last measured height into the layout params.
 * That requests a new layout, and so a new measure for the new page.
 */
package com.evlefen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * 放在 NestedScrollView 里的 ViewPager：高度跟随当前页的内容。
 * 各页在创建视图时用 setObjectForPosition 登记自己的根视图，切换页面时调用 resetHeight。
 */
public class CustomViewpager extends ViewPager {

    private int current;
    private int height = 0;
    /**
     * 保存每一页的根视图，键是页的位置
     */
    private Map<Integer, View> mChildrenViews = new HashMap<>();

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 用当前页的内容高度量出自己的高度
        View child = mChildrenViews.get(current);
        if (child != null) {
            // An UNSPECIFIED height lets the page report its full content height instead of being
            // bound by the pager.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 切换到 current 页时重新计算高度
     */
    public void resetHeight(int current) {
        this.current = current;
        // The size check assumes pages are registered at positions 0 upward with no gaps.
        if (mChildrenViews.size() > current) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                layoutParams.height = height;
            }
            setLayoutParams(layoutParams);
        }
    }

    /**
     * 登记 position 页的根视图
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }
}
