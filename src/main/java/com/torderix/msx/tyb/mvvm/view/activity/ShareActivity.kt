/*
 * Shows a QR code for the app's download page and lets the user share the download link to WeChat
 * or WeChat Moments, or copy it to the clipboard. The QR bitmap is drawn once the window gains
 * focus, so the image view already has its laid-out size. Two controls, the share text and the
 * toolbar's right button, open the same share dialog. That dialog is built lazily on first use and
 * passes a numeric code back to a single callback, which picks the action.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.umeng.socialize.bean.SHARE_MEDIA
import com.torderix.base.utils.ToastUtil
import com.torderix.msx.tyb.mvvm.viewmodel.ShareViewModel
import com.torderix.msx.tyb.databinding.ActivityShareBinding
import com.torderix.msx.tyb.share.ShareManager
import com.torderix.msx.tyb.dialog.ShareDialog
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.EncodeHintType
import net.glxn.qrgen.android.QRCode

@Route(path = "/module_all/invitation")
class ShareActivity : BaseActivity<ActivityShareBinding, ShareViewModel>() {

    /**
     * Lazy, so the clipboard service is looked up only when a link is first copied.
     */
    private val clipboardManagerLazy = lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    private val clipboardManager by clipboardManagerLazy


    /**
     * Built on the first tap and then reused; codes other than 1, 2 and 3 do nothing.
     */
    private val shareDialogLazy = lazy {
        ShareDialog(this) {
            // 1: WeChat, 2: WeChat Moments, 3: copy the download link
            when (it) {
                1 -> {
                    // Codes 1 and 2 send the same title, link, summary and launcher icon, and
                    // differ only in the SHARE_MEDIA target.
                    ShareManager.getInstance().shareImage(
                        this,
                        SHARE_MEDIA.WEIXIN,
                        getString(R.string.app_name),
                        getString(R.string.url_download, "https://app.example/"),
                        getString(R.string.share_ab_stract),
                        R.mipmap.ic_launcher
                    )
                }

                2 -> {
                    ShareManager.getInstance().shareImage(
                        this,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        getString(R.string.app_name),
                        getString(R.string.url_download, "https://app.example/"),
                        getString(R.string.share_ab_stract),
                        R.mipmap.ic_launcher
                    )
                }
                3 -> {
                    // The plain-text clip has no label, only the formatted download URL.
                    val clip = ClipData.newPlainText(
                        null,
                        getString(R.string.url_download, "https://app.example/")
                    )
                    clipboardManager.setPrimaryClip(clip)
                    ToastUtil.showToast(getString(R.string.copy_link_success), this)
                }
                else -> {}
            }
        }
    }

    private val shareDialog by shareDialogLazy


    override fun createBinding(): ActivityShareBinding {
        return ActivityShareBinding.inflate(layoutInflater)
    }


    /**
     * View width and height are zero before layout, so the bitmap is built here; it is rebuilt
     * each time focus returns, e.g. a 600x600 view gives a 600x600 code with no quiet-zone margin.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            mRoot.ivQrCode.setImageBitmap(
                QRCode.from("https://app.example//#/download")
                    // 纠错等级
                    .withErrorCorrection(ErrorCorrectionLevel.Q) // Level Q
                    .withHint(EncodeHintType.MARGIN, 0) // 设置间距
                    .withSize(
                        mRoot.ivQrCode.width,
                        mRoot.ivQrCode.height
                    ) // 输出图片宽高
                    .bitmap()
            )
        }

    }

    override fun initToolbar() {
        super.initToolbar()
        mRoot.tvShareTo.setOnClickListener {
            shareDialog.show()
        }

        val drawable = resources.getDrawable(R.drawable.svg_ic_share)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        getRootBar().rightBtnTitle.apply {
            setCompoundDrawables(null, null, drawable, null)
            setOnClickListener {
                shareDialog.show()
            }
        }

    }

    /**
     * Makes the toolbar show the up arrow.
     */
    override fun showHomeAsUp(): Boolean {
        return true
    }

    override fun getToolbarTitleRes(): Int {
        return R.string.share_tj
    }
}
