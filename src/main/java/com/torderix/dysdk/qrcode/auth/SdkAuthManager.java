/*
 * Stores and checks the credentials the SDK needs to issue ride QR codes. setupSdkConfig and
 * initSdk validate and store the app's configuration, set up logging and the request layer, and
 * reload the access credentials last saved for the stored user id. saveSdkAuth decrypts and
 * persists a session authorization and, when it has one, hands its QR-code authorization to
 * saveQrCodeAuth, which prepares each certificate's secret and clock offset before persisting.
 * checkNeedSynchronizeQrCodeRule reads the persisted certificates back and, through
 * checkCertificateList and checkCertificate, decides whether nothing is needed (0), a new issuing
 * authorization (2) or a rule sync (3).
 */
package com.torderix.dysdk.qrcode.auth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torderix.dysdk.qrcode.AuthCallbackHolder;
import com.torderix.dysdk.qrcode.request2.RequestConfig;
import com.torderix.dysdk.qrcode.request2.RequestManager;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeAuthResult;
import com.torderix.dysdk.qrcode.entity.SessionAuthResult;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.error.StringSlots;
import com.torderix.dysdk.qrcode.log.AesCipher;
import com.torderix.dysdk.qrcode.log.AppInfoUtil;
import com.torderix.dysdk.qrcode.log.Pairs;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ScopeUtils;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.logger.LoggerConfig2;
import com.torderix.dysdk.qrcode.log.logger.Logger2;
import com.torderix.dysdk.qrcode.log.logger.console.ConsoleAppender;
import com.torderix.dysdk.qrcode.log.logger.file.FileAppender;

import java.util.List;

public class SdkAuthManager {

    /**
     * 【三】具体接口业务校验逻辑
     * @param userId    用户id
     * @param cityId    城市id
     * @param serviceScope     服务范围
     * @param cert              证书
     * @param authRefreshTime 发码授权刷新时间
     * @param ruleRefreshTime 规则刷新时间
     * @return CheckResult(是否处理, 校验结果, 最大发码数, 说明)
     */
    public static Pairs.CheckResult<Boolean, Integer, Integer, String> checkCertificate(final String userId,
                                                                                        final String cityId,
                                                                                        final String serviceScope,
                                                                                        final CertInfo cert,
                                                                                        final String authRefreshTime,
                                                                                        final String ruleRefreshTime
    ) {

        // Returning false as the handled flag lets checkCertificateList move on to the next
        // certificate; every other outcome below stops the search.
        if (!ScopeUtils.containsScope(serviceScope, cert.getServiceScope())) {
            return new Pairs.CheckResult<>(false, 0, 0, "该证书不支持该 ServiceScope");
        }


        // A maxGenCount of zero or less turns off the issued-code limit checked last.
        int maxGenCount = cert.getMaxGenCount();

        // Order matters: the issuing-authorization refresh time is checked before the rule type,
        // so even a 02 certificate with an expired refresh time yields 2.
        if (QrCodeSdkUtil.isExpired(authRefreshTime)) {
            return new Pairs.CheckResult<>(true, 2, maxGenCount, "发码授权过期");
        }

        // Rule type 02 passes at once and skips the certificate expiry, rule refresh and count
        // checks below.
        if (ValidateUtil.isEqual("02", cert.getRuleType())) {
            return new Pairs.CheckResult<>(true, 0, maxGenCount, "联机码通过");
        }

        // Any other certificate must be within its own auth expiry first and then the rule refresh
        // time. An expired certificate therefore gives 2 even when the rules are also stale.
        if (QrCodeSdkUtil.isExpired(cert.getAuthExpireTime())) {
            return new Pairs.CheckResult<>(true, 2, maxGenCount, "证书过期需要发码授权");
        }

        if (QrCodeSdkUtil.isExpired(ruleRefreshTime)) {
            return new Pairs.CheckResult<>(true, 3, maxGenCount, "规则过期");
        }

        // Example: maxGenCount 5 with 5 codes already counted for this user and city gives 2; with
        // 4 counted the certificate passes with 0.
        if (maxGenCount > 0 && AppDataStore.getQrCodeGenCount(userId, cityId) >= maxGenCount) {
            return new Pairs.CheckResult<>(true, 2, maxGenCount, "达到发码个数上限开始发码授权");
        }

        return new Pairs.CheckResult<>(true, 0, maxGenCount, "通过校验");
    }


    /**
     * 【二】 证书状态Double_Check
     *
     * @param userId    用户id
     * @param cityId    城市id
     * @param serviceScope 服务范围
     * @param certList  证书list
     * @param authRefreshTime 发码授权刷新时间
     * @param ruleRefreshTime 规则刷新时间
     * @return CheckResult(是否处理, 校验结果, 最大发码数, 说明)
     */
    public static Pairs.CheckResult<Boolean, Integer, Integer, String> checkCertificateList(final String userId,
                                                                                            final String cityId,
                                                                                            final String serviceScope,
                                                                                            final List<CertInfo> certList,
                                                                                            final String authRefreshTime,
                                                                                            final String ruleRefreshTime
    ) {
        // A null or empty list asks for issuing authorization and reports a max count of 0.
        if (!ValidateUtil.isNotEmpty(certList)) {
            return new Pairs.CheckResult<>(true, 2, 0, "证书为空开始发码授权");
        }
        Pairs.CheckResult<Boolean, Integer, Integer, String> result ;
        // Certificates are tried in list order and null entries are skipped; the first one whose
        // scope matches decides the result. Every path out of this method returns handled as true.
        for (CertInfo cert : certList) {
            if (ValidateUtil.isNotNull(cert)) {
                result = checkCertificate(userId, cityId, serviceScope, cert, authRefreshTime, ruleRefreshTime);
                if (result.first) {
                    return result;
                }
            }
        }
        // When no certificate covers the scope, this requests authorization (2) as well.
        return new Pairs.CheckResult<>(true, 2, 0, "没有找到对应的证书");
    }


    /**
     * 授权结菓存储
     *
     * @param userId        用户id
     * @param cityId        城市id
     * @param serviceScope  服务范围
     * @param terminalTime  地铁的时间
     * @param sessionAuth   sdk授权返回的数据
     */
    public static Pairs.Pair<Boolean, String> saveSdkAuth(final String userId,
                                                          final String cityId,
                                                          final String serviceScope,
                                                          final long terminalTime,
                                                          final SessionAuthResult sessionAuth) {

        if (TextUtils.isEmpty(userId)) {
            return new Pairs.Pair<>(false, "userid  is empty!");
        }
        if (sessionAuth == null) {
            return new Pairs.Pair<>(false, "SessionAuth Result is null!");
        }

        // Both secrets arrive encrypted and are decrypted with the service scope as the key. An
        // empty result from either, or an empty app id, returns before anything is stored.
        String accessPublicKey = AesCipher.decrypt(sessionAuth.getAccessPublicSecret(), serviceScope);
        String accessPrivateKey = AesCipher.decrypt(sessionAuth.getAccessPrivateSecret(), serviceScope);
        String accessAppId = sessionAuth.getAccessAppId();
        if (!ValidateUtil.allNotEmpty(accessPublicKey, accessPrivateKey, accessAppId)) {
            Logger2.log("w", "Util", "saveSdkAuth", "sdk授权存储失败：凭证为空");
            SdkLogger.log("-->sdk授权存储失败：凭证为空");
            return new Pairs.Pair<>(false, "one of publicKey,privateKey,accessAppId is null!");
        }
        QrCodeSdkUtil.logDebug("save:********");
        QrCodeSdkUtil.logDebug("publicKey: ********");
        QrCodeSdkUtil.logDebug("privateKey: ********");

        // The caller's SessionAuthResult is modified in place, so PersistenceHelper stores the
        // decrypted secrets, with commit following at once and before the per-field copies below.
        sessionAuth.setAccessPublicSecret(accessPublicKey);
        sessionAuth.setAccessPrivateSecret(accessPrivateKey);
        PersistenceHelper.getInstance().setSessionAuthResult(userId, sessionAuth);
        PersistenceHelper.getInstance().commit();


        // Saved as the current user id, which initSdk later uses to reload these same three values
        // at start-up.
        AppDataStore.saveUserId(userId);
        AppDataStore.saveAccessAppId(userId, accessAppId);
        AppDataStore.saveAccessPublicSecret(userId, accessPublicKey);
        AppDataStore.saveAccessPrivateSecret(userId, accessPrivateKey);
        // The access public secret is used as the request token and the access app id as the app
        // key.
        SdkAuthManager.setAuthInfo(accessPublicKey, accessPrivateKey, accessAppId);

        // The QR-code authorization is saved with the same terminal time. saveQrCodeAuth's boolean
        // is not consulted, so this method reports success once the credentials above are stored.
        if (sessionAuth.hasQrCodeAuthResult()) {
            QrCodeAuthResult qrCodeAuthResult = sessionAuth.genQrCodeAuthResult();
            saveQrCodeAuth(userId, cityId, terminalTime, serviceScope, qrCodeAuthResult);
        }
        SdkLogger.log("-->sdk授权存储成功");
        return new Pairs.Pair<>(true, "");
    }

    /**
     * A console appender is added only in debug mode, while the file appender writing under
     * AppInfoUtil.getLogDir is always added.
     */
    private static void initLogger(Context context) {
        LoggerConfig2.Builder mLoggerBuilder = new LoggerConfig2.Builder(context);
        if (AuthManager.isDebugMode()) {
            mLoggerBuilder.addAppender(new ConsoleAppender());
        }

        mLoggerBuilder
                .setEnabled(true)
                .setLogDir(AppInfoUtil.getLogDir(context))
                .addAppender(new FileAppender())
                .setLevel(AuthManager.isDebugMode() ? Log.WARN : Log.VERBOSE)
                .setDebug(AuthManager.isDebugMode());

        Logger2.init(mLoggerBuilder.build());
    }

    /**
     * 初始化网络请求的账号信息
     */
    public static void setAuthInfo(String token, String privateKey, String appKey) {
        // Sets the three values on the shared RequestManager. initSdk and saveSdkAuth both call
        // this, and the later call replaces the earlier values.
        RequestManager.getInstance().setToken(token);
        RequestManager.getInstance().setPrivateKey(privateKey);
        RequestManager.getInstance().setAppKey(appKey);
    }

    /**
     * 处理当前证书
     *
     * @param userId userId
     * @param cityId cityId
     * @param serviceType  serviceScope
     * @param terminalTime 终端时间
     * @param currentTime  当前系统时间
     * @param cert cert
     */
    private static void prepareCertInfo(String userId,
                                        String cityId,
                                        String serviceType,
                                        long terminalTime,
                                        long currentTime,
                                        CertInfo cert) {

        // Null certificates and ones without a criterion version are left as they are, and they
        // change neither the stored clock time nor the code count.
        if (cert == null) return;
        if (TextUtils.isEmpty(cert.getCriterionVersion())) return;

        // The user secret is re-encoded with the service scope as the key and replaces the
        // received value on the certificate.
        String userSecret = QrCodeSdkUtil.encodeWithKey(cert.getUserSecret(), serviceType);
        cert.setUserSecret(userSecret);

        //计算时间片
        long totalClockSyncSegment = QrCodeSdkUtil.calcTimeOffset(terminalTime, currentTime, cert.getTerminalTime());
        // The offset is computed from the local terminal time, the shared current time and the
        // certificate's own terminal time; it is kept both on the certificate and, as a string,
        // per city.
        cert.setClockSyncSegment(totalClockSyncSegment);

        // Stored per city rather than per certificate, so when several certificates are prepared
        // the last one's offset remains. The user's issued-code count for the city is reset, which
        // restarts the limit checked in checkCertificate.
        AppDataStore.saveClockTime(cityId, "" + totalClockSyncSegment);
        AppDataStore.resetQrCodeGenCount(userId, cityId);
    }


    /**
     * 【一】 发码授权存储
     *
     * @param userId       用户userId
     * @param cityId       当前cityCode
     * @param terminalTime 当前地铁的时间
     * @param serviceType  serviceScope
     * @param qrCodeAuth   QrCodeAuthResult
     */
    public static boolean saveQrCodeAuth(String userId, String cityId, long terminalTime, String serviceType, QrCodeAuthResult qrCodeAuth) {
        // Empty ids or a null authorization return false without storing anything.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(cityId) || qrCodeAuth == null) {
            Logger2.log("w", "BwtRideCodeSdk", "saveQrCodeAuth", "saveQrCodeAuth-->储存发码授权 为空 ");
            return false;
        }

        // One timestamp is taken for all certificates, so every clock offset is computed against
        // the same moment.
        long currentTime = System.currentTimeMillis();
        if (ValidateUtil.isNotEmpty(qrCodeAuth.getCertList())) {
            List<CertInfo> certList = qrCodeAuth.getCertList();
            for (CertInfo cert : certList) {
                prepareCertInfo(userId, cityId, serviceType, terminalTime, currentTime, cert);
            }
        }


        // Persists the authorization together with the certificates prepared above; when the list
        // is empty, nothing is prepared and it is stored as received.
        PersistenceHelper.getInstance().setQrCodeAuthResult(userId, cityId, qrCodeAuth);
        PersistenceHelper.getInstance().commit();
        Logger2.log("w", "BwtRideCodeSdk", "saveQrCodeAuth", "saveQrCodeAuth-->储存发码授权 储存完毕 ");
        return true;
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param appId   appId
     * @param appKey  appKey
     * @param privateKey 私钥
     * @param token token
     * @param publicKey 公钥
     * @return 是否初始化完成
     */
    public static boolean initSdk(final Context context, final String appId, final String appKey, final String privateKey,
                                  final String token, final String publicKey, final String host) {

        // A null context returns false. Any other invalid parameter makes setupSdkConfig throw
        // IllegalArgumentException, which is not caught here.
        if (context == null) {
            return false;
        }
        SdkAuthManager.setupSdkConfig(context, appId, appKey, privateKey, token, publicKey, host);
        // Must follow setupSdkConfig, which stores the host that is read back here through
        // StringSlots.getHost(). The sign key is the platform public key, which the auth headers
        // encrypt their random with.
        RequestManager.init2(new RequestConfig.Builder(context).setAppId(appId)
                .setVersion("0200")
                .setSdkVersion("2.0.0")
                .setBaseUrl(StringSlots.getHost())
                .setDebug(AuthManager.isDebugMode())
                .setSignKey(publicKey)
                .build());

        // Reloads the credentials saved by saveSdkAuth for the last stored user id, so requests
        // carry them before any new authorization arrives.
        String userId = AppDataStore.getUserId();
        String tempToken = AppDataStore.getAccessPublicSecret(userId);
        String tempPKey = AppDataStore.getAccessPrivateSecret(userId);
        String tempAppId = AppDataStore.getAccessAppId(userId);
        SdkAuthManager.setAuthInfo(tempToken, tempPKey, tempAppId);
        return true;
    }


    /**
     * 校验发码授权是否通过（SessionAndCert信息是否失效）
     *
     * @param userId userId
     * @return boolean
     */
    public static boolean isSdkAuthorized(final String userId) {
        Pairs.CheckResult<Boolean, String, String, String> result = checkAuth(userId);
        // On failure, second carries the reason, which is logged with the user id.
        if (!result.first) {
            SdkLogger.log(String.format("userId:%s checkSdkAuthStatus--> reason:%s", userId, result.second));
        }
        return result.first;
    }


    /**
     * 验证授权信息方法
     *
     * @param userId userId
     */
    public static Pairs.CheckResult<Boolean, String, String, String> checkAuth(final String userId) {
        return QrCodeSdkUtil.getSessionAuthHelper(userId).check();
    }


    /**
     * 校验规则是否通过
     *
     * @param userId      userId
     * @param cityId      cityId
     * @param serviceType 服务范围SERVICE_SCOPE_METRO
     * @return 是否通过规则
     */
    public static synchronized Pairs.CheckResult<Boolean, String, Boolean, Boolean> checkRule(String userId, String cityId, String serviceType) {
        // Synchronized on the class, so concurrent rule checks run one at a time; a failing result
        // is logged in full before it is returned.
        Pairs.CheckResult<Boolean, String, Boolean, Boolean> result = QrCodeSdkUtil.checkQrCodeAuth(userId, cityId, serviceType);

        if (!result.first) QrCodeSdkUtil.logDebug(result.toString());
        return result;
    }

    /**
     * 获取上下文，校验配置参数
     *
     * @param context 上下文
     * @param appId   appId
     * @param appKey  appKey
     * @param privateKey 私钥
     * @param token token
     * @param publicKey 公钥
     */
    private static void setupSdkConfig(final Context context, final String appId, final String appKey, final String privateKey,
                                       final String token, final String publicKey, final String host) {

        // A null context, any empty parameter, or a host not starting with http throws before
        // anything is stored; both http and https hosts pass.
        if (ValidateUtil.isNull(context) || ValidateUtil.anyEmpty(appId, appKey, privateKey, token, publicKey, host) || !host.startsWith("http")) {
            throw new IllegalArgumentException("The initialization parameter is empty");
        }

        // Storage is initialized before the public key is saved into it.
        AppDataStore.initStorage();
        AuthCallbackHolder.logTag = AppInfoUtil.getLogTag(context);
        AppDataStore.savePlatPublicKey(publicKey);
        StringSlots.setSignType("RSA2");
        StringSlots.setPublicKey(publicKey);
        StringSlots.setAppId(appId);
        StringSlots.setAppKey(appKey);
        StringSlots.setPrivateKey(privateKey);
        StringSlots.setToken(token);
        StringSlots.setHost(host);

        QrCodeSdkUtil.isAuthPassed(appId, appKey, privateKey, token);
        initLogger(context);
    }


    /**
     * 条件满足之后同步规则
     *
     *
     * @param cityId      cityId
     * @param serviceType 服务范围SERVICE_SCOPE_METRO
     * @return Pair(state,
     * 0: 不需要同步
     * 2：发码
     * 3：同步规则)
     */
    public static Pairs.Pair<Integer, String> checkNeedSynchronizeQrCodeRule(final String userId,
                                                                              final String cityId,
                                                                              final String serviceType) {
        // An uninitialized SDK or any empty parameter answers 0, so the caller does nothing rather
        // than start an authorization.
        if (!AuthManager.isInitialized()) {
            return new Pairs.Pair<>(0, "SDK未初始化");
        }

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(serviceType)) {
            return new Pairs.Pair<>(0, "校验参数为空");
        }

        // Missing stored authorization or an empty certificate list asks for issuing authorization
        // (2) without running the certificate checks.
        QrCodeAuthResult qrCodeAuthResult = PersistenceHelper.getInstance().getQrCodeAuthResult(userId, cityId);
        if (ValidateUtil.isNull(qrCodeAuthResult)) {
            return new Pairs.Pair<>(2, "发码授权信息为空");
        }
        if (!ValidateUtil.isNotEmpty(qrCodeAuthResult.getCertList())) {
            return new Pairs.Pair<>(2, "发码授权信息中证书为空");
        }
        String authRefreshTime = qrCodeAuthResult.getAuthRefreshTime();
        String ruleRefreshTime = qrCodeAuthResult.getRuleRefreshTime();
        Pairs.CheckResult<Boolean, Integer, Integer, String> result;
        // checkCertificateList always returns handled as true, so only its code and message are
        // passed back, and the max count is only logged.
        result = checkCertificateList(userId, cityId, serviceType, qrCodeAuthResult.getCertList(), authRefreshTime, ruleRefreshTime);

        QrCodeSdkUtil.logDebug(String.format("checkNeedSynchronizeQrCodeRule.FourTuple-> isProcess: %s,checkResult: %s, max: %s, msg: %s", result.first, result.second, result.third, result.fourth));
        return new Pairs.Pair<>(result.second, result.fourth);
    }


}
