/*
 * Initialises the SDK and decides, from stored authorisation data, whether QR code generation may
 * proceed. initSdk validates and stores its arguments through configure, sets up logging and
 * RequestManager, and reapplies the credentials saved for the current user. saveSessionAuth
 * decrypts the session secrets with the scene id, persists them, applies them to RequestManager
 * and, when present, stores the nested QR code authorisation through saveQrCodeAuth, which
 * rewrites each certificate's secret and clock offset. checkNeedSynchronizeQrCodeRule reads that
 * authorisation back and runs checkCerts and checkCert to yield a code: 0 to proceed, 2 to
 * re-authorise, or 3 when the rules have expired.
 */
package com.torderix.newsdk.qrcode.auth;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.newsdk.qrcode.AuthCallBackManager;
import com.torderix.newsdk.qrcode.SdkConstants;
import com.torderix.newsdk.qrcode.TravelSdkFacade;
import com.torderix.dysdk.qrcode.request2.RequestManager;
import com.torderix.dysdk.qrcode.request2.RequestConfig;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeAuthResult;
import com.torderix.dysdk.qrcode.entity.SessionAuthResult;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;
import com.torderix.newsdk.qrcode.storage.BwtDataHelper;
import com.torderix.newsdk.qrcode.storage.TextCache;
import com.torderix.dysdk.qrcode.log.AesCipher;
import com.torderix.dysdk.qrcode.log.AppInfoUtil;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.ScopeUtils;
import com.torderix.dysdk.qrcode.log.logger.LoggerConfig2;
import com.torderix.dysdk.qrcode.log.logger.Logger2;
import com.torderix.dysdk.qrcode.log.logger.format.DefaultFormatter;
import com.torderix.dysdk.qrcode.log.logger.console.ConsoleAppender;
import com.torderix.dysdk.qrcode.log.CheckResult;
import com.torderix.dysdk.qrcode.log.Pair;

import java.util.List;

/**
 * SdkAuthManager 负责处理用户的sdk授权信息
 */
public class SdkAuthManager {

    public static boolean initSdk(Context context, String appId, String sha1, String packageName, String appKey, String platformPublicKey) {
        // Only a null context yields false; any empty string argument makes configure throw
        // IllegalArgumentException instead.
        if (context == null) return false;
        configure(context, appId, sha1, packageName, appKey, platformPublicKey);
        RequestConfig.Builder builder = new RequestConfig.Builder(context)
                .setAppId(appId)
                .setVersion("0200")
                .setSdkVersion("2.0.0")
                .setSignKey(platformPublicKey)
                .setBaseUrl(SdkConstants.BASE_URL)
                .setDebug(TravelSdkFacade.getInstance().isDebug())
                .setToken(packageName);
        RequestManager.init2(builder.build());
        // Credentials saved by saveSessionAuth under the current user id are read back and applied
        // to RequestManager after it has been initialised.
        storeCredentials(BwtDataHelper.getAccessPublicSecret(BwtDataHelper.getUserId()),
                BwtDataHelper.getAccessPrivateSecret(BwtDataHelper.getUserId()),
                BwtDataHelper.getAccessAppId(BwtDataHelper.getUserId()));
        return true;
    }

    /**
     * The public secret becomes the request token, the private secret becomes the private key and
     * the access app id becomes the app key; initSdk and saveSessionAuth both use this mapping.
     */
    public static void storeCredentials(String publicSecret, String privateSecret, String appId) {
        RequestManager.getInstance().setToken(publicSecret);
        RequestManager.getInstance().setPrivateKey(privateSecret);
        RequestManager.getInstance().setAppKey(appId);
    }


    /**
     * Configures Logger2 rather than any HTTP client: file logging is always on, while the console
     * appender and VERBOSE level apply only in debug mode, with WARN used otherwise.
     */
    private static void initHttpClient(Context context) {

        LoggerConfig2.Builder builder = new LoggerConfig2.Builder(context);
        //调试模式下输出到控制台
        if (TravelSdkFacade.getInstance().isDebug()) builder.addAppender(new ConsoleAppender());
        builder.setFileLogging(true)
                .setLogDir(AppInfoUtil.getLogDir(context))
                .setFormatter(new DefaultFormatter())
                .setLevel(TravelSdkFacade.getInstance().isDebug() ? android.util.Log.VERBOSE : android.util.Log.WARN)
                .setDebugMode(TravelSdkFacade.getInstance().isDebug());
        Logger2.init(builder.build());

    }


    private static void configure(Context context, String appId, String sha1, String packageName, String appKey, String platformPublicKey) {
        // All arguments are validated before anything is stored, so a call that throws writes
        // nothing.
        if (ValidateUtil.isNull(context)
                || TextUtils.isEmpty(appId)
                || TextUtils.isEmpty(sha1)
                || TextUtils.isEmpty(packageName)
                || TextUtils.isEmpty(appKey)
                || TextUtils.isEmpty(platformPublicKey)
        ) {
            throw new IllegalArgumentException("The initialization parameter is empty");
        }
        BwtDataHelper.refreshStoreMode();
        AuthCallBackManager.deviceId = AppInfoUtil.getDeviceId(context);

        // The platform public key is kept both in BwtDataHelper and as the TextCache user secret;
        // the other arguments go to the TextCache setters shown, with RSA2 as the signature type.
        BwtDataHelper.savePlatformPublicKey(platformPublicKey);
        TextCache.setAuthSignature("RSA2");
        TextCache.setUserSecret(platformPublicKey);
        TextCache.setCityData(appId);
        TextCache.setRideData(sha1);
        TextCache.setClientId(packageName);
        TextCache.setTokenValue(appKey);

        QrCodeUtils.isValid(appId, sha1, packageName, appKey);
        initHttpClient(context);

    }


    /**
     * 检查用户sdk授权信息是否有效
     *
     * @param userId 生码用户id,同init里面的userId
     * @return true-用户信息有效，否则false
     */
    public static boolean checkSdkAuthStatus(String userId) {
        // first is the validity flag and second is the reason, which is logged only when the check
        // fails.
        Pair<Boolean, String> p = QrCodeUtils.sessionAuthFor(userId).check();
        if (!p.first) {
            SdkLogger.info(String.format("userId:%s checkSdkAuthStatus--> reason:%s", userId, p.second));
        }
        return p.first;
    }

    /**
     * 生码过程中，校验用户授权信息。
     *
     * @param userId  生码用户id
     * @param type    业务类型
     * @param sceneId 业务场景ID
     * @return 校验结果，first为false时会输出日志
     */
    public static synchronized CheckResult<Boolean, String, Boolean, Boolean> checkAuthSession(String userId, String type, String sceneId) {
        // Synchronized on the class, so concurrent checks for any user run one at a time; the
        // result is logged in full only when first is false.
        CheckResult<Boolean, String, Boolean, Boolean> checkResult = QrCodeUtils.checkQrAuth(userId, type, sceneId);
        if (!checkResult.first) {
            QrCodeUtils.logDebug(checkResult.toString());
        }
        return checkResult;
    }

    public static Pair<Integer, String> checkNeedSynchronizeQrCodeRule(String userId, String type, String cityCode) {

        // Code 0, the same code as a passing check, is also returned when the SDK is not
        // initialised or a parameter is empty; the reason is in second.
        if (!TravelSdkFacade.getInstance().isInitialized()) {
            return new Pair<>(0, "SDK未初始化");
        }

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(type) || TextUtils.isEmpty(cityCode)) {

            return new Pair<>(0, "校验参数为空");
        }
        //只读取发码授权信息
        QrCodeAuthResult qrCodeAuthResult = PersistenceHelper.getInstance().getQrCodeAuthResult(userId, type);

        // A missing authorisation and an empty certificate list both ask for a new authorisation
        // with code 2.
        if (ValidateUtil.isNull(qrCodeAuthResult)) {
            return new Pair<>(2, "发码授权信息为空");
        } else {
            if (!ValidateUtil.isNotEmpty(qrCodeAuthResult.getCertList())) {
                return new Pair<>(2, "发码授权信息中证书为空");
            }
        }
        //授权刷新时间
        String authRefreshTime = qrCodeAuthResult.getAuthRefreshTime();

        //规则更新时间
        String ruleRefreshTime = qrCodeAuthResult.getRuleRefreshTime();

        //关键：是否在证书中找到对应的定义。
        CheckResult<Boolean, Integer, Integer, String> checkResult = checkCerts(userId, type, cityCode, qrCodeAuthResult.getCertList(), authRefreshTime, ruleRefreshTime);
        QrCodeUtils.logDebug(String.format("checkNeedSynchronizeQrCodeRule.FourTuple-> isProcess: %s,checkResult: %s, max: %s, msg: %s", checkResult.first, checkResult.second, checkResult.third, checkResult.fourth));
        // Only second (the code) and fourth (the message) are returned; first and the maximum
        // count appear only in the log above.
        return new Pair<>(checkResult.second, checkResult.fourth);
    }


    /**
     * 校验证书列表，任一证书校验通过即返回其结果
     */
    public static CheckResult<Boolean, Integer, Integer, String> checkCerts(String userId, String type, String cityCode, List<CertInfo> certInfoList, String authExpireTime, String ruleRefreshTime) {
        if (ValidateUtil.isNotEmpty(certInfoList)) {
            // Certificates are tried in list order and null entries are skipped; the first one
            // whose scope contains the city code decides the result, even when that result is code
            // 2 or 3. Example: if the first in-scope certificate has expired, code 2 is returned
            // even though a later one might pass.
            for (CertInfo certInfo : certInfoList) {
                if (ValidateUtil.isNotNull(certInfo)) {
                    //记住，只要是有一个证书，满足即可。
                    CheckResult<Boolean, Integer, Integer, String> checkResult = checkCert(userId, type, cityCode, certInfo, authExpireTime, ruleRefreshTime);
                    if (checkResult.first) {//校验成功
                        return checkResult;
                    }
                }
            }

            // Non-null certs exist but none matches the scope, so this returns first=true
            // with code 2. A null or empty list also returns code 2.
            return new CheckResult<>(true, 2, 0, "没有找到对应的证书");
        } else {
            return new CheckResult<>(true, 2, 0, "证书为空开始发码授权");
        }

    }


    /**
     * 生码授权检查.
     *
     * @param userId          获得授权时，使用的身份Id
     * @param type            获得授权时，使用的码的类型
     * @param cityCode        获得授权时，使用的中心机构代码
     * @param authExpireTime  授权过期时间
     * @param ruleRefreshTime 规则更新时间
     * @param certInfo        证书信息
     * @return item1： 如果是false, 则说明该证书不可用，否则可以继续。
     */
    public static CheckResult<Boolean, Integer, Integer, String> checkCert(String userId, String type, String cityCode, CertInfo certInfo, String authExpireTime, String ruleRefreshTime) {
        // A scope mismatch is the only outcome with first set to false, which tells checkCerts to
        // try the next certificate.
        if (!ScopeUtils.containsScope(cityCode, certInfo.getServiceScope())) {
            return new CheckResult<>(false, 0, 0, "该证书不支持该 ServiceScope");
        }
        int maxCount = certInfo.getMaxGenCount();
        //检查授权过期时间
        if (QrCodeUtils.isExpired(authExpireTime)) {
            return new CheckResult<>(true, 2, maxCount, "发码授权过期");
        }

        // Rule type 02 passes right after the authorisation expiry check, skipping the certificate
        // expiry, rule refresh and generation count checks.
        if (ValidateUtil.isEqual("02", certInfo.getRuleType())) return new CheckResult<>(true, 0, maxCount, "联机码通过");


        // Certificate expiry (code 2) is checked before rule refresh (code 3), so an expired
        // certificate with stale rules yields 2.
        if (QrCodeUtils.isExpired(certInfo.getAuthExpireTime())) return new CheckResult<>(true, 2, maxCount, "证书过期需要发码授权");
        //检查规则更新时间是否过期
        if (QrCodeUtils.isExpired(ruleRefreshTime)) {
            //规则过期:3
            return new CheckResult<>(true, 3, maxCount, "规则过期");
        }

        // A maxCount of zero or less turns the limit off. Example: with maxCount 5 and 5 codes
        // already generated for this user and type, the result is code 2; with 4, the check
        // passes.
        if (maxCount > 0) {
            int proceedCount = BwtDataHelper.getQrCodeGenCount(userId, type);
            if (proceedCount >= maxCount) {
                return new CheckResult<>(true, 2, maxCount, "达到发码个数上限开始发码授权");
            }
        }
        return new CheckResult<>(true, 0, maxCount, "通过校验");

    }


    public static Pair<Boolean, String> saveSessionAuth(String userId, String type, String sceneId, long serverTime, SessionAuthResult sessionAuthResult) {
        // An empty user id or a null result returns false before anything is decrypted or stored.
        if (TextUtils.isEmpty(userId)) return new Pair<>(false, "userid  is empty!");
        if (sessionAuthResult == null)
            return new Pair<>(false, "SessionAuth Result is null!");

        // Both secrets arrive encrypted and are decrypted with the scene id as the key argument of
        // AesCipher.decrypt.
        String publicKey = AesCipher.decrypt(sessionAuthResult.getAccessPublicSecret(), sceneId);
        String privateKey = AesCipher.decrypt(sessionAuthResult.getAccessPrivateSecret(), sceneId);
        String accessAppId = sessionAuthResult.getAccessAppId();

        // All three values must be non-empty; otherwise nothing is stored and false is returned
        // with the reason.
        if (!ValidateUtil.isAllNotEmpty(new String[]{publicKey, privateKey, accessAppId})) {
            Logger2.log("w", "Util", "saveSdkAuth", "sdk授权存储失败：凭证为空");
            SdkLogger.info("-->sdk授权存储失败：凭证为空");
            return new Pair<>(false, "one of publicKey,privateKey,accessAppId is null!");
        }
        QrCodeUtils.logDebug("save:********");
        QrCodeUtils.logDebug("publicKey: ********");
        QrCodeUtils.logDebug("privateKey: ********");

        // The decrypted secrets replace the encrypted ones in the result object before it is
        // persisted.
        sessionAuthResult.setAccessPublicSecret(publicKey);
        sessionAuthResult.setAccessPrivateSecret(privateKey);

        //保存授权对象
        PersistenceHelper.getInstance().setSessionAuthResult(userId, sessionAuthResult);
        PersistenceHelper.getInstance().commit();

        // These per-user copies are the values initSdk reads back for the current user id.
        BwtDataHelper.saveSdkAuthTime(userId);
        BwtDataHelper.saveAccessAppId(userId, accessAppId);
        BwtDataHelper.saveAccessPublicSecret(userId, publicKey);
        BwtDataHelper.saveAccessPrivateSecret(userId, privateKey);

        // The new credentials take effect on RequestManager at once, without another call to
        // initSdk.
        storeCredentials(publicKey, privateKey, accessAppId);

        // serverTime is passed in saveQrCodeAuth's expireTime position, and from there it reaches
        // refreshCertSegment as serverTime.
        if (sessionAuthResult.hasQrCodeAuthResult()) {
            saveQrCodeAuth(userId, type, serverTime, sceneId, sessionAuthResult.genQrCodeAuthResult());
        }

        SdkLogger.info("-->sdk授权存储成功");
        return new Pair<>(true, "");
    }


    private static void refreshCertSegment(String userId, String type, String sceneId, long serverTime, long localTime, CertInfo certInfo) {
        // Certificates that are null or have no criterion version are left unchanged and do not
        // reset the generation count.
        if (certInfo == null) return;
        if (TextUtils.isEmpty(certInfo.getCriterionVersion())) return;
        // The certificate's user secret is replaced by a token built from it and the scene id.
        String token = QrCodeUtils.buildAuthToken(certInfo.getUserSecret(), sceneId);
        certInfo.setUserSecret(token);
        // The clock offset is derived from the server time, the local time captured once in
        // saveQrCodeAuth and the certificate's terminal time, then stored on the certificate.
        final long calcTime = QrCodeUtils.calcClockOffset(serverTime, localTime, certInfo.getTerminalTime());
        certInfo.setClockSyncSegment(calcTime);
        // Every qualifying certificate in one call shares the same type, so the clock time and
        // count reset made for the last one are what remain.
        BwtDataHelper.saveClockTime(type, calcTime + "");
        //每个证书重置当前证书所有码的个数
        BwtDataHelper.resetQrCodeGenCount(userId, type);

    }

    public static boolean saveQrCodeAuth(String userId, String type, long expireTime, String sceneId, QrCodeAuthResult qrCodeAuthResult) {
        // A missing user id, type or result logs a warning and returns false without storing
        // anything.
        if (TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(type)
                || qrCodeAuthResult == null) {
            Logger2.log("w", "BwtRideCodeSdk", "saveQrCodeAuth", "saveQrCodeAuth-->储存发码授权 为空 ");
            return false;
        }
        // One local timestamp is taken for all certificates, so their clock offsets share the same
        // reference.
        long localTime = System.currentTimeMillis();
        if (ValidateUtil.isNotEmpty(qrCodeAuthResult.getCertList())) {
            //需要重新生成用户Token的问题。
            for (CertInfo info : qrCodeAuthResult.getCertList()) {
                // Each certificate is updated in place before the whole result is persisted, so
                // the stored copy carries the new tokens and clock offsets.
                refreshCertSegment(userId, type, sceneId, expireTime, localTime, info);
            }
        }

        PersistenceHelper.getInstance().setQrCodeAuthResult(userId, type, qrCodeAuthResult);
        PersistenceHelper.getInstance().commit();

        Logger2.log("w", "BwtRideCodeSdk", "saveQrCodeAuth", "saveQrCodeAuth-->储存发码授权 储存完毕 ");
        return true;
    }

}
