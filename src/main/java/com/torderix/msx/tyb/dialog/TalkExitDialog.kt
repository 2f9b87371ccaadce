package com.torderix.msx.tyb.dialog

import android.content.Context
import android.view.Gravity

/**
 * Asked when a voice search found nothing: talk again (confirm) or leave (cancel).
 */
class TalkExitDialog(
    context: Context,
    title: Int,
    content: Int,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    gravity: Int = Gravity.CENTER,
    confirmText: Int,
    confirmTextColor: Int,
    cancelText: Int
) : ConfirmDialog(
    context, title, content, onConfirm, onCancel,
    confirmButtonString = context.getString(confirmText),
    confirmTextColor = confirmTextColor,
    cancelHintString = context.getString(cancelText),
    contentGravity = gravity
)
