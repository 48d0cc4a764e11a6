package com.evlefen.activity.circleandforum;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;

/**
 * 播放童圈动态里的视频，地址在 extra "url"
 */
public class CircleVideoActivity extends BaseActivity {
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_video;
    }

    @Override
    public String getTitleText() {
        return "视频";
    }

    @Override
    protected void createView() {
        jzVideo.setUp(getIntent().getStringExtra("url"), "");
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
