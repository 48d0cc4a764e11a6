/*
 * Course player that passes every progress tick to an optional OnVipProgresListener after the
 * normal progress handling. flag is public state that callers set and read. stopPlay clears flag
 * and resets this player, while releaseAllVieos stops every player through the library's static
 * release.
 */
package com.evlefen.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 课程播放器：每次进度更新都报给 OnVipProgresListener（课程详情据此检查试看时间）；
 * flag 为 true 表示试看已到时、播放已停，换一集（stopPlay）后重新计算
 */
public class MyJzvdStd extends JzvdStd {

    /**
     * 试看结束的提示已经给出
     */
    public boolean flag = false;
    /**
     * Optional; while it is null, progress is handled only by the superclass.
     */
    private OnVipProgresListener onVipProgresListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnVipProgresListener {
        /**
         * @param position        进度百分比
         * @param currentPosition 当前播放位置，毫秒
         * @param duration        总时长，毫秒
         */
        void onPlay(int position, long currentPosition, long duration);
    }

    public void setOnVipProgresListener(OnVipProgresListener onVipProgresListener) {
        this.onVipProgresListener = onVipProgresListener;
    }

    public OnVipProgresListener getOnVipProgresListener() {
        return onVipProgresListener;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // The superclass runs first, so the listener sees each tick after the standard player
        // update.
        super.onProgress(progress, position, duration);
        if (onVipProgresListener != null) {
            onVipProgresListener.onPlay(progress, position, duration);
        }
    }

    /**
     * 停止当前这一集，回到未播放状态，试看重新计算
     */
    public void stopPlay() {
        // Cleared before reset, so the next episode starts without the earlier flag.
        flag = false;
        reset();
    }

    /**
     * 试看到时：停止并释放所有播放器
     */
    public void releaseAllVieos() {
        releaseAllVideos();
    }
}
