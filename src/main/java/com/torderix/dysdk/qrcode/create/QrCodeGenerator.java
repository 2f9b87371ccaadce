package com.torderix.dysdk.qrcode.create;

import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;

/**
 * Produces a user code for a business line and city from certificate data.
 */
public interface QrCodeGenerator {

    /**
     * @param appId    业务线ID
     * @param cityId   城市ID
     * @param certInfo 生成用户码的数据
     * @return QrCodeResult 返回数据
     */
    public QrCodeResult generate(String appId, String cityId, CertInfo certInfo);
}
