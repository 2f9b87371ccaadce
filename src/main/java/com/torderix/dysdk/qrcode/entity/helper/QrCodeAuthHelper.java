/*
 * Checks a QR code auth result before a code is generated and reads fields of its first
 * certificate. check validates the arguments, then the presence of the result and of its first
 * certificate. It then hands that certificate to a new CertInfoHelpr, together with two facts
 * about the result itself: whether its auth refresh time has not yet passed, and whether it was
 * created within five seconds.
 */
package com.torderix.dysdk.qrcode.entity.helper;

import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeAuthResult;
import com.torderix.dysdk.qrcode.function.FunctionalTypes;
import com.torderix.dysdk.qrcode.log.Pairs;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

public class QrCodeAuthHelper {

    /**
     * Five seconds in ms; ages from 1 to 5,000 ms inclusive count as nearest.
     */
    public final static long ISNearest = 5 * 1000;

    private QrCodeAuthResult mQrCodeAuthResult;

    public QrCodeAuthHelper(QrCodeAuthResult qrCodeAuthResult) {
        this.mQrCodeAuthResult = qrCodeAuthResult;
    }

    /**
     * Yields the forward time offset of the first certificate, or 0 when the result or that
     * certificate is missing.
     */
    private final FunctionalTypes.Action forwardTimeOffsetSupplier = () -> {

        if (!isValueNormal()) return 0;
        final var certInfo=mQrCodeAuthResult.getCertList().get(0);
        if (ValidateUtil.isNull(certInfo)) return 0;
        return certInfo.getForwardTimeOffset();
    };

    

    public static long getExpiresInFormCertInfo(CertInfo certInfo) {
        if (ValidateUtil.isNull(certInfo)) return 0;
        return certInfo.getExpiresIn() + certInfo.getForwardTimeOffset() + certInfo.getBackwardTimeOffset();
    }
    private final FunctionalTypes.BooleanSupplier isQrCodeAuthResultExist = () -> !ValidateUtil.isNull(mQrCodeAuthResult);
    /**
     * Dereferences mQrCodeAuthResult, so it may only be evaluated after isQrCodeAuthResultExist
     * has passed, as check and isValueNormal do.
     */
    private final FunctionalTypes.BooleanSupplier isCertInfoExist = () -> ValidateUtil.notEmpty(mQrCodeAuthResult.getCertList()) && !ValidateUtil.isNull(mQrCodeAuthResult.getCertList().get(0));


    private Pairs.CheckResult<Boolean, String, Boolean, Boolean> getResult(final String message, final boolean isImpt) {

        if (isNearest()) {
            return new Pairs.CheckResult<Boolean, String, Boolean, Boolean>(false, message, true, isImpt);
        }
        return new Pairs.CheckResult<Boolean, String, Boolean, Boolean>(false, message, false, isImpt);
    }

    private boolean isNearest() {

        if (!isQrCodeAuthResultExist.getAsBoolean()) return false;
        long time = (System.currentTimeMillis() - mQrCodeAuthResult.getCreateTimeStamp());
        return 0 < time && time <= ISNearest;
    }

    private boolean isValid() {

        if (!isQrCodeAuthResultExist.getAsBoolean()) return false;

        String authRefreshTime = mQrCodeAuthResult.getAuthRefreshTime();
        if (!ValidateUtil.notEmpty(authRefreshTime)) return false;

        long refreshTime = QrCodeSdkUtil.parseTimeMillis(authRefreshTime);

        // Inclusive bound: the result is valid up to and including the parsed refresh instant, and
        // a missing refresh time is invalid.
        return System.currentTimeMillis() <= refreshTime;

    }


    private static void log(String msg) {
        QrCodeSdkUtil.logDebug("QrCodeAuthHelper: " + msg);
    }

    public synchronized Pairs.CheckResult<Boolean, String, Boolean, Boolean> check(String userid, String cardId, String serviceScope) {

        // Empty arguments fail with the third field true and the fourth false, unlike the other
        // failures, which mark themselves important.
        if (!ValidateUtil.allNotEmpty(new String[]{userid, cardId, serviceScope}))
            return new Pairs.CheckResult<Boolean, String, Boolean, Boolean>(false, "param is empty!", true, false);

        if (!isQrCodeAuthResultExist.getAsBoolean())

            return new Pairs.CheckResult<Boolean, String, Boolean, Boolean>(false, "QrCodeAuthResult is null!", false, true);

        if (!isCertInfoExist.getAsBoolean())

            return getResult("QrCodeAuthResult CertInfo  is null!", true);

        CertInfoHelpr certInfoHelpr = new CertInfoHelpr(getCertInfo());

        // isValid and isNearest describe the auth result, not the certificate. CertInfoHelpr uses
        // isNearest only on its online path, and isValid there and in its success result.
        return certInfoHelpr.check(userid, cardId, serviceScope, isValid(), isNearest());

    }

    public CertInfo getCertInfo() {
        if (!isValueNormal()) return null;
        return mQrCodeAuthResult.getCertList().get(0);
    }


    public String getJsFromCert() {
        if (!isValueNormal()) return "";
        return QrCodeSdkUtil.decryptWithFixedKey(mQrCodeAuthResult.getCertList().get(0).getCriterionScript());
    }

    public String getQrCodeType() {
        if (!isValueNormal()) return "";
        return mQrCodeAuthResult.getCertList().get(0).getRuleType();
    }

    public String getServiceScope() {
        if (!isValueNormal()) return "";
        return mQrCodeAuthResult.getCertList().get(0).getServiceScope();
    }

    public boolean isValueNormal() {

        return isQrCodeAuthResultExist.getAsBoolean() && isCertInfoExist.getAsBoolean();
    }
}
