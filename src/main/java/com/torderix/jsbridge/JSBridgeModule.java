/*
 * Starts the bridge. init keeps the application context, initialises logging and AppUtils,
 * subscribes to EventBus and applies the multichannel setting from module config. After init, a
 * CommBizEvent with the debug key turns on H5 debug mode and shows a toast.
 */
package com.torderix.jsbridge;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.jsbridge.log.JsLogger;
import com.torderix.jsbridge.util.AppUtils;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JSBridgeModule {
    private Context mApplicationContext;

    public void init(Context context) {
        mApplicationContext = context.getApplicationContext();
        JsLogger.init(context);
        EventBus.getDefault().register(this);
        AppUtils.init(mApplicationContext);

        Map<String, String> config = BwtAutoModuleRegister.getInstance().getConfig();
        String multichannelConfig = config.get(new BwtConfigPath().appPath("appInfo")
                .appPath("multichannel").toString());
        // An absent or empty value keeps the current setting. Any value other than exactly "true"
        // turns multichannel off, so "TRUE" gives false.
        if (!TextUtils.isEmpty(multichannelConfig)) {
            JSBridgeManager.setMultichannel(TextUtils.equals("true", multichannelConfig));
        }

    }


    @Subscribe
    public void onH5DebugEnable(CommBizEvent commBizEvent) {
        // Events arrive only after init registers this object, so mApplicationContext is already
        // set here. Nothing in this class turns debug mode off again.
        if (TextUtils.equals("BWTH5DebugEnable", commBizEvent.key)) {
            JSBridgeManager.getInstance().setH5Debug(true);
            ToastUtil.showMessage(mApplicationContext, "开启H5Debug模式");
        }
    }

}
