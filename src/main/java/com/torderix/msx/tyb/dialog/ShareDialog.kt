/*
 * Shows a full-width panel anchored to the bottom of the screen and passes the chosen option's
 * number to the caller's callback. Cancel only closes the panel and reports nothing.
 */
package com.torderix.msx.tyb.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.torderix.msx.tyb.databinding.DialogShareBinding

/**
 * Bottom sheet of share targets; reports 1 for WeChat, 2 for WeChat Moments, 3 for copying the
 * link.
 */
class ShareDialog(context: Context, private val onSelect: (Int) -> Unit) : Dialog(context) {

    private val binding = DialogShareBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // The transparent drawable replaces the default dialog frame. WRAP_CONTENT keeps the panel
        // only as tall as its rows.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.tvWechat.setOnClickListener { select(1) }
        binding.tvMoments.setOnClickListener { select(2) }
        binding.tvCopyLink.setOnClickListener { select(3) }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    /**
     * The dialog is dismissed before the callback runs, so a callback that opens another dialog or
     * page does so while this one is already closing.
     */
    private fun select(type: Int) {
        dismiss()
        onSelect(type)
    }
}
