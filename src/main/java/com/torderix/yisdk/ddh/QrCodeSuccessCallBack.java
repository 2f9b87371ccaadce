package com.torderix.yisdk.ddh;

import android.graphics.Bitmap;

/**
 * bitmap may be null when the service's bytes cannot be decoded.
 */
public interface QrCodeSuccessCallBack {
    /**
     * 生成二维码
     *
     * @param bitmap 生成的二维码
     */
    void onReceive(Bitmap bitmap);
}
