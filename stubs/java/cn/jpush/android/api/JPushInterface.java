/*
 * Stand-in for the JPush SDK (cn.jpush.android), which is not served (io.github.jpush:jiguang-sdk
 * is JPush's server-side SDK): no push connection is made. init marks the stand-in started;
 * setAlias keeps the alias and answers, as JPush does, to the app's JPushMessageService (the
 * service declared with the action below) with errorCode 0, or 6002 (timeout) before init or
 * without a network connection.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.List;

public class JPushInterface {

    /** The action of the app's JPushMessageService. */
    public static final String ACTION_MESSAGE_SERVICE = "cn.jiguang.user.service.action";

    static final String EXTRA_OPERATION = "cn.jpush.stand_in.operation";
    static final String EXTRA_SEQUENCE = "cn.jpush.stand_in.sequence";
    static final String EXTRA_ALIAS = "cn.jpush.stand_in.alias";
    static final String EXTRA_ERROR_CODE = "cn.jpush.stand_in.error_code";
    static final String OPERATION_ALIAS = "alias";

    private static volatile boolean sDebug;
    private static volatile boolean sInited;
    private static volatile String sAlias;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        sInited = true;
        if (sDebug) {
            Log.d("JPush", "stand-in started for " + context.getPackageName());
        }
    }

    public static boolean isInited() {
        return sInited;
    }

    public static String getAlias() {
        return sAlias;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        int errorCode = sInited && network != null && network.isConnected() ? 0 : 6002;
        if (errorCode == 0) {
            sAlias = alias;
        }
        Intent intent = new Intent(ACTION_MESSAGE_SERVICE);
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            return;
        }
        intent.setClassName(context.getPackageName(), services.get(0).serviceInfo.name);
        intent.putExtra(EXTRA_OPERATION, OPERATION_ALIAS);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ALIAS, alias);
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        context.startService(intent);
    }
}
