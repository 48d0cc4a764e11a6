/*
 * Plain stand-in for PLDroidPlayer (com.pili.pldroid.player; a live-video player that can't be had
 * here): a plain view that plays nothing. After setVideoPath it shows the buffering indicator, then
 * (posted to the main thread) hides it and reports prepared, once per path; with no path it reports
 * the error -1 instead. As nothing plays, start, pause and stopPlayback have nothing to do.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;

public class PLVideoView extends FrameLayout {

    /** The error reported when the path set is empty. */
    private static final int ERROR_NO_PATH = -1;

    private String videoPath;
    private View bufferingIndicator;
    private PLOnPreparedListener onPreparedListener;
    private PLOnErrorListener onErrorListener;
    /** Counts setVideoPath calls, so a report posted for an earlier path is dropped. */
    private int pathVersion;

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        videoPath = path;
        final int version = ++pathVersion;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(VISIBLE);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (version != pathVersion) {
                    return;
                }
                if (bufferingIndicator != null) {
                    bufferingIndicator.setVisibility(GONE);
                }
                if (TextUtils.isEmpty(videoPath)) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(ERROR_NO_PATH);
                    }
                } else if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(0);
                }
            }
        });
    }

    /** Shown while a path is being prepared. */
    public void setBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    public void setDisplayAspectRatio(int displayAspectRatio) {
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void start() {
    }

    public void pause() {
    }

    public void stopPlayback() {
    }
}
