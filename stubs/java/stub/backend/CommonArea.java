package stub.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: the common layer's endpoints (token refresh on both gateways, the
 * hot-update check, receipt and download used for the route file, the crash reports of
 * appInfo/buglyServerUrl) and the plain "__stub/..." controls that tests use to read and set the
 * server's state over HTTP.
 */
final class CommonArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.api("msx/app/user/refreshToken", this::refreshTokenMain)
                .api("bas/user/v1/refresh-token", this::refreshTokenBas)
                .api("bas/appmgt/v1/hot-update/check", this::hotUpdateCheck)
                .api("bas/appmgt/v1/hot-update/receipt", this::hotUpdateReceipt)
                .below("files/", this::file)
                .below("bugly/", this::crashReport)
                .get("__stub/ping", call -> Reply.text(BackendServer.PING_TEXT))
                .get("__stub/sms", this::lastSms)
                .post("__stub/user", this::addUser)
                .post("__stub/expire-token", this::expireToken)
                .post("__stub/min-version", this::minVersion)
                .post("__stub/tamper", this::tamper)
                .post("__stub/publish", this::publish)
                .get("__stub/header", this::lastHeader);
    }

    /** Main API: replaces the caller's token by a new one; result {"token"}. */
    private Reply refreshTokenMain(Call call) {
        return Reply.ok(single("token", renewToken(call)));
    }

    /** Extend gateway: replaces the caller's token by a new one; result {"user_token"}. */
    private Reply refreshTokenBas(Call call) {
        return Reply.ok(single("user_token", renewToken(call)));
    }

    private String renewToken(Call call) {
        State.User user = call.requireUser();
        call.state().revokeToken(call.header("token"));
        return call.state().issueToken(user.id);
    }

    /**
     * Body {module_name, module_version}: when a file other than the app's version is published for
     * the module, result {module_name, module_version, file_address, file_md5}; otherwise no result.
     */
    private Reply hotUpdateCheck(Call call) {
        String module = call.need("module_name");
        String version = call.str("module_version");
        State.HotModule m = call.state().hotModule(module);
        if (m == null || m.version.equals(version)) {
            return Reply.ok();
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("module_name", m.module);
        result.put("module_version", m.version);
        result.put("file_address", BackendServer.ROOT_URL + "files/" + m.md5);
        result.put("file_md5", m.md5);
        return Reply.ok(result);
    }

    /** Body {module_name, module_version, status}: the app's report on a downloaded file. */
    private Reply hotUpdateReceipt(Call call) {
        BackendServer.log("hot update receipt: " + call.need("module_name") + " " + call.str("module_version")
                + " status " + call.str("status"));
        return Reply.ok();
    }

    /** GET files/MD5: a published hot-update file. */
    private Reply file(Call call) {
        String md5 = call.path.substring("files/".length());
        State.HotModule m = call.state().hotModuleByMd5(md5);
        if (m == null) {
            return Reply.status(404, "no file " + md5);
        }
        return Reply.bytes("application/octet-stream", m.data);
    }

    /** POST bugly/...: a crash-report upload of the Bugly library (appInfo/buglyServerUrl): logged, then dropped. */
    private Reply crashReport(Call call) {
        BackendServer.log("crash report upload: " + call.bodyBytes().length + " bytes");
        return Reply.bytes("application/octet-stream", new byte[0]);
    }

    // ------------------------------------------------------------------ test controls

    /** GET __stub/sms?mobile=M: {"mobile","code"} of the last SMS code sent (code null when none). */
    private Reply lastSms(Call call) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("mobile", call.query("mobile"));
        r.put("code", call.state().lastSms(call.query("mobile")));
        return Reply.json(r);
    }

    /** POST __stub/user {mobile, password}: finds or creates the account and logs it in; {userId, token}. */
    private Reply addUser(Call call) {
        String mobile = call.need("mobile");
        State.User user = call.state().userByMobile(mobile);
        if (user == null) {
            user = call.state().addUser(mobile, call.str("password"));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userId", user.id);
        r.put("mobile", user.mobile);
        r.put("token", call.state().issueToken(user.id));
        return Reply.json(r);
    }

    /** POST __stub/expire-token {token}: expires that token (every token when absent). */
    private Reply expireToken(Call call) {
        call.state().expireToken(call.str("token"));
        return Reply.json(single("expired", call.str("token") == null ? "all" : call.str("token")));
    }

    /** POST __stub/min-version {version}: apps below it get 0088; "" serves all. */
    private Reply minVersion(Call call) {
        call.state().setMinAppVersion(call.str("version"));
        return Reply.json(single("minVersion", call.state().minAppVersion()));
    }

    /** POST __stub/tamper {path}: the next API answer on path carries a signature not of its body. */
    private Reply tamper(Call call) {
        call.state().tamperNext(call.need("path"));
        return Reply.json(single("tampered", call.str("path")));
    }

    /** POST __stub/publish?module=M&amp;version=V with the file as body: {md5, fileAddress}. */
    private Reply publish(Call call) {
        String module = call.query("module");
        String version = call.query("version");
        if (module == null || version == null) {
            return Reply.status(400, "module and version are required");
        }
        State.HotModule m = call.state().publish(module, version, call.bodyBytes());
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("md5", m.md5);
        r.put("fileAddress", BackendServer.ROOT_URL + "files/" + m.md5);
        return Reply.json(r);
    }

    /** GET __stub/header?path=P&amp;name=N: header N of the last request on path P ("" when none). */
    private Reply lastHeader(Call call) {
        Call last = call.state().lastCall(call.query("path"));
        String value = last == null ? null : last.header(call.query("name"));
        return Reply.text(value == null ? "" : value);
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(key, value);
        return r;
    }
}
