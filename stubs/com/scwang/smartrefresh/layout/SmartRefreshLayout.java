/*
 * Replacement for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout, not served by any
 * registry): wraps its content view (the child given in the layout). Pulling down while the content
 * is at its top shows a header; released past the header's height it starts refreshing and calls
 * the OnRefreshListener. Pulling up while the content is at its end does the same with a footer and
 * the OnLoadmoreListener, while load-more is enabled. finishRefresh / finishLoadmore close them.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.v4.view.NestedScrollingChild;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;
    private static final float DRAG_RATE = 0.5f;

    private final Bar header;
    private final Bar footer;
    private final int touchSlop;
    private View content;
    private View touchTarget;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private int state = IDLE;
    private int spinner;
    private float downY;
    private float downX;
    private boolean dragging;

    /**
     * Only the constructor that layout inflation uses is offered here. The library also has one
     * that takes just a Context, so this layout can only be made from XML.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new Bar(context, "下拉刷新");
        footer = new Bar(context, "上拉加载更多");
        addView(header);
        addView(footer);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        if (!enable && (state == LOADING || state == PULLING_UP)) {
            finishLoadmore();
        }
        return this;
    }

    /**
     * The header closes at once, by a jump of the scroll, so "刷新完成" is hardly seen. The library
     * animates the header back after showing its finished state.
     */
    public SmartRefreshLayout finishRefresh() {
        if (state == REFRESHING || state == PULLING_DOWN) {
            header.setText("刷新完成");
            moveSpinner(0);
            state = IDLE;
        }
        return this;
    }

    /**
     * The footer also closes at once by a jump here, where the library animates it back.
     */
    public SmartRefreshLayout finishLoadmore() {
        if (state == LOADING || state == PULLING_UP) {
            footer.setText("加载完成");
            moveSpinner(0);
            state = IDLE;
        }
        return this;
    }

    /** Shows the header as if pulled and starts a refresh; false while another load is running. */
    public boolean autoRefresh() {
        if (state != IDLE) return false;
        startRefresh();
        return true;
    }

    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText("正在刷新...");
        header.showProgress(true);
        moveSpinner(header.height);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        state = LOADING;
        footer.setText("正在加载...");
        footer.showProgress(true);
        moveSpinner(-footer.height);
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
    }

    private void moveSpinner(int value) {
        spinner = value;
        if (value == 0) {
            header.showProgress(false);
            footer.showProgress(false);
        }
        scrollTo(0, -value);
    }

    private View content() {
        if (content == null || content.getParent() != this) {
            content = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != header && child != footer) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    // ---- touch: start a pull only where the content cannot scroll further itself ----

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // A scrolling child asks this for every drag; the pull is decided by its scroll position
        // instead, so only the parents are told.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content() == null || !isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                dragging = false;
                touchTarget = null;
                for (int i = getChildCount() - 1; i >= 0 && touchTarget == null; i--) {
                    View child = getChildAt(i);
                    if (child != header && child != footer && child.getVisibility() == VISIBLE) {
                        touchTarget = findScrollable(child, ev.getX() - child.getLeft(), ev.getY() + getScrollY() - child.getTop());
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && canStartPull(dy)) {
                    dragging = true;
                    downY = ev.getY() - (spinner / DRAG_RATE);
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    private boolean canStartPull(float dy) {
        View target = touchTarget != null ? touchTarget : content;
        if (state == REFRESHING || state == LOADING) {
            return false;
        }
        if (dy > 0) {
            return !target.canScrollVertically(-1);
        }
        return enableLoadmore && !target.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return content() != null;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    if (Math.abs(dy) > touchSlop && canStartPull(dy)) {
                        dragging = true;
                        downY = ev.getY();
                    }
                    return true;
                }
                int value = (int) ((ev.getY() - downY) * DRAG_RATE);
                if (value > 0) {
                    if (state == IDLE || state == PULLING_UP) {
                        state = PULLING_DOWN;
                    }
                    if (state == PULLING_DOWN) {
                        header.setText(value >= header.height ? "释放立即刷新" : "下拉刷新");
                        moveSpinner(value);
                    }
                } else if (value < 0 && enableLoadmore) {
                    if (state == IDLE || state == PULLING_DOWN) {
                        state = PULLING_UP;
                    }
                    if (state == PULLING_UP) {
                        footer.setText(-value >= footer.height ? "释放立即加载" : "上拉加载更多");
                        moveSpinner(value);
                    }
                } else if (state == PULLING_DOWN || state == PULLING_UP) {
                    moveSpinner(0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == PULLING_DOWN && spinner >= header.height) {
                    startRefresh();
                } else if (state == PULLING_UP && -spinner >= footer.height) {
                    startLoadmore();
                } else if (state == PULLING_DOWN || state == PULLING_UP) {
                    state = IDLE;
                    moveSpinner(0);
                }
                return true;
            default:
                return true;
        }
    }

    /** The scrolling view under the finger: a list, scroll view, recycler or web view, else the content. */
    private static View findScrollable(View view, float x, float y) {
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof NestedScrollingChild
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) continue;
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()) {
                    View found = findScrollable(child, childX, childY);
                    if (found != null) return found;
                }
            }
        }
        return null;
    }

    // ---- layout: the content fills the layout, the header waits above it, the footer below ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the content (and any other child) is measured and placed as in a FrameLayout
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int barWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        header.measure(barWidth, MeasureSpec.makeMeasureSpec(header.height, MeasureSpec.EXACTLY));
        footer.measure(barWidth, MeasureSpec.makeMeasureSpec(footer.height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        header.layout(0, -header.height, width, 0);
        footer.layout(0, height, width, height + footer.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /** The header or footer: a spinner and a line that tells the pull's state. */
    private static class Bar extends LinearLayout {

        final int height;
        private final ProgressBar progress;
        private final TextView text;

        Bar(Context context, String label) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            height = (int) (60 * context.getResources().getDisplayMetrics().density);
            progress = new ProgressBar(context);
            progress.setVisibility(GONE);
            addView(progress, new LayoutParams(height / 2, height / 2));
            text = new TextView(context);
            text.setText(label);
            addView(text);
        }

        void setText(String label) {
            text.setText(label);
        }

        void showProgress(boolean show) {
            progress.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
