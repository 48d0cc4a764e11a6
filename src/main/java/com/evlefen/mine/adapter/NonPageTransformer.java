/*
 * Shared single instance that only narrows each page to 80% width, whatever its position.
 */
package com.evlefen.mine.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class NonPageTransformer  implements ViewPager.PageTransformer {


    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(0.80f);
    }
}
