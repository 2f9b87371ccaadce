package com.torderix.msx.tyb.manager

import android.app.Dialog

/**
 * Shows dialogs one at a time: a dialog added while another is showing waits until that one is
 * dismissed. A dialog already waiting or showing is not added twice.
 */
class DialogQueueManager private constructor() {

    private val queue = ArrayList<Dialog>()

    private var current: Dialog? = null

    fun add(dialog: Dialog) {
        if (dialog === current || queue.contains(dialog)) {
            return
        }
        queue.add(dialog)
        showNext()
    }

    fun addDialog(dialog: Dialog) {
        add(dialog)
    }

    private fun showNext() {
        if (current?.isShowing == true || queue.isEmpty()) {
            return
        }
        val dialog = queue.removeAt(0)
        current = dialog
        dialog.setOnDismissListener(null)
        dialog.setOnDismissListener {
            if (current === dialog) {
                current = null
            }
            showNext()
        }
        try {
            dialog.show()
        } catch (e: Exception) {
            // The page that owned the dialog is gone; go on with the next one.
            current = null
            showNext()
        }
    }

    companion object {
        private val INSTANCE by lazy { DialogQueueManager() }

        fun getInstance(): DialogQueueManager = INSTANCE
    }
}
