/*
 * Builds a one-button notice. Title and text are set once at construction, and the button
 * dismisses the dialog before it runs the callback.
 */
package com.torderix.msx.tyb.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.torderix.msx.tyb.databinding.DialogTipBinding

/**
 * A one-button notice with a title and a text; the button closes it and runs onConfirm.
 */
class TipDialog(
    context: Context,
    title: String?,
    content: String?,
    confirmButtonString: String? = null,
    confirmTextColor: Int = 0,
    private val onConfirm: () -> Unit = {}
) : Dialog(context) {

    private val binding = DialogTipBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // A null label keeps the layout's own button text.
        confirmButtonString?.let { binding.tvConfirm.text = it }
        // A value of 0 means no colour was given. Any other value is resolved through
        // ContextCompat, so it must be a colour resource id, not an ARGB value.
        if (confirmTextColor != 0) {
            binding.tvConfirm.setTextColor(ContextCompat.getColor(context, confirmTextColor))
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
