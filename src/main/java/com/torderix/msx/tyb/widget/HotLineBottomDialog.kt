package com.torderix.msx.tyb.widget

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.DialogHotLineBinding
import com.torderix.msx.tyb.mvvm.view.fragment.BaseBottomSheetDialogFragment

/**
 * Lists the train (ticket) hotlines; tapping one opens the dialer with its number.
 */
class HotLineBottomDialog : BaseBottomSheetDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.tyb_dialog_hot_line

    override fun onDialogReady() {
        val binding = DialogHotLineBinding.bind(dialogView)
        val activity = requireActivity()
        // The lines are kept in the arguments, so a sheet that Android restores lists them again.
        for (line in requireArguments().getStringArrayList(KEY_LINES)!!) {
            val item = TextView(activity)
            item.text = line
            item.gravity = Gravity.CENTER
            item.textSize = 16f
            item.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (52 * activity.resources.displayMetrics.density).toInt())
            item.setOnClickListener {
                dismiss()
                // The line may carry a name before the number, e.g. "1号线 400-000-0000".
                val number = line.replaceFirst(Regex("^\\S*[^\\d\\s-]\\S*\\s+"), "")
                    .filter { it.isDigit() || it == '-' }.replace("-", "")
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
            }
            binding.llLines.addView(item)
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    companion object {
        private const val KEY_LINES = "lines"

        fun newInstance(lines: ArrayList<String>) = HotLineBottomDialog().apply {
            arguments = Bundle().apply { putStringArrayList(KEY_LINES, lines) }
        }
    }
}
