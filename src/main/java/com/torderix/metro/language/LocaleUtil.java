package com.torderix.metro.language;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.torderix.metro.network.HttpReqManager;

import java.util.Locale;

/**
 * The language the user chose for the app ("zh-CN" or "en-US"), kept in SharedPreferences. Until
 * the user chooses, the app follows the system: English systems get "en-US", all others "zh-CN".
 */
public class LocaleUtil {

    public static final String LOCALE_ZH = "zh-CN";
    public static final String LOCALE_EN = "en-US";

    private static final String SP_FILE_NAME = "bwt_locale";
    private static final String KEY_USER_LOCALE = "user_locale";

    /**
     * The user's language, e.g. "zh-CN".
     */
    public static String getUserLocale(Context context) {
        String locale = getSavedLocale(context);
        if (!TextUtils.isEmpty(locale)) {
            return locale;
        }
        return "en".equals(Locale.getDefault().getLanguage()) ? LOCALE_EN : LOCALE_ZH;
    }

    /**
     * The user's language as H5 pages read it from the user agent, e.g. "zh_CN".
     */
    public static String getUserLocaleForH5(Context context) {
        return toLocale(getUserLocale(context)).toString();
    }

    /**
     * Saves locale as the user's choice, hands it to the requests' language header and recreates
     * the activity so that it shows in that language; every page opened afterwards uses it too
     * (see initLocale).
     */
    public static void applyUserLocale(Activity activity, String locale) {
        if (TextUtils.isEmpty(locale) || TextUtils.equals(locale, getSavedLocale(activity))) {
            return;
        }
        activity.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_USER_LOCALE, locale).commit();
        HttpReqManager.getInstance().setLanguage(locale);
        activity.recreate();
    }

    /**
     * For attachBaseContext: base in the user's chosen language, or null when the user has not
     * chosen one (the system language applies).
     */
    public static Context initLocale(Context base) {
        String locale = getSavedLocale(base);
        if (TextUtils.isEmpty(locale)) {
            return null;
        }
        return wrap(base, toLocale(locale));
    }

    /**
     * The string resId in the user's language, whatever the language of context.
     */
    public static String getLocaleString(Context context, int resId) {
        return wrap(context, toLocale(getUserLocale(context))).getString(resId);
    }

    private static String getSavedLocale(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_USER_LOCALE, "");
    }

    private static Locale toLocale(String locale) {
        return LOCALE_EN.equals(locale) ? Locale.US : Locale.SIMPLIFIED_CHINESE;
    }

    private static Context wrap(Context base, Locale locale) {
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }
}
