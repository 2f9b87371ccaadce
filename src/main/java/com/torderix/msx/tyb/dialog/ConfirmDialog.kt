/*
 * Shows a confirm dialog whose texts, button label and color, content alignment and optional
 * agreement check box are set once in the init block from the constructor arguments. Confirm and
 * cancel each dismiss the dialog before running their callbacks, and confirm is held back with a
 * toast while a shown check box is unchecked. A secondary constructor maps an older argument set
 * onto the primary one.
 */
package com.torderix.msx.tyb.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.torderix.base.utils.ToastUtil
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.DialogConfirmBinding

/**
 * A two-button dialog. title and content are a string resource id or a text; without them it is
 * the user agreement. The cancel button shows when there is an onCancel. checkboxStatus, when
 * given, shows the agreement check box with that state, and confirming then needs it checked.
 */
open class ConfirmDialog(
    context: Context,
    title: Any? = null,
    content: Any? = null,
    private val onConfirm: () -> Unit = {},
    private val onCancel: (() -> Unit)? = null,
    checkboxStatus: Boolean? = null,
    cancelOnTouchOutside: Boolean = true,
    confirmButtonString: String? = null,
    confirmTextColor: Int = 0,
    cancelHintString: String? = null,
    contentGravity: Int = Gravity.CENTER
) : Dialog(context) {

    // Protected so subclasses can reach the views; declared above init so it is already inflated
    // when init runs.
    protected val binding: DialogConfirmBinding = DialogConfirmBinding.inflate(layoutInflater)

    // sureText is a string resource id, where 0 keeps the layout's own confirm label.
    constructor(
        context: Context,
        title: Int,
        msg: String,
        besure: () -> Unit,
        cancel: () -> Unit,
        gravity: Int = Gravity.CENTER,
        sureText: Int = 0,
        sureTextColor: Int = 0
    ) : this(
        context, title, msg, besure, cancel,
        confirmButtonString = if (sureText != 0) context.getString(sureText) else null,
        confirmTextColor = sureTextColor,
        contentGravity = gravity
    )

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        // Tied to the same flag, so turning off outside taps also stops the back key from closing
        // the dialog.
        setCancelable(cancelOnTouchOutside)
        binding.tvTitle.text = textOf(title ?: R.string.tyb_agreement_title)
        binding.tvContent.text = textOf(content ?: R.string.tyb_agreement_content)
        binding.tvContent.gravity = contentGravity
        if (checkboxStatus != null) {
            binding.cbAgree.visibility = View.VISIBLE
            binding.cbAgree.isChecked = checkboxStatus
        }
        confirmButtonString?.let { binding.tvConfirm.text = it }
        // confirmTextColor is a color resource id resolved through ContextCompat; 0 keeps the
        // layout's color.
        if (confirmTextColor != 0) {
            binding.tvConfirm.setTextColor(ContextCompat.getColor(context, confirmTextColor))
        }
        cancelHintString?.let { binding.tvCancel.text = it }
        binding.tvCancel.visibility = if (onCancel != null) View.VISIBLE else View.GONE
        binding.tvConfirm.setOnClickListener {
            // The gate keys off visibility, so it takes effect once checkboxStatus has shown the
            // box; with the box unchecked the dialog stays open after the toast.
            if (binding.cbAgree.visibility == View.VISIBLE && !binding.cbAgree.isChecked) {
                ToastUtil.show(context.getString(R.string.tyb_agreement_check), context)
                return@setOnClickListener
            }
            dismiss()
            onConfirm()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }
    }

    // An Int is read as a string resource id and anything else is shown through toString, so an
    // Int meant as plain text would be looked up as a resource.
    private fun textOf(value: Any): CharSequence = when (value) {
        is Int -> context.getString(value)
        else -> value.toString()
    }
}
