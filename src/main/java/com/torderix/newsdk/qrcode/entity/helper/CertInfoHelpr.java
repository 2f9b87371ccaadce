/*
 * Wraps one CertInfo and decides whether it may be used to produce a qr code, and for what time
 * window. check runs its gates in order: certificate present, service scope supported, rule type
 * "01", authorization not expired, then a usage count. The count comes from the voucher list in
 * userSecret, or else from BwtDataHelper's stored generation count compared with maxGenCount.
 * Times go through getRelativeTime, which removes the clock offset, and getQrCodeCreateTime's
 * result feeds getQrCodeInValidTime. With no certificate, most methods return null, 0, false or an
 * empty string instead of throwing.
 */
package com.torderix.newsdk.qrcode.entity.helper;

import com.torderix.dysdk.qrcode.entity.helper.UserSecretHelpr;
import com.torderix.newsdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BooleanSupplier;
import com.torderix.newsdk.qrcode.storage.BwtDataHelper;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.ScopeUtils;
import com.torderix.dysdk.qrcode.log.CheckResult;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertInfoHelpr {

    /**
     * Ten minutes in milliseconds (600000). isclockSyncSegmentNormal accepts offsets strictly
     * below it in either direction.
     */
    public static final long TEN_MINUTES = 1000 * 60 * 10;

    private CertInfo certInfo;

    /**
     * A method reference, so every guard reads the current certInfo field at the moment it is
     * called.
     */
    private final BooleanSupplier isCertInfoExist = this::certInfoExists;

    public CertInfoHelpr(CertInfo certInfo) {
        this.certInfo = certInfo;
    }

    public CertInfo getCertInfo() {
        return this.certInfo;
    }

    private boolean certInfoExists() {
        return !ValidateUtil.isNull(certInfo);
    }


    public Date getQrCodeCreateTime() {
        if (!isCertInfoExist.getAsBoolean()) {
            return null;
        }
        long relativeNow = getRelativeTime();
        // Example: a relative now of 1,000,000 ms and forwardTimeOffset 5 give 995,000 ms, so the
        // code is dated 5 s earlier.
        return new Date(relativeNow - certInfo.getForwardTimeOffset() * 1000);
    }

    public Date getQrCodeInValidTime(Date qrCodeCreateTime) {
        if (!isCertInfoExist.getAsBoolean()) {
            return null;
        }
        // qrCodeCreateTime must not be null. With a start of 995,000 ms and a 75 s window, the
        // code becomes invalid at 1,070,000 ms.
        long createMills = qrCodeCreateTime.getTime();
        return new Date(createMills + getExpiresInUnitSecond() * 1000);
    }

    public long getExpiresInUnitSecond() {
        if (!isCertInfoExist.getAsBoolean()) {
            return 0L;
        }
        // A sum of three values in seconds: 60 + 5 + 10 = 75. getQrCodeCreateTime has already
        // moved the start back by the forward offset, so the end lands at relative now + expiresIn
        // + backward offset, here now + 70 s.
        return certInfo.getExpiresIn() + certInfo.getForwardTimeOffset() + certInfo.getBackwardTimeOffset();
    }

    public String getQrCodeOnOffLineValue() {
        if (!isCertInfoExist.getAsBoolean()) {
            return null;
        }
        return certInfo.getRuleType();
    }

    private boolean isSupportServerscope(String serviceScope) {
        if (!isCertInfoExist.getAsBoolean()) {
            return false;
        }
        return ScopeUtils.containsScope(serviceScope, certInfo.getServiceScope());
    }

    public String getJsFromCert() {
        if (!isCertInfoExist.getAsBoolean()) {
            return "";
        }
        return QrCodeUtils.encryptSensitive(certInfo.getCriterionScript());
    }

    public long getRelativeTime() {
        if (ValidateUtil.isNull(this.certInfo)) {
            return System.currentTimeMillis();
        }
        // Example: a local clock of 1,000,000 ms with clockSyncSegment 2,000 gives 998,000 ms.
        return System.currentTimeMillis() - this.certInfo.getClockSyncSegment();
    }

    private boolean validAuthExpireTime() {
        if (!isCertInfoExist.getAsBoolean()) {
            return false;
        }
        long expireTimestamp = QrCodeUtils.parseTimestamp(certInfo.getAuthExpireTime());
        // Compared with the raw local clock, not getRelativeTime. check uses
        // isclockSyncSegmentNormal afterwards to decide which failure to report.
        return System.currentTimeMillis() < expireTimestamp;
    }

    private boolean checkCount(String userId, String cardId) {
        if (!isCertInfoExist.getAsBoolean()) {
            return false;
        }
        UserSecretHelpr userSecretHelpr = UserSecretHelpr.generateUserSecretHelper(certInfo.getUserSecret());
        // A voucher list in userSecret takes priority; maxGenCount is then ignored and only an
        // unused voucher lets the check pass.
        if (userSecretHelpr.isHasVoucherNoListProps()) {
            return userSecretHelpr.hasUnuseVoucherNo();
        } else {
            return BwtDataHelper.getQrCodeGenCount(userId, cardId) < certInfo.getMaxGenCount();
        }
    }

    /**
     * Checks whether the certificate can be used to generate a qr code for the given card and service scope.
     */
    public synchronized CheckResult<Boolean, String, Boolean, Boolean> check(String userId, String cardId, String serviceScope, boolean minimalCheck, boolean countChecked) {

        // Gates run in order and the first failing one decides the result. In getResult failures
        // the third value is isNearest() and the fourth is the isCertClear flag passed in.
        if (!isCertInfoExist.getAsBoolean()) {
            log("CertInfo  is null! " + "证书为空!");
            return getResult("证书为空!", true);
        }

        if (!isSupportServerscope(serviceScope)) {
            log("CertInfo unSupport serviceScope!" + "证书不支持该行业范围!");
            return getResult("证书不支持该行业范围!", true);
        }

        // Any rule type other than "01" returns a passing result here, skipping the expiry and
        // count checks. Its message is the CLOCK_FAIL code, and its third value echoes
        // countChecked.
        if (!ValidateUtil.isEqual("01", certInfo.getRuleType())) {
            if (!minimalCheck) {
                log(String.format("userId:%s, cardId:%s isAuthRefreshTimeValid false ruletype is online! since 2.5.5 pass", userId, cardId));
            }
            return new CheckResult<>(true, ResultCode2.CLOCK_FAIL.getCode(), countChecked, true);
        }

        if (!validAuthExpireTime()) {
            // An offset under ten minutes reports a plain expiry message. A larger offset reports
            // the CLOCK_FAIL code instead, because the shifted local clock may be what made
            // authorization look expired.
            if (isclockSyncSegmentNormal()) {
                log("CertInfo AuthExpireTime inValid! " + "证书失效!");
                return getResult("证书失效!", true);
            } else {
                return getResult(ResultCode2.CLOCK_FAIL.getCode(), true);
            }
        }

        if (!checkCount(userId, cardId)) {
            // The third value is true only when the stored generation count is 0 and the
            // certificate was created or refreshed within the last 5 s.
            return new CheckResult<>(false, "count is zero!", ismaxGenCountError(userId, cardId), true);
        }

        return new CheckResult<>(true, "success", false, !minimalCheck);
    }

    private CheckResult<Boolean, String, Boolean, Boolean> getResult(String msg, boolean isCertClear) {
        // The two branches differ only in the third value, which equals isNearest().
        return isNearest() ? new CheckResult<>(false, msg, true, isCertClear) : new CheckResult<>(false, msg, false, isCertClear);
    }

    public boolean ismaxGenCountError(String userId, String cardId) {
        return BwtDataHelper.getQrCodeGenCount(userId, cardId) == 0 && isNearest();
    }

    public boolean isclockSyncSegmentNormal() {
        if (!isCertInfoExist.getAsBoolean()) {
            return false;
        }
        // Example: an offset of -300,000 ms passes, while 600,000 ms does not.
        return Math.abs(certInfo.getClockSyncSegment()) < TEN_MINUTES;
    }

    public static boolean hasVoucherNoListPropsForCertInfo(final CertInfo certInfo) {
        // Returns false on a null certificate or a null userSecret before the raw text reaches
        // UserSecretHelpr.
        return ValidateUtil.isNotNull(certInfo) && ValidateUtil.isNotNull(certInfo.getUserSecret()) && UserSecretHelpr.hasVoucherNoListProps(certInfo.getUserSecret());
    }

    public boolean hasVoucherNoListProps() {
        return hasVoucherNoListPropsForCertInfo(this.certInfo);
    }

    public boolean hasUnuseVoucherNo() {
        if (!hasVoucherNoListProps()) {
            return false;
        }
        final String userSecret = certInfo.getUserSecret();
        if (ValidateUtil.isNull(userSecret)) {
            return false;
        }
        // Malformed JSON yields false. The result is true only when the voucher_no_list array's first
        // element is a non-empty string.
        try {
            // A missing voucher_no_list key also throws JSONException, so it returns false.
            JSONArray jsonArray = new JSONObject(userSecret).getJSONArray("voucher_no_list");
            return !ValidateUtil.isNull(jsonArray) && jsonArray.length() != 0 && ValidateUtil.isNotEmpty(jsonArray.getString(0));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean isNearest() {
        if (!isCertInfoExist.getAsBoolean()) {
            return false;
        }
        long interval = System.currentTimeMillis() - certInfo.getCreateTimeStamp();
        // Fresh only for a strictly positive gap of at most 5000 ms since construction or
        // updateCreateTimeStamp. A gap of 0 ms, or a negative gap after the clock moves back,
        // counts as not fresh.
        return 0 < interval && interval <= 5 * 1000;
    }

    private static void log(String msg) {
        QrCodeUtils.logDebug("CertInfoHelpr: " + msg);
    }
}
