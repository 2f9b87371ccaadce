package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.signers.DSAEncoding;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the backend stand-in: the ride-code server that the three ride-code SDKs call (session
 * auth, QR auth apply, rule sync, region list, online code, log upload) and the app-side ride-code
 * API on the bas gateway (pre-validate, trip-validate, sdk-auth, member register).
 *
 * <h3>App side (bas gateway, signed as every API call)</h3>
 * <ul>
 * <li>bas/trip/v1/qrcode/pre-validate {service_id, risk_code} and trip-validate: pass, or a refusal
 * from the rider's state: arrears give RISK_10051, no payment method RISK_10053.</li>
 * <li>bas/app/v1/qrcode/sdk-auth {appid, user_id, timestamp, nonce, random, ...}: the signed auth
 * string {user_id, timestamp, nonce, random} an SDK asked the app for; response_sign is the
 * platform key's SHA1withRSA of it; sign_algorithms SM2 names the algorithm of the access keys. user_id must be the token's user.</li>
 * <li>bas/trip/v1/qrcode/member/register {service_id, card_id}: opens the ride code.</li>
 * </ul>
 *
 * <h3>SDK side (plain POSTs; every answer {errcode, errmsg, success, result} carries headers
 * signature = Base64 SHA1withRSA of the exact body with the platform key, and signtype RSA)</h3>
 * <ul>
 * <li>qrcode/sdk_auth&lt;md5&gt;&lt;authInfo&gt;[&amp;cdid=C]&amp;os=android&lt;terminal&gt;: session auth. The
 * body is the auth string, header signature its response_sign; random in it is the SDK's nonce
 * RSA-encrypted with the platform key; authInfo is the app's api key AES-encrypted with that
 * nonce. The answer gives an SM2 access key pair (AES-encrypted with the nonce) and its
 * access_app_id.</li>
 * <li>appsdk/qrcode/auth_apply, rule, region/list, get, appsdk/log/upload: signed with the access
 * key: headers appId (the access_app_id), nonce, timestamp, version, sequence, [random],
 * signature = SM2 (DER, Base64) over
 * "appid=A&amp;message=BODY&amp;nonce=N[&amp;random=R]&amp;sequence=S&amp;timestamp=T&amp;version=V". An
 * unknown or expired access key gives 0003 (session expired), a bad signature 0002. auth_apply
 * carries random = the request nonce RSA-encrypted (a header, or a body field under session
 * headers); it issues the rider's certificate: an SM2 user key pair in user_secret (AES-encrypted
 * with that nonce), expiry, code lifetime, generation limit, server time and rule times, and
 * cert_sign: the platform's SM2 signature (DER, Base64, default signer id) with the session's access
 * key over the certificate's other fields as sent, sorted by name, as name=value joined by &amp;
 * (user_secret still encrypted), which the SDK checks with the access public key before it uses
 * the certificate.</li>
 * </ul>
 * AES here is the SDK's: AES/ECB/PKCS5 with the first 16 bytes of SHA-1 of the key text, Base64.
 *
 * <h3>Test controls</h3>
 * POST __stub/ridecode/rider {userId, payway, arrears, certExpireSeconds, maxGenCount,
 * codeExpiresIn, authRefreshSeconds, ruleRefreshSeconds, forceRefreshTime} sets a rider's state and returns it with the counters;
 * GET __stub/ridecode/state?userId= reads it; POST __stub/ridecode/scan {data} checks a scanned
 * offline code as a gate would; POST __stub/ridecode/tamper {path} changes the body of the next
 * answer on that path after it was signed (its envelope, not a certificate); POST
 * __stub/ridecode/forgecert {userId} has the rider's next certificate signed with a key other than
 * the session's.
 */
final class RideCodeArea implements Area {

    /** The apps this server serves: app id -> api key (the ridecode and cgyx entries of bwtconfig.json). */
    private static final Map<String, String> APPS = Map.of("metro-ride", "metro-ride-key");
    /** The ride-code card the app asks codes for (ridecode/sdkCardId) and its service scope. */
    static final String CARD_ID = "0001";
    static final String SERVICE_SCOPE = "0100";
    private static final String ERR_SIGN = "0002";
    private static final String ERR_SESSION = "0003";
    private static final String ERR_PARAMS = "0004";
    /** Access keys live this long (seconds). */
    private static final int ACCESS_EXPIRES_IN = 7200;
    /** Seconds from 1970 to 2017-01-01 00:00 (UTC+8), the origin of the codes' time fields. */
    private static final long CODE_EPOCH = 1483200000L;

    private static final X9ECParameters SM2 = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters SM2_DOMAIN = new ECDomainParameters(SM2.getCurve(), SM2.getG(), SM2.getN(), SM2.getH());
    private static final byte[] SM2_DEFAULT_ID = "1234567812345678".getBytes(StandardCharsets.US_ASCII);

    /** What the server keeps per rider. */
    static final class Rider {
        final String userId;
        boolean payway;
        long arrears;
        boolean opened;
        long certExpireSeconds = 24 * 3600;
        int maxGenCount = 1000;
        int codeExpiresIn = 60;
        long authRefreshSeconds = 12 * 3600;
        long ruleRefreshSeconds = 3600;
        String forceRefreshTime = "";
        final AtomicInteger sdkAuths = new AtomicInteger();
        final AtomicInteger sessionAuths = new AtomicInteger();
        final AtomicInteger authApplies = new AtomicInteger();
        final AtomicInteger ruleSyncs = new AtomicInteger();
        final AtomicInteger cityLists = new AtomicInteger();
        final AtomicInteger onlineCodes = new AtomicInteger();
        final AtomicInteger logUploads = new AtomicInteger();

        Rider(String userId) {
            this.userId = userId;
        }
    }

    /** A session: the access key pair the SDK signs its requests with. */
    private static final class Session {
        final String userId;
        final String accessAppId;
        final String publicKeyHex;
        final String privateKeyHex;
        final long expiresAt;

        Session(String userId, String accessAppId, String[] keys, long expiresAt) {
            this.userId = userId;
            this.accessAppId = accessAppId;
            this.publicKeyHex = keys[1];
            this.privateKeyHex = keys[0];
            this.expiresAt = expiresAt;
        }
    }

    /** An issued certificate, kept for checking scanned codes. */
    private static final class Cert {
        final String certNo;
        final String userId;
        final String certInfo;
        final String publicKeyHex;
        final long expiresAt;
        final int codeExpiresIn;

        Cert(String certNo, String userId, String certInfo, String publicKeyHex, long expiresAt, int codeExpiresIn) {
            this.certNo = certNo;
            this.userId = userId;
            this.certInfo = certInfo;
            this.publicKeyHex = publicKeyHex;
            this.expiresAt = expiresAt;
            this.codeExpiresIn = codeExpiresIn;
        }
    }

    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, Rider> mRiders = new ConcurrentHashMap<>();
    private final Map<String, Session> mSessions = new ConcurrentHashMap<>();
    private final Map<String, Cert> mCerts = new ConcurrentHashMap<>();
    private final Map<String, String> mOnlineCodes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> mTamper = new ConcurrentHashMap<>();
    private final Set<String> mForgeCert = ConcurrentHashMap.newKeySet();
    private final AtomicLong mNextCertNo = new AtomicLong(10000001L);

    @Override
    public void register(Routes routes) {
        routes.api("bas/trip/v1/qrcode/pre-validate", this::preValidate)
                .api("bas/trip/v1/qrcode/trip-validate", this::tripValidate)
                .api("bas/app/v1/qrcode/sdk-auth", this::sdkAuth)
                .api("bas/trip/v1/qrcode/member/register", this::openRideCode)
                .below("qrcode/sdk_auth", this::sessionAuth)
                .post("appsdk/qrcode/auth_apply", call -> signed(call, this::authApply))
                .post("appsdk/qrcode/rule", call -> signed(call, this::rule))
                .post("appsdk/qrcode/region/list", call -> signed(call, this::regionList))
                .post("appsdk/qrcode/get", call -> signed(call, this::onlineCode))
                .post("appsdk/log/upload", call -> signed(call, this::logUpload))
                .post("__stub/ridecode/rider", this::setRider)
                .get("__stub/ridecode/state", call -> Reply.json(riderJson(rider(call.query("userId")))))
                .post("__stub/ridecode/scan", this::scan)
                .post("__stub/ridecode/tamper", call -> {
                    mTamper.put(Routes.strip(call.need("path")), Boolean.TRUE);
                    return Reply.json(call.json());
                })
                .post("__stub/ridecode/forgecert", call -> {
                    mForgeCert.add(call.need("userId"));
                    return Reply.json(call.json());
                });
    }

    Rider rider(String userId) {
        if (userId == null || userId.isEmpty()) {
            throw ApiError.badParams("userId");
        }
        return mRiders.computeIfAbsent(userId, Rider::new);
    }

    // ------------------------------------------------------------------ app side (bas gateway)

    /** Body {service_id, risk_code}: whether the rider may take a code now. */
    private Reply preValidate(Call call) {
        Rider r = rider(call.requireUser().id);
        call.need("service_id");
        Map<String, Object> result = refusal(r);
        if (result.isEmpty()) {
            result.put("pass", true);
            result.put("duration", 600);
            result.put("icon_url", "");
            result.put("refresh_time", r.codeExpiresIn);
            result.put("need_refresh", true);
        }
        return Reply.ok(result);
    }

    /** Body {service_id, risk_code QR_TRIP}: whether the rider's trips allow a code. */
    private Reply tripValidate(Call call) {
        Rider r = rider(call.requireUser().id);
        Map<String, Object> result = new LinkedHashMap<>();
        if (r.arrears > 0) {
            result.put("pass", false);
            result.put("reject_code", "RISK_10051");
            result.put("reject_msg", arrearsText(r));
        } else {
            result.put("pass", true);
            result.put("duration", 300);
        }
        return Reply.ok(result);
    }

    private static Map<String, Object> refusal(Rider r) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (r.arrears > 0) {
            result.put("pass", false);
            result.put("reject_code", "RISK_10051");
            result.put("reject_msg", arrearsText(r));
        } else if (!r.payway) {
            result.put("pass", false);
            result.put("reject_code", "RISK_10053");
            result.put("reject_msg", "您还未设置支付方式，请先设置支付方式");
        }
        return result;
    }

    private static String arrearsText(Rider r) {
        return String.format("您有未支付的行程（%d.%02d元），请先补缴", r.arrears / 100, r.arrears % 100);
    }

    /**
     * Body {appid, version, user_id, timestamp, nonce, random, sequence, tag}: the auth string an
     * SDK asked the app for, signed with the platform key.
     */
    private Reply sdkAuth(Call call) {
        State.User user = call.requireUser();
        String appId = call.need("appid");
        if (!APPS.containsKey(appId)) {
            throw new ApiError(ERR_PARAMS, "未知的应用：" + appId);
        }
        String userId = call.need("user_id");
        if (!userId.equals(user.id)) {
            throw new ApiError(ERR_PARAMS, "用户不一致");
        }
        String random = call.need("random");
        if (Crypto.rsaDecrypt(random) == null) {
            throw ApiError.badParams("random");
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("user_id", userId);
        auth.addProperty("timestamp", call.need("timestamp"));
        auth.addProperty("nonce", call.need("nonce"));
        auth.addProperty("random", random);
        String authStr = BackendServer.GSON.toJson(auth);
        rider(userId).sdkAuths.incrementAndGet();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("auth_str", authStr);
        result.put("response_sign", Crypto.sign("SHA1withRSA", authStr));
        // the algorithm of the access keys that session auth issues, which the SDK signs its calls with
        result.put("sign_algorithms", "SM2");
        return Reply.ok(result);
    }

    /** Body {service_id, card_id}: opens the ride code for the rider. */
    private Reply openRideCode(Call call) {
        State.User user = call.requireUser();
        call.need("service_id");
        rider(user.id).opened = true;
        user.extra.put("obtain_code_status", "1");
        return Reply.ok();
    }

    // ------------------------------------------------------------------ session auth

    /** qrcode/sdk_auth&lt;md5 32&gt;&lt;authInfo&gt;[&amp;cdid=C]&amp;os=android&lt;terminal&gt;, body the auth string. */
    private Reply sessionAuth(Call call) {
        String authStr = call.body();
        if (!Crypto.verify("SHA1withRSA", authStr, nz(call.header("signature")))) {
            return sdkFail(call, ERR_SIGN, "授权签名校验失败");
        }
        JsonObject auth;
        try {
            auth = JsonParser.parseString(authStr).getAsJsonObject();
        } catch (Exception e) {
            return sdkFail(call, ERR_PARAMS, "授权信息无效");
        }
        String userId = str(auth, "user_id");
        String nonce = Crypto.rsaDecrypt(str(auth, "random"));
        String appId = call.header("appid");
        String tail = call.path.substring("qrcode/sdk_auth".length());
        int end = tail.indexOf("&cdid=") >= 0 ? tail.indexOf("&cdid=") : tail.indexOf("&os=android");
        if (userId == null || nonce == null || appId == null || !APPS.containsKey(appId) || tail.length() < 32 || end < 32) {
            return sdkFail(call, ERR_PARAMS, "会话授权参数错误");
        }
        String apiKey = aesDecrypt(tail.substring(32, end), nonce);
        if (!APPS.get(appId).equals(apiKey)) {
            return sdkFail(call, ERR_SIGN, "应用密钥错误");
        }
        String[] keys = sm2KeyPair();
        String accessAppId = "AK" + Crypto.hex(randomBytes(8)).toUpperCase();
        mSessions.put(accessAppId, new Session(userId, accessAppId, keys, System.currentTimeMillis() + ACCESS_EXPIRES_IN * 1000L));
        rider(userId).sessionAuths.incrementAndGet();
        BackendServer.log("ride-code session " + accessAppId + " for user " + userId);
        JsonObject result = new JsonObject();
        result.addProperty("access_app_id", accessAppId);
        result.addProperty("access_public_secret", aesEncrypt(keys[1], nonce));
        result.addProperty("access_private_secret", aesEncrypt(keys[0], nonce));
        result.addProperty("access_expires_in", ACCESS_EXPIRES_IN);
        return sdkOk(call, result);
    }

    // ------------------------------------------------------------------ access-key signed calls

    private interface SignedHandler {
        Reply handle(Call call, Session session);
    }

    /** Checks the access-key signature of an SDK call, then runs it. */
    private Reply signed(Call call, SignedHandler handler) {
        Session s = mSessions.get(nz(call.header("appId")));
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            return sdkFail(call, ERR_SESSION, "会话授权过期");
        }
        String random = call.header("random");
        String signed = "appid=" + s.accessAppId + "&message=" + call.body() + "&nonce=" + nz(call.header("nonce"))
                + (random == null || random.isEmpty() ? "" : "&random=" + random)
                + "&sequence=" + nz(call.header("sequence")) + "&timestamp=" + nz(call.header("timestamp"))
                + "&version=" + nz(call.header("version"));
        byte[] sig;
        try {
            sig = Base64.getDecoder().decode(nz(call.header("signature")));
        } catch (IllegalArgumentException e) {
            sig = new byte[0];
        }
        if (!sm2Verify(signed.getBytes(StandardCharsets.UTF_8), sig, s.publicKeyHex, null, StandardDSAEncoding.INSTANCE)) {
            return sdkFail(call, ERR_SIGN, "请求签名校验失败");
        }
        String user = call.str("user_id");
        if (user != null && !user.equals(s.userId)) {
            return sdkFail(call, ERR_PARAMS, "用户与会话不一致");
        }
        return handler.handle(call, s);
    }

    /**
     * Body {user_id, card_id, terminal_info}, random in the headers (the native SDK's auth headers)
     * or in the body (the JS core, whose session headers carry none): issues the rider's certificate.
     */
    private Reply authApply(Call call, Session s) {
        String nonce = Crypto.rsaDecrypt(call.header("random") != null ? call.header("random") : call.str("random"));
        if (nonce == null) {
            return sdkFail(call, ERR_PARAMS, "缺少授权随机数");
        }
        if (!CARD_ID.equals(call.str("card_id"))) {
            return sdkFail(call, ERR_PARAMS, "不支持的卡：" + call.str("card_id"));
        }
        if (aesDecrypt(call.str("terminal_info"), nonce) == null) {
            return sdkFail(call, ERR_PARAMS, "终端信息无效");
        }
        Rider r = rider(s.userId);
        r.authApplies.incrementAndGet();
        long now = System.currentTimeMillis();
        String[] keys = sm2KeyPair();
        String certNo = String.valueOf(mNextCertNo.getAndIncrement());
        long expiresAt = now + r.certExpireSeconds * 1000L;
        // certificate info: cert number (8 bytes), expiry (4 bytes, seconds since 2017), user public key
        String certInfo = String.format("%016X", Long.parseLong(certNo)) + String.format("%08X", expiresAt / 1000 - CODE_EPOCH) + keys[1];
        mCerts.put(certInfo, new Cert(certNo, s.userId, certInfo, keys[1], expiresAt, r.codeExpiresIn));
        JsonObject secret = new JsonObject();
        secret.addProperty("private_secret", keys[0]);
        secret.addProperty("public_secret", keys[1]);
        secret.addProperty("sm2_userid", s.userId);
        JsonObject cert = new JsonObject();
        cert.addProperty("cert_no", certNo);
        cert.addProperty("service_scope", SERVICE_SCOPE);
        cert.addProperty("cert_info", certInfo);
        cert.addProperty("auth_expire_time", time(expiresAt));
        cert.addProperty("terminal_time", time(now));
        cert.addProperty("city_id", CARD_ID);
        cert.addProperty("max_gen_count", r.maxGenCount);
        cert.addProperty("backward_time_offset", 0);
        cert.addProperty("forward_time_offset", 0);
        cert.addProperty("voucher_scan_interval", 0);
        cert.addProperty("user_secret", aesEncrypt(BackendServer.GSON.toJson(secret), nonce));
        cert.addProperty("qrcode_format", "01");
        cert.addProperty("sign_algorithms", "");
        cert.addProperty("rule_type", "01");
        cert.addProperty("criterion_type", "JSON");
        cert.addProperty("criterion_version", "01");
        cert.addProperty("criterion_script", "");
        cert.addProperty("payment_limit", 0);
        cert.addProperty("expires_in", r.codeExpiresIn);
        cert.addProperty("custom_data", "");
        JsonArray list = new JsonArray();
        list.add(cert);
        JsonObject result = new JsonObject();
        result.addProperty("auth_refresh_time", time(now + r.authRefreshSeconds * 1000L));
        result.addProperty("rule_refresh_time", time(now + r.ruleRefreshSeconds * 1000L));
        result.addProperty("refresh_period", 3600);
        result.add("cert_list", list);
        DySdkArea.styleAuth(result, s.userId, keys, nonce);
        StringBuilder content = new StringBuilder();
        for (String name : new TreeSet<>(cert.keySet())) {
            content.append(content.length() == 0 ? "" : "&").append(name).append('=').append(cert.get(name).getAsString());
        }
        cert.addProperty("cert_sign", sm2Sign(content.toString(), mForgeCert.remove(s.userId) ? sm2KeyPair()[0] : s.privateKeyHex));
        BackendServer.log("ride-code cert " + certNo + " for user " + s.userId + " expires " + time(expiresAt));
        return sdkOk(call, result);
    }

    /** Body {user_id, card_id}: the card's current rule. */
    private Reply rule(Call call, Session s) {
        if (!CARD_ID.equals(call.str("card_id"))) {
            return sdkFail(call, ERR_PARAMS, "不支持的卡：" + call.str("card_id"));
        }
        Rider r = rider(s.userId);
        r.ruleSyncs.incrementAndGet();
        long now = System.currentTimeMillis();
        JsonObject rule = new JsonObject();
        rule.addProperty("service_scope", SERVICE_SCOPE);
        rule.addProperty("rule_type", "01");
        rule.addProperty("criterion_script", "");
        rule.addProperty("city_id", CARD_ID);
        rule.addProperty("backward_time_offset", 0);
        rule.addProperty("forward_time_offset", 0);
        rule.addProperty("max_gen_count", r.maxGenCount);
        rule.addProperty("payment_limit", 0);
        rule.addProperty("voucher_scan_interval", 0);
        rule.addProperty("expires_in", r.codeExpiresIn);
        rule.addProperty("custom_data", "");
        rule.addProperty("terminal_time", time(now));
        JsonArray list = new JsonArray();
        list.add(rule);
        JsonObject result = new JsonObject();
        result.addProperty("rule_refresh_time", time(now + Math.max(r.ruleRefreshSeconds, 60) * 1000L));
        result.addProperty("force_refresh_time", r.forceRefreshTime);
        result.addProperty("refresh_period", 3600);
        result.add("rule_list", list);
        DySdkArea.styleRule(result, s.userId);
        return sdkOk(call, result);
    }

    /** Body {user_id}: the cities where the ride code is served, each with its card. */
    private Reply regionList(Call call, Session s) {
        Rider r = rider(s.userId);
        r.cityLists.incrementAndGet();
        JsonArray cities = new JsonArray();
        for (State.City c : call.state().cities()) {
            JsonObject service = new JsonObject();
            service.addProperty("service_scope", SERVICE_SCOPE);
            service.addProperty("card_id", CARD_ID);
            service.addProperty("card_name", "乘车码");
            service.addProperty("card_desc", c.desc);
            service.addProperty("need_register", r.opened ? "0" : "1");
            service.addProperty("open_status", r.opened ? "1" : "0");
            service.addProperty("logo_url", "");
            JsonArray services = new JsonArray();
            services.add(service);
            JsonObject city = new JsonObject();
            city.addProperty("city_id", c.code);
            city.addProperty("city_name", c.name);
            city.addProperty("service_scope", SERVICE_SCOPE);
            city.add("service_list", services);
            cities.add(city);
        }
        JsonObject result = new JsonObject();
        result.add("city_list", cities);
        return sdkOk(call, result);
    }

    /** Body {user_id, card_id, service_scope, lng, lat}: an online code, valid for the rider's code lifetime. */
    private Reply onlineCode(Call call, Session s) {
        Rider r = rider(s.userId);
        JsonObject refusal = BackendServer.GSON.toJsonTree(refusal(r)).getAsJsonObject();
        if (refusal.has("reject_code")) {
            return sdkFail(call, refusal.get("reject_code").getAsString(), refusal.get("reject_msg").getAsString());
        }
        r.onlineCodes.incrementAndGet();
        long now = System.currentTimeMillis();
        String voucher = Crypto.hex(randomBytes(8)).toUpperCase();
        mOnlineCodes.put(voucher, s.userId);
        byte[] data = (voucher + String.format("%08X", now / 1000 - CODE_EPOCH)).getBytes(StandardCharsets.US_ASCII);
        JsonObject result = new JsonObject();
        result.addProperty("qrcode_mode", "2");
        result.addProperty("qrcode_format", "03");
        result.addProperty("voucher_no", voucher);
        result.addProperty("create_time", time(now));
        result.addProperty("expires_in", r.codeExpiresIn);
        result.addProperty("direction", "00");
        result.addProperty("trip_no", "");
        result.addProperty("qrcode_data", Base64.getEncoder().encodeToString(data));
        return sdkOk(call, result);
    }

    /** Body {user_id, file, file_name, ...}: the SDK's log file. */
    private Reply logUpload(Call call, Session s) {
        rider(s.userId).logUploads.incrementAndGet();
        BackendServer.log("ride-code log " + call.str("file_name") + " from user " + s.userId);
        return sdkOk(call, null);
    }

    // ------------------------------------------------------------------ test controls

    private Reply setRider(Call call) {
        Rider r = rider(call.need("userId"));
        JsonObject b = call.json();
        if (b.has("payway")) {
            r.payway = b.get("payway").getAsBoolean();
        }
        if (b.has("arrears")) {
            r.arrears = b.get("arrears").getAsLong();
        }
        if (b.has("certExpireSeconds")) {
            r.certExpireSeconds = b.get("certExpireSeconds").getAsLong();
        }
        if (b.has("maxGenCount")) {
            r.maxGenCount = b.get("maxGenCount").getAsInt();
        }
        if (b.has("codeExpiresIn")) {
            r.codeExpiresIn = b.get("codeExpiresIn").getAsInt();
        }
        if (b.has("authRefreshSeconds")) {
            r.authRefreshSeconds = b.get("authRefreshSeconds").getAsLong();
        }
        if (b.has("ruleRefreshSeconds")) {
            r.ruleRefreshSeconds = b.get("ruleRefreshSeconds").getAsLong();
        }
        if (b.has("forceRefreshTime")) {
            r.forceRefreshTime = b.get("forceRefreshTime").getAsString();
        }
        return Reply.json(riderJson(r));
    }

    private static JsonObject riderJson(Rider r) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", r.userId);
        o.addProperty("payway", r.payway);
        o.addProperty("arrears", r.arrears);
        o.addProperty("opened", r.opened);
        o.addProperty("certExpireSeconds", r.certExpireSeconds);
        o.addProperty("maxGenCount", r.maxGenCount);
        o.addProperty("codeExpiresIn", r.codeExpiresIn);
        o.addProperty("authRefreshSeconds", r.authRefreshSeconds);
        o.addProperty("ruleRefreshSeconds", r.ruleRefreshSeconds);
        o.addProperty("forceRefreshTime", r.forceRefreshTime);
        o.addProperty("sdkAuths", r.sdkAuths.get());
        o.addProperty("sessionAuths", r.sessionAuths.get());
        o.addProperty("authApplies", r.authApplies.get());
        o.addProperty("ruleSyncs", r.ruleSyncs.get());
        o.addProperty("cityLists", r.cityLists.get());
        o.addProperty("onlineCodes", r.onlineCodes.get());
        o.addProperty("logUploads", r.logUploads.get());
        return o;
    }

    /**
     * Body {data}: checks a scanned offline code as a gate does. The code (hex) is
     * lv(criterion version) lv(cert info) lv(code number) time(4) hash(8) lv(signature), lv = a
     * 2-byte length in bytes and the bytes; hash = the first 8 bytes of SHA-256 of the fields
     * before it; the signature is SM2 (r||s) over fields and hash with the certificate's user key
     * and the user id as signer id. Answers {valid, reason, userId, certNo, createdAt}.
     */
    private Reply scan(Call call) {
        JsonObject r = new JsonObject();
        r.addProperty("valid", false);
        try {
            byte[] code = Crypto.unhex(call.need("data").trim());
            int[] pos = {0};
            byte[] version = lv(code, pos);
            byte[] certInfo = lv(code, pos);
            lv(code, pos);
            long created = (((long) code[pos[0]] & 0xff) << 24 | (code[pos[0] + 1] & 0xff) << 16 | (code[pos[0] + 2] & 0xff) << 8 | (code[pos[0] + 3] & 0xff)) + CODE_EPOCH;
            pos[0] += 4;
            int bodyEnd = pos[0];
            byte[] hash = Arrays.copyOfRange(code, pos[0], pos[0] + 8);
            pos[0] += 8;
            int signedEnd = pos[0];
            byte[] signature = lv(code, pos);
            if (pos[0] != code.length) {
                return reason(r, "尾部有多余数据");
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(Arrays.copyOfRange(code, 0, bodyEnd));
            if (!Arrays.equals(hash, Arrays.copyOf(digest, 8))) {
                return reason(r, "摘要不符");
            }
            Cert cert = mCerts.get(Crypto.hex(certInfo).toUpperCase());
            if (cert == null) {
                return reason(r, "未知的证书");
            }
            r.addProperty("userId", cert.userId);
            r.addProperty("certNo", cert.certNo);
            r.addProperty("version", new String(version, StandardCharsets.UTF_8));
            r.addProperty("createdAt", created * 1000);
            if (!sm2Verify(Arrays.copyOfRange(code, 0, signedEnd), signature, cert.publicKeyHex, cert.userId.getBytes(StandardCharsets.UTF_8), PlainDSAEncoding.INSTANCE)) {
                return reason(r, "签名无效");
            }
            long now = System.currentTimeMillis() / 1000;
            if (created * 1000 > cert.expiresAt) {
                return reason(r, "证书已过期");
            }
            if (created > now + 60 || now - created > cert.codeExpiresIn + 60) {
                return reason(r, "二维码已过期");
            }
            r.addProperty("valid", true);
            return Reply.json(r);
        } catch (Exception e) {
            return reason(r, "无法解析：" + e.getMessage());
        }
    }

    private static Reply reason(JsonObject r, String reason) {
        r.addProperty("reason", reason);
        return Reply.json(r);
    }

    private static byte[] lv(byte[] code, int[] pos) {
        int len = (code[pos[0]] & 0xff) << 8 | (code[pos[0] + 1] & 0xff);
        byte[] v = Arrays.copyOfRange(code, pos[0] + 2, pos[0] + 2 + len);
        if (v.length != len || pos[0] + 2 + len > code.length) {
            throw new IllegalArgumentException("field longer than the code");
        }
        pos[0] += 2 + len;
        return v;
    }

    // ------------------------------------------------------------------ answers

    private Reply sdkOk(Call call, JsonElement result) {
        return sdkAnswer(call, "0000", "成功", result);
    }

    private Reply sdkFail(Call call, String code, String message) {
        BackendServer.log("ride-code /" + call.path + " refused: " + code + " " + message);
        return sdkAnswer(call, code, message, null);
    }

    /** The SDK envelope, signed with the platform key over the exact body (SHA1withRSA). */
    private Reply sdkAnswer(Call call, String code, String message, JsonElement result) {
        JsonObject env = new JsonObject();
        env.addProperty("errcode", code);
        env.addProperty("errmsg", message);
        env.addProperty("success", "0000".equals(code));
        if (result != null) {
            env.add("result", result);
        }
        String text = BackendServer.GSON.toJson(env);
        String signature = Crypto.sign("SHA1withRSA", text);
        String key = call.path.startsWith("qrcode/sdk_auth") ? "qrcode/sdk_auth" : call.path;
        if (mTamper.remove(key) != null) {
            text = text.replace("\"errmsg\":\"", "\"errmsg\":\"!");
        }
        return Reply.bytes("application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8))
                .header("signature", signature).header("signtype", "RSA");
    }

    // ------------------------------------------------------------------ crypto helpers

    /** A new SM2 key pair: {private key (64 hex digits), public key (uncompressed point, hex)}. */
    private String[] sm2KeyPair() {
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(SM2_DOMAIN, mRandom));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        String d = ((ECPrivateKeyParameters) pair.getPrivate()).getD().toString(16).toUpperCase();
        while (d.length() < 64) {
            d = "0" + d;
        }
        String q = Crypto.hex(((ECPublicKeyParameters) pair.getPublic()).getQ().getEncoded(false)).toUpperCase();
        return new String[]{d, q};
    }

    /** SM2 signature (DER, Base64, default signer id) over the UTF-8 text. */
    private static String sm2Sign(String text, String privateKeyHex) {
        try {
            SM2Signer signer = new SM2Signer(StandardDSAEncoding.INSTANCE);
            signer.init(true, new ParametersWithID(new ECPrivateKeyParameters(new BigInteger(privateKeyHex, 16), SM2_DOMAIN), SM2_DEFAULT_ID));
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            signer.update(data, 0, data.length);
            return Base64.getEncoder().encodeToString(signer.generateSignature());
        } catch (CryptoException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean sm2Verify(byte[] data, byte[] signature, String publicKeyHex, byte[] id, DSAEncoding encoding) {
        try {
            ECPublicKeyParameters key = new ECPublicKeyParameters(SM2.getCurve().decodePoint(Crypto.unhex(publicKeyHex)), SM2_DOMAIN);
            SM2Signer signer = new SM2Signer(encoding);
            signer.init(false, new ParametersWithID(key, id == null || id.length == 0 ? SM2_DEFAULT_ID : id));
            signer.update(data, 0, data.length);
            return signer.verifySignature(signature);
        } catch (Exception e) {
            return false;
        }
    }

    private static SecretKeySpec aesKey(String key) throws Exception {
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(sha1, 16), "AES");
    }

    static String aesEncrypt(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(key));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String aesDecrypt(String base64, String key) {
        if (base64 == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey(key));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        mRandom.nextBytes(b);
        return b;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(millis));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
