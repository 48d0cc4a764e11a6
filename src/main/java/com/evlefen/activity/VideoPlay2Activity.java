package com.evlefen.activity;

/**
 * 播放一段视频（童圈动态、收藏里的视频），地址在 extra "course_video"；
 * 界面、全屏时的返回和暂停时释放都同 VideoPlayActivity
 */
public class VideoPlay2Activity extends VideoPlayActivity {

    @Override
    protected void createView() {
        jzVideo.setUp(getIntent().getStringExtra("course_video"), "");
        jzVideo.startVideo();
    }
}
