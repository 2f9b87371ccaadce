package com.torderix.metro.qrcode.utils;

import android.graphics.Bitmap;

/**
 * 二维码图片生成。 The drawing is the ride-code module's QRCodeUtil, whose helpers
 * (createQRImageWithMsg, ...) this class takes over.
 */
public class QRCodeUtil extends com.torderix.metro.ridecodebysdk.business.presenter.QRCodeUtil {

    /**
     * 生成二维码图片文件
     *
     * @param content   二维码内容
     * @param widthPix  宽度
     * @param heightPix 高度
     * @param logoBm    中间的logo，可为null
     * @param filePath  图片文件的绝对路径
     * @return 是否写入成功
     */
    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        return "true".equals(createQRImageWithMsg(content, widthPix, heightPix, logoBm, filePath));
    }
}
