/*
 * Keeps one active run in a single hidden WebView and turns the page's answer into Java callbacks.
 * perform records the user, card and cert, registers wrapped callbacks on the shared JsApi bound
 * as "BWT", and loads the script inside a minimal HTML page. When loading finishes, PageClient
 * calls the page's createCode function with the recorded values, and the page answers through
 * BWT.onResult or BWT.onFail. finishSuccess and finishFailure then clear the registration, unless
 * a newer perform has replaced it, before invoking the caller.
 */
package com.torderix.dysdk.qrcode.bridge;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

public class WebViewController {

    /**
     * Built from JsApi's simple name, so these log lines carry the same "JsApi: " prefix.
     */
    private static final String TAG = JsApi.class.getSimpleName() + ": ";

    private JsApi jsInterface;

    private String tag;

    /**
     * perform sets this and the fields that follow, and PageClient reads them after the page
     * loads.
     */
    private CertInfo certInfo;

    private String cardId;

    private String userId;

    private WebView webView;

    /**
     * Identity of the current run's success wrapper; finishSuccess compares against it to tell
     * whether its run is still current.
     */
    private Consumer2<QrCodeResult> activeSuccess;

    private BiConsumer<String, String> activeFail;

    /**
     * The instance is built when getInstance first touches InstanceHolder, and JVM class
     * initialisation makes that happen once even across threads.
     */
    private static class InstanceHolder {
        private static WebViewController INSTANCE = new WebViewController();
    }

    /**
     * Creates the WebView from the application context. Android requires a WebView to be used on
     * the thread that created it, so the first getInstance call fixes that thread.
     */
    private WebViewController() {
        this.jsInterface = new JsApi();
        this.webView = new WebView(AppContextHolder.getContext());
        this.webView.setWebViewClient(new PageClient());
        // Each override only logs and keeps the default behaviour.
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message,
                                            JsResult result) {
                WebViewController.log("onJsBeforeUnload");
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                WebViewController.log("onJsConfirm");
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                      JsPromptResult result) {
                WebViewController.log("onJsPrompt");
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                WebViewController.log("onProgressChanged:  " + newProgress);
            }
        });
        // JavaScript must be enabled for the script and the createCode call to run; JsApi's
        // @JavascriptInterface methods become reachable from the page as BWT.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.addJavascriptInterface(this.jsInterface, "BWT");
    }

    public static final WebViewController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Logs the whole page, script included, then loads it as UTF-8 HTML with no base URL.
     */
    private static void loadHtml(WebView webView, String html) {
        log(ValidateUtil.concat("method:", "webViewLoadData called"));
        log(ValidateUtil.concat("method:data  ", html));
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Callbacks are cleared before forwarding unless a later perform call has already replaced
     * them, so a later onResult or onFail from the same page cannot reach this caller again.
     */
    private void finishSuccess(Consumer2<QrCodeResult> successCallback, QrCodeResult result) {
        // The caller's callback runs after the lock is released, so caller code does not hold the
        // controller monitor.
        synchronized (this) {
            if (this.activeSuccess == successCallback) {
                this.jsInterface.clearCallbacks();
                this.activeSuccess = null;
                this.activeFail = null;
            }
        }
        successCallback.accept(result);
    }

    /**
     * Mirrors finishSuccess for failures, matching on activeFail instead.
     */
    private void finishFailure(BiConsumer<String, String> failCallback, String errorCode,
                               String errorMessage) {
        synchronized (this) {
            if (this.activeFail == failCallback) {
                this.jsInterface.clearCallbacks();
                this.activeSuccess = null;
                this.activeFail = null;
            }
        }
        failCallback.accept(errorCode, errorMessage);
    }

    private void setParams(String userId, String cardId, CertInfo certInfo, String tag) {
        this.userId = userId;
        this.cardId = cardId;
        this.certInfo = certInfo;
        this.tag = tag;
    }

    /**
     * The script is inserted unescaped, so it must not itself contain "</script>".
     */
    private static String wrapHtml(String script) {
        StringBuffer sb = new StringBuffer();
        sb.append("<html><head><script type='text/javascript'>");
        sb.append(script);
        sb.append("</script></head></html>");
        return sb.toString();
    }

    private void clearParams() {
        this.userId = null;
        this.cardId = null;
        this.certInfo = null;
        this.tag = null;
    }

    private static void log(String content) {
        QrCodeSdkUtil.logDebug(TAG + content);
    }

    /**
     * Builds a single-quoted JS literal and turns every character other than an ASCII letter or
     * digit into a four-hex-digit escape; in "a-1", the hyphen becomes the escape for code 002d. A
     * null value becomes the text 'null', not a JS null.
     */
    private static String jsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 2);
        sb.append('\'');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    /**
     * A null cert fails at once with tag "tag" and leaves the previous registration and page in
     * place. Otherwise the fields that PageClient reads are reset and then set. Each caller
     * callback gets an identity wrapper, stored in activeSuccess or activeFail, plus an outer
     * wrapper that JsApi calls and that routes through finishSuccess or finishFailure.
     */
    public synchronized void perform(String script, final String userId, final String cardId,
                                     final CertInfo certInfo, Consumer2<QrCodeResult> successCallback,
                                     BiConsumer<String, String> failCallback) {
        log(ValidateUtil.concat("method:", "perform called"));
        if (ValidateUtil.isNull(certInfo)) {
            failCallback.accept("tag", "cert is null");
            return;
        }
        clearParams();
        setParams(userId, cardId, certInfo, "tag");
        JsApi jsApi = this.jsInterface;
        final Consumer2<QrCodeResult> callerSuccess = successCallback;
        final Consumer2<QrCodeResult> wrappedSuccess = new Consumer2<QrCodeResult>() {
            public void accept(QrCodeResult t) {
                callerSuccess.accept(t);
            }
        };
        this.activeSuccess = wrappedSuccess;
        // successCallback is reassigned here to the routing wrapper that JsApi will call.
        successCallback = new Consumer2<QrCodeResult>() {
            public void accept(QrCodeResult t) {
                WebViewController.this.finishSuccess(wrappedSuccess, t);
            }
        };
        final BiConsumer<String, String> callerFail = failCallback;
        final BiConsumer<String, String> wrappedFail = new BiConsumer<String, String>() {
            public void accept(String errorCode, String errorMessage) {
                callerFail.accept(errorCode, errorMessage);
            }
        };
        this.activeFail = wrappedFail;
        jsApi.setCallbacks(successCallback, new BiConsumer<String, String>() {
            public void accept(String errorCode, String errorMessage) {
                WebViewController.this.finishFailure(wrappedFail, errorCode, errorMessage);
            }
        });
        // Loading comes last, so the fields and callbacks are in place before onPageFinished can
        // fire.
        loadHtml(this.webView, wrapHtml(script));
    }

    private class PageClient extends WebViewClient {
        private PageClient() {
        }

        /**
         * Fires for each finished load. The cert is inserted as raw JSON, forming an object
         * literal, while userId and cardId go through jsString; the fourth argument is the fixed
         * literal 'ddfd'.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            WebViewController.log(ValidateUtil.concat("method:", "onPageFinished called"));
            String callString = String.format("javascript:createCode(%s,%s,%s,%s);",
                    new Object[]{jsString(WebViewController.this.userId),
                            jsString(WebViewController.this.cardId),
                            JsonUtil2.toJson(WebViewController.this.certInfo), "'ddfd'"});
            WebViewController.log(ValidateUtil.concat("method:", "createCode called"));
            // A javascript: URL runs the call inside the loaded page instead of navigating away.
            WebViewController.this.webView.loadUrl(callString);
            super.onPageFinished(view, url);
        }
    }
}
