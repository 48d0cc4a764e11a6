/*
 * Replacement for MZBannerView (com.zhouwei.mzbanner, not served by any registry): a banner that
 * pages through its items with a ViewPager, each page made by a holder from the MZHolderCreator.
 * With more than one item and looping on it runs round endlessly; start() turns the pages every
 * delayed time until pause() (a finger on the banner holds it). Dots under the pages show the
 * current item; a tap reports the item's position in the list to the BannerPageClickListener.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends RelativeLayout {

    /** Loop length in rounds of the list; the pager starts in the middle so both ways run round. */
    private static final int LOOP_ROUNDS = 400;

    /**
     * Only CENTER exists here, and setIndicatorAlign ignores its argument. The library's enum also
     * has LEFT and RIGHT, which put the dots at that side of the banner.
     */
    public enum IndicatorAlign {
        CENTER
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> indicators = new ArrayList<>();
    private List<T> datas = new ArrayList<>();
    private MZHolderCreator creator;
    private BannerPageClickListener pageClickListener;
    private boolean canLoop = true;
    private boolean isPlaying;
    private int delayedTime = 3000;
    private int unSelectRes;
    private int selectRes;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() < 2) return;
            int next = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(next < viewPager.getAdapter().getCount() ? next : 0, true);
            handler.postDelayed(this, delayedTime);
        }
    };

    /**
     * Here the attributes only reach RelativeLayout. The library also reads its own XML attributes
     * from them, such as canLoop and indicatorAlign, and this stub has none of those.
     */
    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setGravity(Gravity.CENTER);
        int margin = dp(8);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.setMargins(margin, 0, margin, margin);
        addView(indicatorContainer, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(realPosition(position));
            }
        });
    }

    public void setPages(List<T> datas, MZHolderCreator creator) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.creator = creator;
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(startItem(), false);
        buildIndicators();
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        pageClickListener = listener;
    }

    /** Turns the pages every delayedTime ms while more than one item is shown and looping is on. */
    public void start() {
        if (datas.size() < 2 || !canLoop) return;
        isPlaying = true;
        handler.removeCallbacks(loopRunnable);
        handler.postDelayed(loopRunnable, delayedTime);
    }

    public void pause() {
        isPlaying = false;
        handler.removeCallbacks(loopRunnable);
    }

    /** Off: the pages end at the first and last item, and turning stops. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (!canLoop) pause();
        if (viewPager.getAdapter() != null) {
            int current = realPosition(viewPager.getCurrentItem());
            viewPager.getAdapter().notifyDataSetChanged();
            viewPager.setCurrentItem(startItem() + current, false);
        }
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Drawables of a dot for the other items and for the current one (set before setPages). */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        this.unSelectRes = unSelectRes;
        this.selectRes = selectRes;
    }

    /** The dots stand centred, where CENTER (the only alignment the callers ask for) puts them. */
    public void setIndicatorAlign(IndicatorAlign align) {
    }

    private boolean loops() {
        return canLoop && datas.size() > 1;
    }

    private int startItem() {
        return loops() ? datas.size() * (LOOP_ROUNDS / 2) : 0;
    }

    private int realPosition(int position) {
        return datas.isEmpty() ? 0 : position % datas.size();
    }

    private void buildIndicators() {
        indicatorContainer.removeAllViews();
        indicators.clear();
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicatorContainer.addView(dot, lp);
            indicators.add(dot);
        }
        showIndicator(realPosition(viewPager.getCurrentItem()));
    }

    private void showIndicator(int current) {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == current ? selectRes : unSelectRes);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // a finger on the banner holds the turning; lifting it goes on
        if (isPlaying) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(loopRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(loopRunnable);
                handler.postDelayed(loopRunnable, delayedTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isPlaying) {
            handler.removeCallbacks(loopRunnable);
            handler.postDelayed(loopRunnable, delayedTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loopRunnable);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return loops() ? datas.size() * LOOP_ROUNDS : datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = realPosition(position);
            MZViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, datas.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) pageClickListener.onPageClick(v, real);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
