package com.torderix.metro.qrcode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torderix.metro.base.BaseApplication;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.qrcode.activity.ScanCodeErrorResultActivity;
import com.torderix.router.Router;
import com.torderix.router.Utils;

import java.util.Locale;

/**
 * 扫码规则：decides what a scanned (or recognised) code opens.
 * <li>an msx link whose domain is in the route white list opens its page;</li>
 * <li>a web link on a white-listed domain opens in the app's web page;</li>
 * <li>anything else is shown as text on the scan result page.</li>
 */
public class BwtScanCodeManager {
    private static final String TAG = "BwtScanCodeManager";
    private static final String URL_WEBVIEW = "msx://m.torderix.com/webview/wk";

    private static final BwtScanCodeManager sInstance = new BwtScanCodeManager();

    public static BwtScanCodeManager getInstance() {
        return sInstance;
    }

    private BwtScanCodeManager() {
    }

    public void matchCodeRule(String code) {
        matchCodeRule(BaseApplication.getINSTANCE(), code);
    }

    public void matchCodeRule(Context context, String code) {
        if (context == null || TextUtils.isEmpty(code)) {
            return;
        }
        String text = code.trim();
        Uri uri = Uri.parse(text);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.US);
        Logger.d(TAG, BwtScanCodeManager.class.getName(), "matchCodeRule", "scheme:" + scheme);
        if (scheme.startsWith("msx")) {
            // Vendor variants of the scheme (msxabc://) are the app's own links.
            String url = "msx".equals(scheme) ? text : "msx" + text.substring(scheme.length());
            if (Utils.isInWhiteList(context, Uri.parse(url))) {
                Router.getInstance().buildWithUrl(url).navigation(context);
                return;
            }
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            if (Utils.isInWhiteList(context, uri)) {
                Router.getInstance().buildWithUrl(URL_WEBVIEW).withString("url", text).navigation(context);
                return;
            }
        }
        showResult(context, text);
    }

    private void showResult(Context context, String text) {
        Intent intent = new Intent(context, ScanCodeErrorResultActivity.class);
        intent.putExtra(ScanCodeErrorResultActivity.KEY_QR_CODE_RESULT, text);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
