/*
 * Loops playback: after the superclass handles completion, onAutoCompletion calls startVideo so
 * the same source plays again from the start.
 */
package com.evlefen.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 循环播放的视频控件：播放结束后从头再播
 */
public class JZVideoPlayerStandardLoopVideo extends JzvdStd {

    public JZVideoPlayerStandardLoopVideo(Context context) {
        super(context);
    }

    public JZVideoPlayerStandardLoopVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAutoCompletion() {
        // The superclass runs first, so its completion handling finishes before playback restarts.
        super.onAutoCompletion();
        startVideo();
    }
}
