/*
 * Shows a bottom-anchored, full-width dialog with four actions, each closing the dialog and then
 * calling the matching listener method.
 */
package com.torderix.msx.tyb.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.torderix.msx.tyb.databinding.DialogSelectImageBinding

/**
 * Bottom sheet for picking a picture: take a photo, choose from the album, or cancel.
 */
class SelectImageDialog(
    context: Context,
    cancelOnTouchOutside: Boolean,
    private val listener: OnSelectListener
) : Dialog(context) {

    /**
     * Only onTakePhoto must be implemented; onChooseAlbum, onDelete and onCancel default to doing
     * nothing.
     */
    interface OnSelectListener {
        fun onTakePhoto()

        /** The album was chosen; by default the same as onChooseAlbum. */
        fun onChoosePhoto() {
            onChooseAlbum()
        }

        fun onChooseAlbum() {}

        fun onDelete() {}

        fun onCancel() {}
    }

    private val binding = DialogSelectImageBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // Only outside taps follow this flag; back still closes the dialog through Dialog's own
        // cancel, which does not call listener.onCancel.
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            // Set after setContentView so the window spans the screen width while its height
            // follows the content.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.tvTakePhoto.setOnClickListener {
            dismiss()
            listener.onTakePhoto()
        }
        binding.tvChoosePhoto.setOnClickListener {
            dismiss()
            listener.onChoosePhoto()
        }
        binding.tvDelete.setOnClickListener {
            dismiss()
            listener.onDelete()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            listener.onCancel()
        }
    }
}
