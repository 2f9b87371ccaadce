/*
 * Static helpers that hand URLs to other apps through VIEW intents. They build geo URIs for map
 * apps, check whether an app is installed by package name or by intent resolution, and read the
 * top activity's class name. Launch failures are caught and printed or shown as a toast, not
 * thrown.
 */
package com.torderix.metro.base.webview.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.torderix.router.Router;

import java.net.URLEncoder;
import java.util.List;

public class Utils {

    /**
     * x=30.1, y=120.2, level=15, addr="A" build "geo:30.1,120.2?z=15&q=A", with addr appended as
     * given. Any failure, including no app handling geo URIs, shows the install-a-map toast.
     */
    public static void navigation(Activity activity , double x, double y, int level, String addr) {
        try{
            StringBuffer sb = new StringBuffer("geo:");
            sb.append(x);
            sb.append(",");
            sb.append(y);
            sb.append("?");
            sb.append("z=");
            sb.append(level);
            sb.append("&");
            sb.append("q=");
            sb.append(addr);
            // addr is added unencoded, so any characters in it that are special in a URI become
            // part of the query text as given.
            Uri uri = Uri.parse(sb.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);

        }catch(Exception ex){
            Toast.makeText(activity, "请先安装地图软件!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the top activity of the most recent task only. An empty task list throws from get(0).
     */
    public static String getRunningActivityName(Activity activity){
        ActivityManager activityManager=(ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
    }

    /**
     * If the package is installed, the url is wrapped in that app's scheme. Otherwise the url is
     * opened through the in-app Router route as its "url" string.
     */
    public static void callSuningSign(Context context, String url) {
        boolean isActivityA = Utils.isInstallApp(context, "com.suning.mobile.epa");
        if (isActivityA) {
            callSUNINGAPP(context, url);
        }else{
            Router.getInstance().buildWithUrl("msx://m.torderix.com/webview/wk")
                    .withString("url",url)
                    .navigation();
        }
    }

    /**
     * Any failure, such as no app handling the url, is only printed. No fallback is tried and
     * nothing is returned.
     */
    public static void callAliPaySign(Context context, String url) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Scans every installed package for an exact package-name match. A null context or an empty
     * list gives false, and null entries are skipped. A null uri throws once a non-null package is
     * compared.
     */
    public static boolean isInstallApp(Context context, String uri) {
        if(context == null){
            return false;
        }
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if(packages == null || packages.isEmpty()){
            return false;
        }
        for(PackageInfo packageInfo : packages) {
            if(packageInfo == null){
                continue;
            }
            if(uri.equals(packageInfo.packageName)){
              return true;
            }
        }
        return false;
    }

    private static void callSUNINGAPP(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("com.suning.jr://t.suning.cn?key=web&url=" + URLEncoder.encode(url, "utf-8"));
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike isInstallApp, this checks whether any activity resolves the scheme URI, not a package
     * name.
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
}
