package com.torderix.yisdk.wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.torderix.datahelper.BwtDataHelper;
import com.torderix.json.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes WeChat's answer to a mini program the Yi page opened (BwtYiiSdk.onWechatResponse) and
 * keeps it in the SDK's H5 data under RESPONSE_KEY, where the page reads it back through the
 * bridge (yisdk.getH5Data).
 */
public class WeChatResponseHandler {

    public static final String RESPONSE_KEY = "wechat_response";

    public static void handleResponse(BaseResp resp) {
        if (resp == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("type", resp.getType());
            result.put("errCode", resp.errCode);
            result.put("errStr", resp.errStr == null ? "" : resp.errStr);
            if (resp instanceof WXLaunchMiniProgram.Resp) {
                String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
                result.put("extMsg", extMsg == null ? "" : extMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.info("WeChatResponseHandler: " + result);
        BwtDataHelper.saveRideCodeH5(RESPONSE_KEY, result.toString());
    }
}
