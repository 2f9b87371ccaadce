/*
 * Relays taps through two states held in downloaded. Before the download, confirm calls onConfirm;
 * after onDownloadFinished, it calls onInstall. The page must call showProgress first, which locks
 * the button and hides cancel while the download runs. The dialog neither downloads nor installs
 * anything itself.
 */
package com.torderix.msx.tyb.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.DialogUpdateAppBinding

/**
 * The new-version dialog. Confirm starts the download (the page calls showProgress and, at the end,
 * onDownloadFinished, after which confirm installs). The cancel button shows when there is an
 * onCancel; a forced update has none and cannot be closed. hasCancel lets back and outside taps
 * close it.
 */
class UpdateAppDialog(
    context: Context,
    title: String,
    content: String,
    private val onConfirm: () -> Unit,
    private val onInstall: () -> Unit,
    private val onCancel: (() -> Unit)? = null,
    confirmButtonString: String? = null,
    hasCancel: Boolean = true,
    private val isForce: Boolean = false,
    confirmButtonColor: Int = 0,
    cancelHintString: String? = null
) : Dialog(context) {

    private val binding = DialogUpdateAppBinding.inflate(layoutInflater)

    /**
     * Set to true only in onDownloadFinished and never reset, so once set, every confirm tap
     * installs.
     */
    private var downloaded = false

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back and outside taps close the dialog only when hasCancel is true and the update is not
        // forced. isForce overrides hasCancel.
        setCancelable(hasCancel && !isForce)
        setCanceledOnTouchOutside(hasCancel && !isForce)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        confirmButtonString?.let { binding.tvConfirm.text = it }
        if (confirmButtonColor != 0) {
            binding.tvConfirm.setBackgroundColor(ContextCompat.getColor(context, confirmButtonColor))
        }
        cancelHintString?.let { binding.tvCancel.text = it }
        // Visibility follows onCancel, not hasCancel. With hasCancel but no onCancel, back still
        // closes the dialog, yet no cancel button shows.
        binding.tvCancel.visibility = if (onCancel != null && !isForce) View.VISIBLE else View.GONE
        binding.tvConfirm.setOnClickListener {
            if (downloaded) {
                onInstall()
            } else {
                onConfirm()
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }
    }

    /**
     * Disabling confirm stops repeated taps from calling onConfirm again during the download.
     * Cancel stays hidden from here on, because onDownloadFinished does not show it again.
     */
    fun showProgress() {
        binding.progress.progress = 0
        binding.progress.visibility = View.VISIBLE
        binding.tvConfirm.isEnabled = false
        binding.tvConfirm.text = context.getString(R.string.tyb_update_downloading)
        binding.tvCancel.visibility = View.GONE
    }

    /**
     * Confirm is enabled again with the install label, and the listener now routes to onInstall.
     */
    fun onDownloadFinished() {
        downloaded = true
        binding.progress.visibility = View.GONE
        binding.tvConfirm.isEnabled = true
        binding.tvConfirm.text = context.getString(R.string.tyb_update_install)
    }
}
