package com.torderix.msx.tyb.widget

import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.DialogAddPayMethodBinding
import com.torderix.msx.tyb.mvvm.view.fragment.BaseBottomSheetDialogFragment

/**
 * Bottom sheet to add a payment method: WeChat, Alipay or UnionPay cloud pay.
 */
class AddPayMethodDialog : BaseBottomSheetDialogFragment() {

    interface OnPayMethodSelectListener {
        fun onWechatSelected()
        fun onAliPaySelected()
        fun onCloudPaySelected()
    }

    override fun getLayoutResId(): Int = R.layout.tyb_dialog_add_pay_method

    override fun onDialogReady() {
        val binding = DialogAddPayMethodBinding.bind(dialogView)
        // The page that shows the sheet is its listener, also when Android restores the sheet.
        val listener = requireActivity() as OnPayMethodSelectListener
        binding.tvWechat.setOnClickListener {
            dismiss()
            listener.onWechatSelected()
        }
        binding.tvAliPay.setOnClickListener {
            dismiss()
            listener.onAliPaySelected()
        }
        binding.tvCloudPay.setOnClickListener {
            dismiss()
            listener.onCloudPaySelected()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
