package com.torderix.metro.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.torderix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission requests answered through the activity's own onRequestPermissionsResult, which
 * hands the result to requestPermissionsResult.
 */
public class PermissionUtil {

    public static final int REQUEST_CODE_PERMISSIONS = 0x3c1;

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode, boolean isAllGranted);
    }

    /**
     * True when every permission is granted. Otherwise shows a dialog with title and message
     * explaining why, requests the missing ones (request code REQUEST_CODE_PERMISSIONS) when the
     * user goes on, and returns false.
     */
    public static boolean checkPermission(final Activity activity, String[] permissions, String title, String message) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.core_permission_go_on, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
                    }
                })
                .show();
        return false;
    }

    /**
     * Tells grant whether all the requested permissions were granted. With showSettingTip, a
     * refusal also offers to open the app's settings page to grant them there.
     */
    public static void requestPermissionsResult(final Activity activity, int requestCode, String[] permissions,
                                                int[] grantResults, PermissionGrant grant, boolean showSettingTip) {
        boolean allGranted = permissions.length > 0 && grantResults.length == permissions.length;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (grant != null) {
            grant.onPermissionGranted(requestCode, allGranted);
        }
        if (!allGranted && showSettingTip && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.core_permission_denied_tip)
                    .setNegativeButton(R.string.core_permission_cancel, null)
                    .setPositiveButton(R.string.core_permission_go_setting, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JumpPermissionUtil.goToSetting(activity);
                        }
                    })
                    .show();
        }
    }
}
