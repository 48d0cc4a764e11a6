/*
 * Reuses VideoPlay2Activity's player and its back and pause handling, but takes the address and
 * description from a banner ParamsBean passed as "params". Without that extra, nothing plays.
 */
package com.evlefen.activity;

import com.evlefen.shoppingcart.bean.ShopBannerBean;

/**
 * 播放视频类的轮播图：extra "params" 是轮播图的参数，播放其中的 video_url（页面同 VideoPlay2Activity）
 */
public class VideoPlayActivity extends VideoPlay2Activity {

    @Override
    protected void createView() {
        ShopBannerBean.DataBean.DetailListBean.ParamsBean params =
                (ShopBannerBean.DataBean.DetailListBean.ParamsBean) getIntent().getSerializableExtra("params");
        if (params != null) {
            jzVideo.setUp(params.getVideo_url(), params.getDesc() == null ? "" : params.getDesc());
            jzVideo.startVideo();
        }
    }
}
