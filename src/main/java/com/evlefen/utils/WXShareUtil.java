/*
 * Sends a web page link to WeChat through its open SDK. It registers the app and stops with a
 * toast when WeChat is missing. Otherwise it builds a page message with an optional thumbnail and
 * sends it to the chat or timeline scene.
 */
package com.evlefen.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享网页：scene 1 分享给好友，2 分享到朋友圈
 */
public class WXShareUtil {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 微信要求缩略图小于 32K，这里缩成 150x150
     */
    private static final int THUMB_SIZE = 150;

    public static void shareWeb(Context context, String url, String title, String desc, Bitmap bitmap, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        if (!api.isWXAppInstalled()) {
            MyToast.show(context, "您还没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (bitmap != null) {
            // Both sides are forced to 150 px, so a non-square bitmap is stretched rather than
            // cropped.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 80, output);
            msg.thumbData = output.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 2 selects the timeline; 1 and every other value fall back to a chat.
        req.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
