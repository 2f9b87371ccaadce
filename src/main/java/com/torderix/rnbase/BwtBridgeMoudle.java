/*
 * Reads the app configuration and the code-push JSON, derives the domains, the bundle id and a
 * per-bundle code-push key map, and stores them in BwtBridgeManager. It then initializes the React
 * instance manager and AppUtils with the same context. The debug flag chooses the debug or release
 * branch of the config and also the code-push key.
 */
package com.torderix.rnbase;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.torderix.rnbase.base.BwtReactInstanceManager;
import com.torderix.rnbase.entity.CodePushEntity;
import com.torderix.jsbridge.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BwtBridgeMoudle {

    public void init(Context context){
        Map<String, String> map = BwtAutoModuleRegister.getInstance().getConfig();
        boolean isDebug = BwtAutoModuleRegister.debug;
        String bundle = map.get(new BwtConfigPath().appPath("appInfo").appPath("bundleId").toString());
        // Joins apiDomain and apiServerModulePath; if either is missing, Java string concatenation
        // inserts the text "null".
        String servlet = map.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("apiDomain").toString()) + map.get(new BwtConfigPath().appPath("appInfo").appPath("apiServerModulePath").toString());
        String realServlet = map.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("apiDomain").toString());
        String adServlet = map.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("busiApiDomain").toString());
        if (!TextUtils.isEmpty(adServlet)) {
            // Removes every "/api/" occurrence, not only a trailing one.
            adServlet = adServlet.replace("/api/", "");
        }
        Map<String, String> codepushKeys = new HashMap<>();
        Map<String, Object> codepushMap = BwtAutoModuleRegister.getInstance().getBwtConfigByFileName(context, "bwtcodepush.json");
        Gson gson = new Gson();
        // Gson serializes a missing "codePush" entry as the string "null", so the next check must
        // test for that text as well as for empty.
        String json = gson.toJson(codepushMap.get("codePush"));
        if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
            Type type = new TypeToken<ArrayList<CodePushEntity>>() {
            }.getType();
            ArrayList<CodePushEntity> retList = new Gson().fromJson(json, type);
            for (CodePushEntity entity : retList) {
                // Drops ".bundle" so keys match bare bundle names, e.g. "home.bundle" becomes
                // "home"; a repeated bundle name keeps the last entry's key.
                codepushKeys.put(entity.getBundleName().replace(".bundle", ""), isDebug ? entity.getDebugKey() : entity.getReleaseKey());
            }
        }

        String h5IpPart = map.get(new BwtConfigPath().appPath("appInfo").appPath("apiH5ServerModulePath").toString());
        if (!TextUtils.isEmpty(h5IpPart)) {
            // Strips every slash, e.g. "/h5/" becomes "h5".
            h5IpPart = h5IpPart.replace("/", "");
        }


        BwtBridgeManager.getInstance().setDebug(isDebug);
        BwtBridgeManager.getInstance().setBundleId(bundle);
        BwtBridgeManager.getInstance().setRealDomain(realServlet);
        BwtBridgeManager.getInstance().setServerDomain(servlet);
        BwtBridgeManager.getInstance().setAdDomain(adServlet);
        BwtBridgeManager.getInstance().setH5IpPart(h5IpPart);
        BwtBridgeManager.getInstance().setCodePushKeyMap(codepushKeys);
        // A missing URL is passed as "", which the setter ignores, leaving the default server URL.
        BwtBridgeManager.getInstance().setCodePushServerURL(codepushMap.get("codePushServerURL") == null ? "" : codepushMap.get("codePushServerURL").toString());

        BwtReactInstanceManager.initWithContext(context);
        BwtReactInstanceManager.initSharedReactInstanceManager();
        AppUtils.init(context);
    }
}
