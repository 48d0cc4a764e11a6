/*
 * Activity that receives payment SDK callbacks. onCreate registers the API and passes the
 * launching intent to it, and this activity acts as the handler. A payment response is posted as a
 * sticky event carrying the error code, and then the activity finishes. onNewIntent only stores
 * the new intent and does not pass it to handleIntent.
 */
package com.melnodex.tongban.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melnodex.tongban.R;
import com.evlefen.net.bean.WxEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
    @Override
    public void onReq(BaseReq baseReq) {

    }
    @Override
    public void onResp(BaseResp resp) {
        // 5: pay response
        if(resp.getType()==5){
            // errCode is sent as a string. Other response types leave the activity open.
            String code=String.valueOf(resp.errCode);
            // Sticky, so a subscriber that registers later still receives it. The message text is
            // the same on every call, and only the code shows the real outcome.
            EventBus.getDefault().postSticky(new WxEvent("支付成功",code));
            finish();
        }
    }
}
