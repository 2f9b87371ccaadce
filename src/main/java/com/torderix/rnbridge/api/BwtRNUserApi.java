/*
 * Exposes the stored login session to React Native as the "BWTRNUserApi" module. The methods read
 * and change the UserManager singleton, keep HttpReqManager's token and user id in step with it,
 * and post EventBus events so other native parts can react to logout or a profile change. Every
 * method answers through applySuccess, including the not-logged-in case, where the text goes in
 * the second argument and the data is empty.
 */
package com.torderix.rnbridge.api;

import android.text.TextUtils;

import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.LogoutEvent;
import com.torderix.metro.sharedata.event.UserInfoRefreshEvent;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.rnbase.utils.LoggerUtil;
import com.torderix.rnbase.utils.UserInfoTransformer;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BwtRNUserApi extends BwtRNBaseApi {
    private static final String MODULE_NAME = "BWTRNUserApi";
    private static final String TAG = "BwtRNDeviceApi";


    public BwtRNUserApi(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void logout(Callback callback) {
        LoggerUtil.logParams(null);

        // Session state is cleared only when a user is logged in, but success is reported either
        // way.
        if (UserManager.getInstance(getReactApplicationContext()).isLogin()) {
            UserManager.getInstance(getReactApplicationContext()).logout();
            //清除网络请求token和userid
            HttpReqManager.getInstance().setToken("");
            HttpReqManager.getInstance().setUserId("");

            //post logout event
            EventBus.getDefault().post(new LogoutEvent());
        }

        applySuccess(callback, "", "");
    }

    @ReactMethod
    public void saveUser(String json, Callback callback) {
        // 用户信息中含有token，不记录原始内容
        LoggerUtil.logParams(null);
        UserManager userManager = UserManager.getInstance(getReactApplicationContext());

        // Only keys that already exist in the stored user map are overwritten: with stored
        // {name:"a", phone:"1"} and incoming {name:"b", extra:"x"} the saved map is {name:"b",
        // phone:"1"}.
        Map<String, String> oldUserInfoMap = UserInfoTransformer.userInfoToMap(userManager.getUserInfo());
        Type t = new TypeToken<Map<String, String>>() {
        }.getType();
        // Gson reads the JSON into a map of string values, and these same values are used below
        // for token and user_id, whether or not those keys were merged.
        Map<String, String> newUserInfoMap = mGson.fromJson(json, t);

        Set<String> newKeys = newUserInfoMap.keySet();
        Iterator<String> iterator = newKeys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (oldUserInfoMap.containsKey(key)) {
                String value = newUserInfoMap.get(key);
                oldUserInfoMap.put(key, value);
            }
        }

        userManager.updateOrSaveUserInfo(UserInfoTransformer.mapToUserInfo(oldUserInfoMap));

        String userId = newUserInfoMap.get("user_id");
        String token = newUserInfoMap.get("token");
        // Login status and the HTTP credentials change only when both token and user_id are
        // non-empty; otherwise only the profile fields are saved.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            userManager.setTokenAndLoginStatus(token, true);

            HttpReqManager.getInstance().setUserId(userId);
            HttpReqManager.getInstance().setToken(token);
        }


        // The refresh event is posted whether or not the login state changed.
        EventBus.getDefault().post(new UserInfoRefreshEvent());

        applySuccess(callback, "", "");
    }

    @ReactMethod
    public void queryUser(Callback callback) {
        LoggerUtil.logParams(null);
        UserManager userManager = UserManager.getInstance(getReactApplicationContext());

        if (userManager.isLogin()) {
            applySuccess(callback, "", UserInfoTransformer.transform(userManager.getUserInfo()));
        } else {
            applySuccess(callback, "用户未登陆", "");
        }
    }

    @ReactMethod
    public void getToken(Callback callback) {
        LoggerUtil.logParams(null);

        if (UserManager.getInstance(getReactApplicationContext()).isLogin()) {
            // termToken and pushToken come from shared preferences, the token from UserManager,
            // and termType is always "0".
            String deviceToken = SharePreference.getInstance().getDeviceToken();
            String pushToken = SharePreference.getInstance().getPushToken();
            Map<String, String> result = new HashMap<>();
            result.put("token", UserManager.getInstance(getReactApplicationContext()).getToken());
            result.put("termToken", deviceToken);
            result.put("pushToken", pushToken);
            result.put("termType", "0");
            applySuccess(callback, "", result);
        } else {
            applySuccess(callback, "用户未登陆", "");
        }
    }

    @ReactMethod
    public void clearUser(Callback callback) {
        LoggerUtil.logParams(null);

        UserManager userManager = UserManager.getInstance(getReactApplicationContext());

        // Unconditionally overwrites the stored profile with an empty BwtUserInfo before logging
        // out; unlike logout it posts no LogoutEvent.
        userManager.updateOrSaveUserInfo(new BwtUserInfo());
        userManager.logout();

        //清除网络请求token和userid
        HttpReqManager.getInstance().setToken("");
        HttpReqManager.getInstance().setUserId("");

        applySuccess(callback, "", "");
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
