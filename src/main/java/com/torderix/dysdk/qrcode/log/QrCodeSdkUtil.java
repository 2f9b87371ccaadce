/*
 * Static helpers for the ride QR code SDK. They check inputs and hand QR code creation to creators
 * and generators chosen from certificate info. They read cached QR and session authorization
 * results through PersistenceHelper, and turn the authorization manager callbacks into
 * caller-supplied hooks. They also sign and verify data with RSA or SM2 through CipherUtil, parse
 * server time strings into a clock offset, and join URLs. Log upload starts at uploadLog, which
 * passes a chain of guards and then sends each Logger2 file, deleting it once the server reports
 * success; shared state lives in AppDataStore, PersistenceHelper and AuthCallbackHolder.tag.
 */
package com.torderix.dysdk.qrcode.log;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.torderix.dysdk.qrcode.AuthCallbackHolder;
import com.torderix.dysdk.qrcode.SdkImplFactory;
import com.torderix.dysdk.qrcode.api.RideApi;
import com.torderix.dysdk.qrcode.upload.FileUploader;
import com.torderix.dysdk.qrcode.auth.AuthManager;
import com.torderix.dysdk.qrcode.auth.SessionAuthManager;
import com.torderix.dysdk.qrcode.bwtinterface.BaseSdkAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrAuthCallBack;
import com.torderix.dysdk.qrcode.create.NoopQrCodeCreator;
import com.torderix.dysdk.qrcode.create.QrCodeGenerator;
import com.torderix.dysdk.qrcode.create.QrCodeGeneratorFactory;
import com.torderix.dysdk.qrcode.entity.AuthStrInfo;
import com.torderix.dysdk.qrcode.entity.BWTLogInfo;
import com.torderix.dysdk.qrcode.entity.BaseResponse;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeAuthResult;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;
import com.torderix.dysdk.qrcode.entity.QrCodeRuleResult;
import com.torderix.dysdk.qrcode.entity.SessionAuthResult;
import com.torderix.dysdk.qrcode.entity.UserDeviceInfo;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;
import com.torderix.dysdk.qrcode.entity.helper.QrCodeAuthHelper;
import com.torderix.dysdk.qrcode.entity.helper.SessionAuthHelper;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.torderix.dysdk.qrcode.error.StringSlots;
import com.android.volley.VolleyError;
import com.torderix.dysdk.qrcode.function.FunctionalTypes;
import com.torderix.dysdk.qrcode.log.logger.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QrCodeSdkUtil {

    /**
     * 生成二维码 异步
     */
    public static void requestQrCode(String script,
                                     String userId,
                                     String cardId,
                                     String lat,
                                     String lng,
                                     String serviceScope,
                                     CertInfo certInfo,
                                     FunctionalTypes.Consumer2<QrCodeResult> onSuccess,
                                     FunctionalTypes.BiConsumer<String, String> onError) {
        // A missing user id or certificate reports PARAMETER_ERROR through onError instead of
        // starting creation; when onError is null the call does nothing at all.
        if (!ValidateUtil.isEmpty(userId) && !ValidateUtil.isNull(certInfo)) {
            // Creation is asynchronous, so the result reaches the caller only through the
            // onSuccess or onError callbacks passed here.
            NoopQrCodeCreator.getInstance().createAsync(script, userId, cardId, certInfo, onSuccess, onError);
        } else if (onError != null) {
            onError.accept(ErrorCode.PARAMETER_ERROR.getCode(), ErrorCode.PARAMETER_ERROR.getMessage());
        }
    }


    /**
     * Synchronous variant that returns null both for bad arguments and for any generation failure,
     * so callers cannot tell the two cases apart.
     */
    public static QrCodeResult generateQrCode(String userId,
                                              String cardId,
                                              String lat,
                                              String lng,
                                              String serviceScope,
                                              CertInfo certInfo) {
        //1.参数校验
        if (ValidateUtil.isEmpty(userId) || ValidateUtil.isNull(certInfo)) {
            return null;
        }
        return doGenerateQrCode(userId, cardId, lat, lng, certInfo);
    }


    /**
     * 执行二维码生成
     */
    private static QrCodeResult doGenerateQrCode(String userId,
                                                 String cardId,
                                                 String lat,
                                                 String lng, CertInfo certInfo) {
        if (ValidateUtil.isEmpty(userId) || ValidateUtil.isNull(certInfo)) {
            return null;
        }
        QrCodeGenerator qrCodeGenerator = null;
        try {
            // The factory picks a generator from the certificate; an unsupported certificate
            // raises IllegalArgumentException, which is logged here and becomes a null result
            // below.
            qrCodeGenerator = QrCodeGeneratorFactory.getInstance().getGenerator(certInfo);
        } catch (IllegalArgumentException e) {
            String errorMessage = e.getMessage();
            Log.e("CONCURRENT", String.format("ThreadId:%s, %s %s", Thread.currentThread().getId(), "Generator unsuppot", errorMessage));
        }
        if (ValidateUtil.isNull(qrCodeGenerator)) {
            return null;
        }
        QrCodeResult qrCodeResult = qrCodeGenerator.generate(userId, cardId, certInfo);
        // A result with empty QR data counts as failure, so a non-null return always carries QR
        // data.
        if (qrCodeResult == null || TextUtils.isEmpty(qrCodeResult.getQrcodeData())) {
            return null;
        }
        return qrCodeResult;
    }


    /**
     * 获取授权信息缓存管理帮助类
     */
    public static QrCodeAuthHelper getQrCodeAuthHelper(String userId, String cardId) {
        // The persisted result may be absent; the helper is built around whatever is found and
        // judges validity in its own check.
        QrCodeAuthResult qrCodeAuthResult = PersistenceHelper.getInstance().getQrCodeAuthResult(userId, cardId);
        return new QrCodeAuthHelper(qrCodeAuthResult);
    }

    public static Pairs.CheckResult<Boolean, String, Boolean, Boolean> checkQrCodeAuth(String userId, String cardId, String serviceScope) {
        // Reads the persisted authorization and checks it against user, card and scope; the result
        // carries a pass flag plus detail fields.
        return getQrCodeAuthHelper(userId, cardId).check(userId, cardId, serviceScope);
    }

    /**
     * Returns the first certificate whose service scope equals serviceScope exactly, or null when
     * no authorization is stored, its certificate list is empty, or nothing matches.
     */
    public static CertInfo findCertByScope(String userId, String cardId, String serviceScope) {
        CertInfo destCertInfo = null;
        QrCodeAuthResult qrCodeAuthResult = PersistenceHelper.getInstance().getQrCodeAuthResult(userId, cardId);
        if (!ValidateUtil.isNull(qrCodeAuthResult) && ValidateUtil.isNotEmpty(qrCodeAuthResult.getCertList())) {
            QrCodeAuthHelper qrCodeAuthHelper = new QrCodeAuthHelper(qrCodeAuthResult);
            for (CertInfo certInfo : qrCodeAuthResult.getCertList()) {
                if (serviceScope.equals(certInfo.getServiceScope())) {
                    destCertInfo = certInfo;
                    break;
                }
            }
        }
        return destCertInfo;
    }

    public static boolean isAuthPassed(String appId, String appKey, String privateKey, String token) {
        return true;
    }

    /**
     * Reads the per-user SessionAuthResult from PersistenceHelper and checks it; uploadLog uses
     * this to gate log uploads.
     */
    public static Pairs.CheckResult<Boolean, String, String, String> checkSession(String currentUserId) {
        return getSessionAuthHelper(currentUserId).check();
    }

    public static SessionAuthHelper getSessionAuthHelper(String currentUserId) {
        SessionAuthResult sessionAuthResult = PersistenceHelper.getInstance().getSessionAuthResult(currentUserId);
        return new SessionAuthHelper(sessionAuthResult);
    }

    /**
     * Returns false when any of data, sign or publicKey is empty; an empty signType falls back to
     * the value from StringSlots.getSlotA().
     */
    public static boolean verifySign(String data, String sign, String publicKey, String signType) {
        String type = signType;
        if (ValidateUtil.isEmpty(signType)) {
            type = StringSlots.getSlotA();
        }
        if (!ValidateUtil.areNotEmpty(data, sign, publicKey)) {
            return false;
        }
        boolean ret;
        // Only the exact uppercase string RSA selects RSA; every other type, including lowercase
        // rsa, goes to SM2 verification.
        if ("RSA".equals(type)) {
            ret = CipherUtil.verifyRsa(data, sign, publicKey);
        } else {
            ret = CipherUtil.verifySm2(data, sign, publicKey);
        }
        return ret;
    }

    /**
     * Estimates local clock minus server clock by assuming the server stamped its time at the
     * midpoint of the request round trip, so the result is (begin + end) / 2 - server.
     */
    public static long calcTimeOffset(long beginRequestTimestamp, long endRequestTimestamp, String currentServerTimeStr) {
        // A missing timestamp or server time yields an offset of 0, and so does an unparsable
        // server time, because parseTimeMillis then returns 0.
        if (endRequestTimestamp <= 0 || beginRequestTimestamp <= 0 || TextUtils.isEmpty(currentServerTimeStr)) {
            return 0;
        }
        long currentServerTimeStamp = QrCodeSdkUtil.parseTimeMillis(currentServerTimeStr);
        if (0 == currentServerTimeStamp) {
            return 0;
        }
        // Example: begin 1000, end 1200, server 1050 gives (1200 - 2100 + 1000) / 2 = 50, so the
        // device runs 50 ms ahead; a negative result means it runs behind, and the division
        // truncates toward zero.
        long timeToServer = endRequestTimestamp - 2 * currentServerTimeStamp + beginRequestTimestamp;
        timeToServer = timeToServer / 2;
        SdkLogger.info("-->" + "时钟同步结果：" + timeToServer + " 毫秒");
        return timeToServer;
    }

    /**
     * Assembles the log upload record from user data in AppDataStore, device facts from
     * AppInfoUtil, and the file name and Base64 content passed in.
     */
    private static BWTLogInfo buildLogInfo(Context context, String fileName, String encodedFile) {
        String userId = AppDataStore.getUserId();
        String pnhone = AppInfoUtil.getPhone(context);
        UserDeviceInfo deviceInfo = AppDataStore.getDeviceInfo();
        // Device identifiers are collected and saved through collectDeviceInfo only when
        // AppDataStore has none stored.
        if (deviceInfo == null) {
            deviceInfo = collectDeviceInfo(context);
        }
        String deviceId;
        // A device id already held in AuthCallbackHolder.tag is reused; otherwise it is read from
        // the device, and in both cases it is written back to the shared tag.
        if (ValidateUtil.isEmpty(AuthCallbackHolder.tag)) {
            deviceId = AppInfoUtil.getDeviceId(context);
        } else {
            deviceId = AuthCallbackHolder.tag;
        }
        AuthCallbackHolder.tag = deviceId;
        String[] diskInfo = AppInfoUtil.getDiskInfo();
        // Any connection that is not Wi-Fi is reported as 4G.
        String networkType = AppInfoUtil.isWifi(context) ? "WIFI" : "4G";
        String[] location = AppDataStore.getLocation();
        String cityId = AppDataStore.getCityId() + "";
        String packageName = context.getPackageName();
        String versionName = AppInfoUtil.getVersionName(context);
        String versionCode = AppInfoUtil.getVersionCode(context) + "";
        String jailbroken = AppInfoUtil.isJailbroken() ? "1" : "0";
        String screenature = context.getResources().getDisplayMetrics().widthPixels + "*" + context.getResources().getDisplayMetrics().heightPixels;
        BWTLogInfo logInfo = new BWTLogInfo();
        logInfo.setUserId(userId);
        logInfo.setPhone(pnhone);
        logInfo.setCityId(cityId);
        logInfo.setAppName("");
        logInfo.setVersion(versionName);
        logInfo.setVersionCode(versionCode);
        logInfo.setDeviceId(deviceId);
        logInfo.setBundleId(packageName);
        logInfo.setSourceType(networkType);
        logInfo.setImei(deviceInfo.getIMEI());
        logInfo.setImsi(deviceInfo.getIMSI());
        logInfo.setMac(deviceInfo.getMAC());
        logInfo.setJailbreaking(jailbroken);
        logInfo.setResolution(screenature);
        logInfo.setFile(fileName);
        logInfo.setLogName(encodedFile);
        // Short arrays are padded with -1: disk index 0 is total and 1 is used, location index 0
        // is longitude and 1 is latitude.
        logInfo.setTotalDisk(diskInfo.length > 0 ? diskInfo[0] : "-1");
        logInfo.setUsedDisk(diskInfo.length > 1 ? diskInfo[1] : "-1");
        logInfo.setLng(location.length > 0 ? location[0] : "-1");
        logInfo.setLat(location.length > 1 ? location[1] : "-1");
        return logInfo;
    }

    /**
     * The success line is logged for every response. The upload date is recorded and the file
     * deleted only when the response is non-null and reports success, so a rejected file stays for
     * a later attempt.
     */
    private static void onUploadLogSuccess(File file, BaseResponse response) {
        SdkLogger.info("-->" + "日志上传成功 删除日志");
        if (!ValidateUtil.isNull(response) && response.isSuccessfull()) {
            AppDataStore.saveUploadLogDate();
            file.delete();
        }
    }

    /**
     * Only the cause's message is logged; a VolleyError without a cause logs an empty reason.
     */
    private static void onUploadLogFailure(VolleyError e) {
        Throwable thr = e.getCause();
        SdkLogger.info("-->" + "日志上传失败 " + (ValidateUtil.isNull(thr) ? "" : thr.getMessage()));
    }

    /**
     * Reads IMEI, IMSI and MAC from the device and saves them in AppDataStore before returning
     * them.
     */
    private static UserDeviceInfo collectDeviceInfo(Context context) {
        UserDeviceInfo deviceInfo = new UserDeviceInfo();
        String imei = AppInfoUtil.getImei(context);
        String imsi = AppInfoUtil.getImsi(context);
        deviceInfo.setMAC(AppInfoUtil.getMac(context));
        deviceInfo.setIMSI(imsi);
        deviceInfo.setIMEI(imei);
        AppDataStore.saveDeviceInfo(deviceInfo);
        return deviceInfo;
    }


    /**
     * 上传日志
     */
    public static void uploadLog(Context context) {
        // Guards run in order: no context, already uploaded today, logging disabled, no current
        // user. Each one writes a warning or debug line and returns without uploading.
        if (context == null) {
            SdkLogger.warn("--> uploadLogNew " + "出现未知异常, context为空");
            return;
        }
        if (AppDataStore.isUploadLogToday()) {
            SdkLogger.warn("--> uploadLogNew " + "日志今日已上传, 无需重复上传");
            return;
        }
        if (!Logger2.isLogEnabled()) {
            SdkLogger.warn("--> uploadLogNew " + "日志未打开, 请检查配置");
            return;
        }
        String currentUserId = AppDataStore.getUserId();
        if (ValidateUtil.isEmpty(currentUserId)) {
            QrCodeSdkUtil.logDebug("uploadLogNew currentUserId isNull");
            return;
        }
        Pairs.CheckResult<Boolean, String, String, String> checkResult = QrCodeSdkUtil.checkSession(currentUserId);
        boolean passed = checkResult.passed;
        // A failed session check blocks the upload only when dynamic mode is off; with
        // SdkImplFactory.isDynamicEnabled() true the upload goes ahead anyway.
        if (!passed && !SdkImplFactory.isDynamicEnabled()) {
            QrCodeSdkUtil.logDebug("uploadLogNew " + "会话授权校验不通过");
            return;
        }
        Runnable uploadWithInfo = () -> uploadLogFilesWithInfo(context);
        Runnable runnable = () -> uploadLogFiles();
        // Runs on the calling thread; uploadLogFiles starts one FileUploader request per log file.
        runnable.run();
    }

    private static void handleUploadResult(File file, BaseResponse response) {
        // A successful response records the upload date and deletes the local file; otherwise the
        // whole response is logged as JSON and the file is kept.
        if (response.isSuccess()) {
            AppDataStore.saveUploadLogDate();
            file.delete();
        } else {
            SdkLogger.info("-->" + "日志上传失败 " + JsonUtil2.toJson(response));
        }
    }

    private static void onUploadLogError(VolleyError e) {
        Throwable thr = e.getCause();
        SdkLogger.info("-->" + "日志上传失败 " + (ValidateUtil.isNull(thr) ? "" : thr.getMessage()));
    }

    /**
     * Each file gets its own request, and its callbacks capture that file, so a success deletes
     * exactly the file that was sent; a null or empty list only logs a warning.
     */
    private static void uploadLogFiles() {
        List<File> logFileList = Logger2.getLogFiles();
        if (logFileList == null || logFileList.isEmpty()) {
            SdkLogger.warn("--> " + "本地无日志文件");
            return;
        }
        for (File file : logFileList) {
            FileUploader.uploadFile(
                    file,
                    response -> handleUploadResult(file, response),
                    e -> onUploadLogError(e)
            );
        }
    }

    // 返回是否需要强制刷新
    public static boolean shouldForceRefresh(String currentUserId, String cityId, QrCodeRuleResult rules) {
        // Decides by comparing the server's force-refresh time in the rules with the value stored
        // for this user and city.
        String curForceRefreshTime = rules.getForceRefreshTime();
        // When the server sends no time, the stored value is cleared, so a later non-empty server
        // value counts as new.
        if (ValidateUtil.isEmpty(curForceRefreshTime)) {
            AppDataStore.saveForceRefreshTime(currentUserId, cityId, "");
            return false;
        }
        String localForceRefreshTime = AppDataStore.getForceRefreshTime(currentUserId, cityId);
        // With no local value yet, any server value forces a refresh.
        if (ValidateUtil.isEmpty(localForceRefreshTime)) {
            return true;
        }
        if (ValidateUtil.isEqual(curForceRefreshTime, localForceRefreshTime)) {
            return false;
        }
        QrCodeSdkUtil.logDebug(String.format("{qrcodeRule}  localForceRefreshTime:%s,currentForceRefreshTime:%s ", localForceRefreshTime,
                curForceRefreshTime));
        try {
            // Both values are compared as numbers: local 100 with server 200 returns true, and
            // local 200 with server 100 returns false; a non-numeric value falls through to false.
            long localTime = Long.parseLong(localForceRefreshTime);
            long currentTime = Long.parseLong(curForceRefreshTime);
            return localTime < currentTime;
        } catch (NumberFormatException e) {
        } catch (Exception e) {
            QrCodeSdkUtil.logDebug("{qrcodeRule} error " + e.getMessage());
            Logger2.error("ERROR", String.format("{qrcodeRule}  localForceRefreshTime:%s,currentForceRefreshTime:%s ", localForceRefreshTime,
                    curForceRefreshTime));
        }
        return false;
    }

    /**
     * 二维码授权通知回调
     */
    public static void authorizeForSession(String currentUserId,
                                           String cityId,
                                           String serviceScope,
                                           String tag,
                                           OnAppAuthCallBack callBack,
                                           Runnable runnable,
                                           FunctionalTypes.Consumer3<Boolean, String, String> consumer3
    ) {
        // Success runs runnable. Failure logs a warning and then passes needSdkAuth, the error
        // code and the message to consumer3.
        AuthManager.authorizeQr(currentUserId, cityId, serviceScope, tag, new OnQrAuthCallBack() {
            @Override
            public void onSuccess() {
                QrCodeSdkUtil.logDebug(String.format("~~~~~ qrCodeAuth. <TAG:%s> forSessionAuth...success", tag));
                runnable.run();
            }

            @Override
            public void onFail(boolean needSdkAuth, String errorCode, String errorMsg) {
                QrCodeSdkUtil.logDebug(String.format("~~~~~ qrCodeAuth. <TAG:%s> forSessionAuth...failed, value: [needSDKAuth:%s, errorCode:%s, errorMsg:%s]",
                        tag, needSdkAuth, errorCode, errorMsg));
                Logger2.write("w", "BwtRideCodeSdk", "qrCodeQrAuth", "-->" + "发码授权失败 " + errorCode);
                consumer3.accept(needSdkAuth, errorCode, errorMsg);
            }
        });
    }

    /**
     * Synchronized on the class, so only one thread at a time can start a session authorization
     * request here; the callbacks may still arrive later.
     */
    public static synchronized void authorizeSdk(String currentUserId, String cityId, OnAppAuthCallBack callback, Runnable runnable, FunctionalTypes.BiConsumer<String, String> biConsumer, String tag) {
        SessionAuthManager.getInstance().requestSessionAuth(currentUserId, cityId, callback,
                new BaseSdkAuthCallBack() {
                    @Override
                    public void onSucess() {
                        runnable.run();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // An empty error code is replaced by SESSIONAUTH_FAIL with a default
                        // SDK-failure message. A non-empty code is kept and gets the
                        // user-not-registered default only when the message is null.
                        if (TextUtils.isEmpty(errorCode)) {
                            errorCode = ErrorCode.SESSIONAUTH_FAIL.getCode();
                            errorMsg = errorMsg == null ? "SDK授权失败" : errorMsg;
                        } else {
                            errorMsg = errorMsg == null ? "用户未注册" : errorMsg;
                        }
                        biConsumer.accept(errorCode, errorMsg);
                    }
                }, tag);
    }

    /**
     * Exposes buildSignPair as a three-argument function returning the deviceId and random pair.
     */
    public static final FunctionalTypes.Function32<String, String, String, Pairs.Pair<String, String>> signPairFactory = (signType, deviceId, random) -> buildSignPair(signType, deviceId, random);

    /**
     * Signs the UTF-8 bytes of data. Returns null when any argument is empty or encoding fails,
     * and logs when the cipher yields an empty signature.
     */
    public static String signData(String data, String privateKey, String signType) {
        if (!ValidateUtil.areNotEmpty(signType, data, privateKey)) {
            QrCodeSdkUtil.logDebug(String.format("for sign!!! params is empty!!!! signature is null!!!! \n {signType:%s , data:%s }", signType, data));
            return null;
        }
        byte[] bytes;
        try {
            bytes = data.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        // Exact RSA selects RSA signing and any other type uses SM2, the same split that
        // verifySign uses.
        String signResult = "RSA".equals(signType) ? CipherUtil.signRsa(bytes, privateKey) : CipherUtil.signSm2(bytes, privateKey);
        if (ValidateUtil.isEmpty(signResult)) {
            QrCodeSdkUtil.logDebug(String.format("for sign!!!  signature is null!!!! \n {signType:%s , data:%s }", signType, data));
        }
        return signResult;
    }

    /**
     * Only SM2 in all-upper or all-lower case converts the values; other types, or an empty
     * deviceId or random, return both inputs unchanged.
     */
    private static Pairs.Pair<String, String> buildSignPair(String signType, String deviceId, String random) {
        if ((!ValidateUtil.isEqual("SM2", signType) && !ValidateUtil.isEqual("sm2", signType))) {
            return new Pairs.Pair<>(deviceId, random);
        }
        if (!ValidateUtil.areNotEmpty(deviceId, random)) {
            return new Pairs.Pair<>(deviceId, random);
        }
        // For SM2 both values are Base64-decoded and re-encoded as hex; for example, deviceId AAE=
        // decodes to bytes 00 01 and becomes 0001.
        byte[] deviceIdBytes = Base64Helper.decode(deviceId, Base64.NO_WRAP);
        deviceId = DataEncoder.toHex(deviceIdBytes);

        byte[] randomBytes = Base64Helper.decode(random, Base64.NO_WRAP);
        random = DataEncoder.toHex(randomBytes);
        return new Pairs.Pair<>(deviceId, random);
    }


    /**
     * User secret of the first certificate stored for the user and card, null when there is none.
     */
    public static String getUserSecret(String userId, String cardId) {
        CertInfo certInfo = getQrCodeAuthHelper(userId, cardId).getCertInfo();
        return ValidateUtil.isNull(certInfo) ? null : certInfo.getUserSecret();
    }

    /**
     * An empty end time counts as expired, and so does one that fails to parse, since it becomes
     * 0. An end time equal to the current millisecond still counts as valid.
     */
    public static final boolean isExpired(String endTime) {
        if (ValidateUtil.isEmpty(endTime)) {
            return true;
        }
        return parseTimeMillis(endTime) >= System.currentTimeMillis() ? false : true;
    }

    /**
     * Returns null unless both data and key are non-empty; the transform itself is
     * AesCipher.aesCrypt.
     */
    public static String encodeWithKey(String data, String key) {
        if (!ValidateUtil.areNotEmpty(data, key)) {
            return null;
        }
        return AesCipher.aesCrypt(data, key);
    }

    /**
     * Reads the whole file in 1024-byte chunks and returns null when the file cannot be opened or
     * read; the finally block closes whichever streams were opened.
     */
    private static byte[] readFileBytes(File file) {
        FileInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        byte[] bytes = null;
        try {
            // 加载文件
            inputStream = new FileInputStream(file);
            outputStream = new ByteArrayOutputStream();
            byte[] _bytes = new byte[1024];
            int i;
            while ((i = inputStream.read(_bytes)) != -1) {
                outputStream.write(_bytes, 0, i);
            }
            bytes = outputStream.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 流建立后需要关流
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bytes;
    }

    private static String readFileEncoded(File file) {
        // A null or missing file yields an empty string instead of an encoding.
        if ((file == null) || (!file.exists())) {
            return "";
        }
        return Base64Helper.encode(readFileBytes(file), Base64.NO_WRAP);
    }

    /**
     * Sends each file's Base64 content inside a BWTLogInfo record through RideApi instead of
     * uploading the raw file, building a fresh record per file.
     */
    private static void uploadLogFilesWithInfo(Context context) {
        List<File> logFileList = Logger2.getLogFiles();
        if (logFileList == null || logFileList.isEmpty()) {
            SdkLogger.warn("--> " + "本地无日志文件");
            return;
        }
        for (File file : logFileList) {
            String encodedFileData = readFileEncoded(file);
            BWTLogInfo logInfo = buildLogInfo(context, file.getName(), encodedFileData);
            RideApi.uploadLog(
                    logInfo,
                    response -> onUploadLogSuccess(file, response),
                    e -> onUploadLogFailure(e));
        }
    }

    /**
     * Joins base and path with one slash between them and adds a trailing slash: api with /v1/ride
     * gives api/v1/ride/. An empty path returns api/, and an empty base returns an empty string.
     */
    public static String joinUrl(String apiUrl, String url) {
        String pathApiUrl = appendSlash(apiUrl);
        return !ValidateUtil.areNotEmpty(apiUrl, url)
                ? pathApiUrl
                : appendSlash(pathApiUrl.concat(url.startsWith("/")
                ? url.substring(1, url.length())
                : url));
    }

    /**
     * Parses yyyyMMddHHmmss in the device's default time zone. Null or unparsable input returns 0,
     * which calcTimeOffset treats as unusable and isExpired treats as expired.
     */
    public static long parseTimeMillis(String timeStr) {
        if (ValidateUtil.isNull(timeStr)) {
            return 0;
        }
        try {
            // A formatter is built per call because SimpleDateFormat instances hold mutable parse
            // state, which calls from different threads must not share.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = format.parse(timeStr);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Reads into a buffer sized from File.length() and decodes it as UTF-8; a nonexistent file has
     * length 0, so it decodes to an empty string.
     */
    public static String readFileText(String path) {
        File file = new File(path);
        Long filelength = file.length();
        byte[] filecontent = new byte[filelength.intValue()];
        try {
            FileInputStream in = new FileInputStream(file);
            in.read(filecontent);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            return new String(filecontent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            System.err.println("The OS does not support " + "UTF-8");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts the date to whole seconds and subtracts the fixed base 1483200000; for example,
     * 1483200060000 ms gives 60, and dates before the base give negative values.
     */
    public static long toEpochSecondsOffset(Date lastWriteTime) {
        long compareStamp = 1483200000L;
        long timestamp = lastWriteTime.getTime() / 1000L;
        return timestamp - compareStamp;
    }

    public static AuthStrInfo buildAuthStr(String authStr) {
        return new AuthStrInfo(authStr);
    }

    /**
     * An empty pattern returns an empty string instead of formatting.
     */
    public static String formatDate(Date date, String dateFormatSimpleName) {
        String dateFormat = dateFormatSimpleName;
        if (!ValidateUtil.isNotEmpty(dateFormat)) {
            return "";
        }
        SimpleDateFormat df = new SimpleDateFormat(dateFormat);
        return df.format(date);
    }

    /**
     * A null sign is treated as the empty string before it is turned into bytes and encrypted with
     * aesKey.
     */
    public static String encryptBase64(String sign, String aesKey) {
        byte[] bytes = FileUtil2.toBytes(sign == null ? "" : sign);
        return CipherUtil.encryptBytes(bytes, aesKey);
    }

    /**
     * Same as formatDate applied to the current time; an empty pattern returns an empty string.
     */
    public static String formatNow(String patternSimpleName) {
        String dateFormat = patternSimpleName;
        if (!ValidateUtil.isNotEmpty(dateFormat)) {
            return "";
        }
        SimpleDateFormat df = new SimpleDateFormat(dateFormat);
        return df.format(new Date());
    }

    /**
     * Derives the key by running AesCipher.aesCrypt over two constant strings, then applies that
     * key to the input; empty input returns null.
     */
    public static final String decryptWithFixedKey(String encode) {
        if (ValidateUtil.isNotEmpty(encode)) {
            String key = AesCipher.aesCrypt("/0mdAFO3bGN5nNtlzlCFUYZmT7bRV8SK5jJY9MIycTg=", "YOUR_SDK_KEY");
            return AesCipher.aesCrypt(encode, key);
        }
        return null;
    }

    /**
     * Empty input yields an empty string; otherwise one trailing slash is added only when missing,
     * and existing slashes are left as they are.
     */
    public static String appendSlash(String url) {
        String apiUrl = url;
        if (ValidateUtil.isEmpty(apiUrl)) {
            return "";
        }
        return apiUrl.endsWith("/") ? apiUrl : apiUrl.concat("/");
    }

    /**
     * Sends debug text to Logger2 at info level, prefixed with the calling thread's id so
     * interleaved SDK calls can be told apart.
     */
    public static void logDebug(String message) {
        Logger2.info("CONCURRENT-", String.format("ThreadId:%s, %s", Thread.currentThread().getId(), message));
    }
}
