/*
 * Keeps the session in a private SharedPreferences file. The token, read from storage on every
 * call, decides whether a user is signed in. The user record is stored as Gson JSON and cached in
 * memory after its first read. login writes both the token and the record, updateUserInfo replaces
 * the record, and logout removes both. The pay getters walk down from the cached record and return
 * null at the first missing level.
 */
package com.torderix.msx.tyb.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torderix.base.BaseApplication;
import com.torderix.msx.tyb.data.LoginData;
import com.torderix.msx.tyb.data.PayAccount;
import com.torderix.msx.tyb.data.PayInfo;
import com.torderix.msx.tyb.data.UserInfo;

import java.util.List;

import kotlin.Pair;

/**
 * The signed-in user and the token, kept in preferences so they last across starts. A user is
 * signed in while a token is kept.
 */
public class UserManager {

    public static final UserManager instance = new UserManager();

    private static final String PREFS = "tyb_user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user_info";

    private final Gson gson = new Gson();

    /**
     * Holds the parsed record. It has meaning only while loaded is true.
     */
    private UserInfo userInfo;

    /**
     * Set by the first read or by any write, once the cache matches storage, so later reads skip
     * JSON parsing.
     */
    private boolean loaded;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return BaseApplication.Companion.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized String getToken() {
        return prefs().getString(KEY_TOKEN, null);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public synchronized UserInfo getUserInfo() {
        // Without a token this returns null, even if a record is cached or still stored.
        if (!isLogin()) {
            return null;
        }
        if (!loaded) {
            String json = prefs().getString(KEY_USER, null);
            // A missing stored record caches null, and it is not looked up again until a write.
            userInfo = json == null ? null : gson.fromJson(json, UserInfo.class);
            loaded = true;
        }
        return userInfo;
    }

    public PayInfo getPayInfo() {
        UserInfo info = getUserInfo();
        return info == null ? null : info.getPayInfo();
    }

    public List<PayAccount> getPayAccounts() {
        PayInfo payInfo = getPayInfo();
        return payInfo == null ? null : payInfo.getMethodList();
    }

    /**
     * The method used first (the head of the user's order) as (code, name); ("", "") when none is
     * bound.
     */
    public Pair<String, String> getPayMethod() {
        List<PayAccount> accounts = getPayAccounts();
        if (accounts == null || accounts.isEmpty()) {
            return new Pair<>("", "");
        }
        PayAccount first = accounts.get(0);
        // A null name becomes "", so both parts of the pair are non-null whenever an account
        // exists.
        return new Pair<>(first.getPayMethod(), first.getName() == null ? "" : first.getName());
    }

    public synchronized void login(LoginData data) {
        // The token is written before the record. Both writes use apply, so they reach disk
        // asynchronously while the memory cache updates at once.
        prefs().edit().putString(KEY_TOKEN, data.getToken()).apply();
        updateUserInfo(data.getUserInfo());
    }

    public synchronized void updateUserInfo(UserInfo info) {
        userInfo = info;
        loaded = true;
        // Passing null stores a null string under the key, which getUserInfo reads back as no
        // record.
        prefs().edit().putString(KEY_USER, info == null ? null : gson.toJson(info)).apply();
    }

    public synchronized void logout() {
        userInfo = null;
        loaded = true;
        prefs().edit().remove(KEY_TOKEN).remove(KEY_USER).apply();
    }
}
