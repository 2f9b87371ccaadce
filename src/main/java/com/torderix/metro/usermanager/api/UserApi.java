package com.torderix.metro.usermanager.api;

import android.text.TextUtils;

import com.torderix.metro.network.BaseApi;
import com.torderix.metro.network.utils.HttpReqParamUtil;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.usermanager.entity.CheckCodeEntity;
import com.torderix.metro.usermanager.entity.DeviceInfoEntity;
import com.torderix.metro.usermanager.entity.LoginResultInfo;
import com.google.gson.Gson;
import com.hjy.encryption.Aes;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The old user API, used while LoginManager's new-API switch is off. Passwords travel AES
 * encrypted with a fresh key, which goes to the server in the signed headers.
 */
public class UserApi extends BaseApi {

    /**
     * Terminal type of this app in the login requests: "0" is Android.
     */
    private static final String TERM_TYPE_ANDROID = "0";

    private static UserService getUserService() {
        return getService(UserService.class);
    }

    /**
     * 获取手机验证码
     *
     * @param userId      当前用户id，未登录的流程传null
     * @param mobilePhone 手机号
     * @param type        验证码类型
     * @param referCode   推荐码，没有时传空串
     * @return
     */
    public static Observable<BaseResponse> sendVerifyCode(String userId, String mobilePhone, String type, String referCode) {
        Map<String, String> params = new HashMap<>();
        // Flows that run before login have no user id; the key is then left out.
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        params.put("mobile_phone", mobilePhone);
        params.put("code_type", type);
        if (!TextUtils.isEmpty(referCode)) {
            params.put("refer_code", referCode);
        }
        String bodyJson = strMapToJson(params);
        Map<String, String> headerMap = getHeaderMap(bodyJson, null);
        return getUserService().sendVerifyCode(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 校验验证码，成功时返回后续修改密码所需的身份id
     *
     * @param userId
     * @param type
     * @param mobilePhone
     * @param code
     * @return
     */
    public static Observable<BaseResponse<CheckCodeEntity>> checkCode(String userId, String type, String mobilePhone, String code) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        params.put("code_type", type);
        params.put("mobile_phone", mobilePhone);
        params.put("code", code);
        String bodyJson = strMapToJson(params);
        Map<String, String> headerMap = getHeaderMap(bodyJson, null);
        return getUserService().checkCode(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 验证码登录，未注册的手机号由服务端直接注册
     *
     * @param mobilePhone
     * @param code
     * @param deviceToken  设备token
     * @param pushToken    推送token
     * @param bundleId     包名
     * @param deviceInfo   设备信息
     * @return
     */
    public static Observable<BaseResponse<LoginResultInfo>> doLoginByCode(String mobilePhone, String code, String deviceToken,
                                                                          String pushToken, String bundleId, DeviceInfoEntity deviceInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", mobilePhone);
        params.put("code", code);
        putTerminalParams(params, deviceToken, pushToken, bundleId, deviceInfo);
        String bodyJson = strMapToJson(params);
        Map<String, String> headerMap = getHeaderMap(bodyJson, null);
        return getUserService().loginByCode(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 密码登录
     *
     * @param mobilePhone
     * @param password
     * @param deviceToken
     * @param pushToken
     * @param bundleId
     * @param deviceInfo
     * @return
     */
    public static Observable<BaseResponse<LoginResultInfo>> doLoginByPwd(String mobilePhone, String password, String deviceToken,
                                                                         String pushToken, String bundleId, DeviceInfoEntity deviceInfo) {
        Map<String, String> params = new HashMap<>();
        String aesKey = HttpReqParamUtil.genAesKey();
        params.put("mobile_phone", mobilePhone);
        params.put("password", Aes.encryptByECBPKCS5(password, aesKey));
        putTerminalParams(params, deviceToken, pushToken, bundleId, deviceInfo);
        String bodyJson = strMapToJson(params);
        Map<String, String> headerMap = getHeaderMap(bodyJson, aesKey);
        return getUserService().loginByPwd(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询手机号是否已注册
     *
     * @param mobilePhone
     * @return true：已注册
     */
    public static Observable<BaseResponse<Boolean>> checkRegistration(String mobilePhone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", mobilePhone);
        String bodyJson = strMapToJson(params);
        Map<String, String> headerMap = getHeaderMap(bodyJson, null);
        return getUserService().checkRegistration(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改用户信息，只提交传入的字段
     *
     * @param infos
     * @return
     */
    public static Observable<BaseResponse> modifyUserInfo(Map<String, String> infos) {
        String bodyJson = strMapToJson(infos);
        Map<String, String> headerMap = getHeaderMap(bodyJson, null);
        return getUserService().modifyUserInfo(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 找回或修改密码
     *
     * @param mobilePhone
     * @param newPassword
     * @param code        短信验证码
     * @param authId      校验验证码时返回的身份id
     * @return
     */
    public static Observable<BaseResponse> changePwd(String mobilePhone, String newPassword, String code, String authId) {
        Map<String, String> params = new HashMap<>();
        String aesKey = HttpReqParamUtil.genAesKey();
        params.put("mobile_phone", mobilePhone);
        params.put("new_password", Aes.encryptByECBPKCS5(newPassword, aesKey));
        params.put("code", code);
        params.put("auth_id", authId);
        String bodyJson = strMapToJson(params);
        Map<String, String> headerMap = getHeaderMap(bodyJson, aesKey);
        return getUserService().changePwd(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登录后设置初始密码
     *
     * @param mobilePhone
     * @param password
     * @return
     */
    public static Observable<BaseResponse> initPwd(String mobilePhone, String password) {
        Map<String, String> params = new HashMap<>();
        String aesKey = HttpReqParamUtil.genAesKey();
        params.put("mobile_phone", mobilePhone);
        params.put("password", Aes.encryptByECBPKCS5(password, aesKey));
        String bodyJson = strMapToJson(params);
        Map<String, String> headerMap = getHeaderMap(bodyJson, aesKey);
        return getUserService().initPwd(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The terminal block both login calls send: device and push tokens, package name and the
     * device details as one JSON string.
     */
    private static void putTerminalParams(Map<String, String> params, String deviceToken, String pushToken,
                                          String bundleId, DeviceInfoEntity deviceInfo) {
        params.put("term_type", TERM_TYPE_ANDROID);
        params.put("term_token", deviceToken);
        params.put("push_token", pushToken);
        params.put("bundle_id", bundleId);
        params.put("device_info", new Gson().toJson(deviceInfo));
    }
}
