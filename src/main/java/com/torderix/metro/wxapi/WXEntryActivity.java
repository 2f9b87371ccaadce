package com.torderix.metro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torderix.thirdlogin.BwtThirdLoginManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The page WeChat answers to after an authorization request: the WeChat SDK delivers the reply
 * to the app's wxapi.WXEntryActivity. It hands the reply to BwtThirdLoginManager and closes; it
 * shows nothing.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mWeChatApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeChatApi = WXAPIFactory.createWXAPI(this, null);
        // An intent that is not a WeChat reply reaches no callback, so the page closes here too.
        if (!mWeChatApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!mWeChatApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        BwtThirdLoginManager.getInstance().onWeChatResponse(baseResp);
        finish();
    }
}
