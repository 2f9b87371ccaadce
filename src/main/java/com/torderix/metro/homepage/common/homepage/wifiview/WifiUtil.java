package com.torderix.metro.homepage.common.homepage.wifiview;

import android.text.TextUtils;

import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Talks to the station Wi-Fi portal, which lets a phone on the metro Wi-Fi online once its user is
 * verified. Both calls block, so they run off the main thread, and answer the portal's code:
 * "0000" verified/online, "0001" not verified (or verification refused), "0102" the phone is not
 * on the portal's network. The portal's address is the "wifiPortalDomain" setting of the app
 * config (appInfo/release or appInfo/debug), else the API domain.
 */
public class WifiUtil {

    private static final WifiUtil INSTANCE = new WifiUtil();

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private WifiUtil() {
    }

    public static WifiUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the portal whether this phone is online.
     */
    public String getWifiVerifyState() throws IOException {
        Request request = new Request.Builder()
                .url(getPortalDomain() + "wifi/portal/state")
                .get()
                .build();
        return readCode(request);
    }

    /**
     * Verifies the user with the portal, which then lets the phone online.
     *
     * @param mobile  the user's mobile number
     * @param appData the signed app data, "key=value&..." joined
     */
    public String toWifiVerify(String mobile, String appData) throws IOException {
        FormBody body = new FormBody.Builder()
                .add("mobile", mobile == null ? "" : mobile)
                .add("appData", appData == null ? "" : appData)
                .build();
        Request request = new Request.Builder()
                .url(getPortalDomain() + "wifi/portal/verify")
                .post(body)
                .build();
        return readCode(request);
    }

    private String readCode(Request request) throws IOException {
        try (Response response = mClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Wi-Fi portal answered HTTP " + response.code());
            }
            try {
                return new JSONObject(body.string()).optString("code", "");
            } catch (JSONException e) {
                throw new IOException("Wi-Fi portal answer is not JSON", e);
            }
        }
    }

    private static String getPortalDomain() throws IOException {
        Map<String, String> config = BwtAutoModuleRegister.getInstance().getConfig();
        String domain = null;
        if (config != null) {
            String env = BwtAutoModuleRegister.getReleaseOrDebug();
            domain = config.get(new BwtConfigPath().appPath("appInfo").appPath(env).appPath("wifiPortalDomain").toString());
            if (TextUtils.isEmpty(domain)) {
                domain = config.get(new BwtConfigPath().appPath("appInfo").appPath(env).appPath("apiDomain").toString());
            }
        }
        if (TextUtils.isEmpty(domain)) {
            throw new IOException("No Wi-Fi portal domain in the app config.");
        }
        return domain.endsWith("/") ? domain : domain + "/";
    }
}
