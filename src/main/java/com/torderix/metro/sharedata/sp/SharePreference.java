package com.torderix.metro.sharedata.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * App-wide values kept in SharedPreferences: the device token, the push token, the current city,
 * the first-install flag, the unread-message flag and the day the switch-city dialog last showed.
 * ShareDataModule.init sets it up with the application context; getInstance before that throws.
 */
public class SharePreference {

    private static final String SP_FILE_NAME = "bwt_share_data";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_CURR_CITY_ID = "curr_city_id";
    private static final String KEY_CURR_CITY_NAME = "curr_city_name";
    private static final String KEY_LOCATION_CITY_NAME = "location_city_name";
    private static final String KEY_FIRST_INSTALL = "first_install";
    private static final String KEY_MSG_READ_STATUS = "msg_read_status";
    private static final String KEY_SWITCH_CITY_DIALOG_TIME = "switch_city_dialog_time";

    private static volatile SharePreference sInstance;

    private final SharedPreferences mPreferences;

    private SharePreference(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (SharePreference.class) {
                if (sInstance == null) {
                    sInstance = new SharePreference(context);
                }
            }
        }
    }

    public static SharePreference getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SharePreference is used before ShareDataModule.init(Context)");
        }
        return sInstance;
    }

    /**
     * The token that names this installation to the server: made once (a random UUID without
     * dashes) and kept from then on.
     */
    public synchronized String getDeviceToken() {
        String token = mPreferences.getString(KEY_DEVICE_TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            token = UUID.randomUUID().toString().replace("-", "");
            if (!mPreferences.edit().putString(KEY_DEVICE_TOKEN, token).commit()) {
                return "";
            }
        }
        return token;
    }

    /**
     * The push service's registration id, "" until the push module has stored one.
     */
    public String getPushToken() {
        return mPreferences.getString(KEY_PUSH_TOKEN, "");
    }

    public void setPushToken(String pushToken) {
        mPreferences.edit().putString(KEY_PUSH_TOKEN, pushToken).commit();
    }

    /**
     * 0 while no city has been chosen.
     */
    public int getCurrCityId() {
        return mPreferences.getInt(KEY_CURR_CITY_ID, 0);
    }

    public String getCurrCityName() {
        return mPreferences.getString(KEY_CURR_CITY_NAME, "");
    }

    public boolean setCurrCity(int cityId, String cityName) {
        return mPreferences.edit()
                .putInt(KEY_CURR_CITY_ID, cityId)
                .putString(KEY_CURR_CITY_NAME, cityName == null ? "" : cityName)
                .commit();
    }

    public String getLocationCityName() {
        return mPreferences.getString(KEY_LOCATION_CITY_NAME, "");
    }

    public void setLocationCityName(String cityName) {
        mPreferences.edit().putString(KEY_LOCATION_CITY_NAME, cityName).apply();
    }

    /**
     * True until the intro pages have been seen once.
     */
    public boolean getFirstInstallStatus() {
        return mPreferences.getBoolean(KEY_FIRST_INSTALL, true);
    }

    public void setFirstInstallStatus(boolean firstInstall) {
        mPreferences.edit().putBoolean(KEY_FIRST_INSTALL, firstInstall).commit();
    }

    /**
     * True while there are unread messages (the red dot shows).
     */
    public boolean getMsgReadStatus() {
        return mPreferences.getBoolean(KEY_MSG_READ_STATUS, false);
    }

    public void setMsgReadStatus(boolean hasUnread) {
        mPreferences.edit().putBoolean(KEY_MSG_READ_STATUS, hasUnread).apply();
    }

    /**
     * The day ("yyyy-MM-dd") the switch-city dialog was last shown, "" if never.
     */
    public String getLastShowSwitchCityDialogTime() {
        return mPreferences.getString(KEY_SWITCH_CITY_DIALOG_TIME, "");
    }

    public void setLastShowSwitchCityDialogTime(String day) {
        mPreferences.edit().putString(KEY_SWITCH_CITY_DIALOG_TIME, day).apply();
    }
}
