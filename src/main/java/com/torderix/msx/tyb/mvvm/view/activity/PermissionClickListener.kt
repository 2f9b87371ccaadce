/*
 * Routes taps on the five permission rows to openSettings on the activity's shared PermissionUtil;
 * taps on any other view do nothing.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.view.View
import com.torderix.msx.tyb.databinding.ActivityPermssionsBinding

class PermissionClickListener(
    private val binding: ActivityPermssionsBinding,
    private val activity: PermissionsActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (view == binding.tvLocation || view == binding.tvCamera || view == binding.tvPhoto || view == binding.tvRecording || view == binding.tvPhoneState) {
            activity.getPermissionUtil()
                .openSettings(activity)
        }
    }
}
