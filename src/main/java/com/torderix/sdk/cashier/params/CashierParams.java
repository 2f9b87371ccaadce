/*
 * Process-wide store for the latest launch parameters. setParams copies app_pubkey and app_id into
 * their own buffers, then adds sdk_version to the caller's map and removes app_pubkey from it. It
 * then replaces the stored map with the result, so the stored map lacks app_pubkey. A null map
 * leaves the previous values in place, and getParams hands out the shared map itself.
 */
package com.torderix.sdk.cashier.params;

import java.util.HashMap;
import java.util.Map;

public class CashierParams {

    private static final StringBuffer appPubkey = new StringBuffer();
    private static final StringBuffer appId = new StringBuffer();

    private static final Map<String, String> params = new HashMap<>();

    public synchronized static String getAppPubkey() {
        return appPubkey.toString();
    }

    private synchronized static void setAppPubkey(String key) {
        replaceContent(appPubkey, key);
    }


    private synchronized static void setAppId(String id) {
        replaceContent(appId, id);
    }

    private static final void replaceContent(StringBuffer buffer, String key) {
        buffer.delete(0, buffer.length());
        buffer.append(key);
    }

    public static Map<String, String> getParams() {
        return params;
    }

    public final static synchronized void setParams(Map<String, String> map) {
        if (map == null) {
            return;
        }

        params.clear();
        setAppPubkey(map.get(CashierKeys.APP_PUBKEY));
        setAppId(map.get(CashierKeys.APP_ID));
        map.put("sdk_version", "1.3.0");
        map.remove(CashierKeys.APP_PUBKEY);
        params.putAll(map);

    }
}
