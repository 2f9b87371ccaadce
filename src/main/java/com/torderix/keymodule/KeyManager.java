package com.torderix.keymodule;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

/**
 * The public keys that sign requests and check the signatures of answers. bwtconfig.json and the
 * key files in assets hold them encoded with KeyUtil.encryptByXor (three digits per character);
 * a key stored plain is used as it is.
 */
public class KeyManager {

    private static final String TAG = "KeyManager";
    private static final String XOR_KEY = "XOR_KEY_PLACEHOLDER";
    private static final Pattern ENCODED = Pattern.compile("^(\\d{3})+$");

    /**
     * The key for a value read from the config ("" for null or empty).
     */
    public static String getPublicKey(String configKey) {
        if (TextUtils.isEmpty(configKey)) {
            return "";
        }
        String key = configKey.trim();
        if (ENCODED.matcher(key).matches()) {
            return KeyUtil.decryptByXor(key, XOR_KEY);
        }
        return key;
    }

    /**
     * The app's main public key: appInfo/&lt;release|debug&gt;/publicKey of bwtconfig.json, the
     * one the network client signs and checks with.
     */
    public static String getPublicKey(Context context) {
        Object value = BwtAutoModuleRegister.getInstance().getConfig().get(new BwtConfigPath().appPath("appInfo")
                .appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("publicKey").toString());
        return getPublicKey(value == null ? null : value.toString());
    }

    /**
     * The key kept in the asset file fileName (e.g. "logkey.txt"); "" when it can't be read.
     */
    public static String getPublicKeyByFileName(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return getPublicKey(out.toString("UTF-8"));
        } catch (IOException e) {
            Log.w(TAG, "read key file " + fileName + " fail: " + e.getMessage());
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
}
