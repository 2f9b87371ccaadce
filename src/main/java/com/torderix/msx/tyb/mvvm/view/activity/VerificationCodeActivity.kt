/*
 * Reads start_type to choose between changing the password and cancelling the account, and routes
 * the SMS request and the Next button to the matching VerificationCodeViewModel call. When the
 * view model reports smsSent, a 60-second countdown locks the send button. When it reports done,
 * the page shows a toast; for a cancellation it also posts true on the LiveDataBus key
 * PersonalInformationActivity.NEED_FINISH_KEY. Then it finishes.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.os.CountDownTimer
import android.view.View
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.base.utils.ToastUtil
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.bus.LiveDataBus
import com.torderix.msx.tyb.databinding.ActivityVerificationCodeBinding
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.msx.tyb.mvvm.viewmodel.VerificationCodeViewModel

/**
 * A step confirmed with an SMS code to the user's phone: start_type 3 sets a new password,
 * start_type 7 cancels the account (and closes the pages of the signed-out user).
 */
class VerificationCodeActivity : BaseActivity<ActivityVerificationCodeBinding, VerificationCodeViewModel>() {

    private var countDown: CountDownTimer? = null

    /**
     * Read from the intent on every access; a missing extra means START_CHANGE_PASSWORD, so any
     * value other than START_CANCEL_USER behaves as a password change.
     */
    private val startType: Int
        get() = intent.getIntExtra("start_type", START_CHANGE_PASSWORD)

    override fun createBinding(): ActivityVerificationCodeBinding =
        ActivityVerificationCodeBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<VerificationCodeViewModel> = VerificationCodeViewModel::class.java

    override fun getToolbarTitleRes(): Int =
        if (startType == START_CANCEL_USER) R.string.cancel_user else R.string.tyb_change_password

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        val phone = UserManager.getInstance().getUserInfo()?.phone ?: ""
        mRoot.tvPhone.text = getString(R.string.tyb_code_sent_to, maskPhone(phone))
        mRoot.etPassword.visibility = if (startType == START_CANCEL_USER) View.GONE else View.VISIBLE
        mRoot.tvSendCode.setOnClickListener {
            viewModel?.sendCode(if (startType == START_CANCEL_USER) "cancel" else "password")
        }
        mRoot.btnNext.setOnClickListener {
            val code = mRoot.etCode.text.toString().trim()
            if (startType == START_CANCEL_USER) {
                viewModel?.cancelUser(code)
            } else {
                // The password is not trimmed, unlike the code; the view model requires 6 to 20
                // characters.
                viewModel?.changePassword(code, mRoot.etPassword.text.toString())
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.smsSent?.observe(this) { startCountDown() }
        viewModel?.done?.observe(this) {
            if (startType == START_CANCEL_USER) {
                ToastUtil.show(getString(R.string.tyb_cancel_user_done), this)
                LiveDataBus.get().with(PersonalInformationActivity.NEED_FINISH_KEY, Boolean::class.java).post(true)
            } else {
                ToastUtil.show(getString(R.string.change_success), this)
            }
            finish()
        }
    }

    /**
     * Keeps the first 3 and last 4 digits of an 11-character number, so 12345678901 becomes
     * 123****8901; any other length is shown unchanged.
     */
    private fun maskPhone(phone: String): String =
        if (phone.length == 11) phone.substring(0, 3) + "****" + phone.substring(7) else phone

    private fun startCountDown() {
        mRoot.tvSendCode.isEnabled = false
        // Cancels a running timer first, so a second send does not leave two timers writing to the
        // same button.
        countDown?.cancel()
        countDown = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59,400 ms left shows 59.
                mRoot.tvSendCode.text = getString(R.string.tyb_resend_in, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                mRoot.tvSendCode.isEnabled = true
                mRoot.tvSendCode.setText(R.string.tyb_send_code)
            }
        }.start()
    }

    override fun onDestroy() {
        // Stops the timer so its callbacks no longer touch this page's views after it is
        // destroyed.
        countDown?.cancel()
        super.onDestroy()
    }

    companion object {
        const val START_CHANGE_PASSWORD = 3
        const val START_CANCEL_USER = 7
    }
}
