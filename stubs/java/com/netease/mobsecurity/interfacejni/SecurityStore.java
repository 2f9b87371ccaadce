/*
 * Stand-in for the NetEase security store (com.netease.mobsecurity), which is not served: a
 * key/value store on the device. The real one keeps the values encrypted in native code; this one
 * keeps them in a private SharedPreferences file, byte arrays as Base64.
 * Result codes as the callers read them: 0 done, 1 the key already holds a value (put does not
 * overwrite; update does), -1 no such key, -2 bad arguments.
 */
package com.netease.mobsecurity.interfacejni;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class SecurityStore {

    private static final String FILE = "netease_security_store";

    private final SharedPreferences prefs;

    public SecurityStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public synchronized int putString(String key, String value) {
        if (key == null || value == null) {
            return -2;
        }
        if (prefs.contains(key)) {
            return 1;
        }
        return prefs.edit().putString(key, value).commit() ? 0 : -1;
    }

    public synchronized int putByteArray(String key, byte[] value) {
        if (value == null) {
            return -2;
        }
        return putString(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public synchronized int updateString(String key, String value) {
        if (key == null || value == null) {
            return -2;
        }
        return prefs.edit().putString(key, value).commit() ? 0 : -1;
    }

    public synchronized int updateByteArray(String key, byte[] value) {
        if (value == null) {
            return -2;
        }
        return updateString(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public synchronized String getString(String key) {
        return key == null ? null : prefs.getString(key, null);
    }

    public synchronized int removeString(String key) {
        if (key == null || !prefs.contains(key)) {
            return -1;
        }
        return prefs.edit().remove(key).commit() ? 0 : -1;
    }
}
