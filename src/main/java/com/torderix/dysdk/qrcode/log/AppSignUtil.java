/*
 * Gives the SHA-1 fingerprint of a package's signing certificate, or "" when the context or
 * package name is null, the package is not found, it has no signatures, or hashing fails.
 */
package com.torderix.dysdk.qrcode.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * SHA-1 of the app's signing certificate, upper-case hex with ':' between bytes.
 */
public class AppSignUtil {

    @SuppressWarnings("deprecation")
    public static String getSha1(Context context, String packageName) {
        if (context == null || packageName == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only signatures[0] is hashed, so an app with several signers reports the first one
            // listed.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Twenty digest bytes give 40 hex digits and 19 colons, 59 characters in all.
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
