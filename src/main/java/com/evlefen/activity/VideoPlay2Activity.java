/*
 * Plays the video whose address arrives in the intent, starting as soon as the view is created.
 * Pressing back first lets Jzvd leave full screen, and pausing the screen releases every player so
 * playback does not continue in the background.
 */
package com.evlefen.activity;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;

/**
 * 播放一段视频（童圈动态、收藏里的视频），地址在 extra "course_video"
 */
public class VideoPlay2Activity extends BaseActivity {
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play2;
    }

    @Override
    public String getTitleText() {
        return "视频播放";
    }

    @Override
    protected void createView() {
        jzVideo.setUp(getIntent().getStringExtra("course_video"), "");
        jzVideo.startVideo();
    }

    @Override
    public void onBackPressed() {
        // 全屏时先退出全屏
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
