package stub.backend;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the backend stand-in: accounts (register, log in, passwords, fingerprint, profile,
 * third-party login). The old user API (msx/app/user/...) is the app's live path; the bas gateway
 * serves the SMS codes, third-party login and binding that the bind flow uses. SMS codes are
 * 4 digits (the app's code pages take 4), kept and checked by State; passwords are kept hashed.
 * <p>
 * Errors the login pages show in a dialog: 0100 number not registered, 0101 wrong password,
 * 0102 wrong or expired code, 0103 number already used; 0104 fingerprint login not enabled on
 * this device, 0106 third-party authorization invalid.
 * <p>
 * Avatars are uploaded through the upload service of HomeArea (getUpToken, form upload to "/");
 * modifyUserInfo keeps the key.
 * <p>
 * WeChat and Alipay sign-in can't finish without their apps; POST __stub/third-code stands in for
 * the provider authorizing one of its users: it returns the one-time code the provider's SDK hands
 * the app, which third-login exchanges for the user's open id.
 */
final class AccountArea implements Area {

    static final String NOT_REGISTERED = "0100";
    static final String WRONG_PASSWORD = "0101";
    static final String WRONG_CODE = "0102";
    static final String MOBILE_USED = "0103";
    static final String NO_FINGERPRINT = "0104";
    static final String AUTH_INVALID = "0106";

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Code types whose number must already have an account (finding, setting, resetting a password). */
    private static final List<String> PASSWORD_CODE_TYPES = Arrays.asList("2", "3", "8");
    private static final String CHANGE_PHONE_CODE_TYPE = "4";
    private static final long AUTH_TTL_MS = 10L * 60 * 1000;

    /** A passed code check: which number it is for, until when (auth_id of checkVerifyCode, sms_token of check-sms-code). */
    private static final class Pass {
        final String mobile;
        final long expiresAt;

        Pass(String mobile) {
            this.mobile = mobile;
            this.expiresAt = System.currentTimeMillis() + AUTH_TTL_MS;
        }
    }

    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, Pass> mPasses = new ConcurrentHashMap<>();
    /** One-time provider codes: code -> "openType:openId". */
    private final Map<String, String> mThirdCodes = new ConcurrentHashMap<>();
    /** "openType:openId" of third-party users who signed in but have no phone bound yet. */
    private final Map<String, Boolean> mPendingThird = new ConcurrentHashMap<>();
    /** "openType:openId" -> user id. */
    private final Map<String, String> mBindings = new ConcurrentHashMap<>();

    @Override
    public void register(Routes routes) {
        routes.api("msx/app/user/sendVerifyCode", this::sendVerifyCode)
                .api("msx/app/user/checkVerifyCode", this::checkVerifyCode)
                .api("msx/app/user/loginByCode", this::loginByCode)
                .api("msx/app/user/loginByPassword", this::loginByPassword)
                .api("msx/app/user/checkRegistration", this::checkRegistration)
                .api("msx/app/user/initPassword", this::initPassword)
                .api("msx/app/user/changePassword", this::changePassword)
                .api("msx/app/user/modifyUserInfo", this::modifyUserInfo)
                .api("msx/app/user/refreshUserInfo", this::refreshUserInfo)
                .api("msx/app/user/logout", this::logout)
                .api("msx/app/user/bindFingerPrint", this::bindFingerPrint)
                .api("msx/app/user/loginByFingerPrint", this::loginByFingerPrint)
                .api("bas/mc/v1/send-sms-code", this::sendSmsCode)
                .api("bas/mc/v1/check-sms-code", this::checkSmsCode)
                .api("bas/user/v1/auth-request-url", this::authRequestUrl)
                .api("bas/user/v2/third-login", this::thirdLogin)
                .api("bas/user/v1/check-phone-third-bind", this::checkPhoneThirdBind)
                .api("bas/user/v2/bind-third-login", this::bindThirdLogin)
                .post("__stub/third-code", this::thirdCode)
                .post("__stub/expire-sms", this::expireSms)
                .get("__stub/account", this::account);
    }

    // ------------------------------------------------------------------ old user API: codes

    /**
     * {user_id?, mobile_phone, code_type}: sends a 4 digit code. The app names the last user that
     * logged in on it even when logged out (finding a password), so user_id is not checked.
     */
    private Reply sendVerifyCode(Call call) {
        String mobile = mobile(call);
        String type = call.need("code_type");
        State.User owner = call.state().userByMobile(mobile);
        if (CHANGE_PHONE_CODE_TYPE.equals(type) && owner != null) {
            throw new ApiError(MOBILE_USED, "该手机号已被使用");
        }
        if (PASSWORD_CODE_TYPES.contains(type) && owner == null) {
            throw new ApiError(NOT_REGISTERED, "该手机号未注册");
        }
        call.state().sendSms(mobile, type, 4);
        return Reply.ok();
    }

    /** {code_type, mobile_phone, code}: checks the code; result {auth_id} for the password change. */
    private Reply checkVerifyCode(Call call) {
        String mobile = mobile(call);
        checkCode(call, mobile, call.need("code_type"), call.need("code"));
        return Reply.ok(single("auth_id", pass(mobile)));
    }

    // ------------------------------------------------------------------ old user API: log in

    /** {mobile_phone, code, ...}: logs in by a register or login code; a new number gets an account. */
    private Reply loginByCode(Call call) {
        String mobile = mobile(call);
        String code = call.need("code");
        if (!call.state().checkSms(mobile, "1", code) && !call.state().checkSms(mobile, "0", code)) {
            throw new ApiError(WRONG_CODE, "验证码错误或已过期");
        }
        State.User user = call.state().userByMobile(mobile);
        if (user == null) {
            user = call.state().addUser(mobile, null);
        }
        return loginResult(call, user);
    }

    /** {mobile_phone, password (encrypted), ...}. */
    private Reply loginByPassword(Call call) {
        String mobile = mobile(call);
        String password = call.decrypt("password");
        State.User user = registered(call, mobile);
        if (!user.checkPassword(password)) {
            throw new ApiError(WRONG_PASSWORD, "手机号或密码错误");
        }
        return loginResult(call, user);
    }

    /** {mobile_phone}: result true when the number has an account. */
    private Reply checkRegistration(Call call) {
        return Reply.ok(call.state().userByMobile(mobile(call)) != null);
    }

    /** {mobile_phone, password (encrypted)}: the logged-in user sets a password. */
    private Reply initPassword(Call call) {
        State.User user = call.requireUser();
        if (!user.mobile.equals(mobile(call))) {
            throw ApiError.badParams("mobile_phone");
        }
        user.setPassword(password(call, "password"));
        return Reply.ok();
    }

    /** {mobile_phone, new_password (encrypted), code, auth_id}: a new password after a code check. */
    private Reply changePassword(Call call) {
        String mobile = mobile(call);
        String password = password(call, "new_password");
        Pass pass = mPasses.remove(call.need("auth_id"));
        if (pass == null || !pass.mobile.equals(mobile) || pass.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(WRONG_CODE, "验证已失效，请重新获取验证码");
        }
        registered(call, mobile).setPassword(password);
        return Reply.ok();
    }

    // ------------------------------------------------------------------ old user API: profile

    /**
     * The logged-in user's fields that the body holds: nickname, sex (0-2), birthday (yyyy-MM-dd,
     * not in the future), profession, userImagePath (an upload key), or mobile_phone with the
     * change-phone code.
     */
    private Reply modifyUserInfo(Call call) {
        State.User user = call.requireUser();
        String nickname = call.str("nickname");
        if (nickname != null && (nickname.trim().isEmpty() || nickname.length() > 20)) {
            throw ApiError.badParams("nickname");
        }
        String sex = call.str("sex");
        if (sex != null && !sex.matches("[012]")) {
            throw ApiError.badParams("sex");
        }
        String birthday = call.str("birthday");
        if (birthday != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                format.setLenient(false);
                if (format.parse(birthday).after(new Date())) {
                    throw ApiError.badParams("birthday");
                }
            } catch (ParseException e) {
                throw ApiError.badParams("birthday");
            }
        }
        String image = call.str("userImagePath");
        String mobile = call.str("mobile_phone");
        if (mobile != null) {
            mobile = mobile(call);
            if (call.state().userByMobile(mobile) != null) {
                throw new ApiError(MOBILE_USED, "该手机号已被使用");
            }
            checkCode(call, mobile, CHANGE_PHONE_CODE_TYPE, call.need("code"));
            user.mobile = mobile;
        }
        if (nickname != null) {
            user.nickName = nickname;
        }
        if (image != null) {
            user.avatar = image;
        }
        putExtra(user, "sex", sex);
        putExtra(user, "birthday", birthday);
        putExtra(user, "profession", call.str("profession"));
        return Reply.ok();
    }

    /** Result {user, shareId, coupon_num, remain_card, remain_charge, pay_type} of the logged-in user. */
    private Reply refreshUserInfo(Call call) {
        State.User user = call.requireUser();
        Map<String, Object> u = oldUser(call, user);
        u.put("face_risk_open", 0);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user", u);
        r.put("shareId", user.id);
        r.put("coupon_num", 0);
        r.put("remain_card", 0);
        r.put("remain_charge", 0);
        r.put("pay_type", 0);
        return Reply.ok(r);
    }

    private Reply logout(Call call) {
        call.state().revokeToken(call.header("token"));
        return Reply.ok();
    }

    // ------------------------------------------------------------------ fingerprint

    /** {user_id, touch_device_id (encrypted MD5 of the device id)}: this device may log the user in. */
    private Reply bindFingerPrint(Call call) {
        State.User user = call.requireUser();
        if (!user.id.equals(call.need("user_id"))) {
            throw ApiError.badParams("user_id");
        }
        user.extra.put("touch_device_id", touchDeviceId(call));
        return Reply.ok();
    }

    /** {mobile_phone, touch_device_id, ...}: logs in the user who enabled fingerprint login on this device. */
    private Reply loginByFingerPrint(Call call) {
        State.User user = registered(call, mobile(call));
        if (!touchDeviceId(call).equals(user.extra.get("touch_device_id"))) {
            throw new ApiError(NO_FINGERPRINT, "本机未开启指纹登录");
        }
        return loginResult(call, user);
    }

    private String touchDeviceId(Call call) {
        String hex = call.need("touch_device_id");
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(call.aesKey().getBytes(StandardCharsets.UTF_8), "AES"));
            return Crypto.hex(cipher.doFinal(Crypto.unhex(hex)));
        } catch (Exception e) {
            throw ApiError.badParams("touch_device_id");
        }
    }

    // ------------------------------------------------------------------ bas: SMS codes

    /** {mobile_phone, sms_type}. */
    private Reply sendSmsCode(Call call) {
        call.state().sendSms(mobile(call), call.need("sms_type"), 4);
        return Reply.ok();
    }

    /** {sms_type, mobile_phone, sms_code}: result {sms_token} that the next step presents. */
    private Reply checkSmsCode(Call call) {
        String mobile = mobile(call);
        checkCode(call, mobile, call.need("sms_type"), call.need("sms_code"));
        return Reply.ok(single("sms_token", pass(mobile)));
    }

    // ------------------------------------------------------------------ bas: third-party login

    /** {open_type}: for Alipay (2) the signed auth info its SDK is started with. */
    private Reply authRequestUrl(Call call) {
        if (!"2".equals(call.need("open_type"))) {
            throw ApiError.badParams("open_type");
        }
        String info = "apiname=com.alipay.account.auth&app_id=stub-alipay&biz_type=openservice"
                + "&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie"
                + "&target_id=" + randomHex(8) + "&sign_type=RSA2";
        return Reply.ok(single("auth_request_url", info + "&sign=" + Crypto.signResponse(info)));
    }

    /**
     * {auth_code, open_type, open_id}: exchanges the provider's one-time code for its user; a user
     * bound to a phone number is logged in (is_bind 1), otherwise only open_id comes back.
     */
    private Reply thirdLogin(Call call) {
        String type = call.need("open_type");
        String third = mThirdCodes.remove(call.need("auth_code"));
        String openId = third == null ? null : third.substring(third.indexOf(':') + 1);
        String sentId = call.str("open_id");
        if (third == null || !third.startsWith(type + ":") || (sentId != null && !sentId.isEmpty() && !sentId.equals(openId))) {
            throw new ApiError(AUTH_INVALID, "授权已失效，请重新授权");
        }
        State.User user = call.state().user(mBindings.get(third));
        Map<String, Object> r;
        if (user == null) {
            mPendingThird.put(third, Boolean.TRUE);
            r = new LinkedHashMap<>();
            r.put("is_bind", 0);
        } else {
            r = basLogin(call, user);
            r.put("is_bind", 1);
        }
        r.put("open_id", openId);
        return Reply.ok(r);
    }

    /** {mobile_phone, open_type}: is_bind 1 when that number already has an account of this provider. */
    private Reply checkPhoneThirdBind(Call call) {
        State.User user = call.state().userByMobile(mobile(call));
        boolean bound = user != null && user.extra.containsKey("open_" + call.need("open_type"));
        return Reply.ok(single("is_bind", bound ? 1 : 0));
    }

    /** {sms_token, open_type, mobile_phone, open_id}: binds the signed-in provider user to the number and logs in. */
    private Reply bindThirdLogin(Call call) {
        String mobile = mobile(call);
        Pass pass = mPasses.remove(call.need("sms_token"));
        if (pass == null || !pass.mobile.equals(mobile) || pass.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(WRONG_CODE, "验证已失效，请重新获取验证码");
        }
        String type = call.need("open_type");
        String third = type + ":" + call.need("open_id");
        if (mPendingThird.remove(third) == null) {
            throw new ApiError(AUTH_INVALID, "授权已失效，请重新授权");
        }
        State.User user = call.state().userByMobile(mobile);
        if (user == null) {
            user = call.state().addUser(mobile, null);
        } else if (user.extra.containsKey("open_" + type)) {
            throw new ApiError(MOBILE_USED, "该手机号已绑定其他账号");
        }
        user.extra.put("open_" + type, third.substring(type.length() + 1));
        mBindings.put(third, user.id);
        return Reply.ok(basLogin(call, user));
    }

    // ------------------------------------------------------------------ test controls

    /** POST __stub/third-code {open_type, open_id}: the provider authorizes its user; {code}. */
    private Reply thirdCode(Call call) {
        String code = randomHex(16);
        mThirdCodes.put(code, call.need("open_type") + ":" + call.need("open_id"));
        return Reply.json(single("code", code));
    }

    /** POST __stub/expire-sms {mobile}: the last code sent to mobile expires. */
    private Reply expireSms(Call call) {
        call.state().expireSms(call.need("mobile"));
        return Reply.json(single("expired", call.str("mobile")));
    }

    /**
     * GET __stub/account?mobile=M[&amp;password=P][&amp;token=T]: the account's stored fields;
     * passwordOk: whether P is its password; tokenOk: whether T is a valid login of it.
     */
    private Reply account(Call call) {
        State.User user = call.state().userByMobile(call.query("mobile"));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("exists", user != null);
        if (user != null) {
            r.put("userId", user.id);
            r.put("nickname", user.nickName);
            r.put("avatar", user.avatar);
            r.put("passwordSet", user.passwordSha256 != null);
            if (call.query("password") != null) {
                r.put("passwordOk", user.checkPassword(call.query("password")));
            }
            if (call.query("token") != null) {
                r.put("tokenOk", user == call.state().userOfToken(call.query("token")));
            }
            r.putAll(user.extra);
        }
        return Reply.json(r);
    }

    // ------------------------------------------------------------------ helpers

    private static String mobile(Call call) {
        String mobile = call.need("mobile_phone");
        if (!MOBILE.matcher(mobile).matches()) {
            throw ApiError.badParams("mobile_phone");
        }
        return mobile;
    }

    private static State.User registered(Call call, String mobile) {
        State.User user = call.state().userByMobile(mobile);
        if (user == null) {
            throw new ApiError(NOT_REGISTERED, "该手机号未注册");
        }
        return user;
    }

    private static String password(Call call, String name) {
        String password = call.decrypt(name);
        if (password.length() < 6 || password.length() > 32) {
            throw ApiError.badParams(name);
        }
        return password;
    }

    private static void checkCode(Call call, String mobile, String type, String code) {
        if (!call.state().checkSms(mobile, type, code)) {
            throw new ApiError(WRONG_CODE, "验证码错误或已过期");
        }
    }

    private String pass(String mobile) {
        String id = randomHex(16);
        mPasses.put(id, new Pass(mobile));
        return id;
    }

    private static void putExtra(State.User user, String key, String value) {
        if (value != null) {
            user.extra.put(key, value);
        }
    }

    /** The old API's login result {token, user}. */
    private static Reply loginResult(Call call, State.User user) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("token", call.state().issueToken(user.id));
        r.put("user", oldUser(call, user));
        return Reply.ok(r);
    }

    /** The bas login result {user_token, mobile_phone, user}. */
    private static Map<String, Object> basLogin(Call call, State.User user) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", user.id);
        u.put("nickname", user.nickName);
        u.put("mobile_phone", user.mobile);
        u.put("gender", Integer.parseInt(user.extra.getOrDefault("sex", "0")));
        u.put("profession", user.extra.getOrDefault("profession", ""));
        u.put("birthday", user.extra.getOrDefault("birthday", ""));
        u.put("user_image_path", user.avatar);
        u.put("auth_status", "1".equals(user.realNameStatus) ? 1 : 0);
        u.put("obtain_code_status", 0);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user_token", call.state().issueToken(user.id));
        r.put("mobile_phone", user.mobile);
        r.put("user", u);
        return r;
    }

    /** The user record as the old API sends it. */
    private static Map<String, Object> oldUser(Call call, State.User user) {
        int realName = "1".equals(user.realNameStatus) ? 1 : 0;
        State.City city = call.state().city(call.cityId());
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", user.id);
        u.put("reg_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(user.createdAt)));
        u.put("mobile_phone", user.mobile);
        u.put("id_type", 0);
        u.put("id_no", "");
        u.put("sex", Integer.parseInt(user.extra.getOrDefault("sex", "0")));
        u.put("birthday", user.extra.getOrDefault("birthday", ""));
        u.put("user_name", user.userName);
        u.put("user_image_path", user.avatar);
        u.put("profession", user.extra.getOrDefault("profession", ""));
        u.put("city_id", city == null ? "" : String.valueOf(city.id));
        u.put("city", city == null ? "" : city.name);
        u.put("nickname", user.nickName);
        u.put("real_name_auth", realName);
        u.put("real_name_chk", realName);
        u.put("real_name_open", 0);
        u.put("real_name_reg", realName);
        return u;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        mRandom.nextBytes(b);
        return Crypto.hex(b);
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(key, value);
        return r;
    }
}
