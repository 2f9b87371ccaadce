package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the dysdk ride-code SDK's own hosts (hot update bundles, monitor events, log upload).
 * The app reaches them through the settings ridecode/&lt;release|debug&gt;/hotUpdateServer and logUploadServer.
 * <ul>
 * <li>POST v1/hot/update {clientInfo, appVersion, moduleList (a JSON text: [{moduleId, name,
 * localVersions}])}: {"code":"200","data":[module]} with the published JS core bundle when it is newer
 * than every local version of module "3" (CORE), else an empty list. A module: moduleId, name, type,
 * version, zipHash (MD5 of the zip, lower-case hex), zipUrl, publishTime, isForceUpdate.</li>
 * <li>GET v1/hot/file/&lt;version&gt;.zip: the bundle.</li>
 * <li>POST v1/hot/monitor [record]: keeps the SDK's monitor events (type, level, moduleId, userId, ...).</li>
 * <li>POST v1/applog/upload (multipart, part "file" and text "filename"; headers FILE-MD5, nonce,
 * timestamp, signature, appid, user-id): keeps the log file when FILE-MD5 is its MD5 and the signed
 * headers are there. The signature is sealed with the real log server's key, which the stand-in
 * does not have, so only its presence is checked. Answer {success, errcode, errmsg}.</li>
 * </ul>
 * The certificates that the ride-code server (RideCodeArea) issues are shaped here for the code
 * format a rider is set to (styleAuth, styleRule): criterion_type CITY, ENCODED, SIGNER or CUSTOM
 * (SM2 keys in Base64 where the SDK converts them, "SM2" sign algorithm), MAC (account and terminal
 * MAC keys), JSON (as issued); rule type "02" (online codes); a stale rule refresh time.
 * <p>
 * Test controls: POST __stub/dysdk/core?version=V[&amp;hash=H] with the zip in Base64 as body publishes
 * a core bundle (hash overrides the advertised MD5); ?withdraw=1 withdraws it. GET __stub/dysdk/events:
 * {"monitor":[records], "uploads":[{userId, fileName, md5, size}], "downloads": bundles served}. POST __stub/dysdk/cert {userId,
 * criterionType, ruleType, ruleStale, customData} sets the rider's next certificates; GET
 * __stub/dysdk/issued?userId= gives the last one's keys {criterionType, publicKey, sm2UserId,
 * accountMacKey, terminalMacKey}.
 */
final class DySdkArea implements Area {

    private static final String CORE_MODULE_ID = "3";
    /** Per rider: the shape of the next certificates (set by __stub/dysdk/cert) and the last one's keys. */
    private static final Map<String, JsonObject> STYLES = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> ISSUED = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The published JS core bundle, null when none. */
    private volatile Bundle mCore;
    private final List<JsonObject> mMonitor = new ArrayList<>();
    private final List<Map<String, Object>> mUploads = new ArrayList<>();
    private int mDownloads;

    private static final class Bundle {
        final String version;
        final byte[] zip;
        final String hash;
        final String publishTime;

        Bundle(String version, byte[] zip, String hash) {
            this.version = version;
            this.zip = zip;
            this.hash = hash;
            this.publishTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        }
    }

    @Override
    public void register(Routes routes) {
        routes.post("v1/hot/update", this::checkUpdate)
                .below("v1/hot/file/", this::bundleFile)
                .post("v1/hot/monitor", this::monitor)
                .post("v1/applog/upload", this::uploadLog)
                .post("__stub/dysdk/core", this::publishCore)
                .post("__stub/dysdk/cert", call -> {
                    STYLES.put(call.need("userId"), call.json());
                    return Reply.json(call.json());
                })
                .get("__stub/dysdk/issued", call -> Reply.json(ISSUED.getOrDefault(nz(call.query("userId")), new JsonObject())))
                .get("__stub/dysdk/events", this::events);
    }

    private Reply checkUpdate(Call call) {
        JsonArray modules;
        try {
            modules = JsonParser.parseString(call.str("moduleList") == null ? "[]" : call.str("moduleList")).getAsJsonArray();
        } catch (RuntimeException e) {
            return answer("400", "moduleList is not a JSON list", null);
        }
        Bundle core = mCore;
        JsonArray data = new JsonArray();
        for (JsonElement e : modules) {
            JsonObject m = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (core == null || !m.has("moduleId") || !CORE_MODULE_ID.equals(m.get("moduleId").getAsString())) {
                continue;
            }
            boolean newer = true;
            if (m.has("localVersions") && m.get("localVersions").isJsonArray()) {
                for (JsonElement v : m.getAsJsonArray("localVersions")) {
                    if (!v.isJsonNull() && State.compareVersions(v.getAsString(), core.version) >= 0) {
                        newer = false;
                    }
                }
            }
            if (newer) {
                JsonObject module = new JsonObject();
                module.addProperty("moduleId", CORE_MODULE_ID);
                module.addProperty("name", "CORE");
                module.addProperty("type", "CORE");
                module.addProperty("desc", "乘车码核心");
                module.addProperty("version", core.version);
                module.addProperty("zipHash", core.hash);
                module.addProperty("zipUrl", BackendServer.ROOT_URL + "v1/hot/file/" + core.version + ".zip");
                module.addProperty("publishTime", core.publishTime);
                module.addProperty("isForceUpdate", "0");
                module.addProperty("isUseOnlineUrl", "0");
                data.add(module);
            }
        }
        BackendServer.log("dysdk hot update check from " + call.str("clientInfo") + ": " + data.size() + " module(s)");
        return answer("200", "success", data);
    }

    private Reply bundleFile(Call call) {
        Bundle core = mCore;
        String name = call.path.substring("v1/hot/file/".length());
        if (core == null || !name.equals(core.version + ".zip")) {
            return Reply.status(404, "no bundle " + name);
        }
        synchronized (mUploads) {
            mDownloads++;
        }
        return Reply.bytes("application/zip", core.zip);
    }

    private Reply monitor(Call call) {
        JsonArray records;
        try {
            records = JsonParser.parseString(call.body()).getAsJsonArray();
        } catch (RuntimeException e) {
            return answer("400", "records must be a JSON list", null);
        }
        synchronized (mMonitor) {
            for (JsonElement r : records) {
                if (r.isJsonObject()) {
                    mMonitor.add(r.getAsJsonObject());
                    BackendServer.log("dysdk monitor event " + r.getAsJsonObject().get("type") + " " + r.getAsJsonObject().get("otherData"));
                }
            }
        }
        return answer("200", "success", null);
    }

    private Reply uploadLog(Call call) {
        Map<String, byte[]> parts = call.parts();
        byte[] file = parts.get("file");
        String fileMd5 = call.header("FILE-MD5");
        if (file == null || parts.get("filename") == null) {
            return uploadAnswer(false, ApiError.BAD_PARAMS, "缺少日志文件");
        }
        if (fileMd5 == null || !fileMd5.equalsIgnoreCase(Crypto.md5Hex(file))) {
            return uploadAnswer(false, ApiError.BAD_PARAMS, "文件校验失败");
        }
        for (String h : new String[]{"appid", "nonce", "timestamp", "signature", "user-id"}) {
            String v = call.header(h);
            if (v == null || v.isEmpty()) {
                return uploadAnswer(false, ApiError.SIGN_INVALID, "缺少签名信息：" + h);
            }
        }
        Map<String, Object> upload = new LinkedHashMap<>();
        upload.put("userId", call.header("user-id"));
        upload.put("fileName", new String(parts.get("filename"), StandardCharsets.UTF_8).trim());
        upload.put("md5", fileMd5.toLowerCase());
        upload.put("size", file.length);
        synchronized (mUploads) {
            mUploads.add(upload);
        }
        BackendServer.log("dysdk log upload " + upload);
        return uploadAnswer(true, Reply.OK, "成功");
    }

    // ------------------------------------------------------------------ certificates of the ride-code server

    /**
     * Shapes an auth_apply result of RideCodeArea for the rider's code format. keys: the user key
     * pair {private (hex), public (hex)}; nonce: the AES key of user_secret.
     */
    static void styleAuth(JsonObject result, String userId, String[] keys, String nonce) {
        JsonObject style = STYLES.get(userId);
        JsonObject cert = result.getAsJsonArray("cert_list").get(0).getAsJsonObject();
        JsonObject issued = new JsonObject();
        issued.addProperty("criterionType", cert.get("criterion_type").getAsString());
        issued.addProperty("publicKey", keys[1]);
        issued.addProperty("sm2UserId", userId);
        ISSUED.put(userId, issued);
        if (style == null) {
            return;
        }
        if (style.has("ruleStale") && style.get("ruleStale").getAsBoolean()) {
            result.addProperty("rule_refresh_time", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - 60000)));
        }
        if (style.has("ruleType")) {
            cert.addProperty("rule_type", style.get("ruleType").getAsString());
        }
        if (style.has("customData")) {
            cert.addProperty("custom_data", style.get("customData").getAsString());
        }
        String type = style.has("criterionType") ? style.get("criterionType").getAsString() : "JSON";
        JsonObject secret = new JsonObject();
        Base64.Encoder b64 = Base64.getEncoder();
        switch (type) {
            case "CITY":
            case "ENCODED":
            case "CUSTOM":
                // the SDK turns "SM2" keys from Base64 into hex before signing
                secret.addProperty("private_secret", b64.encodeToString(Crypto.unhex(keys[0])));
                secret.addProperty("public_secret", b64.encodeToString(Crypto.unhex(keys[1])));
                secret.addProperty("sm2_userid", userId);
                cert.addProperty("sign_algorithms", "SM2");
                break;
            case "SIGNER":
                secret.addProperty("private_secret", keys[0]);
                secret.addProperty("public_secret", keys[1]);
                secret.addProperty("sm2_userid", userId);
                cert.addProperty("sign_algorithms", "SM2");
                break;
            case "MAC":
                secret.addProperty("account_mac_key", macKey());
                secret.addProperty("terminal_mac_key", macKey());
                issued.add("accountMacKey", secret.get("account_mac_key"));
                issued.add("terminalMacKey", secret.get("terminal_mac_key"));
                break;
            default:
                return;
        }
        if ("ENCODED".equals(type)) {
            cert.addProperty("cert_info", b64.encodeToString(Crypto.unhex(cert.get("cert_info").getAsString())));
        }
        cert.addProperty("criterion_type", type);
        cert.addProperty("user_secret", RideCodeArea.aesEncrypt(BackendServer.GSON.toJson(secret), nonce));
        issued.addProperty("criterionType", type);
    }

    /** Shapes a rule result of RideCodeArea: the rider's rule type. */
    static void styleRule(JsonObject result, String userId) {
        JsonObject style = STYLES.get(userId);
        if (style != null && style.has("ruleType")) {
            result.getAsJsonArray("rule_list").get(0).getAsJsonObject().add("rule_type", style.get("ruleType"));
        }
    }

    /** A 16-byte triple-DES MAC key, hex. */
    private static String macKey() {
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        return Crypto.hex(key).toUpperCase();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    // ------------------------------------------------------------------ test controls

    private Reply publishCore(Call call) {
        if ("1".equals(call.query("withdraw"))) {
            mCore = null;
            return Reply.json(new JsonObject());
        }
        String version = call.query("version");
        byte[] zip = Base64.getMimeDecoder().decode(call.body().trim());
        if (version == null || zip.length == 0) {
            return Reply.status(400, "version and the zip are required");
        }
        String hash = call.query("hash") == null ? Crypto.md5Hex(zip) : call.query("hash");
        mCore = new Bundle(version, zip, hash);
        BackendServer.log("dysdk core bundle " + version + " published (zipHash " + hash + ")");
        JsonObject r = new JsonObject();
        r.addProperty("version", version);
        r.addProperty("zipHash", hash);
        return Reply.json(r);
    }

    private Reply events(Call call) {
        Map<String, Object> r = new LinkedHashMap<>();
        synchronized (mMonitor) {
            r.put("monitor", new ArrayList<>(mMonitor));
        }
        synchronized (mUploads) {
            r.put("uploads", new ArrayList<>(mUploads));
            r.put("downloads", mDownloads);
        }
        return Reply.json(r);
    }

    // ------------------------------------------------------------------ helpers

    private static Reply answer(String code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) {
            r.add("data", data);
        }
        return Reply.json(r);
    }

    private static Reply uploadAnswer(boolean success, String code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("errcode", code);
        r.addProperty("errmsg", msg);
        return Reply.json(r);
    }
}
