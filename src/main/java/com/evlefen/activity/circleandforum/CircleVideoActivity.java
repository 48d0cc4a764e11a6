/*
 * Copies the "url" extra into "course_video" on its own intent, then runs VideoPlay2Activity's
 * createView.
 */
package com.evlefen.activity.circleandforum;

import com.evlefen.activity.VideoPlay2Activity;

/**
 * 播放童圈动态里的视频，地址在 extra "url"；播放页就是 VideoPlay2Activity
 */
public class CircleVideoActivity extends VideoPlay2Activity {

    @Override
    protected void createView() {
        getIntent().putExtra("course_video", getIntent().getStringExtra("url"));
        super.createView();
    }
}
