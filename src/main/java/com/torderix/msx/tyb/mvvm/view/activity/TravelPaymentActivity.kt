/*
 * Shows a travel payment screen: the option panel shown first comes from the TravelPayment passed
 * in the intent, and tapping a panel asks the view model to select that method. The view model
 * answers through two LiveData streams. selectedMethod shows a tip dialog and leaves only the
 * matching panel visible. payResult opens the payment channel, either a WeChat mini program or an
 * ACTION_VIEW intent. mIsPay records that a channel was opened, so onResume refreshes the view
 * model once the user comes back.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.TravelPayment
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torderix.base.utils.ToastUtil
import com.torderix.base.utils.ViewUtils
import com.torderix.msx.tyb.databinding.ActivityTravelPaymentBinding
import com.torderix.msx.tyb.mvvm.viewmodel.TravelPaymentViewModel
import com.torderix.msx.tyb.dialog.TipDialog

class TravelPaymentActivity : BaseActivity<ActivityTravelPaymentBinding, TravelPaymentViewModel>() {

    companion object {
        /**
         * Intent extra key under which the caller must pass the TravelPayment read in initWidget.
         */
        const val PAYMENT = "payment"
    }

    private var mPayment: TravelPayment? = null

    /**
     * Built lazily on first show; confirming it returns RESULT_OK to the caller and closes this
     * screen.
     */
    private val mDialog by lazy {
        TipDialog(this, getString(R.string.tips), getString(R.string.travel_pay_introduce)) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Set whenever payResult fires and cleared in onResume, so each return from an opened channel
     * triggers exactly one refresh.
     */
    private var mIsPay = false

    override fun getToolbarTitleRes() = R.string.travel_payment

    override fun showHomeAsUp() = true

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.let {
            it.payResult.observe(this, Observer { pair ->
                mIsPay = true
                // The pair holds a method code and either a mini program path or a URI string; any
                // other code still sets mIsPay but opens nothing.
                when (pair.first) {
                    "002" -> {
                        val req = WXLaunchMiniProgram.Req()
                        req.path = pair.second
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                        req.userName = "YOUR_MINI_PROGRAM_ID"
                        val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
                        // sendReq returns false when the request cannot be delivered to WeChat, so
                        // the user sees the not-installed toast instead.
                        if (!wxApi.sendReq(req)) {
                            ToastUtil.show(getString(R.string.wx_error_install), this)
                        }
                    }
                    "003" -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pair.second))
                        startActivity(intent)
                    }
                    "004" -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pair.second))
                        startActivity(intent)
                    }
                }
            })
            // The dialog is shown on every emission, even an empty one; a non-empty code first
            // hides all three panels, so an unrecognized code leaves none visible.
            it.selectedMethod.observe(this, Observer { method ->
                mDialog.show()
                if (method.isNotEmpty()) {
                    ViewUtils.hide(mRoot.clWx)
                    ViewUtils.hide(mRoot.clAli)
                    ViewUtils.hide(mRoot.clCloud)
                    when (method) {
                        "002" -> {
                            ViewUtils.show(mRoot.clWx)
                        }
                        "003" -> {
                            ViewUtils.show(mRoot.clAli)
                        }
                        "004" -> {
                            ViewUtils.show(mRoot.clCloud)
                        }
                    }
                }
            })
        }
    }

    /**
     * Maps the clicked view to its method code by identity against the binding's panels, e.g.
     * clAli gives "003"; other views are ignored.
     */
    class PayOptionClickListener(private val binding: ActivityTravelPaymentBinding, private val activity: TravelPaymentActivity) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            if (v == binding.clAli) {
                activity.viewModel?.selectMethod("003")
            } else if (v == binding.clCloud) {
                activity.viewModel?.selectMethod("004")
            } else if (v == binding.clWx) {
                activity.viewModel?.selectMethod("002")
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Only refreshes after a payment channel was launched, not on every resume.
        if (mIsPay) {
            mIsPay = false
            viewModel?.refresh()
        }
    }

    override fun initWidget() {
        super.initWidget()
        // The explicit cast expects the caller to have put a TravelPayment under PAYMENT.
        val payment = intent.getSerializableExtra(PAYMENT) as TravelPayment
        payment?.let {
            mPayment = it
            mRoot.apply {
                // Only the panel matching advancePayMethod is shown here; a null or unknown code
                // shows none.
                mPayment?.advancePayMethod?.let {
                    when (it) {
                        "002" -> {
                            ViewUtils.show(clWx)
                        }
                        "003" -> {
                            ViewUtils.show(clAli)
                        }
                        "004" -> {
                            ViewUtils.show(clCloud)
                        }
                    }
                }
                // One shared listener handles all three panels.
                val clickListener = PayOptionClickListener(this, this@TravelPaymentActivity)
                setClickListeners(arrayOf(clAli, clWx, clCloud), clickListener)
            }
        }
    }

    override fun getViewModelClass() = TravelPaymentViewModel::class.java

    override fun createBinding(): ActivityTravelPaymentBinding {
        return ActivityTravelPaymentBinding.inflate(layoutInflater)
    }

}
