/*
 * Replacement for XRecyclerView (com.jcodecraeer.xrecyclerview, not served by any registry): the
 * pull-to-refresh header row that XRecyclerView keeps at adapter position 0. Its height follows
 * the pull; it tells the state in words and, when asked, the time of the last refresh.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArrowRefreshHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    private final LinearLayout container;
    private final ProgressBar progressBar;
    private final TextView statusText;
    private final TextView timeText;
    private final int refreshHeight;
    private int state = STATE_NORMAL;
    private boolean refreshTimeVisible;
    private long lastRefreshTime;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        container = new LinearLayout(context);
        container.setOrientation(HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        int barSize = refreshHeight / 2;
        container.addView(progressBar, new LayoutParams(barSize, barSize));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER);
        statusText = new TextView(context);
        timeText = new TextView(context);
        timeText.setTextSize(12);
        timeText.setVisibility(GONE);
        texts.addView(statusText);
        texts.addView(timeText);
        container.addView(texts);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    /** Shows "上次更新时间" under the state text once a refresh has finished. */
    public void setRefreshTimeVisible(boolean show) {
        refreshTimeVisible = show;
        updateTimeText();
    }

    int getState() {
        return state;
    }

    int getVisibleHeight() {
        return getLayoutParams() == null ? 0 : getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        if (height < 0) height = 0;
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
    }

    /** Follows the finger while not refreshing: past the refresh height it offers to refresh. */
    void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight(getVisibleHeight() + (int) delta);
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** Called when the finger lifts; answers whether a refresh starts now. */
    boolean releaseAction() {
        boolean start = false;
        if (getVisibleHeight() > refreshHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            start = true;
        }
        if (state == STATE_REFRESHING) {
            setVisibleHeight(refreshHeight);
        } else {
            reset();
        }
        return start;
    }

    void refreshComplete() {
        lastRefreshTime = System.currentTimeMillis();
        setState(STATE_DONE);
        // Resets at once, so the 刷新完成 text set just before is replaced within the same call and
        // never shows, and the header drops to zero height in one step; XRecyclerView's own header
        // keeps the done state for a short delay before it resets.
        reset();
    }

    void reset() {
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }

    void setState(int newState) {
        state = newState;
        progressBar.setVisibility(newState == STATE_REFRESHING ? View.VISIBLE : View.GONE);
        switch (newState) {
            case STATE_RELEASE_TO_REFRESH:
                statusText.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                statusText.setText("正在刷新...");
                break;
            case STATE_DONE:
                statusText.setText("刷新完成");
                break;
            default:
                statusText.setText("下拉刷新");
        }
        updateTimeText();
    }

    private void updateTimeText() {
        if (refreshTimeVisible && lastRefreshTime > 0) {
            timeText.setText("上次更新时间: " + new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(lastRefreshTime)));
            timeText.setVisibility(VISIBLE);
        } else {
            timeText.setVisibility(GONE);
        }
    }
}
