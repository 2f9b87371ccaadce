/*
 * A plain Dialog with a transparent window background and fixed texts; it reports the button and
 * every way of closing to its caller.
 */
package com.torderix.msx.tyb.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.DialogRideTipBinding

/**
 * Asks the user to bind a payment method before riding; the button leads to payment management.
 */
class PaymentDialog(
    context: Context,
    private val onButtonClick: () -> Unit,
    private val onDismiss: () -> Unit
) : Dialog(context) {

    private val binding = DialogRideTipBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvContent.setText(R.string.tyb_payment_tip)
        binding.tvButton.setText(R.string.tyb_payment_tip_button)
        binding.tvButton.setOnClickListener {
            dismiss()
            onButtonClick()
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    /**
     * Dialog.onStop runs on dismissal, so onDismiss fires for the button, the close icon and back
     * alike; for the button it fires before onButtonClick.
     */
    override fun onStop() {
        super.onStop()
        onDismiss()
    }
}
