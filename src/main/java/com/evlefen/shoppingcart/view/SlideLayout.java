/*
 * Lays out the first visible child at full width as the content, with the remaining children lined
 * up beside it as a menu. Dragging scrolls the whole view horizontally between 0 and the menu's
 * total width. Release opens or closes the menu with a short animation. A static field tracks the
 * single open instance; any touch-down on another instance closes it first. Touches reach
 * onInterceptTouchEvent and onTouchEvent only after dispatchTouchEvent has handled that closing
 * step.
 */
package com.evlefen.shoppingcart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单条目：第一个子 View 是内容，占满宽度；其余子 View 是菜单，排在内容的右边（leftSwipe 为 false 时排在左边）。
 * 横向拖动内容把菜单拉出来，松手时过半打开、否则关上；同一时刻只有一个条目打开
 */
public class SlideLayout extends ViewGroup {

    /**
     * 侧滑状态回调：开始拖动 onMove，打开 onOpen，关上 onClose
     */
    public interface OnStateChangeListener {
        void onOpen(SlideLayout slideLayout);

        void onMove(SlideLayout slideLayout);

        void onClose(SlideLayout slideLayout);
    }

    /**
     * 当前打开着的条目（同一时刻只有一个）
     */
    private static SlideLayout openedLayout;

    /**
     * true：向左滑出右边的菜单；false：向右滑出左边的菜单
     */
    protected boolean leftSwipe = true;
    /**
     * true：有别的条目打开时，按下这个条目只把那个关上，这次触摸不再往下传
     */
    protected boolean blockOthers = false;

    /**
     * Drives the open and close animations advanced in computeScroll.
     */
    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Sum of visible menu widths from the last measure; it is the scroll limit and the basis of
     * the open threshold.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Set once a horizontal drag passes the touch slop; only then does movement scroll the view.
     */
    private boolean dragging;
    /**
     * Stays true for the rest of a gesture after the down that closed another item, so the gesture
     * is swallowed.
     */
    private boolean blocked;
    private boolean open;

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            // The content always gets exactly this view's width, while each menu child sizes
            // itself from its own layout params.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
            // Vertical padding is subtracted here, but horizontal padding is ignored for both
            // measure and layout.
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                // Two visible 80 px menu buttons give menuWidth 160.
                menuWidth += child.getMeasuredWidth();
            }
        }
        height += getPaddingTop() + getPaddingBottom();
        // 菜单与内容同高
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != height) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        // An exact height from the parent wins; otherwise the tallest child plus vertical padding
        // is used.
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int right = 0;
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // Content starts at x 0, not at the left padding.
                child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
                right = child.getMeasuredWidth();
            } else if (leftSwipe) {
                // With width 1080 and menus of 80 and 80, the menus occupy 1080 to 1160 and 1160
                // to 1240, off screen until scrolled.
                child.layout(right, top, right + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                right += child.getMeasuredWidth();
            } else {
                // Menus go to negative x, so they are revealed by a negative scroll.
                child.layout(left - child.getMeasuredWidth(), top, left, top + child.getMeasuredHeight());
                left -= child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new gesture starts unblocked; closing another open item happens on the down event,
        // before children see it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            blocked = false;
            if (openedLayout != null && openedLayout != this) {
                openedLayout.closeMenu();
                if (blockOthers) {
                    blocked = true;
                }
            }
        }
        // While blocked, the event is consumed without reaching children or this view's touch
        // handling.
        if (blocked) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // 打开时点内容：关上菜单，不算点击
                if (open && isOnContent(ev.getX())) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag needs horizontal travel beyond the slop that is also larger than vertical
                // travel, so vertical list scrolling still passes through.
                if (Math.abs(ev.getX() - downX) > touchSlop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    startDrag();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Returning true on down keeps this view receiving the gesture when no child
                // consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Here only horizontal travel is checked, since this view already owns the
                // gesture.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    // The scroll moves opposite to the finger: moving left by 30 px raises scrollX
                    // by 30, and the result is clamped to the menu range.
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(clamp(target), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap with no drag always closes.
                if (!dragging) {
                    closeMenu();
                } else if (Math.abs(getScrollX()) > menuWidth / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag() {
        dragging = true;
        // Stops the parent, such as a list, from taking the gesture back once a horizontal drag
        // has begun.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private boolean isOnContent(float x) {
        // getX ignores scroll, so the visible content spans 0 to width minus scrollX: with width
        // 1080 and scrollX 160, only x below 920 counts.
        return leftSwipe ? x < getWidth() - getScrollX() : x > -getScrollX();
    }

    private int clamp(int scrollX) {
        // Keeps scrollX within 0 to menuWidth for left swipes and within minus menuWidth to 0
        // otherwise.
        return leftSwipe ? Math.max(0, Math.min(menuWidth, scrollX)) : Math.max(-menuWidth, Math.min(0, scrollX));
    }

    /**
     * 打开菜单
     */
    public void openMenu() {
        // State is updated at once, before the 200 ms animation finishes.
        smoothScrollTo(leftSwipe ? menuWidth : -menuWidth);
        open = true;
        openedLayout = this;
    }

    /**
     * 关上菜单
     */
    public void closeMenu() {
        smoothScrollTo(0);
        open = false;
        // Clears the shared field only if it still points at this instance, so closing a stale
        // item never forgets a newer open one.
        if (openedLayout == this) {
            openedLayout = null;
        }
    }

    private void smoothScrollTo(int x) {
        // Scrolls from the current offset to x over 200 ms; invalidate starts the frames that call
        // computeScroll.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the next scroller position and requests another frame until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 被回收复用前直接合上
        scroller.abortAnimation();
        scrollTo(0, 0);
        open = false;
        if (openedLayout == this) {
            openedLayout = null;
        }
        super.onDetachedFromWindow();
    }
}
