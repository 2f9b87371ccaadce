/*
 * Shows a help tip for users who received no code, where the tail of the tip is a tappable span
 * that copies a fixed number to the clipboard and confirms with a toast. initToolbar wires it up:
 * it subscribes to the shared finish_activity bus event, which closes this screen whatever value
 * is posted, then installs the movement method and the spanned text from buildTitleTips.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.Observer
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.base.utils.ToastUtil
import com.torderix.msx.tyb.mvvm.viewmodel.NoReceiveCodeViewModel
import com.torderix.msx.tyb.databinding.ActivityNoReceiveCodeBinding
import com.torderix.msx.tyb.bus.LiveDataBus

class NoReceiveCodeActivity : BaseActivity<ActivityNoReceiveCodeBinding, NoReceiveCodeViewModel>(){

    /**
     * Resolved lazily, so the clipboard service is fetched only on the first tap of the span.
     */
    private val copyManger by lazy { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    override fun useImmersiveStatusBar(): Boolean {
        return true
    }

    override fun getToolbarTitleRes(): Int {
        return R.string.page_no_receive_code
    }

    override fun createBinding(): ActivityNoReceiveCodeBinding = ActivityNoReceiveCodeBinding.inflate(layoutInflater)

    override fun initToolbar() {
        super.initToolbar()
        LiveDataBus.get().with("finish_activity", Boolean::class.java).observe(this, Observer {
            finish()
        })
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the copy
        // would never run.
        mRoot.tvTitleTips.movementMethod = LinkMovementMethod.getInstance()
        mRoot.tvTitleTips.text = buildTitleTips()
    }

    // The last 12 characters of the tip text are clickable and copy the hotline number
    private fun buildTitleTips(): SpannableString {
        val clickStr = getString(R.string.no_receive_code)
        val spannableString = SpannableString(clickStr)
        // The resource text must be at least 12 characters long; otherwise the start index is
        // negative and setSpan throws.
        spannableString.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                copyManger.setPrimaryClip(ClipData.newPlainText(null, "400 000 0000"))
                ToastUtil.showToast(getString(R.string.copy_success), this@NoReceiveCodeActivity)
            }

        }, clickStr.length - 12, clickStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
