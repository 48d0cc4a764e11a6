/*
 * Fades pages toward a minimum opacity as they move off centre, after the chained transformer
 * runs. Opacity falls linearly from 1 at position 0 to mMinAlpha at ±1 and stays there beyond.
 */
package com.evlefen.mine.adapter;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaPageTransformer extends BasePageTransformer {

    private static final float DEFAULT_MIN_ALPHA = 0.5f;               //默认最小透明度

    private float mMinAlpha = DEFAULT_MIN_ALPHA;                       //最小透明度

    public AlphaPageTransformer() {
    }

    public AlphaPageTransformer(float minAlpha, ViewPager.PageTransformer pageTransformer) {
        this.mMinAlpha = minAlpha;
        this.mPageTransformer = pageTransformer;
    }

    public AlphaPageTransformer(float minAlpha) {
        this(minAlpha, NonPageTransformer.INSTANCE);
    }

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_ALPHA, pageTransformer);
    }

    @Override
    @TargetApi(11)
    public void pageTransform(View view, float position) {
        // This runs after the chained transformer, so it replaces any scaleX that transformer set,
        // such as NonPageTransformer's 0.80.
        view.setScaleX(0.999f);
        if (position < -1) {
            view.setAlpha(mMinAlpha);
        } else if (position <= 1) {
            if (position < 0) {
                view.setAlpha((1 + position) * (1 - mMinAlpha) + mMinAlpha);
            } else {
                view.setAlpha((1 - position) * (1 - mMinAlpha) + mMinAlpha);
            }
        } else {
            view.setAlpha(mMinAlpha);
        }

    }
}
