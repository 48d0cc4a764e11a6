/*
 * Replacement for MNImageBrowser (com.maning.imagebrowserlibrary, not served by any registry): the
 * full-screen browser. It pages through the pictures from the chosen one, each loaded by the app's
 * ImageEngine, shows "current/total" under them, reports a tap (and closes) or a long press to the
 * app's listeners. Needs a manifest entry.
 */
package com.maning.imagebrowserlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MNImageBrowserActivity extends FragmentActivity {

    private MNImageBrowser browser;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        browser = MNImageBrowser.current;
        if (browser == null || browser.imageList.isEmpty()) {
            finish();
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        setContentView(root);

        viewPager.setAdapter(new ImagesAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int start = Math.max(0, Math.min(browser.currentPosition, browser.imageList.size() - 1));
        viewPager.setCurrentItem(start, false);
        showIndicator(start);
    }

    private void showIndicator(int position) {
        indicator.setText((position + 1) + "/" + browser.imageList.size());
        indicator.setVisibility(browser.imageList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return browser.imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final String url = browser.imageList.get(position);
            final ImageView imageView = new ImageView(MNImageBrowserActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            browser.imageEngine.loadImage(MNImageBrowserActivity.this, url, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    browser.onClickListener.onClick(MNImageBrowserActivity.this, imageView, position, url);
                    finish();
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    browser.onLongClickListener.onLongClick(MNImageBrowserActivity.this, imageView, position, url);
                    return true;
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
