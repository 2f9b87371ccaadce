package com.torderix.msx.tyb.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.ActivityWebBinding

/**
 * Shows a web page with its title in the toolbar (or, with hideToolBar, without the toolbar).
 */
class WebActivity : BaseActivity<ActivityWebBinding, BaseViewModel>() {

    override fun createBinding(): ActivityWebBinding = ActivityWebBinding.inflate(layoutInflater)

    override fun getToolbarTitleRes(): Int = R.string.tyb_web_title

    override fun showHomeAsUp(): Boolean = true

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        super.initViews()
        val title = intent.getStringExtra(EXTRA_TITLE)
        if (!title.isNullOrEmpty()) {
            getRootBar().topTitle.text = title
        }
        if (intent.getBooleanExtra(EXTRA_HIDE_TOOLBAR, false)) {
            getRootBar().topToolbar.visibility = View.GONE
        }
        mRoot.webView.settings.javaScriptEnabled = true
        mRoot.webView.settings.domStorageEnabled = true
        mRoot.webView.webViewClient = WebViewClient()
        mRoot.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mRoot.progressBar.progress = newProgress
                mRoot.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (title.isNullOrEmpty() && !pageTitle.isNullOrEmpty()) {
                    getRootBar().topTitle.text = pageTitle
                }
            }
        }
        intent.getStringExtra(EXTRA_URL)?.let { mRoot.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (mRoot.webView.canGoBack()) {
            mRoot.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        mRoot.webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
        const val EXTRA_HIDE_TOOLBAR = "hideToolBar"

        fun start(context: Context, title: String?, url: String?, hideToolBar: Boolean = false) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_HIDE_TOOLBAR, hideToolBar)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
