/*
 * Serves both sign-in and phone change from one layout. The start_type extra switches the title,
 * the button label, the SMS purpose and which view-model call the button makes. smsSent starts a
 * 60-second resend countdown. loginSuccess posts on the event bus, sets RESULT_OK and closes the
 * page.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.os.CountDownTimer
import com.torderix.base.ext.launchActivity
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.bus.LiveDataBus
import com.torderix.msx.tyb.databinding.ActivityLoginBinding
import com.torderix.msx.tyb.mvvm.viewmodel.LoginViewModel

/**
 * Sign-in with the phone number and an SMS code. With start_type 4 the page binds a new phone
 * number to the signed-in user instead.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    private var countDown: CountDownTimer? = null

    /**
     * Read from the intent on every access. Any value other than 4, including a missing extra,
     * means sign-in.
     */
    private val isChangePhone: Boolean
        get() = intent.getIntExtra("start_type", 0) == START_CHANGE_PHONE

    override fun createBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun getToolbarTitleRes(): Int = if (isChangePhone) R.string.tyb_change_phone else R.string.tyb_login

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        if (isChangePhone) mRoot.btnLogin.setText(R.string.tyb_confirm)
        mRoot.tvSendCode.setOnClickListener {
            // The second argument names the purpose to match the mode: change_phone or login.
            viewModel?.sendCode(mRoot.etPhone.text.toString().trim(), if (isChangePhone) "change_phone" else "login")
        }
        mRoot.btnLogin.setOnClickListener {
            val phone = mRoot.etPhone.text.toString().trim()
            val code = mRoot.etCode.text.toString().trim()
            // Both inputs are trimmed, so spaces typed around them do not reach the view model.
            if (isChangePhone) viewModel?.changePhone(phone, code) else viewModel?.login(phone, code)
        }
        mRoot.tvNoCode.setOnClickListener { launchActivity(NoReceiveCodeActivity::class.java) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.smsSent?.observe(this) { startCountDown() }
        viewModel?.loginSuccess?.observe(this) {
            // Closes the SMS help page if it was opened from here.
            LiveDataBus.get().with("finish_activity", Boolean::class.java).post(true)
            // Only a real sign-in asks the main page to refresh its QR code item; a phone change
            // leaves it alone.
            if (!isChangePhone) {
                LiveDataBus.get().with(MainActivity.REFRESH_ITEM, Int::class.java).post(MainActivity.MAIN_QRCODE)
            }
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Locks the send link and counts 60 seconds in one-second ticks. The remaining time is
     * truncated, so 59,999 ms shows as 59. onFinish unlocks the link and restores its label.
     */
    private fun startCountDown() {
        mRoot.tvSendCode.isEnabled = false
        // Any running timer is cancelled first, so two timers never write the label at the same
        // time.
        countDown?.cancel()
        countDown = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mRoot.tvSendCode.text = getString(R.string.tyb_resend_in, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                mRoot.tvSendCode.isEnabled = true
                mRoot.tvSendCode.setText(R.string.tyb_send_code)
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from touching the views of a destroyed page.
        countDown?.cancel()
        super.onDestroy()
    }

    companion object {
        const val START_CHANGE_PHONE = 4
    }
}
