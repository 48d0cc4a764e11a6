/*
 * Has only the two-argument constructor, so it can be inflated from XML but not created in code
 * from just a Context.
 */
package com.evlefen.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 附近动态页面布局里的视频控件：页面用 JZVideoPlayerStandardLoopVideo 播放，这个控件只占位，代码没有调用它的方法
 */
public class IjkVideoView extends FrameLayout {

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
