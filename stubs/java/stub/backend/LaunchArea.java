package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

/**
 * Part of the backend stand-in: the launch flow (splash, popup and banner ads with their event
 * log, the app version check, dynamic parameters, the old route-file query, unread messages, the
 * daily log upload and the Sentry monitor). The tab bar ("BWTTabBar" module list) and notices are
 * served by HomeArea.
 * Everything is kept in this area's fields; tests set and read it through "__stub/..." controls:
 * <ul>
 * <li>POST __stub/ads {city_id (0: every city), adspace_code, adspace_type, adspace_wide,
 * adspace_high, carousel_number, carousel_interval, auto_user_close_type, auto_close_second,
 * update_interval, adspace_default_resource_path, advertisements: [{advertisement_id,
 * ad_materiel_id, effective_time, expiry_time (epoch ms, 0: none), jump_link, sort_no,
 * display_type, ...}]}: sets (replaces) an ad space; an advert without resource_upload_patch gets
 * an image served by ad/img/. Without advertisements the space is removed.</li>
 * <li>GET __stub/ad-events: the ad show (1) and click (2) events received, and counts.</li>
 * <li>POST __stub/version {version, forced, frequency, tips, expired_time}: the newest app version
 * ("" serves none).</li>
 * <li>GET __stub/logs: the uploaded log files; GET __stub/sentry: the monitor events received.</li>
 * </ul>
 */
final class LaunchArea implements Area {

    /** One ad space of one city (city 0: every city without its own). */
    private static final class AdSpace {
        final int cityId;
        final JsonObject settings;
        final List<JsonObject> adverts;

        AdSpace(int cityId, JsonObject settings, List<JsonObject> adverts) {
            this.cityId = cityId;
            this.settings = settings;
            this.adverts = adverts;
        }
    }

    private final Map<String, AdSpace> mAdSpaces = new LinkedHashMap<>();
    private final List<Map<String, Object>> mAdEvents = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> mLogs = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> mSentryEvents = new CopyOnWriteArrayList<>();
    private volatile JsonObject mNewestVersion;
    /** Last change of each dynamic-parameter kind this area knows (adv: the ads), epoch ms. */
    private final Map<String, Long> mChanged = new LinkedHashMap<>();

    @Override
    public void register(Routes routes) {
        routes.api("ad/advertisement/getAds", this::getAds)
                .api("bas/ad/v1/advertisement/getAds", this::getAds)
                .api("ad/advertisement/adEventNotice", this::adEvents)
                .api("bas/ad/v1/advertisement/adEventNotice", this::adEvents)
                .below("ad/img/", LaunchArea::adImage)
                .api("bas/appmgt/v1/version/check", this::versionCheck)
                .below("download/", this::download)
                .api("msx/app/common/getDynamicParams", this::dynamicParams)
                .api("msx/app/common/getRouteConfiguration", this::routeConfiguration)
                .api("bas/message/v1/unread-count", this::unreadCount)
                .post("applog/v1/upload", this::logUpload)
                .post("api/1/store/", this::sentryStore)
                .post("api/1/envelope/", this::sentryEnvelope)
                .post("__stub/ads", this::setAds)
                .get("__stub/ad-events", call -> Reply.json(adEventSummary()))
                .post("__stub/version", this::setVersion)
                .get("__stub/logs", call -> Reply.json(mLogs))
                .get("__stub/sentry", call -> Reply.json(mSentryEvents));
    }

    // ------------------------------------------------------------------ ads

    /**
     * Body {adspace_codes: [...], app_application_type, request_time}: for each requested space of
     * the caller's city (cityId header) its settings and the adverts not yet expired, as
     * [{adspace_id, adspace_code, city_id, ..., advertisements: [...]}]; unknown spaces are left out.
     */
    private Reply getAds(Call call) {
        call.need("app_application_type");
        JsonElement codes = call.json().get("adspace_codes");
        if (codes == null || !codes.isJsonArray() || codes.getAsJsonArray().size() == 0) {
            throw ApiError.badParams("adspace_codes");
        }
        int cityId = call.cityId();
        long now = System.currentTimeMillis();
        JsonArray result = new JsonArray();
        BackendServer.log("ads asked for " + codes + " in city " + cityId);
        synchronized (this) {
            for (JsonElement code : codes.getAsJsonArray()) {
                AdSpace space = mAdSpaces.get(key(cityId, code.getAsString()));
                if (space == null) {
                    space = mAdSpaces.get(key(0, code.getAsString()));
                }
                if (space == null) {
                    continue;
                }
                JsonObject item = space.settings.deepCopy();
                item.addProperty("city_id", String.valueOf(cityId));
                JsonArray ads = new JsonArray();
                for (JsonObject ad : space.adverts) {
                    long expiry = ad.has("expiry_time") ? ad.get("expiry_time").getAsLong() : 0;
                    if (expiry <= 0 || expiry > now) {
                        ads.add(ad.deepCopy());
                    }
                }
                item.add("advertisements", ads);
                result.add(item);
            }
        }
        return Reply.ok(result);
    }

    /** Body {app_application_type, advertisements: [{advertisement_id, adspace_code, ad_materiel_id, event_type, event_time}]}. */
    private Reply adEvents(Call call) {
        JsonElement list = call.json().get("advertisements");
        if (list == null || !list.isJsonArray()) {
            throw ApiError.badParams("advertisements");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("advertisement_id") || !o.has("event_type")) {
                throw ApiError.badParams("advertisement_id");
            }
            Map<String, Object> event = new LinkedHashMap<>();
            event.put("advertisement_id", o.get("advertisement_id").getAsString());
            event.put("adspace_code", o.has("adspace_code") ? o.get("adspace_code").getAsString() : "");
            event.put("event_type", o.get("event_type").getAsString());
            event.put("event_time", o.has("event_time") ? o.get("event_time").getAsLong() : 0L);
            mAdEvents.add(event);
        }
        BackendServer.log("ad events: " + list.getAsJsonArray().size() + " received, " + mAdEvents.size() + " in all");
        return Reply.ok();
    }

    /** GET ad/img/NAME.png (and the tyb app's tyb/ad/img/NAME.png): a 300x450 picture in a colour made from NAME. */
    static Reply adImage(Call call) throws IOException {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1);
        BufferedImage image = new BufferedImage(300, 450, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 450; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }

    private Reply setAds(Call call) {
        JsonObject body = call.json();
        String code = call.need("adspace_code");
        int cityId = body.has("city_id") ? body.get("city_id").getAsInt() : 0;
        JsonElement ads = body.remove("advertisements");
        body.remove("city_id");
        synchronized (this) {
            if (ads == null || !ads.isJsonArray() || ads.getAsJsonArray().size() == 0) {
                mAdSpaces.remove(key(cityId, code));
            } else {
                if (!body.has("adspace_id")) {
                    body.addProperty("adspace_id", "id_" + code);
                }
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : ads.getAsJsonArray()) {
                    JsonObject ad = e.getAsJsonObject();
                    if (!ad.has("resource_upload_patch")) {
                        ad.addProperty("resource_upload_patch",
                                BackendServer.ROOT_URL + "ad/img/" + ad.get("advertisement_id").getAsString() + ".png");
                    }
                    list.add(ad);
                }
                mAdSpaces.put(key(cityId, code), new AdSpace(cityId, body, list));
            }
            mChanged.put("adv", System.currentTimeMillis());
        }
        return Reply.json(single("adspace_code", code));
    }

    private Map<String, Object> adEventSummary() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> e : mAdEvents) {
            counts.merge(e.get("advertisement_id") + "/" + e.get("event_type"), 1, Integer::sum);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("counts", counts);
        r.put("events", mAdEvents);
        return r;
    }

    // ------------------------------------------------------------------ dynamic params, route file, messages

    /**
     * Body {bundle_id, city_id, device_info}: when each kind of data last changed (adv: the ads;
     * 0 for the kinds that have not changed since the server started), and a fresh token for a
     * logged-in caller.
     */
    private Reply dynamicParams(Call call) {
        call.need("bundle_id");
        Map<String, Object> r = new LinkedHashMap<>();
        State.User user = call.user();
        if (user != null) {
            call.state().revokeToken(call.header("token"));
            r.put("token", call.state().issueToken(user.id));
        }
        synchronized (this) {
            for (String k : new String[]{"adv", "ann", "sta", "line", "rel", "city", "mod"}) {
                r.put(k, mChanged.getOrDefault(k, 0L));
            }
        }
        r.put("sys", "");
        return Reply.ok(r);
    }

    /**
     * Body {package_version, app_type, bundle_id}: the route file published for the app (the
     * hot-update module "BWTRouter-&lt;bundle_id&gt;") as {hash_md5, path}; no result when none is.
     */
    private Reply routeConfiguration(Call call) {
        State.HotModule m = call.state().hotModule("BWTRouter-" + call.need("bundle_id"));
        if (m == null) {
            return Reply.ok();
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("hash_md5", m.md5);
        r.put("path", BackendServer.ROOT_URL + "files/" + m.md5);
        return Reply.ok(r);
    }

    /** The logged-in user's unread message count (kept in the user's extra "unread"). */
    private Reply unreadCount(Call call) {
        State.User user = call.requireUser();
        return Reply.ok(single("unread_count", Integer.parseInt(user.extra.getOrDefault("unread", "0"))));
    }

    // ------------------------------------------------------------------ versions

    /**
     * Body {platform}: {recent_version, upgrade_info} where upgrade_info (download_url, forced,
     * frequency, tips, expired_time) is there only when the newest version is above the caller's
     * appVersion header.
     */
    private Reply versionCheck(Call call) {
        call.need("platform");
        JsonObject newest = mNewestVersion;
        Map<String, Object> r = new LinkedHashMap<>();
        String appVersion = call.header("appVersion");
        r.put("recent_version", newest == null ? appVersion : newest.get("version").getAsString());
        if (newest != null && State.compareVersions(newest.get("version").getAsString(), appVersion) > 0) {
            JsonObject info = new JsonObject();
            info.addProperty("download_url", BackendServer.ROOT_URL + "download/metro-" + newest.get("version").getAsString() + ".apk");
            for (String k : new String[]{"forced", "frequency", "tips", "expired_time"}) {
                if (newest.has(k)) {
                    info.add(k, newest.get(k));
                }
            }
            r.put("upgrade_info", info);
        }
        return Reply.ok(r);
    }

    private Reply setVersion(Call call) {
        String version = call.str("version");
        mNewestVersion = version == null || version.trim().isEmpty() ? null : call.json();
        return Reply.json(single("version", version));
    }

    /** GET download/metro-V.apk: the package of a published version. */
    private Reply download(Call call) {
        JsonObject newest = mNewestVersion;
        String name = call.path.substring("download/".length());
        if (newest == null || !name.equals("metro-" + newest.get("version").getAsString() + ".apk")) {
            return Reply.status(404, "no package " + name);
        }
        return Reply.bytes("application/vnd.android.package-archive", ("metro " + name).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ log upload

    /**
     * Multipart POST with the file in part "file": the headers app-id, nonce, timestamp and
     * file-md5, and signature over "app-id=A&amp;nonce=N&amp;timestamp=T&amp;message=MD5" (the
     * request signature scheme); the file's MD5 must match file-md5. The file is kept.
     */
    private Reply logUpload(Call call) {
        String md5 = call.header("file-md5");
        String signed = "app-id=" + call.header("app-id") + "&nonce=" + call.header("nonce")
                + "&timestamp=" + call.header("timestamp") + "&message=" + md5;
        if (!Crypto.verifyRequest(signed, call.header("signature"))) {
            return Reply.fail(ApiError.SIGN_INVALID, "请求签名校验失败");
        }
        byte[] data = call.parts().get("file");
        String name = call.partFileName("file");
        if (data == null) {
            throw ApiError.badParams("file");
        }
        if (!Crypto.md5Hex(data).equalsIgnoreCase(md5)) {
            return Reply.fail(ApiError.BAD_PARAMS, "文件校验失败");
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("name", name);
        log.put("size", data.length);
        log.put("userId", call.header("user-id"));
        log.put("cityId", call.header("city-id"));
        log.put("deviceId", call.header("device-id"));
        log.put("text", logText(String.valueOf(name), data));
        mLogs.add(log);
        BackendServer.log("log file " + name + " (" + data.length + " bytes) uploaded");
        return Reply.ok();
    }

    /** The text of a log file; a zipped one (as the app sends them) is unpacked. */
    private static String logText(String name, byte[] data) {
        if (!name.endsWith(".zip")) {
            return new String(data, StandardCharsets.UTF_8);
        }
        StringBuilder text = new StringBuilder();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            while (zip.getNextEntry() != null) {
                text.append(new String(BackendServer.readAll(zip), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw ApiError.badParams("file");
        }
        return text.toString();
    }

    // ------------------------------------------------------------------ Sentry

    /** Sentry's store endpoint (one event as JSON, maybe gzipped), authenticated by the DSN key. */
    private Reply sentryStore(Call call) throws IOException {
        checkSentryAuth(call);
        keepSentryEvent(JsonParser.parseString(new String(sentryBody(call), StandardCharsets.UTF_8)).getAsJsonObject());
        return Reply.json(single("id", "stored"));
    }

    /** Sentry's envelope endpoint: a header line, then item header and payload pairs. */
    private Reply sentryEnvelope(Call call) throws IOException {
        checkSentryAuth(call);
        byte[] data = sentryBody(call);
        int pos = lineEnd(data, 0) + 1;
        while (pos < data.length) {
            int headerEnd = lineEnd(data, pos);
            String headerText = new String(data, pos, headerEnd - pos, StandardCharsets.UTF_8).trim();
            if (headerText.isEmpty()) {
                pos = headerEnd + 1;
                continue;
            }
            JsonObject header = JsonParser.parseString(headerText).getAsJsonObject();
            int payloadStart = headerEnd + 1;
            int payloadEnd = header.has("length") ? Math.min(data.length, payloadStart + header.get("length").getAsInt())
                    : lineEnd(data, payloadStart);
            String type = header.has("type") ? header.get("type").getAsString() : "";
            if ("event".equals(type)) {
                keepSentryEvent(JsonParser.parseString(new String(data, payloadStart, payloadEnd - payloadStart,
                        StandardCharsets.UTF_8)).getAsJsonObject());
            }
            pos = payloadEnd + 1;
        }
        return Reply.json(single("id", "received"));
    }

    private static void checkSentryAuth(Call call) {
        String auth = call.header("X-Sentry-Auth");
        if (auth == null || !auth.contains("sentry_key=stub")) {
            throw new ApiError("401", "bad sentry key");
        }
    }

    private static byte[] sentryBody(Call call) throws IOException {
        byte[] body = call.bodyBytes();
        if ("gzip".equalsIgnoreCase(call.header("Content-Encoding"))) {
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                return BackendServer.readAll(in);
            }
        }
        return body;
    }

    private static int lineEnd(byte[] data, int from) {
        for (int i = from; i < data.length; i++) {
            if (data[i] == '\n') {
                return i;
            }
        }
        return data.length;
    }

    private void keepSentryEvent(JsonObject event) {
        Map<String, Object> e = new LinkedHashMap<>();
        JsonElement message = event.get("message");
        String text = null;
        if (message != null && message.isJsonObject()) {
            JsonObject m = message.getAsJsonObject();
            text = m.has("formatted") ? m.get("formatted").getAsString() : m.has("message") ? m.get("message").getAsString() : null;
        } else if (message != null && message.isJsonPrimitive()) {
            text = message.getAsString();
        }
        JsonElement exception = event.get("exception");
        if (text == null && exception != null) {
            // a captured exception: its type and value stand for the message
            JsonElement values = exception.isJsonObject() ? exception.getAsJsonObject().get("values") : exception;
            if (values != null && values.isJsonArray() && values.getAsJsonArray().size() > 0) {
                JsonObject first = values.getAsJsonArray().get(0).getAsJsonObject();
                text = (first.has("type") ? first.get("type").getAsString() : "") + ": "
                        + (first.has("value") ? first.get("value").getAsString() : "");
            }
        }
        e.put("message", text);
        e.put("level", event.has("level") ? event.get("level").getAsString() : null);
        e.put("fingerprint", event.has("fingerprint") ? event.get("fingerprint").toString() : null);
        Map<String, String> tags = new LinkedHashMap<>();
        JsonElement t = event.get("tags");
        if (t != null && t.isJsonObject()) {
            for (Map.Entry<String, JsonElement> tag : t.getAsJsonObject().entrySet()) {
                tags.put(tag.getKey(), tag.getValue().isJsonNull() ? null : tag.getValue().getAsString());
            }
        }
        e.put("tags", tags);
        mSentryEvents.add(e);
        BackendServer.log("sentry event: " + text);
    }

    // ------------------------------------------------------------------ helpers

    private static String key(int cityId, String name) {
        return cityId + "/" + name;
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(key, value);
        return r;
    }
}
