/*
 * Bridges the shared user session to React Native as module BWTRNUserBizApi. UserManager holds the
 * session, and HttpReqManager holds the token and user id used by requests; methods that change
 * the login keep the two in step. saveUser merges JSON into the stored user and posts
 * UserInfoRefreshEvent, and logout posts LogoutEvent on the default EventBus. queryUser and
 * getToken answer with data only when logged in; otherwise they send a not-logged-in message with
 * an empty result, still as success.
 */
package com.torderix.rnbizbase.api;

import android.text.TextUtils;

import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.LogoutEvent;
import com.torderix.metro.sharedata.event.UserInfoRefreshEvent;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.rnbizbase.utils.UserInfoTransformer;
import com.torderix.router.RouteConsts;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BwtRNUserBizApi extends BwtRNBaseApi {
    private static final String MODULE_NAME = "BWTRNUserBizApi";
    private static final String TAG = "BwtRNUserBizApi";

    private static final String CONSTANT_ROUTER_NAME = "routername";

    public BwtRNUserBizApi(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * React Native reads these when it sets up the module, so JS sees routername.login and
     * routername.auth as the route URLs from RouteConsts.
     */
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> routerNameMap = new HashMap<>();
        routerNameMap.put("login", RouteConsts.URL_LOGIN);
        routerNameMap.put("auth", RouteConsts.URL_REAL_NAME);

        Map<String, Object> constantsMap = new HashMap<>();
        constantsMap.put(CONSTANT_ROUTER_NAME, routerNameMap);
        return constantsMap;
    }

    @ReactMethod
    public void logout(Callback callback) {
        // Cleanup and LogoutEvent happen only for a logged-in user; either way the callback
        // reports success.
        if (UserManager.getInstance(getReactApplicationContext()).isLogin()) {
            UserManager.getInstance(getReactApplicationContext()).logout();
            HttpReqManager.getInstance().setToken("");
            HttpReqManager.getInstance().setUserId("");
            EventBus.getDefault().post(new LogoutEvent());
        }

        applySuccess(callback, "", "");
    }

    @ReactMethod
    public void saveUser(String userJson, Callback callback) {
        UserManager userManager = UserManager.getInstance(getReactApplicationContext());
        BwtUserInfo userInfo = userManager.getUserInfo();
        Map<String, String> oldUserInfoMap = UserInfoTransformer.userInfoToMap(userInfo);

        // The anonymous TypeToken subclass keeps the generic Map<String, String> type, so Gson
        // parses into that map type.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> newUserInfoMap = mGson.fromJson(userJson, type);

        // Merges only keys that userInfoToMap already produced and drops unknown ones. For
        // example, old {nickname:a, phone:b} plus new {nickname:c, extra:d} gives {nickname:c,
        // phone:b}.
        for (String newUserInfoKey : newUserInfoMap.keySet()) {
            if (oldUserInfoMap.containsKey(newUserInfoKey)) {
                oldUserInfoMap.put(newUserInfoKey, newUserInfoMap.get(newUserInfoKey));
            }
        }

        userInfo = UserInfoTransformer.mapToUserInfo(oldUserInfoMap);
        userManager.updateOrSaveUserInfo(userInfo);

        // Reads from the raw input, not the merged map, so these two values can set the session
        // even when userInfoToMap has no such keys.
        String userId = newUserInfoMap.get("user_id");
        String token = newUserInfoMap.get("token");

        // Login state changes only when both values are non-empty; otherwise the profile is saved
        // and the session is left unchanged.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            userManager.setTokenAndLoginStatus(token, true);
            HttpReqManager.getInstance().setUserId(userId);
            HttpReqManager.getInstance().setToken(token);
        }
        EventBus.getDefault().post(new UserInfoRefreshEvent());
        applySuccess(callback, "", "");
    }

    @ReactMethod
    public void queryUser(Callback callback) {
        UserManager userManager = UserManager.getInstance(getReactApplicationContext());
        if (userManager.isLogin()) {
            BwtUserInfo userInfo = userManager.getUserInfo();
            Map<String, String> userInfoMap = UserInfoTransformer.userInfoToMap(userInfo);
            applySuccess(callback, "", userInfoMap);
        } else {
            applySuccess(callback, "用户未登陆", "");
        }
    }

    @ReactMethod
    public void getToken(Callback callback) {
        UserManager userManager = UserManager.getInstance(getReactApplicationContext());
        if (userManager.isLogin()) {
            // Combines the session token from UserManager with the device and push tokens from
            // SharePreference and a fixed termType.
            Map<String, Object> tokenMap = new HashMap<>();
            String termToken = SharePreference.getInstance().getDeviceToken();
            String pushToken = SharePreference.getInstance().getPushToken();
            tokenMap.put("token", userManager.getToken());
            tokenMap.put("termToken", termToken);
            tokenMap.put("pushToken", pushToken);
            tokenMap.put("termType", "0");
            applySuccess(callback, "", tokenMap);
        } else {
            applySuccess(callback, "用户未登陆", "");
        }
    }

    @ReactMethod
    public void clearUser(Callback callback) {
        UserManager userManager = UserManager.getInstance(getReactApplicationContext());

        // Unlike logout, runs whether or not anyone is logged in, overwrites the stored user with
        // an empty BwtUserInfo, and posts no LogoutEvent.
        userManager.updateOrSaveUserInfo(new BwtUserInfo());
        userManager.logout();
        HttpReqManager.getInstance().setToken("");
        HttpReqManager.getInstance().setUserId("");

        applySuccess(callback, "", "");
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
