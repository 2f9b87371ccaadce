/*
 * Wraps Android runtime permission checks around a fixed table whose index serves as the request
 * code. requestPermission handles one code: it runs the PermissionGrant callback when the
 * permission is held or the device is below API 23, and otherwise asks the system, showing a
 * rationale dialog first when the system wants one. checkPermission covers three permissions at
 * once and batches the missing ones into a single system request. The remaining helpers check fine
 * location and GPS state, and open the location settings screen.
 */
package com.torderix.maplocation;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class LocationUtil {

    /** 电话 */
    public static final String UTIL_PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String UTIL_PERMISSION_WRITE_SETTINGS =Manifest.permission.WRITE_SETTINGS;

    /** 拨打电话 */
    public static final String UTIL_PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;

    /** 相机使用权限 */
    public static final String UTIL_PERMISSION_CAMERA = Manifest.permission.CAMERA;

    /** 录音权限 */
    public static final String UTIL_PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    /** 指纹权限 */
    public static final String UTIL_PERMISSION_USE_FINGERPRINT = Manifest.permission.USE_FINGERPRINT;

    /** 获取账号信息 */
    public static final String UTIL_PERMISSION_GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;

    /** 详细位置权限 */
    public static final String UTIL_PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    /** 大体位置权限 */
    public static final String UTIL_PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    /** 读外部存储 */
    public static final String UTIL_PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    /** 写外部存储 */
    public static final String UTIL_PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Each code is the index of its permission in map_requestPermissions, e.g. 5 picks
     * ACCESS_FINE_LOCATION at index 5, so adding or reordering entries there has to keep these in
     * step.
     */
    public static final int UTIL_CODE_READ_PHONE_STATE = 2;
    public static final int UTIL_CODE_ACCESS_FINE_LOCATION = 5;
    public static final int UTIL_CODE_ACCESS_COARSE_LOCATION = 6;
    public static final int UTIL_CODE_READ_EXTERNAL_STORAGE = 7;
    public static final int UTIL_CODE_WRITE_EXTERNAL_STORAGE = 8;

    /**
     * 需要进行检测的权限数组，下标即请求码
     */
    private final static String[] map_requestPermissions = { //
            UTIL_PERMISSION_RECORD_AUDIO, //
            UTIL_PERMISSION_GET_ACCOUNTS, //
            UTIL_PERMISSION_READ_PHONE_STATE, //
            UTIL_PERMISSION_CALL_PHONE, //
            UTIL_PERMISSION_CAMERA, //
            UTIL_PERMISSION_ACCESS_FINE_LOCATION, //
            UTIL_PERMISSION_ACCESS_COARSE_LOCATION, //
            UTIL_PERMISSION_READ_EXTERNAL_STORAGE, //
            UTIL_PERMISSION_WRITE_EXTERNAL_STORAGE, //
            UTIL_PERMISSION_USE_FINGERPRINT //
            ,UTIL_PERMISSION_WRITE_SETTINGS
    };

    /**
     * Requests permissions necessary for the Activity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static void requestPermission(Activity activity, int requestCode,
                                          PermissionGrant permissionGrant, boolean showTip) {

        if (activity == null) {
            return;
        }

        // Valid codes run from 0 to 10, the array's eleven entries; anything else is ignored
        // without a callback.
        if (requestCode < 0 || requestCode >= map_requestPermissions.length) {
            return;
        }

        String requestPermission = map_requestPermissions[requestCode];

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 如果API版本低于23，直接回调
            if (permissionGrant != null) {
                // Below API 23 permissions are granted at install, so the callback runs without
                // any check.
                permissionGrant.onPermissionGranted(activity, requestCode, showTip);
            }
            return;
        }

        // 检查该权限是否已经获取
        int permission = 0;

        // checkSelfPermission can throw; the method then gives up with at most a toast, and
        // neither the callback nor a system request happens.
        try {
            permission = ActivityCompat.checkSelfPermission(activity, requestPermission);
        } catch (RuntimeException e) {
            if (showTip) {
                Toast.makeText(activity, "please open this permission", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // 权限是否已经 授权 GRANTED---授权 DINIED---拒绝
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // When the system asks for a rationale the dialog goes first and the request only
            // fires on OK; otherwise the system prompt opens straight away. Either way the result
            // arrives in the activity's onRequestPermissionsResult under requestCode.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestPermission)) {
                shouldShowRationale(activity, requestCode, new String[] { requestPermission });
            } else {
                ActivityCompat.requestPermissions(activity, new String[] { requestPermission },
                        requestCode);
            }
        } else {
            if (permissionGrant != null) {
                permissionGrant.onPermissionGranted(activity, requestCode, showTip);
            }
        }
    }

    /**
     * Shows the localized hint followed by the raw permission name of requestCode only, even when
     * requestPermissions holds several; Cancel dismisses with no request, so nothing further
     * happens for that call.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static void shouldShowRationale(final Activity activity, final int requestCode,
                                            final String[] requestPermissions) {
        // 提示用户开启权限
        String permissionDes = activity.getString(R.string.location_no_permission_hint);
        permissionDes += map_requestPermissions[requestCode];
        String rationale = "Rationale: " + permissionDes;
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(activity, requestPermissions, requestCode);
            }
        };

        showMessageOKCancel(activity, rationale, listener);

    }

    private static void showMessageOKCancel(Activity activity, String message,
                                            DialogInterface.OnClickListener okListener) {

        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null).create().show();
    }

    /**
     * Requests phone state, fine location and external storage write: the granted ones run the
     * callback, the missing ones are asked in one request (after the rationale dialog when the
     * system asks for one), so that only one prompt is pending. Always returns true, whatever
     * was granted.
     */
    public static boolean checkPermission(Activity activity, boolean showTip) {
        int[] codes = { UTIL_CODE_READ_PHONE_STATE, UTIL_CODE_ACCESS_FINE_LOCATION,
                UTIL_CODE_WRITE_EXTERNAL_STORAGE };
        List<String> missing = new ArrayList<>();
        int firstCode = -1;
        // Trace: with phone state granted and fine location and storage missing, code 2 goes
        // through requestPermission and runs the callback, missing ends as [fine location, write
        // storage] and firstCode as 5, so one request is sent with code 5.
        for (int code : codes) {
            if (isNotGranted(activity, code)) {
                missing.add(map_requestPermissions[code]);
                if (firstCode < 0) {
                    firstCode = code;
                }
            } else {
                requestPermission(activity, code, mPermissionGrant, showTip);
            }
        }
        if (!missing.isEmpty()) {
            String[] permissions = missing.toArray(new String[missing.size()]);
            // Only the first missing permission decides whether the rationale dialog appears for
            // the whole batch.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                shouldShowRationale(activity, firstCode, permissions);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, firstCode);
            }
        }
        return true;
    }

    /**
     * Counts as granted when the activity is null, below API 23, or when the check throws, so such
     * codes go down the granted branch in checkPermission, where requestPermission then returns
     * early, calls back, or toasts.
     */
    private static boolean isNotGranted(Activity activity, int requestCode) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        try {
            return ContextCompat.checkSelfPermission(activity, map_requestPermissions[requestCode])
                    != PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Looks only at fine location, not coarse, and never asks for it.
     */
    public static boolean checkLocationPermission(Activity activity) {
        return (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED);
    }

    public interface PermissionGrant {
        void onPermissionGranted(Activity activity, int requestCode, boolean showTip);
    }

    /**
     * Default callback used by checkPermission; it does nothing unless showTip is set, then toasts
     * the code name for the five known codes and ignores any other.
     */
    public static PermissionGrant mPermissionGrant = new PermissionGrant() {
        @Override
        public void onPermissionGranted(Activity activity, int requestCode, boolean showTip) {

            if (!showTip) {
                return;
            }

            switch (requestCode) {
                case UTIL_CODE_READ_PHONE_STATE:
                    Toast.makeText(activity, "Result Permission Grant UTIL_CODE_READ_PHONE_STATE",
                            Toast.LENGTH_SHORT).show();
                    break;

                case UTIL_CODE_ACCESS_FINE_LOCATION:
                    Toast.makeText(activity, "Result Permission Grant UTIL_CODE_ACCESS_FINE_LOCATION",
                            Toast.LENGTH_SHORT).show();
                    break;

                case UTIL_CODE_ACCESS_COARSE_LOCATION:
                    Toast.makeText(activity, "Result Permission Grant UTIL_CODE_ACCESS_COARSE_LOCATION",
                            Toast.LENGTH_SHORT).show();
                    break;

                case UTIL_CODE_READ_EXTERNAL_STORAGE:
                    Toast.makeText(activity, "Result Permission Grant UTIL_CODE_READ_EXTERNAL_STORAGE",
                            Toast.LENGTH_SHORT).show();
                    break;
                case UTIL_CODE_WRITE_EXTERNAL_STORAGE:
                    Toast.makeText(activity, "Result Permission Grant UTIL_CODE_WRITE_EXTERNAL_STORAGE",
                            Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Reports only the GPS provider, so a device with network location on but GPS off gives false.
     */
    public static boolean getGPSOpenStatus(Context context) {
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Opens the system location settings with request code 0; if no activity can handle it or the
     * launch fails, the exception is only printed.
     */
    public static void openGpsSetting(Activity activity) {
        try {
            Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityForResult(i, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
