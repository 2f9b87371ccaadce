/*
 * Initializes the Umeng SDK and its WeChat and QQ share platforms from the app manifest's
 * meta-data, and copies an optional app name from the module config into ShareConstants. init does
 * the work in sequence. getMetadata and getIntMetadata read from the package's ApplicationInfo,
 * the first as a string and the second as an int turned into text.
 */
package com.torderix.share;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.Map;

public class ShareModule {
    public void init(Context context) {
        UMConfigure.init(context, getMetadata(context,"UMENG_APPKEY")
                , "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        Map<String, String> config = BwtAutoModuleRegister.getInstance().getConfig();
        UMConfigure.setLogEnabled(BwtAutoModuleRegister.debug);

        String path = new BwtConfigPath()
                .appPath("appInfo")
                .appPath("appName")
                .toString();
        String appName = config.get(path);
        // Only a non-empty name replaces the default, and it is wrapped in brackets: "Foo" is
        // stored as "[Foo]".
        if (!TextUtils.isEmpty(appName)) {
            appName = "[" + appName + "]";
            ShareConstants.setAppName(appName);

        }


        String WEIXIN_APP_ID = getMetadata(context,"WEIXIN_APP_ID");
        String WEIXIN_APP_SECRET = getMetadata(context,"WEIXIN_APP_SECRET");
        // The QQ app id is read as an int because a numeric manifest value is stored as an
        // integer, and getString would then yield null.
        String QQ_APP_ID = getIntMetadata(context, "QQ_APP_ID");
        String QQ_APP_SECRET = getMetadata(context,"QQ_APP_SECRET");
        PlatformConfig.setWeixin(WEIXIN_APP_ID, WEIXIN_APP_SECRET);//微信分享
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_SECRET);//QQ分享
    }
    public static String getMetadata(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData == null ? null : appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to getIntMetadata, which repeats the same lookup and returns null if that
            // lookup also fails.
            return getIntMetadata(context, key);
        }

    }

    //通过key获取manifest中meta-data的int值
    public static String getIntMetadata(Context context,String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing bundle or a missing key gives 0, so the text "0" is returned rather than
            // null.
            int metaData = appInfo.metaData == null ? 0 : appInfo.metaData.getInt(key);
            return String.valueOf(metaData);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
