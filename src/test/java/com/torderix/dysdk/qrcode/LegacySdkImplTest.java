/*
 * Drives the native ride-code SDK end to end against the test backend that AppTestSupport.stub
 * talks to. Each test logs a rider in, uses style to set which certificate format the backend
 * issues, asks LegacySdkImpl for a code, and checks it against the certificate the backend reports
 * it issued. The backend's counters (sdkAuths, authApplies, ruleSyncs, onlineCodes, uploads) show
 * how many calls the SDK made. clearCache before a style change makes the next request take the
 * newly styled certificate. The logout after each test keeps one rider's session out of the next
 * test.
 */
package com.torderix.dysdk.qrcode;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;


import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.dysdk.qrcode.api.RideApi;
import com.torderix.dysdk.qrcode.auth.AuthManager;
import com.torderix.dysdk.qrcode.auth.SessionAuthManager;
import com.torderix.dysdk.qrcode.bwtinterface.BaseSdkAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.create.QrCodeGeneratorFactory;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.CityListResponse;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.torderix.dysdk.qrcode.error.StringSlots;
import com.torderix.dysdk.qrcode.log.CipherUtil;
import com.torderix.dysdk.qrcode.log.Crc16Calculator;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.webview.BwtJavascriptInterfaceImpl;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.testing.AppTestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The dysdk SDK's native (legacy) implementation against the backend stand-in: session auth through
 * the app's auth callback, QR auth, rule sync, offline codes from each native creator and online
 * codes.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacySdkImplTest {

    static final String CARD_ID = "0001";
    static final String SCOPE = "0100";

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /**
     * Logging out after every test means each test's login starts without the previous rider's
     * session.
     */
    @After
    public void logOut() {
        UserManager.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    @Test
    public void sessionAuthQrAuthRuleSyncThenCodesOfEachFormat() throws Exception {
        String uid = login("13900009101");
        LegacySdkImpl sdk = LegacySdkImpl.getInstance();
        // Clearing first makes the stale-rule CITY certificate styled below the one this code
        // request takes.
        sdk.clearCache();
        // session auth through the app's auth callback, QR auth, then a code; the rule is stale
        style(uid, "{\"criterionType\":\"CITY\",\"ruleStale\":true}");
        checkCode("CITY", code(sdk, uid).getQrcodeData(), issued(uid), uid);
        // the core page's BWT.qrCodeCreateTime: the code time in the bytes asked, seconds since 2017
        String time = new BwtJavascriptInterfaceImpl().qrCodeCreateTime(uid, CARD_ID, 4);
        // Asking for 4 bytes returns 8 hex characters; parsed as hex and shifted by the same
        // offset as the code time, the value must be within two minutes of now.
        assertEquals(time, 8, time.length());
        assertTrue(time, Math.abs(System.currentTimeMillis() / 1000 - 1483200000L - Long.parseLong(time, 16)) < 120);
        String[] synced = new String[1];
        sdk.syncRule(uid, CARD_ID, null, new OnQrRuleCallBack() {
            @Override
            public void onSuccess() {
                synced[0] = "ok";
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                synced[0] = errorCode + " " + errorMsg;
            }
        });
        idleUntil(() -> synced[0] != null, 20000);
        assertEquals("ok", synced[0]);
        // Every counter must be exactly 1 after the code, the create-time query and the rule sync,
        // so the session was authorized once and reused.
        JsonObject rider = JsonParser.parseString(stub("GET", "__stub/ridecode/state?userId=" + uid, null)).getAsJsonObject();
        for (String count : new String[]{"sdkAuths", "sessionAuths", "authApplies", "ruleSyncs"}) {
            assertEquals(count, 1, rider.get(count).getAsInt());
        }

        // Each format gets a fresh cache and certificate; only CUSTOM carries customData, which
        // checkCode then expects as its sixth field.
        for (String type : new String[]{"ENCODED", "JSON", "SIGNER", "MAC", "CUSTOM"}) {
            sdk.clearCache();
            style(uid, "{\"criterionType\":\"" + type + "\",\"customData\":\"" + (type.equals("CUSTOM") ? "C0FFEE" : "") + "\"}");
            checkCode(type, code(sdk, uid).getQrcodeData(), issued(uid), uid);
        }

        // rule type 02: the server gives the code
        stub("POST", "__stub/ridecode/rider", "{\"userId\":\"" + uid + "\",\"payway\":true}");
        sdk.clearCache();
        style(uid, "{\"ruleType\":\"02\"}");
        QrCodeResult online = code(sdk, uid);
        // The online code's bytes, read as ASCII, must be 24 uppercase hex characters, and the
        // backend must count exactly one online code.
        String data = new String(DataEncoder.toBytes(online.getQrcodeData()), StandardCharsets.US_ASCII);
        assertTrue(data, data.matches("[0-9A-F]{24}"));
        assertEquals(1, JsonParser.parseString(stub("GET", "__stub/ridecode/state?userId=" + uid, null)).getAsJsonObject()
                .get("onlineCodes").getAsInt());
    }

    @Test
    public void appCallbackRefusesALoggedOutRiderAndTheDailyLogGoesUpOnce() {
        LegacySdkImpl sdk = LegacySdkImpl.getInstance();
        sdk.clearCache();
        String uid = "dysdk-rider-9301";
        // This rider never logged in, so the app's auth callback cannot sign and getQrCode ends
        // with the app-sign error code instead of a code.
        assertEquals(ErrorCode.APPSIGNFORSESSIONAUTH_FAIL.getCode(), take(sdk, uid));

        // the SDK's log of the day goes to the log server once a day
        AuthManager.getContext().getSharedPreferences("TRIP2.6.0bwt_ridecode", 0).edit()
                .remove("TRIP2.6.0bwt_upload_log_date").commit();
        // The stored upload date is removed beforehand so today's upload is due again; before is
        // counted first so uploads left by earlier tests do not matter.
        int before = uploads(uid);
        sdk.reportErrorCode(uid);
        idleUntil(() -> uploads(uid) == before + 1 && AppDataStore.isUploadLogToday(), 10000);
        // A second report on the same day must not upload: after idling 500 ms the count is still
        // before + 1.
        sdk.reportErrorCode(uid);
        AppTestSupport.idleFor(500);
        assertEquals(before + 1, uploads(uid));
    }

    /** A JSON-format code from a certificate that names its sign algorithm (SM2 keys in Base64 and sm2_userid). */
    @Test
    public void jsonCodeOfACertificateWithASignAlgorithm() throws Exception {
        String uid = login("13900009103");
        CertInfo cert = cityCert(uid);
        // The backend's CITY certificate names SM2; switching only criterionType to JSON reuses
        // its keys, and the backend's scan must accept the result.
        assertEquals("SM2", cert.getSignAlgorithms());
        cert.setCriterionType("JSON");
        QrCodeResult result = QrCodeGeneratorFactory.getInstance().getGenerator(cert).generate(uid, CARD_ID, cert);
        assertNotNull(result);
        JsonObject scan = JsonParser.parseString(stub("POST", "__stub/ridecode/scan", "{\"data\":\"" + result.getQrcodeData() + "\"}")).getAsJsonObject();
        assertTrue(scan.toString(), scan.get("valid").getAsBoolean());
    }

    /** A JSON-format code from an SM2 certificate whose user secret has no sm2_userid. */
    @Test
    public void jsonCodeOfAnSm2CertificateWithoutSm2Userid() throws Exception {
        String uid = login("13900009104");
        CertInfo cert = cityCert(uid);
        JSONObject secret = new JSONObject(cert.getUserSecret());
        // With sm2_userid removed the generator must still return a code; only a non-null result
        // is required.
        secret.remove("sm2_userid");
        cert.setUserSecret(secret.toString());
        cert.setCriterionType("JSON");
        assertNotNull(QrCodeGeneratorFactory.getInstance().getGenerator(cert).generate(uid, CARD_ID, cert));
    }

    /** A Nanjing metro code: the signature covers the user info, the time and the SDK's appId. */
    @Test
    public void njMetroCodeSignsTheAppId() throws Exception {
        String uid = login("13900009105");
        CertInfo cert = cityCert(uid);
        cert.setCriterionType("NJMETRO");
        // The code is hex; chars 2 to 6 hold the user info's byte length, so a length of 0x0010
        // gives timeEnd = 6 + 32 + 8 = 46, just past the 4-byte time.
        String code = QrCodeGeneratorFactory.getInstance().getGenerator(cert).generate(uid, CARD_ID, cert).getQrcodeData();
        // header, lv(user info), time (4 bytes), lv(signature), CRC-16
        int timeEnd = 6 + 2 * Integer.parseInt(code.substring(2, 6), 16) + 8;
        String appId = DataEncoder.encode(StringSlots.getAppId());
        // The signed bytes are the code from after the header up to timeEnd, then the appId's byte
        // length as 4 hex digits, then the appId's hex.
        byte[] signed = DataEncoder.toBytes(code.substring(2, timeEnd) + String.format("%04X", appId.length() / 2) + appId);
        // The signature begins after its 4-char length prefix and ends before the 4-char CRC; it
        // is verified with the rider id as SM2 user id.
        assertTrue(CipherUtil.sm2VerifyPlain(signed, DataEncoder.toBytes(code.substring(timeEnd + 4, code.length() - 4)),
                issued(uid).get("publicKey").getAsString(), uid.getBytes(StandardCharsets.UTF_8)));
    }

    /** A city-list request without a user id is answered as an expired session, not sent. */
    @Test
    public void requestWithoutUserIdIsAnsweredAsExpiredSession() {
        // A code is fetched first so the rider holds a session; the empty user id alone must then
        // be answered with errcode 0003 through the success path.
        code(LegacySdkImpl.getInstance(), login("13900009106"));
        List<CityListResponse> answers = new ArrayList<>();
        RideApi.getCityList("", answers::add, e -> fail(e.toString()));
        idleUntil(() -> !answers.isEmpty(), 10000);
        assertEquals("0003", answers.get(0).getErrcode());
    }

    /** Unused vouchers are read from the voucher_no_list of the user secret, a JSON object. */
    @Test
    public void voucherListInTheUserSecretGivesUnusedVouchers() {
        CertInfo cert = new CertInfo();
        cert.setUserSecret("{\"sm2_userid\":\"u1\",\"voucher_no_list\":[\"V001\",\"V002\"]}");
        // Two entries in voucher_no_list are enough for hasUnuseVoucherNo to be true.
        assertTrue(new CertInfoHelpr(cert).hasUnuseVoucherNo());
    }

    /** The app never answers a session auth: after its 10 s timeout the caller hears so. */
    @Test
    public void sessionAuthTheAppNeverAnswersFailsAtItsTimeout() {
        String[] failed = new String[1];
        // The auth lambda never calls apply, so only the timeout can end the request; advancing
        // the main looper by 10 s fires it and onFail gets its message.
        SessionAuthManager.getInstance().requestSessionAuth("dysdk-rider-9302", CARD_ID,
                (requestId, version, nonce, userId, apply) -> { }, new BaseSdkAuthCallBack() {
                    @Override
                    public void onSucess() {
                        failed[0] = "ok";
                    }

                    @Override
                    public void onFail(String errorCode, String errorInfo) {
                        failed[0] = errorInfo;
                    }
                }, "silent-app");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("请求超时", failed[0]);
    }

    // ------------------------------------------------------------------ helpers

    static QrCodeResult code(LegacySdkImpl sdk, String uid) {
        // take yields either the QrCodeResult or the error code string; the failure message shows
        // that code.
        Object got = take(sdk, uid);
        assertTrue(String.valueOf(got), got instanceof QrCodeResult);
        return (QrCodeResult) got;
    }

    /** The rider's certificate as the SDK keeps it, once the stand-in has issued a CITY-format one. */
    private static CertInfo cityCert(String uid) {
        // Issues a CITY certificate through a full code request, then reads back the CertInfo the
        // SDK keeps for this rider and CARD_ID, so tests can change its fields and call a
        // generator directly.
        LegacySdkImpl sdk = LegacySdkImpl.getInstance();
        sdk.clearCache();
        style(uid, "{\"criterionType\":\"CITY\"}");
        code(sdk, uid);
        return QrCodeSdkUtil.getQrCodeAuthHelper(uid, CARD_ID).getCertInfo();
    }

    /** getQrCode: the code, or the error code. */
    private static Object take(LegacySdkImpl sdk, String uid) {
        Object[] got = new Object[1];
        // The callback writes the result or the error code into the one-slot array, and idleUntil
        // waits up to 20 s for either.
        sdk.getQrCode(uid, CARD_ID, SCOPE, "120.30", "31.57", new OnGetQrCodeCallBack() {
            @Override
            public void onSuccess(QrCodeResult result) {
                got[0] = result;
            }

            @Override
            public void onFail(String code, String msg) {
                got[0] = code;
            }
        });
        idleUntil(() -> got[0] != null, 20000);
        return got[0];
    }

    static int uploads(String uid) {
        int n = 0;
        // Counts only this rider's entries in the backend's upload list, so other riders' uploads
        // from earlier tests are ignored.
        for (JsonElement e : JsonParser.parseString(stub("GET", "__stub/dysdk/events", null)).getAsJsonObject().getAsJsonArray("uploads")) {
            n += uid.equals(e.getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** Checks an offline code's layout, time and signature (or MACs) against the issued certificate. */
    private static void checkCode(String type, String code, JsonObject cert, String uid) throws Exception {
        assertEquals(type, cert.get("criterionType").getAsString());
        // JSON codes are not parsed by layout here; the backend's scan endpoint judges them.
        if ("JSON".equals(type)) {
            JsonObject scan = JsonParser.parseString(stub("POST", "__stub/ridecode/scan", "{\"data\":\"" + code + "\"}")).getAsJsonObject();
            assertTrue(scan.toString(), scan.get("valid").getAsBoolean());
            return;
        }
        // In a layout a digit is a field of that many hex chars, L a field preceded by a
        // 4-hex-char byte length, C a 12-char field, and | marks where the signed part ends. E.g.
        // an L whose prefix is 0003 spans 4 + 6 = 10 chars and yields the 6 after the prefix. MAC
        // has no |, as it is checked by MACs, not a signature.
        String layout = type.equals("CITY") ? "2LLL8C|4L" : type.equals("ENCODED") ? "2L84|L" : type.equals("SIGNER") ? "LL8C|L"
                : type.equals("CUSTOM") ? "LLL8LL|L" : "L84L88";
        List<String> f = new ArrayList<>();
        int signedEnd = -1;
        int pos = 0;
        for (char c : layout.toCharArray()) {
            if (c == '|') {
                signedEnd = pos;
                continue;
            }
            int len = c == 'L' ? 4 + 2 * Integer.parseInt(code.substring(pos, pos + 4), 16) : c == 'C' ? 12 : c - '0';
            f.add(code.substring(c == 'L' ? pos + 4 : pos, pos + len));
            pos += len;
        }
        // The layout must use up the whole code, so a missing or extra field fails here.
        assertEquals(type, code.length(), pos);
        // Index in f of each format's time field.
        int time = type.equals("MAC") ? 1 : type.equals("CITY") ? 4 : type.equals("CUSTOM") ? 3 : 2;
        // seconds since 2017-01-01 (UTC+8); the MAC code's pay time counts from 1970
        long created = Long.parseLong(f.get(time), 16) + (type.equals("MAC") ? 0 : 1483200000L);
        // Two minutes either side of now leaves room for the time between generating and checking.
        assertTrue(type, Math.abs(System.currentTimeMillis() / 1000 - created) < 120);
        if (type.equals("MAC")) {
            // Hex chars 28 to 36 (4 bytes) of the first field open both MAC inputs.
            String segment = f.get(0).substring(28, 36);
            assertEquals(mac(segment + f.get(1) + f.get(2), cert.get("accountMacKey").getAsString()), f.get(4));
            // The terminal MAC also covers the account MAC field, so the two are chained.
            assertEquals(mac(segment + f.get(1) + f.get(2) + f.get(4), cert.get("terminalMacKey").getAsString()), f.get(5));
            return;
        }
        // The signed bytes run from the code's start to the | position recorded while parsing.
        byte[] signed = DataEncoder.toBytes(code.substring(0, signedEnd));
        if (type.equals("CITY")) {
            assertEquals("01", f.get(0));
            assertEquals("000100", f.get(1));
            // For CITY, f[6] is the 4-char field right after |, the CRC-16 of the signed bytes.
            assertEquals(Crc16Calculator.calculate(signed), f.get(6));
        } else if (type.equals("CUSTOM")) {
            assertEquals(uid, f.get(4)); // the merchant field is the user id (digits stay as they are)
            assertEquals("C0FFEE", f.get(5));
        }
        // CITY signatures are verified without an SM2 user id, the other formats with the rider
        // id's UTF-8 bytes; the signature is the last field in each of these layouts.
        byte[] id = type.equals("CITY") ? null : uid.getBytes(StandardCharsets.UTF_8);
        assertTrue(type, CipherUtil.sm2VerifyPlain(signed, DataEncoder.toBytes(f.get(f.size() - 1)),
                cert.get("publicKey").getAsString(), id));
    }

    /** Triple-DES CBC-MAC (ISO 9797-1 padding 2), first 4 bytes. */
    private static String mac(String dataHex, String keyHex) throws Exception {
        byte[] data = DataEncoder.toBytes(dataHex);
        // ISO 9797-1 padding method 2 always adds at least one byte: 5 data bytes become 8 and 8
        // become 16, with 0x80 right after the data and zeros after it.
        byte[] block = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        block[data.length] = (byte) 0x80;
        // A 16-byte key in hex becomes 24 bytes by appending its first 8 bytes, giving K1 K2 K1
        // for DESede.
        byte[] key = DataEncoder.toBytes(keyHex + keyHex.substring(0, 16));
        Cipher des = Cipher.getInstance("DESede/CBC/NoPadding");
        // A zero IV with no padding makes this plain CBC-MAC over the padded blocks.
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(new byte[8]));
        byte[] out = des.doFinal(block);
        // The MAC is the first 4 bytes of the last cipher block.
        return DataEncoder.encode(Arrays.copyOfRange(out, out.length - 8, out.length - 4));
    }

    private static JsonObject issued(String uid) {
        return JsonParser.parseString(stub("GET", "__stub/dysdk/issued?userId=" + uid, null)).getAsJsonObject();
    }

    /**
     * Adds the rider's id to the style JSON and posts it, so the backend issues this rider's next
     * certificate in that format.
     */
    static void style(String uid, String style) {
        JsonObject o = JsonParser.parseString(style).getAsJsonObject();
        o.addProperty("userId", uid);
        stub("POST", "__stub/dysdk/cert", o.toString());
    }

    /** A rider logged in to the app (as the login page leaves it) in a city with the ride code. */
    static String login(String mobile) {
        String userId = AppTestSupport.logIn(mobile);
        // The current city is set right after login so the rider is in a city with the ride code.
        CityManager.setCurrentCity(3202, "无锡");
        return userId;
    }
}
