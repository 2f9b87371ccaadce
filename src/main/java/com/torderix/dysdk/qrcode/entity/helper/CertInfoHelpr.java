/*
 * Decides whether one CertInfo still allows a QR code to be generated, and derives from it the
 * times and script that a generated code needs. check runs its tests in a fixed order and stops at
 * the first failure. The order is: certificate present, service scope covered, rule type, auth
 * expiry with a clock-skew test, then the remaining generation count. Each failure carries its
 * message and whether the certificate was created within the last five seconds. Most accessors
 * return a neutral value (false, 0, empty, null or local time) when the wrapped certificate is
 * null.
 */
package com.torderix.dysdk.qrcode.entity.helper;

import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.torderix.dysdk.qrcode.function.FunctionalTypes;
import com.torderix.dysdk.qrcode.log.Pairs;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ScopeUtils;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertInfoHelpr {

    /**
     * Ten minutes in milliseconds (600,000). isclockSyncSegmentNormal compares the absolute clock
     * sync segment against it, so a skew of 599,999 ms is normal and 600,000 ms is not.
     */
    public final static long TEN_MINUTES = 10 * 60 * 1000;
    private CertInfo certInfo;

    public CertInfoHelpr(CertInfo certInfo) {
        this.certInfo = certInfo;
    }

    /**
     * Guard tested first by nearly every method, so a null certificate gives a neutral result
     * instead of a NullPointerException.
     */
    private final FunctionalTypes.BooleanSupplier isCertInfoExist = () -> !ValidateUtil.isNull(certInfo);

    /**
     * When the user secret carries a voucher list, whether an unused voucher exists decides and
     * the stored count is ignored. Otherwise the stored generation count for this user and card
     * must be below maxGenCount: count 2 with max 3 passes, count 3 fails.
     */
    private boolean checkCount(String userId, String cardId) {

        if (!isCertInfoExist.getAsBoolean()) return false;

        UserSecretHelpr userSecretHelpr = UserSecretHelpr.generateUserSecretHelper(certInfo.getUserSecret());

        if (userSecretHelpr.isHasVoucherNoListProps()) {
            return userSecretHelpr.hasUnuseVoucherNo();
        }
        var count = AppDataStore.getQrCodeGenCount(userId, cardId);
        return count < certInfo.getMaxGenCount();
    }

    /**
     * Builds a failing result. Its third field tells whether the certificate is under five seconds
     * old, and its fourth is the caller's importance flag.
     */
    private Pairs.CheckResult<Boolean, String, Boolean, Boolean> getResult(final String message, final boolean isImportant) {
        if (isNearest()) {
            return new Pairs.CheckResult<Boolean, String, Boolean, Boolean>(false, message, true, isImportant);
        }
        return new Pairs.CheckResult<Boolean, String, Boolean, Boolean>(false, message, false, isImportant);
    }

    public static boolean hasVoucherNoListPropsForCertInfo(CertInfo certInfo) {
        return ValidateUtil.notNull(certInfo) && ValidateUtil.notNull(certInfo.getUserSecret())
                && UserSecretHelpr.hasVoucherNoListProps(certInfo.getUserSecret());
    }

    // true when the certificate was created within the last five seconds
    private boolean isNearest() {
        if (!isCertInfoExist.getAsBoolean()) return false;
        // A create time in the future gives a negative elapsed value, so it counts as not nearest.
        // An elapsed value of exactly 0 also fails the strict lower bound.
        final var elapsed=System.currentTimeMillis()- certInfo.getCreateTimeStamp();
        return 0 < elapsed && elapsed <= 5000L;
    }

    private boolean isSupportServerscope(String serviceScope) {

        if (!isCertInfoExist.getAsBoolean()) return false;
        return ScopeUtils.containsScope(serviceScope, certInfo.getServiceScope());
    }

    private static void log(String msg) {
        QrCodeSdkUtil.logDebug("CertInfoHelpr: " + msg);
    }

    private boolean validAuthExpireTime() {

        if (!isCertInfoExist.getAsBoolean()) return false;

        // The certificate is usable only strictly before the parsed expiry instant; reaching that
        // instant already counts as expired.
        final var expire = QrCodeSdkUtil.parseTimeMillis(certInfo.getAuthExpireTime());
        return System.currentTimeMillis() < expire;
    }

    /**
     * The last two parameters describe the enclosing auth result and are only passed through. On
     * success the fourth field is true when the auth refresh time has lapsed, so a passing result
     * still reports that.
     */
    public synchronized Pairs.CheckResult<Boolean, String, Boolean, Boolean> check(String userId, String cardId, String serviceScope, boolean isAuthRefreshTimeValid, boolean isNearest) {

        if (!isCertInfoExist.getAsBoolean()) {
            log("CertInfo  is null! " + "证书为空!");
            return getResult("证书为空!", true);
        }

        if (!isSupportServerscope(serviceScope)) {
            log("CertInfo unSupport serviceScope!" + "证书不支持该行业范围!");
            return getResult("证书不支持该行业范围!", true);
        }

        // any rule type other than "01" is handled as online
        if (!ValidateUtil.isEqual("01", certInfo.getRuleType())) {
            if (!isAuthRefreshTimeValid) {
                log(String.format("userId:%s, cardId:%s isAuthRefreshTimeValid false ruletype is online!", userId, cardId));
            }
            // On this path the result passes or fails only on isAuthRefreshTimeValid, and the
            // expiry and count checks below are skipped. The third field is the caller-supplied
            // isNearest, not this certificate's own age.
            return new Pairs.CheckResult<Boolean, String, Boolean, Boolean>(isAuthRefreshTimeValid, ErrorCode.CLOCK_FAIL.getMessage(), isNearest, true);
        }

        // An expired certificate is reported as invalid only when the clock sync segment is under
        // ten minutes. With a larger skew, the clock-failure message is returned instead.
        if (!validAuthExpireTime()) {
            if (isclockSyncSegmentNormal()) {
                log("CertInfo AuthExpireTime inValid! " + "证书失效!");
                return getResult("证书失效!", true);
            } else {
                return getResult(ErrorCode.CLOCK_FAIL.getMessage(), true);
            }
        }

        if (!checkCount(userId, cardId)) {
            // The third field here marks the case where nothing has been generated yet for this
            // user and card and the certificate is under five seconds old.
            return new Pairs.CheckResult<Boolean, String, Boolean, Boolean>(false, "count is zero!", ismaxGenCountError(userId, cardId), true);
        }

        return new Pairs.CheckResult<Boolean, String, Boolean, Boolean>(true, "success", false, !isAuthRefreshTimeValid);
    }

    public CertInfo getCertInfo() {
        return certInfo;
    }

    public long getExpiresInUnitSecond() {
        if (!isCertInfoExist.getAsBoolean()) return 0;
        // Total validity in seconds. For example, expiresIn 60, forward offset 10 and backward
        // offset 5 give 75.
        return certInfo.getExpiresIn() + certInfo.getForwardTimeOffset() + certInfo.getBackwardTimeOffset();
    }

    public String getJsFromCert() {
        if (!isCertInfoExist.getAsBoolean()) return "";
        return QrCodeSdkUtil.decryptWithFixedKey(certInfo.getCriterionScript());
    }

    public Date getQrCodeCreateTime() {
        if (!isCertInfoExist.getAsBoolean()) return null;

        // Server-aligned now minus the forward offset converted to ms. For example, local
        // 1,000,000 ms, sync segment 2,000 ms and forward offset 10 s give 988,000 ms.
        return new Date(getRelativeTime() - certInfo.getForwardTimeOffset() * 1000L);
    }

    public Date getQrCodeInValidTime(Date createTime) {
        if (!isCertInfoExist.getAsBoolean()) return null;
        // Adds the full window from getExpiresInUnitSecond. With 75 s and a create time of 988,000
        // ms, the code becomes invalid at 1,063,000 ms.
        return new Date(createTime.getTime() + getExpiresInUnitSecond() * 1000);
    }

    public String getQrCodeOnOffLineValue() {

        if (!isCertInfoExist.getAsBoolean()) return null;
        return certInfo.getRuleType();
    }

    public long getRelativeTime() {
        // Without a certificate there is no sync segment, so plain local time is returned
        // uncorrected.
        if (ValidateUtil.isNull(certInfo)) return System.currentTimeMillis();
        //  本地当前时间-时钟同步误差 = 与服务器一致的时间
        return System.currentTimeMillis() - certInfo.getClockSyncSegment();
    }

    /**
     * Parses the user secret as a JSON object and needs a non-empty first element in its
     * voucher_no_list array. Malformed JSON counts as no voucher.
     */
    public boolean hasUnuseVoucherNo() {
        if (!hasVoucherNoListProps()) {
            return false;
        }
        final var userSecret = certInfo.getUserSecret();
        if (ValidateUtil.isEmpty(userSecret)) return false;
        try {
            final var voucherNos = new JSONObject(userSecret).getJSONArray("voucher_no_list");
            if (ValidateUtil.isNull(voucherNos) || 0 == voucherNos.length()) return false;
            // Only the first entry is inspected. A list whose first element is empty counts as
            // having no unused voucher, even if later entries are filled.
            return ValidateUtil.notEmpty(voucherNos.getString(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean hasVoucherNoListProps() {
        return hasVoucherNoListPropsForCertInfo(certInfo);
    }

    public boolean isclockSyncSegmentNormal() {

        if (!isCertInfoExist.getAsBoolean()) return false;

        return Math.abs(certInfo.getClockSyncSegment()) < TEN_MINUTES;
    }

    public boolean ismaxGenCountError(String userId, String cardId) {
        // True only when the stored count for this user and card is zero and the certificate is
        // under five seconds old.
        return AppDataStore.getQrCodeGenCount(userId, cardId) == 0 && isNearest();
    }

}
