/*
 * Persists the last known location and its update time in a private SharedPreferences file, and
 * rebuilds a TorderixLatLng from it. Coordinates are written as strings and parsed back to
 * doubles, while text fields are stored as they are. Location writes go through put, which commits
 * synchronously. When nothing is stored, reads fall back to 0 for the time and coordinates and to
 * an empty string for text.
 */
package com.torderix.maplocation;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class DataHelper {
    private final static String SP_FILE_NAME = "torderix_location";
    private final static String SP_KEY_LNG = "lng";
    private final static String SP_KEY_LAT = "lat";
    private final static String SP_KEY_LNGE6 = "lnge6";
    private final static String SP_KEY_LATE6 = "late6";

    private final static String SP_KEY_PROVINCE = "province";
    private final static String SP_KEY_CITY = "city";
    private final static String SP_KEY_ADDRESS = "address";
    private final static String SP_KEY_AD_CODE = "ad_code";


    private final static String SP_KEY_CACHETIME = "cache_time";

    /**
     * Returns false without writing when context is null; otherwise returns the result of commit,
     * which is false when the write to disk fails.
     */
    public static boolean saveUpdateTime(Context context, long time) {
        if (context == null) {
            Log.e("DataHelper", "saveUpdateTime fail");
            return false;
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
            return sharedPreferences.edit().putLong(SP_KEY_CACHETIME, time).commit();
        }
    }

    /**
     * Yields 0 when no time has been saved; unlike saveUpdateTime, it does not check for a null
     * context.
     */
    public static long getUpdateTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(SP_KEY_CACHETIME, 0);
    }

    public static void saveLocation(Context context, TorderixLatLng location) {
        if (location == null) {
            return;
        }
        // Each of the eight put calls commits on its own. The E6 values are stored but getLocation
        // never reads them back.
        put(context, SP_FILE_NAME, SP_KEY_LNG, String.valueOf(location.longitude));
        put(context, SP_FILE_NAME, SP_KEY_LAT, String.valueOf(location.latitude));
        put(context, SP_FILE_NAME, SP_KEY_LNGE6, String.valueOf(location.longitudeE6));
        put(context, SP_FILE_NAME, SP_KEY_LATE6, String.valueOf(location.latitudeE6));

        put(context, SP_FILE_NAME, SP_KEY_PROVINCE, location.province);
        put(context, SP_FILE_NAME, SP_KEY_CITY, location.city);
        put(context, SP_FILE_NAME, SP_KEY_ADDRESS, location.address);
        put(context, SP_FILE_NAME, SP_KEY_AD_CODE, location.adCode);

    }

    public static TorderixLatLng getLocation(Context context) {
        double longitude  = 0.0D;
        double latitude = 0.0D;
        // A stored value that is not a number makes parseDouble throw; the exception is printed
        // and the coordinate stays 0.0.
        try {
            longitude = getDouble(context, SP_KEY_LNG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            latitude = getDouble(context, SP_KEY_LAT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The constructor derives the E6 fields from latitude and longitude again, and address is
        // set afterwards because it is not a constructor parameter.
        TorderixLatLng location = new TorderixLatLng(latitude, longitude,
                getString(context, SP_KEY_PROVINCE),   //province
                getString(context, SP_KEY_CITY),   //city
                getString(context, SP_KEY_AD_CODE)//ad_code
        );
        location.address = getString(context, SP_KEY_ADDRESS);//address
       return location;
    }

    private static String getString(Context context, String key) {
        SharedPreferences sp = getSp(context, SP_FILE_NAME);
        return sp.getString(key, "");
    }

    private static double getDouble(Context context, String key) {
        SharedPreferences sp = getSp(context, SP_FILE_NAME);
        // A missing key parses the default "0" to 0.0; a malformed string throws
        // NumberFormatException to the caller.
        return Double.parseDouble(sp.getString(key, "0"));
    }

    /**
     * Writes one value under key and commits. A value of any type other than String, Integer,
     * Boolean, Float or Long (a Double, for instance) is skipped, but commit still runs and its
     * result is returned.
     */
    public static boolean put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context, fileName).edit();
        // A null string removes the key in SharedPreferences, so a later getString returns its
        // default.
        if (value == null) {
            editor.putString(key, null);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value));
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value));
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value));
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value));
        }
        return editor.commit();
    }

    private static SharedPreferences getSp(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

}
