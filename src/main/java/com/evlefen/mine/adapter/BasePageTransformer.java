package com.evlefen.mine.adapter;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Chains two effects: the wrapped mPageTransformer runs first, then the subclass's pageTransform,
 * so the subclass wins on any property both set.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    /**
     * Transformer applied to each page before this transformer's own effect.
     */
    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    public static final float DEFAULT_CENTER = 0.5f;

    @Override
    @TargetApi(11)
    public void transformPage(View view, float position) {
        // A null wrapped transformer is skipped, so only the subclass effect applies.
        if (mPageTransformer != null)
            mPageTransformer.transformPage(view, position);
        pageTransform(view, position);
    }

    /**
     * Apply a property transformation to the given page.
     *
     * @param view     Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center
     *                 position of the pager. 0 is front and center. 1 is one full
     *                 page position to the right, and -1 is one page position to the left.
     */
    protected abstract void pageTransform(View view, float position);

}
