/*
 * Routes taps on the fragment's fixed views. The QR button opens login until setupButtonAction
 * replaces its listener. Journey opens the travel-records page, and pay method opens the change
 * screen behind login. Scan ride goes through the login and payment check, and tapping the QR
 * image reloads it.
 */
package com.torderix.msx.tyb.mvvm.view.fragment

import android.view.View
import com.torderix.msx.tyb.databinding.FragmentQrCodeBinding
import com.torderix.msx.tyb.mvvm.view.activity.FaceManagerActivity
import com.torderix.msx.tyb.mvvm.view.activity.LoginActivity
import com.torderix.msx.tyb.mvvm.view.activity.MainActivity
import com.torderix.msx.tyb.mvvm.view.activity.PayMethodChangeActivity

class QrCodeFragmentClickListener(
    private val binding: FragmentQrCodeBinding,
    private val fragment: QrCodeFragment
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (view == binding.tvBtnQrCode) {
            fragment.navigateTo(LoginActivity::class.java)
        } else if (view == binding.tvMyJourney) {
            fragment.navigateTo(
                MainActivity::class.java,
                type = 1
            )
        } else if (view == binding.tvPayMethod) {
            fragment.navigateTo(PayMethodChangeActivity::class.java)
        } else if (view == binding.tvScanRide) {
            fragment.startActivityWithLoginCheck(FaceManagerActivity::class.java)
        } else if (view == binding.ivQrCode) {
            // Reloads only in layout 1, the tip-only state.
            if (fragment.qrCodeViewModel()?.layoutType?.value == 1) {
                fragment.loadQrCode()
            }
        }
    }
}
