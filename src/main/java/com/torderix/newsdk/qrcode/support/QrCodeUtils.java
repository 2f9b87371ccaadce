/*
 * Static helpers for an SDK that issues QR ride codes, covering clock math, authorization lookups
 * and requests, code generation, log upload, signing and path joining. Time values use two scales:
 * toServerSeconds gives seconds since a fixed base, while parseTimestamp and calcClockOffset work
 * in epoch milliseconds. Authorization state is read from PersistenceHelper caches and wrapped in
 * helper objects whose check results drive generation and upload. generateQrCode picks a generator
 * from the certificate through a factory. uploadLogs passes a chain of guards before each log file
 * is sent, and a file is deleted only after a successful response.
 */
package com.torderix.newsdk.qrcode.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.torderix.newsdk.qrcode.AuthCallBackManager;
import com.torderix.newsdk.qrcode.TravelSdkFacade;
import com.torderix.newsdk.qrcode.api.RideCodeApi2;
import com.torderix.newsdk.qrcode.upload.FileUploader;
import com.torderix.newsdk.qrcode.auth.SessionAuth;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer3;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Function32;
import com.torderix.dysdk.qrcode.entity.AuthStrInfo;
import com.torderix.dysdk.qrcode.entity.BWTLogInfo;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeAuthResult;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;
import com.torderix.dysdk.qrcode.entity.QrCodeRuleResult;
import com.torderix.dysdk.qrcode.entity.SessionAuthResult;
import com.torderix.dysdk.qrcode.entity.UserDeviceInfo;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;
import com.torderix.dysdk.qrcode.entity.helper.QrCodeAuthHelper;
import com.torderix.dysdk.qrcode.entity.helper.SessionAuthHelper;
import com.torderix.dysdk.qrcode.create.QrCodeGeneratorFactory;
import com.torderix.dysdk.qrcode.create.QrCodeGenerator;
import com.torderix.dysdk.qrcode.create.NoopQrCodeCreator;
import com.torderix.newsdk.qrcode.storage.BwtDataHelper;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.newsdk.qrcode.storage.TextCache;
import com.torderix.dysdk.qrcode.log.logger.Logger2;
import com.torderix.dysdk.qrcode.log.CheckResult;
import com.torderix.dysdk.qrcode.log.Pair;
import com.torderix.dysdk.qrcode.log.AesCipher;
import com.torderix.dysdk.qrcode.log.CipherUtil;
import com.torderix.dysdk.qrcode.log.AppInfoUtil;
import com.torderix.dysdk.qrcode.log.Base64Helper;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.FileUtil2;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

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

public class QrCodeUtils {

    /**
     * Exposes encryptPair as a three-argument function so callers can pass the conversion around
     * as a value; it returns the (key, value) pair, hex-converted only for SM2.
     */
    public static final Function32<String,String,String,Pair<String, String>> encryptor =
            (algo, k, v) -> encryptPair(algo, k, v);


    /**
     * Integer division drops the milliseconds before the base is subtracted. For example,
     * getTime() of 1483200060000 gives 1483200060 - 1483200000 = 60. Dates before the base give
     * negative results.
     */
    public static long toServerSeconds(Date date) {
        long tSeconds = date.getTime() / 1000;
        long baseSeconds = 1483200000L;  // 2017.1.1.0.0.0（东八区）
        return tSeconds - baseSeconds;
    }

    public static AuthStrInfo createAuthInfo(String authstr) {
        return new AuthStrInfo(authstr);
    }

    /**
     * Logs through Logger2 with the thread id prepended, so messages from concurrent auth and
     * generation paths can be told apart.
     */
    public static void logDebug(String msg) {
        Logger2.info("CONCURRENT-", String.format("ThreadId:%s, %s", Thread.currentThread().getId(), msg));
    }


    /**
     * t0 and t1 are local send and receive times and the server time is taken as the round-trip
     * midpoint, so the formula equals (t0 + t1) / 2 - server. For example, t0=1000, t1=1200,
     * server=900 gives (1200 - 1800 + 1000) / 2 = 200, meaning the local clock is 200 ms ahead. A
     * missing input or an unparsable timestamp returns 0, which cannot be told apart from a real
     * zero offset.
     */
    public static long calcClockOffset(long t0, long t1, String authTimestamp) {
        if (t1 <= 0 || t0 <= 0 || TextUtils.isEmpty(authTimestamp)) {
            return 0;
        }
        long serverTimes = parseTimestamp(authTimestamp);
        if (0l == serverTimes) {
            return 0;
        }
        long offset = (t1 - 2 * serverTimes + t0) / 2;
        SdkLogger.info("-->时钟同步结果：" + offset + " 毫秒");
        return offset;
    }

    /**
     * Expects a 14-digit yyyyMMddHHmmss string, read in the device's default time zone, and
     * returns epoch milliseconds. An empty string or any parse failure yields 0, and callers such
     * as calcClockOffset and isExpired rely on that sentinel.
     */
    public static long parseTimestamp(String authTimestamp) {
        if (ValidateUtil.isEmpty(authTimestamp)) {
            return 0l;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = sdf.parse(authTimestamp);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return 0l;
    }

    /**
     * Returns null unless both the token and the secret are non-empty; otherwise the token is
     * AES-encrypted under the secret.
     */
    public static String buildAuthToken(String sctoken, String secre) {

        if (!ValidateUtil.allNotEmpty(new String[]{sctoken, secre})) {
            return null;
        }

        return AesCipher.aesCrypt(sctoken, secre);
    }

    /**
     * Synchronized on the class, so concurrent callers run this one at a time. The success and
     * failure handlers are wrapped in a SessionAuthCallback that SessionAuth invokes when the
     * request completes.
     */
    public synchronized static void authenticateApp(String userId,
                                                    String cityId,
                                                    OnAppAuthCallBack authCallBack,
                                                    Runnable afterHandler,
                                                    BiConsumer<String, String> afterFailureHandler,
                                                    String tag) {
        SessionAuth.getInstance().requestSessionAuth(userId, cityId, authCallBack , new SessionAuthCallback(afterHandler, afterFailureHandler) ,  tag);

    }

    /**
     * Delegates to the facade's qrAuth. The tag and both handlers are packed into a
     * UserAuthCallback, so the outcome is reported through afterHandler or afterFailureHandler.
     */
    public static void authenticateSession(String userId,
                                           String cityId,
                                           String serviceScope,
                                           String tag,
                                           OnAppAuthCallBack authCallback,
                                           Runnable afterHandler,
                                           Consumer3<Boolean, String, String> afterFailureHandler) {
        TravelSdkFacade.getInstance().qrAuth(userId, cityId, serviceScope, tag, new UserAuthCallback(tag, afterHandler, afterFailureHandler));
    }

    /**
     * Returns true when the rule's force-refresh time is newer than the one stored for this user
     * and city. An empty rule time clears the stored value and returns false. No stored value
     * returns true. Equal strings return false. Otherwise both are compared as longs: stored "100"
     * and rule "200" give true, and stored "300" and rule "200" give false. The only write here is
     * the clearing step.
     */
    public static boolean isForceRefreshExpired(String userId, String cityCode, QrCodeRuleResult rule) {
        String thisTime = rule.getForceRefreshTime();
        if (ValidateUtil.isEmpty(thisTime)) {
            BwtDataHelper.saveQrCodeRuleRefreshTime(userId, cityCode, "");
            return false;
        }
        String lastTime = BwtDataHelper.getQrCodeRuleRefreshTime(userId, cityCode);
        if (ValidateUtil.isEmpty(lastTime)) {
            return true;
        }
        if (ValidateUtil.isEqual(thisTime, lastTime)) {
            return false;
        } else {
            logDebug(String.format("{qrcodeRule}  localForceRefreshTime:%s,currentForceRefreshTime:%s ", lastTime, thisTime));
            try {
                // Values that do not parse as longs fall to the catch blocks and end at the final
                // return false.
                long last = Long.parseLong(lastTime);
                long current = Long.parseLong(thisTime);
                return last < current;
            } catch (NumberFormatException e) {
            } catch (Exception e) {
                logDebug("{qrcodeRule} error " + e.getMessage());
                Logger2.error("ERROR",String.format("{qrcodeRule}  localForceRefreshTime:%s,currentForceRefreshTime:%s ", lastTime, thisTime));
            }

        }
        return false;
    }

    /**
     * Looks in the cached QR authorization result for this user and city. Returns null when
     * nothing is cached, the certificate list is empty, or no certificate matches.
     */
    public static CertInfo findCert(String userId, String cityId, String serviceScope) {
        PersistenceHelper persistenceHelper = PersistenceHelper.getInstance();
        QrCodeAuthResult qrCodeAuthResult = persistenceHelper.getQrCodeAuthResult(userId, cityId);
        if (!ValidateUtil.isEmpty(qrCodeAuthResult) && ValidateUtil.isNotEmpty(qrCodeAuthResult.getCertList())) {
            QrCodeAuthHelper helper = new QrCodeAuthHelper(qrCodeAuthResult);
            List<CertInfo> certList = qrCodeAuthResult.getCertList();
            for (CertInfo certInfo : certList) {
                // The service scope must be non-null. The first certificate whose service scope matches
                // wins.
                if (serviceScope.equals(certInfo.getServiceScope())) {
                    return certInfo;
                }
            }
        }
        return null;
    }

    /**
     * Reads the persisted session result on every call, so the helper reflects the current stored
     * state rather than a snapshot kept here.
     */
    public static SessionAuthHelper sessionAuthFor(String userId) {
        PersistenceHelper persistenceHelper = PersistenceHelper.getInstance();
        SessionAuthResult sessionAuthResult = persistenceHelper.getSessionAuthResult(userId);
        return new SessionAuthHelper(sessionAuthResult);
    }

    /**
     * The first element of the result is the pass flag; uploadLogs reads it through
     * checkResult.first.
     */
    public static CheckResult<Boolean, String, String, String> checkSession(String userId){
        return sessionAuthFor(userId).check();
    }

    public static QrCodeAuthHelper qrAuthFor(String userId, String cityId) {
        PersistenceHelper persistenceHelper = PersistenceHelper.getInstance();
        QrCodeAuthResult qrCodeAuthResult = persistenceHelper.getQrCodeAuthResult(userId, cityId);
        return new QrCodeAuthHelper(qrCodeAuthResult);
    }

    /**
     * Builds a helper over the cached QR authorization for the user and city, then checks it
     * against the requested service scope.
     */
    public static CheckResult<Boolean,String,Boolean, Boolean> checkQrAuth(String userId,
                                                                                  String cityId,
                                                                                  String serviceScope) {
        QrCodeAuthHelper authHelper = qrAuthFor(userId, cityId);
        return authHelper.check(userId, cityId, serviceScope);
    }

    /**
     * 生成二维码
     */
    public static QrCodeResult generateQrCode(String userId,
                                              String cityId,
                                              String longitude,
                                              String latitude,
                                              String serviceScope,
                                              CertInfo certInfo) {

        // Only userId, cityId and certInfo are passed on to generation.
        if (ValidateUtil.isEmpty(userId)) {
            return null;
        }
        if (ValidateUtil.isEmpty(certInfo)) {
            return null;
        }
        return generateWithCert(userId, cityId, longitude, latitude, certInfo);
    }

    /**
     * Returns null when inputs are missing, when the factory rejects the certificate, or when the
     * generated result has no QR data, so a non-null return always carries data.
     */
    private static QrCodeResult generateWithCert(String userId,
                                                 String cityId,
                                                 String longitude,
                                                 String latitude,
                                                 CertInfo certInfo) {
        if (ValidateUtil.isEmpty(userId)) {
            return null;
        }
        if (ValidateUtil.isEmpty(certInfo)) {
            return null;
        }
        QrCodeGenerator generator = null;
        try {
            generator = QrCodeGeneratorFactory.getInstance().getGenerator(certInfo);
        } catch (IllegalArgumentException e) {
            String message = e.getMessage();
            Log.e("CONCURRENT", String.format("ThreadId:%s, %s %s", Thread.currentThread().getId(), "Generator unsuppot", message));
        }
        if (ValidateUtil.isEmpty(generator)) {
            return null;
        }
        QrCodeResult result = generator.generate(userId, cityId, certInfo);
        if (null == result || TextUtils.isEmpty(result.getQrcodeData())) {
            return null;
        }
        return result;
    }


    public static void generateQrCodeAsync(String js,
                                           String userId,
                                           String cityId,
                                           String longitude,
                                           String latitude,
                                           String serviceScope,
                                           CertInfo certInfo,
                                           Consumer2<QrCodeResult> onSuccess,
                                           BiConsumer<String, String> onFailure) {

        // Only the user id and certificate are required to queue the task. The js is passed
        // through unchecked.
        if (!ValidateUtil.isEmpty(userId) && !ValidateUtil.isEmpty(certInfo)) {
            // The request is handed to NoopQrCodeCreator's shared instance, and the outcome is
            // reported asynchronously through onSuccess or onFailure.
            NoopQrCodeCreator queue = NoopQrCodeCreator.getInstance();
            queue.createAsync(js, userId, cityId, certInfo, onSuccess, onFailure);
            return;
        }
        // Missing inputs are reported at once through onFailure with the parameter-error code and
        // message; with a null onFailure they are dropped without notice.
        if (onFailure != null) {
            onFailure.accept(ResultCode2.PARAMETER_ERROR.getCode(), ResultCode2.PARAMETER_ERROR.getMessage());
        }
    }


    /**
     * Guards run in order: context present, no upload recorded today, logging enabled, a stored
     * user id, and a passing session check. Each failed guard logs and returns. Only
     * uploadBasedOnCloud is run at the end.
     */
    public static void uploadLogs(final Context context) {
        if (null == context) {
            SdkLogger.warn("--> uploadLogNew 出现未知异常, context为空");
            return;
        }
        // Because a success callback saves the upload date, one successful file upload stops any
        // further attempt on the same day.
        boolean todayUploaded = BwtDataHelper.isUploadLogToday();
        if (todayUploaded) {
            SdkLogger.warn("--> uploadLogNew 日志今日已上传, 无需重复上传");
            return;
        }
        boolean logEnabled = Logger2.isLogEnabled();
        if (!logEnabled) {
            SdkLogger.warn("--> uploadLogNew 日志未打开, 请检查配置");
            return;
        }

        String userId = BwtDataHelper.getUserId();
        if (ValidateUtil.isEmpty(userId)) {
            logDebug("uploadLogNew currentUserId isNull");
            return;
        }
        CheckResult<Boolean, String, String, String> checkResult = checkSession(userId);
        boolean ok = checkResult.first;
        if (!ok) {
            logDebug("uploadLogNew 会话授权校验不通过");
            return;
        }

        // For each log file, builds a device-annotated record with the file's Base64 content and
        // posts it. On a successful response it records the upload date and deletes that file.
        Runnable defaultHandler = () -> {
            List<File> files = Logger2.getLogFiles();
            if (files != null && !files.isEmpty()) {
                for (File file : files) {
                    BWTLogInfo bwtLogInfo = buildLogInfo(context, file.getName(), encodeFileBase64(file));
                    RideCodeApi2.uploadLog(
                            bwtLogInfo
                            , resp -> {
                                // 操作成功
                                SdkLogger.info("-->日志上传成功 删除日志");
                                if (!ValidateUtil.isEmpty(resp)) {
                                    if (resp.isSuccessfull()) {
                                        BwtDataHelper.saveUploadLogDate();
                                        file.delete();
                                    }
                                }
                            },
                            ex -> {
                                // 操作失败
                                Throwable cause = ex.getCause();
                                SdkLogger.info("-->日志上传失败 " + (ValidateUtil.isEmpty(cause) ? "" : cause.getMessage()));
                            }
                    );
                }
            } else {
                SdkLogger.warn("--> 本地无日志文件");
            }
        };
        // Sends each raw log file through FileUploader. A successful response records the upload
        // date and deletes the file. A failed response is logged as JSON and the file is kept for
        // a later attempt.
        Runnable uploadBasedOnCloud = () -> {
            List<File> files = Logger2.getLogFiles();
            if (files != null && !files.isEmpty()) {
                for (File file : files) {
                    FileUploader.upload(file,
                            response -> {
                                if (response.isSuccess()) {
                                    BwtDataHelper.saveUploadLogDate();
                                    file.delete();
                                } else {
                                    SdkLogger.info("-->日志上传失败 " + JsonUtil2.toJson(response));
                                }
                            },
                            ee -> {
                                // 操作失败
                                Throwable cause = ee.getCause();
                                SdkLogger.info("-->日志上传失败 " + (ValidateUtil.isEmpty(cause) ? "" : cause.getMessage()));
                            }
                    );
                }
            } else {
                SdkLogger.warn("--> 本地无日志文件");
            }
        };

        uploadBasedOnCloud.run();
    }

    /**
     * Collects IMEI, IMSI and MAC and persists them, so later calls to buildLogInfo reuse the
     * stored copy instead of querying the device again.
     */
    private static UserDeviceInfo collectDeviceInfo(Context context) {
        UserDeviceInfo userDeviceInfo = new UserDeviceInfo();
        String imei = AppInfoUtil.getImei(context);
        String imsi = AppInfoUtil.getImsi(context);
        String mac = AppInfoUtil.getMac(context);
        userDeviceInfo.setMAC(mac);
        userDeviceInfo.setIMSI(imsi);
        userDeviceInfo.setIMEI(imei);

        BwtDataHelper.saveUserDeviceInfo(userDeviceInfo);
        return userDeviceInfo;
    }

    /**
     * Gathers user, device, network, disk and display details into the log record. Device info is
     * loaded from storage, or collected on first use.
     */
    private static BWTLogInfo buildLogInfo(Context context,String logFileName,String logContent) {

        String userId = BwtDataHelper.getUserId();
        String phone = AppInfoUtil.getPhone(context);
        UserDeviceInfo userDeviceInfo = BwtDataHelper.getUserDeviceInfo();
        userDeviceInfo = userDeviceInfo == null ? collectDeviceInfo(context) : userDeviceInfo;
        // deviceId
        String deviceId = AuthCallBackManager.deviceId;
        deviceId = (ValidateUtil.isEmpty(deviceId)) ? AppInfoUtil.getDeviceId(context) : deviceId;
        AuthCallBackManager.deviceId = deviceId;

        String[] info = AppInfoUtil.getDiskInfo();
        // Any connection that is not Wi-Fi is labelled "4G".
        String sourceType = AppInfoUtil.isWifi(context) ? "WIFI":"4G";
        String[] locationInfo = BwtDataHelper.getLocation();
        String cityId = BwtDataHelper.getCityId() + "";
        String packageName = context.getPackageName();
        String appName = "";
        String version = AppInfoUtil.getVersionName(context);
        String versionCode = AppInfoUtil.getVersionCode(context) + "";
        String jailbreaking = AppInfoUtil.isJailbroken() ? "1" : "0";
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        // Formatted as width*height in pixels, for example 1080*1920.
        String resolution = w+"*"+h;

        BWTLogInfo bwtLogInfo = new BWTLogInfo();
        bwtLogInfo.setUserId(userId);
        bwtLogInfo.setPhone(phone);
        bwtLogInfo.setCityId(cityId);
        bwtLogInfo.setAppName(appName);
        bwtLogInfo.setVersion(version);
        bwtLogInfo.setVersionCode(versionCode);
        bwtLogInfo.setDeviceId(deviceId);
        bwtLogInfo.setBundleId(packageName);
        bwtLogInfo.setSourceType(sourceType);
        bwtLogInfo.setImei(userDeviceInfo.getIMEI());
        bwtLogInfo.setImsi(userDeviceInfo.getIMSI());
        bwtLogInfo.setMac(userDeviceInfo.getMAC());
        bwtLogInfo.setJailbreaking(jailbreaking);
        bwtLogInfo.setResolution(resolution);
        bwtLogInfo.setFile(logFileName);
        bwtLogInfo.setLogName(logContent);
        // Disk entries missing from the returned array are sent as "-1".
        bwtLogInfo.setTotalDisk(info.length > 0 ? info[0] : "-1");
        bwtLogInfo.setUsedDisk(info.length > 1 ? info[1] : "-1");
        bwtLogInfo.setLng(info.length > 0 ? locationInfo[0] : "-1");
        bwtLogInfo.setLat(info.length > 1 ? locationInfo[1] : "-1");
        return bwtLogInfo;
    }

    /**
     * Returns an empty string for a null or missing file. NO_WRAP keeps the Base64 output on a
     * single line, without line breaks.
     */
    private static String encodeFileBase64(File file) {
        if (null != file) {
            if(file.exists()){
                byte[] bytes = readFileBytes(file);
                return Base64Helper.encodeToString(bytes, Base64.NO_WRAP);
            }
        }
        return "";
    }
    /**
     * Copies the file through a 1 KB buffer into memory. Returns null if opening or reading fails.
     * Both streams are closed in finally, whatever the outcome.
     */
    private static byte[] readFileBytes(File file) {
        FileInputStream fis = null;
        byte[] bytes = null;
        ByteArrayOutputStream bos = null;

        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }
            bytes = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bytes;
    }
    /**
     * A blank format returns an empty string; otherwise the current time is formatted in the
     * default locale and time zone.
     */
    public static String formatNow(String format){
        return ValidateUtil.isNotBlank(format) ? new SimpleDateFormat(format).format(new Date()) : "";
    }
    /**
     * Same blank-format rule as formatNow, applied to the given date.
     */
    public static String formatDate(Date date,String format){
        return ValidateUtil.isNotBlank(format) ? new SimpleDateFormat(format).format(date) : "";
    }

    /**
     * Empty input counts as expired. Because parseTimestamp returns 0 on a bad string, unparsable
     * input is also expired, since 0 is always less than the current time.
     */
    public static final boolean isExpired(String timeString) {
        if (ValidateUtil.isEmpty(timeString)) {
            return true;
        }
        Long timestamp = parseTimestamp(timeString);
        return timestamp < System.currentTimeMillis();
    }



    /**
     * Blank content returns null. Otherwise the AES key is first derived by encrypting one fixed
     * string under another, and the content is then encrypted with that derived key.
     */
    public static final String encryptSensitive(String content) {
        if (ValidateUtil.isNotBlank(content)) {
            String aseKey = AesCipher.aesCrypt("/0wtEST2pTR0aVkickOXUWLvK0zRH9BD4mMU0DNtcEe=", "YOUR_AES_KEY");
            return AesCipher.aesCrypt(content, aseKey);
        }
        return null;
    }


    public static boolean isValid(String appName,String version,String clientType,String token){
        return true;
    }

    /**
     * A null body is digested as an empty string, and the digest is then encrypted with the trust
     * token.
     */
    public static String digestAndSign(String body,String trustToken) {
        String digest = FileUtil2.digest((body == null ? "" : body));
        return CipherUtil.encrypt(digest, trustToken);
    }


    /**
     * Returns null when any argument is empty or UTF-8 encoding fails. Only the exact string "RSA"
     * selects RSA; any other value, including "rsa", is signed with SM2.
     */
    public static String signData(String data, String privateKey, String signType) {
        if (!ValidateUtil.allNotEmpty(new String[]{signType, data, privateKey})) {
            logDebug(String.format("for sign!!! params is empty!!!! signature is null!!!! \n {signType:%s , data:%s }",signType,data));
            return null;
        }
        String signature = null;
        byte[] dData = {};
        try {
            dData = data.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        if("RSA".equals(signType)) {
            signature = CipherUtil.signRsa(dData, privateKey);
        } else {
            signature = CipherUtil.signSm2(dData, privateKey);
        }
        if(ValidateUtil.isEmpty(signature)){
            logDebug(String.format("for sign!!!  signature is null!!!! \n {signType:%s , data:%s }",signType,data));
        }
        return signature;
    }

    /**
     * An empty signType falls back to the type stored in TextCache. The RSA/SM2 dispatch matches
     * signData, and any missing body, signature or key gives false.
     */
    public static boolean verifySignature(String body,
                                          String sign,
                                          String publicKey,
                                          String signType) {
        if (ValidateUtil.isEmpty(signType)) {
            signType = TextCache.getAuthSignature();
        }

        if(!ValidateUtil.allNotEmpty(new String[]{body, sign, publicKey})){
            return false;
        }
        if ("RSA".equals(signType)) {
            return CipherUtil.verifyRsa(body, sign, publicKey);
        } else {
            return CipherUtil.verifySm2(body, sign, publicKey);
        }
    }

    /**
     * Sizes a single buffer from file.length() and fills it with one read call. For a missing file
     * the length is 0, so the FileNotFoundException is printed and an empty string is returned.
     */
    public static String readFileText(String fileName) {
        File file = new File(fileName);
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
     * Examples: "a" becomes "a/", "a/" is unchanged, and an empty or null input gives "".
     */
    public static String ensureTrailingSlash(String src) {
        if (ValidateUtil.isEmpty(src)) {
            return "";
        }
        return (src.endsWith("/") ? src : (src + "/"));
    }

    /**
     * 字符串连接拼接 url 结束符问题；
     */
    public static String joinPath(String srcUrl, String subPath) {
        if (!ValidateUtil.allNotEmpty(new String[]{srcUrl, subPath})) {
            return ensureTrailingSlash(srcUrl);
        }
        if (!srcUrl.endsWith("/")) {
            srcUrl = srcUrl + "/";
        }
        subPath = subPath.startsWith("/") ? subPath.substring(1, subPath.length()) : subPath;
        return ensureTrailingSlash(srcUrl + subPath);
    }

    // SM2 时将 Base64 编码的两个值转为十六进制，其余原样返回
    private static Pair<String, String> encryptPair(String algo,
                                                       String key,
                                                       String value
    ){
        // Only the exact spellings "SM2" and "sm2" trigger conversion, so "Sm2" passes through
        // unchanged. An empty key or value also returns the inputs as given.
        if ((ValidateUtil.isEqual("SM2", algo) || ValidateUtil.isEqual("sm2", algo)) && ValidateUtil.allNotEmpty(new String[]{key, value})) {
            String keyHex = DataEncoder.toHex(Base64Helper.decode(key ,Base64.NO_WRAP));
            String valueHex = DataEncoder.toHex(Base64Helper.decode(value,Base64.NO_WRAP));
            return new Pair<>(keyHex,valueHex);
        }
        return new Pair<>(key, value);
    }
}
