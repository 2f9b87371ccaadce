package com.torderix.base.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.torderix.base.databinding.DialogLoadingBinding

/**
 * A small modal spinner with an optional text, shown while a page waits for a request.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private val binding = DialogLoadingBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(text: String?) {
        if (text.isNullOrEmpty()) {
            binding.tvLoadingText.visibility = View.GONE
        } else {
            binding.tvLoadingText.text = text
            binding.tvLoadingText.visibility = View.VISIBLE
        }
        if (!isShowing) {
            try {
                show()
            } catch (e: Exception) {
                // the page is finishing; nothing to show on
            }
        }
    }

    fun showLoading(text: String?) {
        show(text)
    }

    override fun dismiss() {
        if (isShowing) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                // the window is already gone
            }
        }
    }
}
