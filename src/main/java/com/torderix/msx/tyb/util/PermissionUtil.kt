/*
 * Handles one runtime permission per request. requestPermission runs onGranted at once when the
 * permission is already held; otherwise it only asks the system. The page then passes the system's
 * answer to handlePermissionsResult or onRequestPermissionsResult. These run onGranted only when
 * every answer is a grant.
 */
package com.torderix.msx.tyb.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runtime permissions: asks for one when it is missing and runs the action at once when it is
 * granted; the page hands the system's answer back through handlePermissionsResult.
 */
class PermissionUtil {

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermission(activity: Activity, permission: String, requestCode: Int, onGranted: () -> Unit) {
        if (hasPermission(activity, permission)) {
            onGranted()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        }
    }

    fun requestPermission(fragment: Fragment, permission: String, requestCode: Int, onGranted: () -> Unit) {
        // A fragment that is not attached to a context makes the call do nothing, not even ask.
        val context = fragment.context ?: return
        if (hasPermission(context, permission)) {
            onGranted()
        } else {
            fragment.requestPermissions(arrayOf(permission), requestCode)
        }
    }

    /**
     * Runs onGranted when every asked permission was granted.
     */
    fun handlePermissionsResult(
        activity: Activity,
        permissions: Array<out String>,
        grantResults: IntArray,
        onGranted: () -> Unit
    ) {
        // The activity and fragment are not used here; only the two arrays decide.
        if (allGranted(permissions, grantResults)) onGranted()
    }

    fun handlePermissionsResult(
        fragment: Fragment,
        permissions: Array<out String>,
        grantResults: IntArray,
        onGranted: () -> Unit
    ) {
        if (allGranted(permissions, grantResults)) onGranted()
    }

    fun onRequestPermissionsResult(
        activity: Activity,
        permissions: Array<out String>,
        grantResults: IntArray,
        onGranted: () -> Unit
    ) {
        handlePermissionsResult(activity, permissions, grantResults, onGranted)
    }

    /**
     * A cancelled request comes back with empty arrays and counts as not granted, as do arrays of
     * different lengths; for example, two permissions answered [GRANTED, DENIED] give false.
     */
    private fun allGranted(permissions: Array<out String>, grantResults: IntArray): Boolean =
        permissions.isNotEmpty() && grantResults.size == permissions.size &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /**
     * Opens this app's page in the system settings, where permissions are switched.
     */
    fun openSettings(activity: Activity) {
        // No new-task flag is set here, since an Activity starts this intent.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}
