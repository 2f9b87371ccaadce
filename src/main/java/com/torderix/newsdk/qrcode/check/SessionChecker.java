/*
 * Reports session validity solely from whether the QrCodeGenerator singleton is initialized.
 */
package com.torderix.newsdk.qrcode.check;

import com.torderix.newsdk.qrcode.auth.QrCodeGenerator;

public class SessionChecker extends BaseChecker {
    public static boolean isSessionValid() {
        return QrCodeGenerator.getInstance().isInitialized();
    }
}
