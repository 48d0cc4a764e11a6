/*
 * Replacement for XRecyclerView (com.jcodecraeer.xrecyclerview, not served by any registry): the
 * load-more row that XRecyclerView keeps after the items while loading more is enabled. It shows
 * "loading" while a page is asked for, nothing once it came, and the no-more hint at the end.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {

    static final int STATE_LOADING = 0;
    static final int STATE_COMPLETE = 1;
    static final int STATE_NOMORE = 2;

    private final ProgressBar progressBar;
    private final TextView text;
    private String noMoreHint = "没有更多了";
    private int state = STATE_COMPLETE;
    private final int height;

    public LoadingMoreFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        height = (int) (50 * context.getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(height / 2, height / 2));
        text = new TextView(context);
        text.setText("正在加载...");
        addView(text);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setState(STATE_COMPLETE);
    }

    /** The text shown once setNoMore(true) told that the list is complete. */
    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
        if (state == STATE_NOMORE) text.setText(noMoreHint);
    }

    void setState(int newState) {
        state = newState;
        // a finished page leaves no empty row behind
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = newState == STATE_COMPLETE ? 0 : height;
        setLayoutParams(lp);
        switch (newState) {
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                text.setText("正在加载...");
                setVisibility(VISIBLE);
                break;
            case STATE_NOMORE:
                progressBar.setVisibility(View.GONE);
                text.setText(noMoreHint);
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
        }
    }
}
