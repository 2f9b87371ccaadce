/*
 * Builds bottom-sheet dialogs whose content is a layout resource chosen by the subclass.
 * onCreateDialog inflates that layout into the dialog, takes the sheet behavior from the view's
 * parent and only then calls onDialogReady, so dialogView, behavior and bottomSheetDialog are set
 * when that hook runs. onStart then expands the sheet.
 */
package com.torderix.msx.tyb.mvvm.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    protected lateinit var dialogView: View

    protected lateinit var behavior: BottomSheetBehavior<View>

    lateinit var bottomSheetDialog: BottomSheetDialog

    @LayoutRes
    abstract fun getLayoutResId(): Int

    open fun onDialogReady() {}

    open fun setOnClickListeners(vararg views: View, listener: View.OnClickListener) {
        for (view in views) {
            view.setOnClickListener(listener)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        bottomSheetDialog = dialog as BottomSheetDialog
        // Inflated with a null parent, so the dialog supplies the container when the view is
        // added.
        dialogView = View.inflate(context, getLayoutResId(), null)
        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        // The parent is the sheet container holding the behavior; BottomSheetBehavior.from throws
        // if that view's layout params carry none.
        val parent = dialogView.parent as View
        behavior = BottomSheetBehavior.from(parent)
        onDialogReady()
        return bottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        // Runs at every start, so the sheet opens fully expanded instead of peeking.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // Removes a fragment already shown under the same tag before showing this one.
    override fun show(manager: FragmentManager, tag: String?) {
        val fragment = manager.findFragmentByTag(tag)
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit()
        }
        super.show(manager, tag)
    }
}
