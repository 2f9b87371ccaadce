package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which cannot be had: a small working server on 127.0.0.1:18480
 * doing the real work in memory (accounts, SMS codes it keeps and logs, tokens, cities, hot-update
 * files, and what the areas add). The shipped assets/bwtconfig.json points the API, extend (bas),
 * ad, H5 and upload domains at it. The start command and the tests that need it call start().
 *
 * <h3>Protocol (what the app's network layer expects)</h3>
 * Requests are POSTs of a JSON body with the app's headers (appid, deviceId, deviceType, bundleId,
 * cityId, token, userId, appVersion, versionCode, language).
 * <ul>
 * <li>Main API (base http://127.0.0.1:18480/msx/): header signature = Base64(RSA-public(hex
 * SHA-256(body))); optional header random = Base64(RSA-public(AES key)). The answer carries header
 * signature = Base64(SHA256withRSA(body)).</li>
 * <li>Extend (bas) gateway (base http://127.0.0.1:18480/), recognised by its nonce header: headers
 * timestamp, nonce, sequence, version (0200), signature over
 * "appid=A&amp;message=BODY&amp;nonce=N[&amp;random=R]&amp;sequence=S&amp;timestamp=T&amp;version=0200"
 * (same scheme), optional random. The answer carries headers appid, timestamp, nonce (the
 * request's), sequence and signature = Base64(SHA256withRSA(
 * "appid=A&amp;message=BODY&amp;nonce=N&amp;sequence=S&amp;timestamp=T")).</li>
 * <li>Body of every API answer: {"errcode":"0000","errmsg":"成功","result":...}. Error codes:
 * 0002 bad request signature, 0004 bad parameters, 0005 login expired (no valid token where one is
 * needed), 0088 app too old (appVersion below the served minimum), 9999 system error; areas add
 * their own (e.g. 0100-0103 for login).</li>
 * </ul>
 * Encrypted fields are AES/ECB/PKCS5 in hex with the request's AES key (Call.decrypt).
 *
 * <h3>How to add an area</h3>
 * Write one class in this package, e.g. {@code AccountArea implements Area}, whose register(routes)
 * lists its endpoints: {@code routes.api("bas/user/v1/login-by-password", this::loginByPassword)}
 * for signed API calls (answer {@code Reply.ok(result)} or throw {@code new ApiError(code, msg)}),
 * {@code routes.get/post/below(...)} for plain files, pages and test controls. Use
 * {@code call.need("mobile_phone")}, {@code call.decrypt("password")}, {@code call.requireUser()},
 * {@code call.state()} (shared users, tokens, SMS codes, cities). Then add {@code new AccountArea()}
 * to AREAS below. Keep area-only data in the area's fields.
 *
 * <h3>Tests</h3>
 * Robolectric may load this class again in another classloader of the same JVM; start() then finds
 * the port held by our own server and returns, and that server keeps the state. So tests read and
 * set state over HTTP, through the plain "__stub/..." controls (see CommonArea), not through
 * state() directly.
 */
public final class BackendServer {

    public static final int PORT = 18480;
    public static final String ROOT_URL = "http://127.0.0.1:" + PORT + "/";
    static final String PING_TEXT = "stub-backend";

    /** Every area of the backend; add yours here. */
    private static final Area[] AREAS = {
            new CommonArea(),
            new LaunchArea(),
            new WebArea(),
            new AccountArea(),
            new HomeArea(),
            new RideCodeArea(),
            new DySdkArea(),
            new YiSdkArea(),
            new TybArea(),
            new TybPayArea(),
            new TybInfoArea(),
            new TybUserArea(),
            new ExtrasArea(),
    };

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer sServer;
    private static ExecutorService sExecutor;
    private static State sState;
    private static Routes sRoutes;

    private BackendServer() {
    }

    /**
     * Starts the server once; later calls (also from another classloader, whose copy finds the port
     * held by our own server) just return. Fails when another program holds the port.
     */
    public static synchronized void start() {
        if (sServer != null) {
            return;
        }
        // the endpoints first: a broken table must fail before the port is taken
        State state = new State();
        Routes routes = new Routes();
        for (Area area : AREAS) {
            area.register(routes);
        }
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException e) {
            if (isRunning()) {
                return;
            }
            throw new IllegalStateException("port " + PORT + " is held by another program", e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sState = state;
        sRoutes = routes;
        sExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(sExecutor);
        server.createContext("/", BackendServer::handle);
        server.start();
        sServer = server;
        log("listening on " + ROOT_URL);
    }

    /** Stops the server this classloader started (no-op otherwise). */
    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sExecutor.shutdownNow();
            sServer = null;
            sState = null;
            sRoutes = null;
        }
    }

    /** True when our server (from any classloader) answers on the port. */
    public static boolean isRunning() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ROOT_URL + "__stub/ping").openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            try (InputStream in = c.getInputStream()) {
                return c.getResponseCode() == 200 && PING_TEXT.equals(new String(readAll(in), StandardCharsets.UTF_8).trim());
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /** The shared state of the server this classloader started (null when it did not start one). */
    public static synchronized State state() {
        return sState;
    }

    /** Runs the server on its own until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    static void log(String text) {
        System.out.println("[backend] " + text);
    }

    // ------------------------------------------------------------------ request handling

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = Routes.strip(URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8"));
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            Routes routes;
            State state;
            synchronized (BackendServer.class) {
                routes = sRoutes;
                state = sState;
            }
            Routes.Entry entry = routes == null ? null : routes.find(path);
            if (entry == null) {
                log("no endpoint for " + method + " /" + path);
                send(exchange, Reply.status(404, "no endpoint: /" + path), null);
                return;
            }
            if (!"*".equals(entry.method) && !entry.method.equals(method)
                    && !("GET".equals(entry.method) && "HEAD".equals(method))) {
                send(exchange, Reply.status(405, "method not allowed: " + method), null);
                return;
            }
            Call call = new Call(method, path, exchange.getRequestHeaders(), query, body, state);
            state.noteCall(call);
            Reply reply;
            if (entry.api) {
                reply = runApi(entry, call);
            } else {
                reply = run(entry, call);
            }
            send(exchange, reply, call);
        } catch (Throwable t) {
            log("failed: " + t);
            t.printStackTrace();
            try {
                send(exchange, Reply.status(500, String.valueOf(t)), null);
            } catch (IOException ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    private static Reply run(Routes.Entry entry, Call call) {
        try {
            Reply r = entry.handler.handle(call);
            return r == null ? Reply.ok() : r;
        } catch (ApiError e) {
            return Reply.fail(e.code, e.getMessage());
        } catch (Exception e) {
            log("endpoint /" + call.path + " failed: " + e);
            e.printStackTrace();
            return Reply.fail(ApiError.SYSTEM, "系统繁忙，请稍后再试");
        }
    }

    private static Reply runApi(Routes.Entry entry, Call call) {
        String random = call.header("random");
        String signature = call.header("signature");
        String signed;
        if (call.extend) {
            signed = "appid=" + call.header("appid") + "&message=" + call.body() + "&nonce=" + call.header("nonce")
                    + (random == null || random.isEmpty() ? "" : "&random=" + random)
                    + "&sequence=" + call.header("sequence") + "&timestamp=" + call.header("timestamp")
                    + "&version=" + call.header("version");
        } else {
            signed = call.body();
        }
        if (!Crypto.verifyRequest(signed, signature)) {
            log("bad request signature on /" + call.path);
            return Reply.fail(ApiError.SIGN_INVALID, "请求签名校验失败");
        }
        if (random != null && !random.isEmpty()) {
            call.mAesKey = Crypto.rsaDecrypt(random);
            if (call.mAesKey == null) {
                return Reply.fail(ApiError.SIGN_INVALID, "请求加密信息无效");
            }
        }
        String min = call.state().minAppVersion();
        if (!min.isEmpty() && State.compareVersions(call.header("appVersion"), min) < 0) {
            return Reply.fail(ApiError.UPGRADE, "当前版本过低，请升级到最新版本后使用");
        }
        Reply reply = run(entry, call);
        if (call.state().takeTamper(call.path)) {
            // a forged answer: its signature is not that of the body sent
            reply.header("signature", Crypto.signResponse("forged"));
        }
        return reply;
    }

    private static void send(HttpExchange exchange, Reply reply, Call call) throws IOException {
        byte[] body;
        String contentType;
        if (reply.isEnvelope()) {
            JsonObject env = new JsonObject();
            env.addProperty("errcode", reply.code);
            env.addProperty("errmsg", reply.message);
            if (reply.result != null) {
                JsonElement result = reply.result instanceof JsonElement ? (JsonElement) reply.result : GSON.toJsonTree(reply.result);
                env.add("result", result);
            }
            String text = GSON.toJson(env);
            body = text.getBytes(StandardCharsets.UTF_8);
            contentType = "application/json;charset=UTF-8";
            signEnvelope(exchange, text, call);
        } else {
            body = reply.body;
            contentType = reply.contentType;
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void signEnvelope(HttpExchange exchange, String text, Call call) {
        if (call != null && call.extend) {
            String appId = call.header("appid") == null ? "" : call.header("appid");
            String nonce = call.header("nonce");
            String sequence = call.header("sequence") == null ? "" : call.header("sequence");
            String timestamp = String.valueOf(System.currentTimeMillis());
            String signed = "appid=" + appId + "&message=" + text + "&nonce=" + nonce + "&sequence=" + sequence
                    + "&timestamp=" + timestamp;
            exchange.getResponseHeaders().set("appid", appId);
            exchange.getResponseHeaders().set("nonce", nonce);
            exchange.getResponseHeaders().set("sequence", sequence);
            exchange.getResponseHeaders().set("timestamp", timestamp);
            exchange.getResponseHeaders().set("signature", Crypto.signResponse(signed));
        } else {
            exchange.getResponseHeaders().set("signature", Crypto.signResponse(text));
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return query;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
