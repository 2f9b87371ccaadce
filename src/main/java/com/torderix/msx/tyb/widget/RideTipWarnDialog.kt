/*
 * Shares the ride-tip layout with PaymentDialog. Its texts come from setState, which can be called
 * again while the dialog shows. Every way of closing calls onDismiss from onStop.
 */
package com.torderix.msx.tyb.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.DialogRideTipBinding

/**
 * Tells what is missing before the ride code can be used (sign-in, real name, or opening the
 * service) with a button for it; setState picks the text.
 */
class RideTipWarnDialog(
    context: Context,
    private val onButtonClick: () -> Unit,
    private val onDismiss: () -> Unit
) : Dialog(context) {

    private val binding = DialogRideTipBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvButton.setOnClickListener {
            dismiss()
            onButtonClick()
        }
        binding.ivClose.setOnClickListener { dismiss() }
        // Starts in the sign-in case until the caller sets the real state.
        setState(isLogin = false, isCertified = false)
    }

    fun setState(isLogin: Boolean, isCertified: Boolean) {
        // The first missing step wins: setState(false, true) still asks for sign-in,
        // setState(true, false) asks for real name, and only (true, true) reaches the open-service
        // text.
        when {
            !isLogin -> {
                binding.tvContent.setText(R.string.tyb_ride_tip_login)
                binding.tvButton.setText(R.string.tyb_ride_tip_login_button)
            }
            !isCertified -> {
                binding.tvContent.setText(R.string.tyb_ride_tip_certify)
                binding.tvButton.setText(R.string.tyb_ride_tip_certify_button)
            }
            else -> {
                binding.tvContent.setText(R.string.tyb_ride_tip_open)
                binding.tvButton.setText(R.string.tyb_ride_tip_open_button)
            }
        }
    }

    /**
     * Runs on dismissal, whether by the button, the close icon or back.
     */
    override fun onStop() {
        super.onStop()
        onDismiss()
    }
}
