package com.evlefen.activity;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.shoppingcart.bean.ShopBannerBean;

/**
 * 播放视频类的轮播图：extra "params" 是轮播图的参数，播放其中的 video_url
 */
public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public String getTitleText() {
        return "视频播放";
    }

    @Override
    protected void createView() {
        ShopBannerBean.DataBean.DetailListBean.ParamsBean params =
                (ShopBannerBean.DataBean.DetailListBean.ParamsBean) getIntent().getSerializableExtra("params");
        if (params != null) {
            jzVideo.setUp(params.getVideo_url(), params.getDesc() == null ? "" : params.getDesc());
            jzVideo.startVideo();
        }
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
