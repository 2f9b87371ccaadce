/*
 * Builds and sends the user account requests: registration, login by SMS code or password,
 * password reset and setup, phone change, SMS code send and check, and third-party authorization,
 * login and binding. Each public method puts its fields in a string map, turns the map into one
 * JSON string, and derives headers from that string plus an optional per-call AES key. It then
 * calls the matching UserService method and returns an Observable that makes the request on the io
 * scheduler and delivers results on the Android main thread. Device details travel as a nested
 * JSON string under device_info_str.
 */
package com.torderix.metro.usermanager.api.bas;

import android.os.Build;

import com.torderix.metro.basebiz.api.Util;
import com.torderix.metro.network.BaseApi;
import com.torderix.metro.network.utils.HttpReqParamUtil;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.usermanager.entity.bas.AuthRequestUrlEntity;
import com.torderix.metro.usermanager.entity.bas.CheckPhoneThirdBindEntity;
import com.torderix.metro.usermanager.entity.bas.DeviceInfo;
import com.torderix.metro.usermanager.entity.bas.LoginEntity;
import com.torderix.metro.usermanager.entity.bas.RegisteEntity;
import com.torderix.metro.usermanager.entity.bas.SmsTokenEntity;
import com.torderix.metro.usermanager.entity.bas.ThirdBindAndLoginEntity;
import com.torderix.metro.usermanager.entity.bas.ThirdLoginEntity;
import com.torderix.metro.usermanager.utils.DeviceUtil;
import com.hjy.encryption.Aes;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static members, and the UserService proxy is requested from getExtendService every
 * time getUserService runs.
 */
public class UserApi extends BaseApi {
    /**
     * 发送验证码代表登录
     */
    public static final String CODEFLAG_LOGIN = "0";
    /**
     * 发送验证码代表注册
     */
    public static final String CODEFLAG_REGIST = "1";
    /**
     * 发送验证码代表找回密码
     */
    public static final String CODEFLAG_FINDPWD = "2";
    /**
     * 发送验证码代表初始化密码
     */
    public static final String CODEFLAG_INITPWD = "3";

    /**
     * 发送验证码代表换手机
     */
    public static final String CODEFLAG_CHANGEPHONE = "4";

    /**
     * 发送验证码代表约好友
     */
    public static final String CODEFLAG_SHARE = "5";

    /**
     * 发送验证码代表重置密码
     */
    public static final String CODEFLAG_RESETPWD = "8";

    /**
     * Public IP that buildCommParams sends as sourceIp; it is looked up once, reused by later
     * calls, and looked up again only while it is still empty. getDevinceInfoJsonStr does not read
     * it and sends the local address instead.
     */
    private static String NET_IP = "";

    private static UserService getUserService() {
        return getExtendService(UserService.class);
    }

    /**
     * 注册
     *
     * @param mobilePhone
     * @param password
     * @param token
     * @return
     */
    public static Observable<BaseResponse<RegisteEntity>> doRegister(String mobilePhone, String password, String token, DeviceInfo
            deviceInfoEntity) {
        // All map, JSON and device-info building here runs on the caller's thread when the method
        // is invoked; subscribeOn only moves the network request itself to io.
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", mobilePhone);
        // A fresh key per call, generated first because the same key must both encrypt the
        // password and be passed to getExtendHeaderMap below.
        String aesKey = HttpReqParamUtil.genAesKey();
        params.put("password", Aes.encryptByECBPKCS5(password, aesKey));
        params.put("sms_token", token);
        params.put("device_info_str", getDevinceInfoJsonStr(deviceInfoEntity));
        // The body is fixed here; a put after this line would reach neither the body nor the
        // headers derived from it.
        String strJson = strMapToJson(params);
        Map<String, String> headParams = getExtendHeaderMap(strJson, aesKey);
        return getUserService().register(headParams, strJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 验证码登录
     *
     * @param mobilePhone
     * @param smsCode
     * @return
     */
    public static Observable<BaseResponse<LoginEntity>> doLoginByCode(String mobilePhone, String smsCode, DeviceInfo deviceInfoEntity) {
        // No field is encrypted, so null is passed in place of an AES key when the headers are
        // built.
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", mobilePhone);
        params.put("sms_code", smsCode);
        params.put("device_info_str", getDevinceInfoJsonStr(deviceInfoEntity));
        String strJson = strMapToJson(params);
        Map<String, String> headParams = getExtendHeaderMap(strJson, null);
        return getUserService().loginByCode(headParams, strJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 密码登录
     *
     * @param mobilePhone
     * @param password
     * @return
     */
    public static Observable<BaseResponse<LoginEntity>> doLoginByPwd(String mobilePhone, String password, DeviceInfo deviceInfoEntity) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", mobilePhone);
        // Same order as doRegister: the key is generated, used for the password, then handed to
        // the header builder with the finished JSON.
        String aesKey = HttpReqParamUtil.genAesKey();
        params.put("password", Aes.encryptByECBPKCS5(password, aesKey));
        params.put("device_info_str", getDevinceInfoJsonStr(deviceInfoEntity));
        String strJson = strMapToJson(params);
        Map<String, String> headParams = getExtendHeaderMap(strJson, aesKey);
        return getUserService().loginByPwd(headParams, strJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 密码找回
     *
     * @param mobilePhone
     * @param tokenId
     * @param newPassword
     * @return
     */
    public static Observable<BaseResponse> changePwd(String mobilePhone, String tokenId, String newPassword) {
        // Sends mobile_phone, sms_token and the encrypted new_password to the modify-password path
        // through resetPwd.
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", mobilePhone);
        String aesKey = HttpReqParamUtil.genAesKey();

        params.put("sms_token", tokenId);
        params.put("new_password", Aes.encryptByECBPKCS5(newPassword, aesKey));


        String strJson = strMapToJson(params);
        Map<String, String> headParams = getExtendHeaderMap(strJson, aesKey);
        return getUserService().resetPwd(headParams, strJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 初始密码
     *
     * @param mobilePhone
     * @param smsToken
     * @param password
     * @return
     */
    public static Observable<BaseResponse> initPwd(String mobilePhone, String smsToken, String password) {
        // Same body shape and key handling as changePwd; only the endpoint differs, find-password
        // through UserService.initPwd.
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", mobilePhone);

        params.put("sms_token", smsToken);
        String aesKey = HttpReqParamUtil.genAesKey();

        params.put("new_password", Aes.encryptByECBPKCS5(password, aesKey));


        String strJson = strMapToJson(params);
        Map<String, String> headParams = getExtendHeaderMap(strJson, aesKey);
        return getUserService().initPwd(headParams, strJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改用户手机号
     *
     * @param phone
     * @param smsCode
     * @return
     */
    public static Observable<BaseResponse> modifyUserPhone(String phone, String smsCode) {
        // Sends the raw SMS code rather than a token, and no field is encrypted.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile_phone", phone);
        params.put("sms_code", smsCode);


        String strJson = strMapToJson(params);
        Map<String, String> headParams = getExtendHeaderMap(strJson, null);
        return getUserService().modifyUserPhone(headParams, strJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 验证验证码
     *
     * @param type
     * @param mobilePhone
     * @param smsCode
     * @return
     */
    public static Observable<BaseResponse<SmsTokenEntity>> checkCode(String type, String mobilePhone, String smsCode) {
        // type goes out as sms_type; the CODEFLAG constants give such values, e.g.
        // CODEFLAG_FINDPWD sends "2".
        Map<String, String> params = new HashMap<>();
        params.put("sms_type", type);
        params.put("mobile_phone", mobilePhone);
        params.put("sms_code", smsCode);
        // This key encrypts no field of the body; it is only handed to getExtendHeaderMap with the
        // JSON.
        String aesKey = HttpReqParamUtil.genAesKey();

        String strJson = strMapToJson(params);
        Map<String, String> headParams = getExtendHeaderMap(strJson, aesKey);
        return getUserService().checkCode(headParams, strJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取手机验证码
     *
     * @param mobilePhone
     * @param type
     * @return
     */
    public static Observable<BaseResponse> sendVerifyCode(String mobilePhone, String type) {
        // Asks the server to send an SMS code; the response carries no typed data.
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", mobilePhone);
        params.put("sms_type", type);


        String strJson = strMapToJson(params);
        Map<String, String> headParams = getExtendHeaderMap(strJson, null);
        return getUserService().sendCode(headParams, strJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests an authorization URL for the given open_type, with no encrypted field.
     */
    public static Observable<BaseResponse<AuthRequestUrlEntity>> authRequestUrl(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("open_type", type);
        String strJson = strMapToJson(params);
        Map<String, String> headParams = getExtendHeaderMap(strJson, null);
        return getUserService().authRequestUrl(headParams, strJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Device info is gathered by buildCommParams only when the chain is subscribed, then flatMap
     * turns that one map into the login request. Because the chain subscribes on io, the IP lookup
     * and the request both run off the main thread. If no map arrives within 15 seconds, the chain
     * ends with a timeout error and no request is sent.
     */
    public static Observable<BaseResponse<ThirdLoginEntity>> thirdLogin(final String authCode, final String type, final String opendId, final DeviceInfo deviceInfoEntity) {
        return buildCommParams(deviceInfoEntity).flatMap(new Function<Map<String, String>, ObservableSource<BaseResponse<ThirdLoginEntity>>>() {
            @Override
            public ObservableSource<BaseResponse<ThirdLoginEntity>> apply(Map<String, String> commParams) throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("auth_code", authCode);
                params.put("open_type", type);
                params.put("open_id", opendId);
                // The device map is nested as a JSON string, not as an object, in the same form
                // getDevinceInfoJsonStr produces for the other calls.
                params.put("device_info_str", strMapToJson(commParams));
                String strJson = strMapToJson(params);
                Map<String, String> headParams = getExtendHeaderMap(strJson, null);
                return getUserService().thirdLogin(headParams, strJson);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Asks whether the phone already has a binding for the given open_type, with no encrypted
     * field.
     */
    public static Observable<BaseResponse<CheckPhoneThirdBindEntity>> checkPhoneThirdBind(String phone, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", phone);
        params.put("open_type", type);
        String strJson = strMapToJson(params);
        Map<String, String> headParams = getExtendHeaderMap(strJson, null);
        return getUserService().checkPhoneThirdBind(headParams, strJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Same two-step chain as thirdLogin, but it identifies the user by phone and sms_token instead
     * of an auth code.
     */
    public static Observable<BaseResponse<ThirdBindAndLoginEntity>> thirdBindAndLogin(final String sms_token, final String phone, final String type, final String opendId,
                                                                                      final DeviceInfo deviceInfoEntity) {


        return buildCommParams(deviceInfoEntity).flatMap(new Function<Map<String, String>, ObservableSource<BaseResponse<ThirdBindAndLoginEntity>>>() {


            @Override
            public ObservableSource<BaseResponse<ThirdBindAndLoginEntity>> apply(Map<String, String> commParams) throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("sms_token", sms_token);
                params.put("open_type", type);
                params.put("mobile_phone", phone);
                params.put("open_id", opendId);
                params.put("device_info_str", strMapToJson(commParams));
                String strJson = strMapToJson(params);
                Map<String, String> headParams = getExtendHeaderMap(strJson, null);
                return getUserService().thirdBindAndLogin(headParams, strJson);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * deviceInfoEntity must not be null, or the first getter throws NullPointerException.
     * Util.readDiskSize must return at least two entries, index 0 for total and index 1 for used.
     * Unlike buildCommParams, sourceIp here is the local address and nothing is cached.
     */
    private static String getDevinceInfoJsonStr(DeviceInfo deviceInfoEntity) {
        Map<String, String> params = new HashMap<>();
        params.put("bundle_id", deviceInfoEntity.getBundleId());
        params.put("push_token", SharePreference.getInstance().getPushToken());
        params.put("device_type", deviceInfoEntity.getTermType());
        params.put("device_id", SharePreference.getInstance().getDeviceToken());
        params.put("imsi", deviceInfoEntity.getImsi());
        params.put("imei", deviceInfoEntity.getImei());
        params.put("mobileBrand", Build.BRAND);
        params.put("sourceType", deviceInfoEntity.getSourceType());
        params.put("longitude", deviceInfoEntity.getLongitude());
        params.put("latitude", deviceInfoEntity.getLatitude());
        params.put("systemVersion", DeviceUtil.transformSystemVersionToName(Build.VERSION.SDK_INT));
        params.put("sourceIp", Util.getLocalIpAddress());
        String[] disk = Util.readDiskSize();
        params.put("totalDisk", disk[0]);
        params.put("usedDisk", disk[1]);
        params.put("appName", deviceInfoEntity.getAppName());
        params.put("city_name", CityManager.getCurrCityName());
        params.put("appVersion", deviceInfoEntity.getAppVersion());
        params.put("appVersionCode", deviceInfoEntity.getAppVersionCode());
        params.put("macAddress", deviceInfoEntity.getMacAddress());
        // Putting systemVersion again replaces the earlier entry with the same value, so the JSON
        // holds a single systemVersion key.
        params.put("systemVersion", DeviceUtil.transformSystemVersionToName(Build.VERSION.SDK_INT));
        return strMapToJson(params);
    }
    
    /**
     * Collecting device info is deferred until subscription so that it runs on io. The Observable
     * emits exactly one map and completes, or it errors if a getter or lookup throws. Because of
     * timeout(15, SECONDS), it fails with a TimeoutException if nothing is emitted within 15
     * seconds.
     */
    private static Observable<Map<String, String>> buildCommParams(final DeviceInfo deviceInfoEntity) {
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("bundle_id", deviceInfoEntity.getBundleId());
                params.put("push_token", SharePreference.getInstance().getPushToken());
                params.put("device_type", deviceInfoEntity.getTermType());
                params.put("device_id", SharePreference.getInstance().getDeviceToken());
                params.put("imsi", deviceInfoEntity.getImsi());
                params.put("imei", deviceInfoEntity.getImei());
                params.put("mobileBrand", Build.BRAND);
                params.put("sourceType", deviceInfoEntity.getSourceType());
                params.put("longitude", deviceInfoEntity.getLongitude());
                params.put("latitude", deviceInfoEntity.getLatitude());
                params.put("systemVersion", DeviceUtil.transformSystemVersionToName(Build.VERSION.SDK_INT));
                // The lookup runs only while the cache is empty; an empty result leaves it empty,
                // so the next call tries again.
                if (StringUtil.isEmpty(NET_IP)) {
                    NET_IP = NetUtil.getNetIp();
                }
                params.put("sourceIp", NET_IP);
                String[] disk = Util.readDiskSize();
                params.put("totalDisk", disk[0]);
                params.put("usedDisk", disk[1]);
                params.put("appName", deviceInfoEntity.getAppName());
                params.put("city_name", CityManager.getCurrCityName());
                params.put("appVersion", deviceInfoEntity.getAppVersion());
                params.put("appVersionCode", deviceInfoEntity.getAppVersionCode());
                params.put("macAddress", deviceInfoEntity.getMacAddress());
                params.put("systemVersion", DeviceUtil.transformSystemVersionToName(Build.VERSION.SDK_INT));
                // One onNext followed by onComplete means flatMap issues exactly one request.
                emitter.onNext(params);
                emitter.onComplete();
            }
        }).timeout(15, TimeUnit.SECONDS).subscribeOn(Schedulers.io());
    }
}
