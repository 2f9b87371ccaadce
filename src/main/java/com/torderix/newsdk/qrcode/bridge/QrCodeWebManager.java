/*
 * Runs a QR-code generation script inside a single hidden WebView and reports its outcome to the
 * caller. perform stores the user, card and certificate in shared fields, installs one-shot
 * callbacks on the JsBridge that the script sees as BWT, and loads the script wrapped in an HTML
 * page. When the page finishes loading, CodeWebViewClient reads those fields and calls the
 * script's createCode; the script answers through JsBridge.onResult or onFail, which reach
 * finishWithResult or finishWithError. Because perform returns before the script answers, a second
 * perform replaces the fields and callbacks of any run still in progress.
 */
package com.torderix.newsdk.qrcode.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;

public class QrCodeWebManager {

    private WebView webView;
    private JsBridge jsBridge;
    /**
     * These fields are read by onPageFinished only after loading, so they must stay set until the
     * page finishes.
     */
    private CertInfo certInfo;
    private String cardId;
    private String userId;
    private String tag;
    /**
     * The prefix uses JsBridge's simple name, so these log lines carry the same prefix as the
     * bridge's.
     */
    private static final String logTag = JsBridge.class.getSimpleName() + ": ";
    
    /**
     * This creates the WebView, so the first getInstance call needs AppContextHolder to hold a
     * context and, as WebView requires, should run on the main thread.
     */
    private QrCodeWebManager(){
        jsBridge = new JsBridge();
        webView = new WebView(AppContextHolder.getContext());
        webView.setWebViewClient(new CodeWebViewClient());
        webView.setWebChromeClient(new CodeWebChromeClient(QrCodeWebManager.this));
        webView.getSettings().setJavaScriptEnabled(true);
        //注入js接口
        webView.addJavascriptInterface(jsBridge, "BWT");
    }
    
    /**
     * 获取单例
     */
    public static final QrCodeWebManager getInstance(){
        return InstanceHolder.instance;
    }
    
    private static class InstanceHolder{
        /**
         * The instance is built on the first getInstance through holder-class lazy initialization,
         * which the JVM performs once and thread-safely.
         */
        private static QrCodeWebManager instance = new QrCodeWebManager();
    }
    
    private void resetState() {
        userId = null;
        cardId = null;
        certInfo = null;
        tag = null;
    }

    private void setState(String userId, String cardId, CertInfo certInfo, String tag) {
        this.userId = userId;
        this.cardId = cardId;
        this.certInfo = certInfo;
        this.tag = tag;
    }
    
    /**
     * 执行生码算法的方法
     */
    public synchronized void perform(final String algorithm, final String userId, final String cardId, final CertInfo certInfo,
                        final Consumer2<QrCodeResult> mSuccess, final BiConsumer<String, String> mFail) {
        logMessage(ValidateUtil.concat("method:", "perform called"));
        final String tag = "tag";
        // A null certificate fails at once with the fixed tag and leaves the previous state and
        // callbacks untouched.
        if (ValidateUtil.isNull(certInfo)) {
            mFail.accept(tag, "cert is null");
            return;
        }
        resetState();
        setState(userId, cardId, certInfo, tag);
        // Each wrapper clears the bridge callbacks before forwarding, so only the first outcome of
        // a run reaches the caller.
        jsBridge.setCallbacks(
                material -> QrCodeWebManager.this.finishWithResult(mSuccess, material),
                (codeString, message) -> QrCodeWebManager.this.finishWithError(mFail, codeString, message));
        final String htmlPage = wrapHtml(algorithm);
        loadHtml(webView, htmlPage);
    }

    private void finishWithResult(Consumer2 mSuccess, QrCodeResult material) {
        jsBridge.clearCallbacks();
        mSuccess.accept(material);
    }

    private void finishWithError(BiConsumer mFail, String codeString, String message) {
        jsBridge.clearCallbacks();
        mFail.accept(codeString, message);
    }
    
    private static void loadHtml(WebView webView, String htmlPage) {
        logMessage(ValidateUtil.concat("method:", "webViewLoadData called"));
        logMessage(ValidateUtil.concat("method:data  ", htmlPage));
        // A null base URL gives the page an about:blank origin.
        webView.loadDataWithBaseURL(null, htmlPage, "text/html", "utf-8", null);
    }

    private static String wrapHtml(String script) {
        final StringBuffer scriptStringBuffer = new StringBuffer();
        scriptStringBuffer.append("<html><head><script type='text/javascript'>");
        // The script is inserted verbatim, so a literal </script> inside it would end the element
        // early.
        scriptStringBuffer.append(script);
        scriptStringBuffer.append("</script></head></html>");
        return scriptStringBuffer.toString();
    }

    // 转义后才能放入单引号包围的js字符串
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again; for example, a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }
    
    private class CodeWebViewClient extends WebViewClient {
        @SuppressWarnings("deprecation")
        @Override
        public void onPageFinished(final WebView view, final String url) {
            logMessage(ValidateUtil.concat("method:", "onPageFinished called"));
            // 生码
        
            final String certInfoString = JsonUtil2.toJson(certInfo);
            // certInfo is inserted unquoted as its JSON text, which the script reads as an object
            // literal, while userId and cardId are escaped into single-quoted strings, giving
            // createCode('u1','c1',{...},...) for u1 and c1. A null id is formatted as the text
            // null inside the quotes.
            final String callString = String.format("javascript:createCode('%s','%s',%s,%s);", escapeJs(userId), escapeJs(cardId), certInfoString, "'" + 'd' + 'd' + 'f' + 'd' + "'");
            logMessage(ValidateUtil.concat("method:", "createCode called"));
            // A javascript: URL runs the call in the page just loaded instead of navigating away.
            webView.loadUrl(callString);
            super.onPageFinished(view, url);
        }
    }
    
    static void logMessage(final String line) {
        QrCodeUtils.logDebug(logTag + line);
    }
}
