/*
 * Wires up the third-party login module. init hands the context to ThirdLoginApi and copies the
 * WeChat app id and secret from the application's manifest meta-data into the login manager
 * singleton. A WeChat login finds an id only after init, or a direct setWeChatId call, has run.
 */
package com.torderix.thirdlogin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.torderix.thirdlogin.api.ThirdLoginApi;

public class ThirdLoginModule {

    public void init(Context context) {
        ThirdLoginApi.setContext(context);
        BwtThirdLoginManager.getInstance().setWeChatId(getMetaData(context, "WEIXIN_APP_ID"));
        BwtThirdLoginManager.getInstance().setWeChatSecret(getMetaData(context, "WEIXIN_APP_SECRET"));
    }

    /**
     * Returns null when the package lookup fails, the manifest has no meta-data, or the key holds
     * no string. A null id later makes weChatLogin report ERROR.
     */
    private static final String getMetaData(Context context, String key) {
        String metaData = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                metaData = appInfo.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaData;
    }
}
