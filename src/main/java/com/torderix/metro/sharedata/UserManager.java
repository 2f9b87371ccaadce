package com.torderix.metro.sharedata;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The signed-in user: login state, token and user info, kept in SharedPreferences so that they
 * survive a restart. getUserInfo returns the one instance held in memory (an empty user when
 * nobody is signed in), so changes made to it are seen by every caller until the next save or
 * logout.
 */
public class UserManager {

    private static final String SP_FILE_NAME = "bwt_user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LOGIN = "is_login";
    private static final String KEY_USER_INFO = "user_info";

    private static volatile UserManager sInstance;

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();
    private BwtUserInfo mUserInfo;

    private UserManager(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        mUserInfo = readUserInfo();
    }

    public static UserManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (UserManager.class) {
                if (sInstance == null) {
                    sInstance = new UserManager(context);
                }
            }
        }
        return sInstance;
    }

    public synchronized boolean isLogin() {
        return mPreferences.getBoolean(KEY_LOGIN, false);
    }

    /**
     * "" when nobody is signed in.
     */
    public synchronized String getToken() {
        return mPreferences.getString(KEY_TOKEN, "");
    }

    /**
     * Saves the token and the login state together; false when they could not be written.
     */
    public synchronized boolean setTokenAndLoginStatus(String token, boolean isLogin) {
        return mPreferences.edit()
                .putString(KEY_TOKEN, token == null ? "" : token)
                .putBoolean(KEY_LOGIN, isLogin)
                .commit();
    }

    public synchronized BwtUserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * Replaces the stored user info with userInfo; false (and nothing changed) when it is null or
     * could not be written.
     */
    public synchronized boolean updateOrSaveUserInfo(BwtUserInfo userInfo) {
        if (userInfo == null) {
            return false;
        }
        if (!mPreferences.edit().putString(KEY_USER_INFO, mGson.toJson(userInfo)).commit()) {
            return false;
        }
        mUserInfo = userInfo;
        return true;
    }

    public synchronized boolean updateMobile(String mobile) {
        mUserInfo.setMobile(mobile);
        return saveUserInfo();
    }

    public synchronized boolean updateNickName(String nickname) {
        mUserInfo.setNickname(nickname);
        return saveUserInfo();
    }

    public synchronized boolean updateBirthday(String birthday) {
        mUserInfo.setBirthday(birthday);
        return saveUserInfo();
    }

    public synchronized boolean updateSex(int sex) {
        mUserInfo.setSex(sex);
        return saveUserInfo();
    }

    public synchronized boolean updateProfession(String profession) {
        mUserInfo.setProfession(profession);
        return saveUserInfo();
    }

    public synchronized boolean updateUserImage(String imagePath) {
        mUserInfo.setImagePath(imagePath);
        return saveUserInfo();
    }

    /**
     * Forgets the token, the login state and the user info.
     */
    public synchronized void logout() {
        mPreferences.edit().clear().commit();
        mUserInfo = new BwtUserInfo();
    }

    private boolean saveUserInfo() {
        return mPreferences.edit().putString(KEY_USER_INFO, mGson.toJson(mUserInfo)).commit();
    }

    private BwtUserInfo readUserInfo() {
        String json = mPreferences.getString(KEY_USER_INFO, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                BwtUserInfo userInfo = mGson.fromJson(json, BwtUserInfo.class);
                if (userInfo != null) {
                    return userInfo;
                }
            } catch (JsonParseException ignore) {
            }
        }
        return new BwtUserInfo();
    }
}
