/*
 * Hosts a WebView for the URL in the intent, with JavaScript and DOM storage on and a progress
 * bar. The toolbar title comes from the extra or, failing that, from the page. A JourneyBridge
 * object is exposed to page scripts as "tyb"; its calls open the payment or repair page for a
 * result, and a RESULT_OK answer reloads the original URL. The start helper builds the intent from
 * the title, the URL and the toolbar flag.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.torderix.base.ext.launchActivity
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.Journey
import com.torderix.msx.tyb.data.TravelPayment
import com.torderix.msx.tyb.databinding.ActivityWebBinding
import com.torderix.msx.tyb.manager.UserManager
import java.io.Serializable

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
            // An explicit title wins; onReceivedTitle fills the toolbar only when this extra is
            // null or empty.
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
                // The bar hides at 100 and reappears when a new load reports lower progress.
                mRoot.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (title.isNullOrEmpty() && !pageTitle.isNullOrEmpty()) {
                    getRootBar().topTitle.text = pageTitle
                }
            }
        }
        // Registered before load() because an interface added to a WebView becomes visible only to
        // pages loaded after it.
        mRoot.webView.addJavascriptInterface(JourneyBridge(this), "tyb")
        load()
    }

    /** The page of EXTRA_URL; the app's own server gets the user's token (the travel records are the user's). */
    private fun load() {
        // With no URL extra nothing loads, and the page stays blank.
        val url = intent.getStringExtra(EXTRA_URL) ?: return
        val token = UserManager.getInstance().getToken()
        // The token header is added only when a token exists and the URL starts with the
        // tyb_api_base_url string; other URLs load with no extra headers.
        val own = token != null && url.startsWith(getString(R.string.tyb_api_base_url))
        mRoot.webView.loadUrl(url, if (own) mapOf("token" to token) else emptyMap())
    }

    /** Whether the page now shown is on the app's own server. */
    private fun onOwnPage(): Boolean =
        mRoot.webView.url?.startsWith(getString(R.string.tyb_api_base_url)) == true

    /** A journey's page answered RESULT_OK (paid, repaired): the records show it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloading goes back to EXTRA_URL, not to whatever page the WebView showed last.
        if (requestCode == JOURNEY_PAGE && resultCode == RESULT_OK) load()
    }

    /**
     * The travel records page's calls (window.tyb): paying a journey's fare (the JSON of a
     * TravelPayment) and repairing a journey that misses a station (the JSON of a Journey).
     */
    class JourneyBridge(private val activity: Activity) {

        @JavascriptInterface
        fun travelPayment(json: String) =
            open(TravelPaymentActivity::class.java, TravelPaymentActivity.PAYMENT, Gson().fromJson(json, TravelPayment::class.java))

        @JavascriptInterface
        fun journeyRepair(json: String) =
            open(JourneyRepairActivity::class.java, JourneyRepairActivity.JOURNEY, Gson().fromJson(json, Journey::class.java))

        /**
         * JavaScript interface methods run on a WebView background thread, so launching waits for
         * the UI thread.
         */
        private fun open(page: Class<*>, key: String, value: Serializable) = activity.runOnUiThread {
            // A bridge call is dropped when the WebView's current URL is not under
            // tyb_api_base_url; for a host that is not a WebActivity, the check is skipped.
            if (activity is WebActivity && !activity.onOwnPage()) return@runOnUiThread
            activity.launchActivity(page, Bundle().apply { putSerializable(key, value) }, JOURNEY_PAGE)
        }
    }

    override fun onBackPressed() {
        // Back first walks the WebView's history and closes the page only when there is none.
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
        private const val JOURNEY_PAGE = 7

        fun start(context: Context, title: String?, url: String?, hideToolBar: Boolean = false) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_HIDE_TOOLBAR, hideToolBar)
            // A non-activity context, such as an application context, needs FLAG_ACTIVITY_NEW_TASK
            // to start an activity.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
