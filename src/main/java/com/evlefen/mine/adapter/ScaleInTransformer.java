/*
 * Scales ViewPager pages by their position, so the centered page is full size and its neighbours
 * shrink toward mMinScale. The horizontal pivot moves so that side pages shrink toward the
 * centered page. Scale changes linearly from 1 at position 0 to mMinScale at -1 and 1, and holds
 * at mMinScale beyond. The constructors only set mMinScale and the inherited mPageTransformer.
 */
package com.evlefen.mine.adapter;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊效果
 */
public class ScaleInTransformer extends BasePageTransformer {
    private static final float DEFAULT_MIN_SCALE = 0.85f;//最小的缩放比例
    private float mMinScale = DEFAULT_MIN_SCALE;

    /**
     * 按页面位置缩放页面并调整缩放中心
     */
    @Override
    @TargetApi(11)
    public void pageTransform(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Pivot Y is always the vertical center, computed with integer halving.
        view.setPivotY(pageHeight / 2);
        view.setPivotX(pageWidth / 2);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {//向左滑
                // Example with mMinScale 0.85 at position -0.5: scale is 0.85 + 0.5 * 0.15 = 0.925
                // and pivot X is 0.75 of the width. The pivot reaches the right edge at -1,
                // matching the off-screen left branch.
                float scaleFactor = mMinScale + (1 + position) * (1 - mMinScale);

                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                float a = 0.5f + (0.5f * -position);
                float b = pageWidth * a;
                view.setPivotX(b);
            } else {//向右滑
                float i = (1 - position) * (1f - mMinScale);
                float scaleFactor = mMinScale + i;

                // Mirror of the left case: at 0.5 the scale is again 0.925 and pivot X is 0.25 of
                // the width. The pivot reaches 0 at position 1, matching the off-screen right
                // branch.
                float a = (1 - position) * 0.5f;
                float c = pageWidth * a;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(c);
            }


        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(0);
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
        }
    }


    public ScaleInTransformer() {
    }

    public ScaleInTransformer(float minScale) {
        this(minScale, NonPageTransformer.INSTANCE);
    }

    public ScaleInTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_SCALE, pageTransformer);
    }

    public ScaleInTransformer(float minScale, ViewPager.PageTransformer pageTransformer) {
        mMinScale = minScale;
        mPageTransformer = pageTransformer;
    }
}
