package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the backend stand-in: the home and mine pages (module groups, news, notices, weather,
 * cities, feedback, invite). Module configuration is kept per page and city (city 0: every city):
 * the V3 groups (BWTHomePage, BWTMinePage, BWTQRCodePage...) and the old module lists
 * (BWTSettingPage, the tab bar's BWTTabBar...); the server hands out a page's groups in their
 * "sort" order. Accounts, coupons, trips and feedback belong to the caller's user; upload tokens
 * are signed and checked as the upload service does.
 * <h3>Test controls</h3>
 * <ul>
 * <li>POST __stub/modules {page_url, city_id, groups: [ModuleGroupV3...], modules: [ModuleInfo...]}.</li>
 * <li>POST __stub/notices {notice_type, region, notices: [{msg_title, msg_content}]}.</li>
 * <li>POST __stub/home/command {code, url, digest, des}: a share command "...€code€...".</li>
 * <li>POST __stub/home/cities-down {down}: the city service answers 503 while down.</li>
 * <li>POST __stub/home/account {mobile, meter, money, coupons, newCoupons, openTrip}.</li>
 * <li>GET __stub/home/feedback: the last feedback received, with its uploaded pictures.</li>
 * <li>POST __stub/home/congestion {line_no, station_no, level}: a station's congestion (1-3).</li>
 * <li>POST __stub/home/wifi {onPortal, online}: the phone joins/leaves the station Wi-Fi portal's
 * network, or the portal lets it online/drops it.</li>
 * </ul>
 */
final class HomeArea implements Area {

    /** Signs upload tokens (the upload service's secret key). */
    private static final String UPLOAD_ACCESS_KEY = "stub-upload-ak";
    private static final byte[] UPLOAD_SECRET = "stub-upload-secret".getBytes(StandardCharsets.UTF_8);
    private static final String UPLOAD_BUCKET = "feedback";

    private final Map<String, JsonArray> mGroups = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> mModules = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> mNotices = new ConcurrentHashMap<>();
    private final List<JsonObject> mNews = new CopyOnWriteArrayList<>();
    private final List<JsonObject> mTags = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> mWeather = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> mCommands = new ConcurrentHashMap<>();
    /** Uploaded files by key. */
    private final Map<String, byte[]> mUploads = new ConcurrentHashMap<>();
    /** Feedback as received, newest last. */
    private final List<JsonObject> mFeedback = new CopyOnWriteArrayList<>();
    private final AtomicInteger mNextUpload = new AtomicInteger(1);
    private volatile boolean mCitiesDown;
    /** Stations: {station_id, station_name, number, map_x, map_y, lines: [{line_id, line_number}]}. */
    private final List<JsonObject> mStations = new CopyOnWriteArrayList<>();
    /** Congestion level by "line/station" number; updated at. */
    private final Map<String, String> mCongestion = new ConcurrentHashMap<>();
    private volatile long mCongestionAt = System.currentTimeMillis();
    /** The station Wi-Fi portal: whether the phone is on its network, and online (verified). */
    private volatile boolean mWifiOnPortal = true;
    private volatile boolean mWifiOnline;

    HomeArea() {
        mGroups.put("0/BWTHomePage", parse(HOME_PAGE));
        mGroups.put("0/BWTMinePage", parse(MINE_PAGE));
        mModules.put("0/BWTSettingPage", parse(SETTING_PAGE));
        mNotices.put("2/0", parse(NOTICES));
        for (JsonElement e : parse(NEWS)) {
            mNews.add(e.getAsJsonObject());
        }
        for (JsonElement e : parse(TAGS)) {
            mTags.add(e.getAsJsonObject());
        }
        for (JsonElement e : parse(STATIONS)) {
            mStations.add(e.getAsJsonObject());
            JsonObject line = e.getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject();
            mCongestion.put(line.get("line_number").getAsString() + "/" + e.getAsJsonObject().get("number").getAsString(), "1");
        }
        for (JsonElement e : parse(WEATHER)) {
            mWeather.put(e.getAsJsonObject().get("city").getAsString(), e.getAsJsonObject());
        }
    }

    @Override
    public void register(Routes routes) {
        routes.api("msx/app/module/v3/getModuleGroup", this::moduleGroups)
                .api("msx/app/module/getModuleInfoByPageUrl", this::moduleList)
                .api("bas/appmgt/v1/notice/list", this::notices)
                .api("bas/appmgt/v1/query-support-city", this::cities)
                .api("bas/tweets/v1/posts/home_list", this::news)
                .api("bas/tweets/v1/posts/tagList", this::tags)
                .api("bas/activity/v1/activity/msx/command/analysis", this::command)
                .api("msx/app/trip/queryUserTrip", this::userTrip)
                .api("msx/app/account/getAccountInfo", this::accountInfo)
                .api("msx/app/account/getBalanceAccountList", this::balanceAccounts)
                .api("msx/app/account/queryBalanceAccountDetail", this::balanceDetail)
                .api("api/card/coupon/statistics", this::couponStatistics)
                .api("msx/app/suggestion/getUpToken", this::upToken)
                .api("msx/app/suggestion/newSuggestion", this::suggestion)
                .post("", this::upload)
                .get("v3/weather/weatherInfo", this::weather)
                .api("bas/station/v1/nearby-station", this::nearbyStations)
                .api("bas/station/v1/station-congestion", this::congestion)
                .post("__stub/home/congestion", this::setCongestion)
                .get("wifi/portal/state", this::wifiState)
                .post("wifi/portal/verify", this::wifiVerify)
                .post("__stub/home/wifi", this::setWifi)
                .below("h5/invite/", this::invitePage)
                .post("__stub/modules", this::setModules)
                .post("__stub/notices", this::setNotices)
                .post("__stub/home/command", this::addCommand)
                .post("__stub/home/cities-down", this::citiesDown)
                .post("__stub/home/account", this::setAccount)
                .get("__stub/home/feedback", this::lastFeedback);
    }

    // ------------------------------------------------------------------ module configuration

    /** Body {page_url}: the page's V3 groups for the caller's city in sort order, each with its items. */
    private Reply moduleGroups(Call call) {
        JsonArray groups = forCity(mGroups, call.cityId(), call.need("page_url"));
        return Reply.ok(groups == null ? new JsonArray() : sorted(groups, "item_list"));
    }

    /** Body {page_url}: the page's modules (old interface) for the caller's city in sort order. */
    private Reply moduleList(Call call) {
        JsonArray modules = forCity(mModules, call.cityId(), call.need("page_url"));
        return Reply.ok(modules == null ? new JsonArray() : sorted(modules, null));
    }

    /** The configuration of that city, else the one for every city (city 0). */
    private static JsonArray forCity(Map<String, JsonArray> table, int cityId, String page) {
        JsonArray list = table.get(cityId + "/" + page);
        return list != null ? list : table.get("0/" + page);
    }

    /** Orders by "sort" (stable; absent counts as 0) and drops the "sort" keys, down one level. */
    private static JsonArray sorted(JsonArray source, String childKey) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : source) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        list.sort((a, b) -> Integer.compare(sortOf(a), sortOf(b)));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            o.remove("sort");
            if (childKey != null && o.has(childKey) && o.get(childKey).isJsonArray()) {
                o.add(childKey, sorted(o.getAsJsonArray(childKey), null));
            }
            out.add(o);
        }
        return out;
    }

    private static int sortOf(JsonObject o) {
        return o.has("sort") ? o.get("sort").getAsInt() : 0;
    }

    /**
     * POST __stub/modules {page_url, city_id (absent or 0: every city), groups: [...] and/or
     * modules: [...]}: replaces a page's V3 groups and/or its old module list (a null list removes
     * it); groups and items may carry "sort".
     */
    private Reply setModules(Call call) {
        String key = (call.json().has("city_id") ? call.json().get("city_id").getAsInt() : 0) + "/" + call.need("page_url");
        for (String name : new String[]{"groups", "modules"}) {
            if (call.json().has(name)) {
                Map<String, JsonArray> table = name.equals("groups") ? mGroups : mModules;
                JsonElement list = call.json().get(name);
                if (list.isJsonArray()) {
                    table.put(key, list.getAsJsonArray());
                } else {
                    table.remove(key);
                }
            }
        }
        return Reply.json(single("page_url", call.str("page_url")));
    }

    // ------------------------------------------------------------------ notices, news, commands

    /** Body {notice_type, region}: the notices published for them, in their order. */
    private Reply notices(Call call) {
        JsonArray list = mNotices.get(call.need("notice_type") + "/" + call.str("region"));
        return Reply.ok(list == null ? new JsonArray() : list.deepCopy());
    }

    /** POST __stub/notices {notice_type, region, notices: [{msg_title, msg_content}]}: replaces them. */
    private Reply setNotices(Call call) {
        String key = call.need("notice_type") + "/" + call.str("region");
        JsonElement notices = call.json().get("notices");
        mNotices.put(key, notices != null && notices.isJsonArray() ? notices.getAsJsonArray() : new JsonArray());
        return Reply.json(single("notices", key));
    }

    /** Body {recommendCode, cityId[, tagId]}: the city's posts (of the tag), newest first. */
    private Reply news(Call call) {
        String city = call.need("cityId");
        call.need("recommendCode");
        String tag = call.str("tagId");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject n : mNews) {
            boolean cityOk = !n.has("cityId") || city.equals(n.get("cityId").getAsString());
            boolean tagOk = tag == null || tag.isEmpty() || tag.equals(n.get("tagId").getAsString());
            if (cityOk && tagOk) {
                hits.add(n);
            }
        }
        hits.sort((a, b) -> b.get("updateTime").getAsString().compareTo(a.get("updateTime").getAsString()));
        JsonArray out = new JsonArray();
        for (JsonObject n : hits) {
            JsonObject item = new JsonObject();
            item.add("title", n.get("title"));
            item.add("url", n.get("url"));
            item.add("imgs", n.get("imgs"));
            item.add("updateTime", n.get("updateTime"));
            out.add(item);
        }
        return Reply.ok(out);
    }

    /** Body {cityId}: the tags that have posts in that city. */
    private Reply tags(Call call) {
        String city = call.need("cityId");
        JsonArray out = new JsonArray();
        for (JsonObject t : mTags) {
            for (JsonObject n : mNews) {
                if (t.get("tagId").getAsString().equals(n.get("tagId").getAsString())
                        && (!n.has("cityId") || city.equals(n.get("cityId").getAsString()))) {
                    out.add(t);
                    break;
                }
            }
        }
        return Reply.ok(out);
    }

    /** Body {command}: the page a share command (text "...€CODE€...") stands for, else no result. */
    private Reply command(Call call) {
        String text = call.need("command");
        int a = text.indexOf('€');
        int b = a < 0 ? -1 : text.indexOf('€', a + 1);
        JsonObject hit = b < 0 ? null : mCommands.get(text.substring(a + 1, b).trim());
        return hit == null ? Reply.ok() : Reply.ok(hit);
    }

    /** POST __stub/home/command {code, url, digest, des}: registers a share command. */
    private Reply addCommand(Call call) {
        JsonObject c = new JsonObject();
        c.addProperty("url", call.need("url"));
        c.addProperty("digest", call.str("digest"));
        c.addProperty("des", call.str("des"));
        mCommands.put(call.need("code"), c);
        return Reply.json(single("code", call.str("code")));
    }

    // ------------------------------------------------------------------ cities and weather

    /**
     * The cities: every city (the app hides those not shown), and apart the hidden ones that have
     * an app of their own (a city_desc); city_code is the app's city id, which the app reads back
     * from it. While a test has taken the service down it answers HTTP 503.
     */
    private Reply cities(Call call) {
        if (mCitiesDown) {
            return Reply.status(503, "city service unavailable");
        }
        JsonArray support = new JsonArray();
        JsonArray download = new JsonArray();
        for (State.City c : call.state().cities()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("city_code", String.valueOf(c.id));
            o.addProperty("city_name", c.name);
            o.addProperty("is_test", c.isTest);
            o.addProperty("is_show", c.isShow);
            o.addProperty("city_desc", c.desc);
            o.addProperty("router_url", c.routerUrl);
            support.add(o);
            if (c.isShow == 0 && c.desc != null && c.desc.startsWith("{")) {
                download.add(o);
            }
        }
        JsonObject result = new JsonObject();
        result.add("support_city_infos", support);
        result.add("download_city_infos", download);
        return Reply.ok(result);
    }

    /** POST __stub/home/cities-down {down}: takes the city service down (true) or up again. */
    private Reply citiesDown(Call call) {
        mCitiesDown = Boolean.parseBoolean(call.need("down"));
        return Reply.json(single("down", mCitiesDown));
    }

    /**
     * GET v3/weather/weatherInfo?key=K&amp;city=ID (the weather service): {status "1", info, lives:
     * [{weather, temperature, winddirection}]}; status "0" for a missing key or an unknown city.
     */
    private Reply weather(Call call) {
        JsonObject r = new JsonObject();
        String key = call.query("key");
        JsonObject live = call.query("city") == null ? null : mWeather.get(call.query("city"));
        if (key == null || key.isEmpty() || live == null) {
            r.addProperty("status", "0");
            r.addProperty("info", key == null || key.isEmpty() ? "INVALID_USER_KEY" : "INVALID_PARAMS");
            r.add("lives", new JsonArray());
            return Reply.json(r);
        }
        JsonObject item = live.deepCopy();
        item.remove("city");
        JsonArray lives = new JsonArray();
        lives.add(item);
        r.addProperty("status", "1");
        r.addProperty("info", "OK");
        r.add("lives", lives);
        return Reply.json(r);
    }

    // ------------------------------------------------------------------ stations

    /** Body {latitude, longitude}: the stations within 2 km, nearest first, with their distance in metres. */
    private Reply nearbyStations(Call call) {
        double lat = Double.parseDouble(call.need("latitude"));
        double lng = Double.parseDouble(call.need("longitude"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject st : mStations) {
            double d = metres(lat, lng, st.get("map_y").getAsDouble(), st.get("map_x").getAsDouble());
            if (d <= 2000) {
                JsonObject o = st.deepCopy();
                o.addProperty("distance", String.valueOf(Math.round(d)));
                near.add(o);
            }
        }
        near.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
        JsonArray out = new JsonArray();
        near.forEach(out::add);
        return Reply.ok(out);
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Body {op_id, service_id, line_no, station_no}: {update_time, lines: [{line_no, stations: [{station_no, congestion_level}]}]}. */
    private Reply congestion(Call call) {
        String line = call.need("line_no");
        String station = call.need("station_no");
        String level = mCongestion.get(line + "/" + station);
        if (level == null) {
            throw new ApiError("1401", "站点不存在：" + line + "/" + station);
        }
        JsonObject st = new JsonObject();
        st.addProperty("station_no", station);
        st.addProperty("congestion_level", level);
        JsonArray stations = new JsonArray();
        stations.add(st);
        JsonObject l = new JsonObject();
        l.addProperty("line_no", line);
        l.add("stations", stations);
        JsonArray lines = new JsonArray();
        lines.add(l);
        JsonObject r = new JsonObject();
        r.addProperty("update_time", new SimpleDateFormat("HH:mm").format(new Date(mCongestionAt)));
        r.add("lines", lines);
        return Reply.ok(r);
    }

    /** POST __stub/home/congestion {line_no, station_no, level}: sets that station's congestion. */
    private Reply setCongestion(Call call) {
        String key = call.need("line_no") + "/" + call.need("station_no");
        if (!mCongestion.containsKey(key)) {
            return Reply.status(404, "no station " + key);
        }
        mCongestion.put(key, call.need("level"));
        mCongestionAt = System.currentTimeMillis();
        return Reply.json(single("station", key));
    }

    // ------------------------------------------------------------------ station Wi-Fi portal

    /** GET wifi/portal/state: {code} "0000" online, "0001" not verified, "0102" not on the portal's network. */
    private Reply wifiState(Call call) {
        return Reply.json(single("code", !mWifiOnPortal ? "0102" : mWifiOnline ? "0000" : "0001"));
    }

    /**
     * POST wifi/portal/verify (form: mobile, appData "k=v&amp;..." with the app's token): lets the
     * phone online when the token is valid and belongs to that mobile's user, else "0001".
     */
    private Reply wifiVerify(Call call) {
        if (!mWifiOnPortal) {
            return Reply.json(single("code", "0102"));
        }
        Map<String, String> form = form(call.body());
        Map<String, String> appData = new LinkedHashMap<>();
        for (String pair : form.getOrDefault("appData", "").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                appData.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        State.User user = call.state().userOfToken(appData.get("token"));
        mWifiOnline = user != null && user.mobile.equals(form.get("mobile"));
        return Reply.json(single("code", mWifiOnline ? "0000" : "0001"));
    }

    /** POST __stub/home/wifi {onPortal, online}: sets what is given. */
    private Reply setWifi(Call call) {
        if (call.str("onPortal") != null) {
            mWifiOnPortal = Boolean.parseBoolean(call.str("onPortal"));
        }
        if (call.str("online") != null) {
            mWifiOnline = Boolean.parseBoolean(call.str("online"));
        }
        return Reply.json(single("online", mWifiOnline));
    }

    /** A form-encoded body's fields. */
    private static Map<String, String> form(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ trips and accounts

    /** Body {userId}: 1103 with the trip's message while the user has an unfinished trip. */
    private Reply userTrip(Call call) {
        State.User user = call.requireUser();
        String trip = user.extra.get("home.openTrip");
        if (trip != null && !trip.isEmpty()) {
            return Reply.fail("1103", "您有一笔未完成的行程（" + trip + "），请先处理");
        }
        return Reply.ok(single("tripNo", ""));
    }

    /** The user's accounts: type 1 counts rides (meter), type 2 is the wallet in cents. */
    private Reply accountInfo(Call call) {
        State.User user = call.requireUser();
        JsonArray accounts = new JsonArray();
        accounts.add(account(1, intExtra(user, "home.meter"), "1".equals(user.extra.get("home.defaultAccount"))));
        accounts.add(account(2, intExtra(user, "home.money"), !"1".equals(user.extra.get("home.defaultAccount"))));
        JsonObject r = new JsonObject();
        r.add("accounts", accounts);
        return Reply.ok(r);
    }

    private static JsonObject account(int type, int balance, boolean isDefault) {
        JsonObject o = new JsonObject();
        o.addProperty("account_type", type);
        o.addProperty("balance", balance);
        o.addProperty("is_default", isDefault);
        return o;
    }

    /** The user's balance accounts (the wallet). */
    private Reply balanceAccounts(Call call) {
        State.User user = call.requireUser();
        JsonArray accounts = new JsonArray();
        JsonObject a = new JsonObject();
        a.addProperty("account_id", "W" + user.id);
        a.addProperty("account_type", "2");
        a.addProperty("account_sub_type", "20");
        a.addProperty("display_name", "钱包余额");
        accounts.add(a);
        JsonObject r = new JsonObject();
        r.add("accounts", accounts);
        return Reply.ok(r);
    }

    /** Body {account_id}: the balance of one of the caller's accounts; a low one asks to top up. */
    private Reply balanceDetail(Call call) {
        State.User user = call.requireUser();
        String id = call.need("account_id");
        if (!id.equals("W" + user.id)) {
            throw new ApiError("1201", "账户不存在");
        }
        int balance = intExtra(user, "home.money");
        JsonObject r = new JsonObject();
        r.addProperty("account_id", id);
        r.addProperty("balance", balance);
        r.addProperty("account_type", "2");
        r.addProperty("account_sub_type", "20");
        r.addProperty("display_name", "钱包余额");
        r.addProperty("remaind", balance < 200);
        r.addProperty("remaind_content", balance < 200 ? "您的钱包余额不足2元，请及时充值" : "");
        return Reply.ok(r);
    }

    /** The caller's coupons: {newCount, validCount, notActiveCount}. */
    private Reply couponStatistics(Call call) {
        State.User user = call.requireUser();
        JsonObject r = new JsonObject();
        r.addProperty("newCount", intExtra(user, "home.newCoupons"));
        r.addProperty("validCount", intExtra(user, "home.coupons"));
        r.addProperty("notActiveCount", 0);
        return Reply.ok(r);
    }

    /** POST __stub/home/account {mobile, meter, money, coupons, newCoupons, openTrip}: sets them. */
    private Reply setAccount(Call call) {
        State.User user = call.state().userByMobile(call.need("mobile"));
        if (user == null) {
            return Reply.status(404, "no user " + call.str("mobile"));
        }
        for (String k : new String[]{"meter", "money", "coupons", "newCoupons", "openTrip", "defaultAccount"}) {
            if (call.str(k) != null) {
                user.extra.put("home." + k, call.str(k));
            }
        }
        return Reply.json(single("userId", user.id));
    }

    private static int intExtra(State.User user, String key) {
        try {
            return Integer.parseInt(user.extra.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ feedback and uploads

    /**
     * Body {userId}: an upload token "AK:sign:policy" for the feedback bucket, valid one hour,
     * signed with HMAC-SHA1 over the URL-safe Base64 policy, as the upload service expects.
     */
    private Reply upToken(Call call) {
        State.User user = call.requireUser();
        if (!user.id.equals(call.need("userId"))) {
            throw new ApiError(ApiError.BAD_PARAMS, "参数错误：userId");
        }
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", UPLOAD_BUCKET);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        String token = UPLOAD_ACCESS_KEY + ":" + b64(hmac(encoded)) + ":" + encoded;
        return Reply.ok(single("upToken", token));
    }

    /**
     * The upload service (POST / as multipart form: token, optional key, file): checks the token's
     * signature and deadline, keeps the file, answers {key, hash}.
     */
    private Reply upload(Call call) {
        Map<String, byte[]> parts = call.parts();
        if (!parts.containsKey("token") || !parts.containsKey("file")) {
            return uploadError(400, "file or token not specified");
        }
        String token = new String(parts.get("token"), StandardCharsets.UTF_8);
        String[] t = token.split(":");
        if (t.length != 3 || !t[0].equals(UPLOAD_ACCESS_KEY) || !t[1].equals(b64(hmac(t[2])))) {
            return uploadError(401, "bad token");
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8))
                .getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return uploadError(401, "expired token");
        }
        byte[] file = parts.get("file");
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8)
                : "feedback/" + mNextUpload.getAndIncrement() + "-" + Crypto.md5Hex(file).substring(0, 8);
        mUploads.put(key, file);
        BackendServer.log("upload " + key + " (" + file.length + " bytes)");
        JsonObject r = new JsonObject();
        r.addProperty("key", key);
        r.addProperty("hash", Crypto.md5Hex(file));
        return Reply.json(r).header("X-Reqid", "stub" + System.nanoTime());
    }

    private static Reply uploadError(int status, String error) {
        JsonObject r = new JsonObject();
        r.addProperty("error", error);
        String text = r.toString();
        return Reply.status(status, text).header("X-Reqid", "stub" + System.nanoTime())
                .header("Content-Type", "application/json");
    }

    /**
     * Body {userId, suggestionType, suggestionTime, suggestionContent[, picFileNames], remark}:
     * keeps the feedback; every named picture must have been uploaded.
     */
    private Reply suggestion(Call call) {
        State.User user = call.requireUser();
        if (!user.id.equals(call.need("userId"))) {
            throw new ApiError(ApiError.BAD_PARAMS, "参数错误：userId");
        }
        String content = call.need("suggestionContent");
        String type = call.need("suggestionType");
        String time = call.str("suggestionTime");
        if (!"0".equals(type) && (time == null || !time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"))) {
            throw ApiError.badParams("suggestionTime");
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", user.id);
        f.addProperty("type", type);
        f.addProperty("time", time);
        f.addProperty("content", content);
        f.addProperty("remark", call.str("remark"));
        JsonArray pics = new JsonArray();
        String names = call.str("picFileNames");
        if (names != null && !names.isEmpty()) {
            for (String name : names.split(",")) {
                byte[] data = mUploads.get(name);
                if (data == null) {
                    throw new ApiError("1301", "图片不存在：" + name);
                }
                JsonObject p = new JsonObject();
                p.addProperty("key", name);
                p.addProperty("size", data.length);
                pics.add(p);
            }
        }
        f.add("pictures", pics);
        mFeedback.add(f);
        BackendServer.log("feedback from " + user.id + ": " + content);
        return Reply.ok();
    }

    /** GET __stub/home/feedback: the last feedback received (with its pictures), or {}. */
    private Reply lastFeedback(Call call) {
        return Reply.json(mFeedback.isEmpty() ? new JsonObject() : mFeedback.get(mFeedback.size() - 1));
    }

    // ------------------------------------------------------------------ invite page

    /**
     * GET h5/invite/CITY/invite.html?shareid=S: the invite page of the user with that share id
     * (the account area gives each user their id as share id); 404 for an unknown one.
     */
    private Reply invitePage(Call call) {
        State.User inviter = call.state().user(call.query("shareid"));
        if (inviter == null || !call.path.endsWith("/invite.html")) {
            return Reply.status(404, "no invite page " + call.path + " for " + call.query("shareid"));
        }
        return Reply.html("<html><body><h1>" + inviter.nickName + " 邀请您乘地铁</h1></body></html>");
    }

    // ------------------------------------------------------------------ helpers

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    private static byte[] hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(UPLOAD_SECRET, "HmacSHA1"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray parse(String json) {
        return JsonParser.parseString(json).getAsJsonArray();
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(key, value);
        return r;
    }

    // ------------------------------------------------------------------ the shipped configuration

    /** Home page groups; app_associate is the widget (1 banner, 2 menu, 6 couple, 16 notice, 24 news with tags). */
    private static final String HOME_PAGE = """
            [
             {"sort": 1, "group_id": 101, "group_name": "首页轮播", "app_associate": 1, "source": "sy_gg", "ads_id": "HOME_BANNER"},
             {"sort": 2, "group_id": 102, "group_name": "常用服务", "app_associate": 2, "item_list": [
               {"sort": 1, "item_name": "乘车码", "item_code": "10000000001", "item_url": "msx://m.torderix.com/ridecode/index", "is_login": true},
               {"sort": 2, "item_name": "扫一扫", "item_code": "10000000002", "item_url": "BWTScanPage"},
               {"sort": 3, "item_name": "消息中心", "item_code": "10000000003", "item_url": "BWTMessageTypePage", "is_login": true},
               {"sort": 4, "item_name": "切换城市", "item_code": "10000000004", "item_url": "BWTSelectCityPage"},
               {"sort": 5, "item_name": "出行记录", "item_code": "10000000005", "item_url": "BWTTravelListPage", "is_login": true},
               {"sort": 6, "item_name": "停用服务", "item_code": "10000000006", "item_url": "BWTScanPage", "is_show": false}]},
             {"sort": 3, "group_id": 103, "group_name": "公告", "app_associate": 16},
             {"sort": 4, "group_id": 104, "group_name": "精选活动", "sub_group_name": "地铁生活", "app_associate": 6, "item_list": [
               {"sort": 1, "item_name": "邀请好友", "item_code": "10000000011", "item_desc": "邀请好友一起乘地铁", "item_url": "msx://m.torderix.com/mine/invite", "is_login": true},
               {"sort": 2, "item_name": "意见反馈", "item_code": "10000000012", "item_desc": "说说您的建议", "item_url": "msx://m.torderix.com/mine/feedback", "is_login": true}]},
             {"sort": 5, "group_id": 105, "group_name": "地铁资讯", "app_associate": 24}
            ]""";

    /** Mine page groups: 13 the top picture, 21 the account header, 11 a grid, 12 a list. */
    private static final String MINE_PAGE = """
            [
             {"sort": 1, "group_id": 201, "group_name": "我的头部", "app_associate": 13, "item_list": [
               {"sort": 1, "item_name": "绿色出行 低碳生活", "item_code": "30000000300", "item_icon": ""},
               {"sort": 2, "item_name": "绿色通道", "item_code": "30000000301", "item_url": "msx://m.torderix.com/webview?url=http%3A%2F%2F127.0.0.1%3A18480%2Fh5%2Fgreen%2Findex.html"}]},
             {"sort": 2, "group_id": 202, "group_name": "我的账户", "app_associate": 21, "item_list": [
               {"sort": 1, "item_name": "余额", "item_code": "30000000000", "item_url": "BWTPaymentManagement", "is_login": true},
               {"sort": 2, "item_name": "次数", "item_code": "30000000001", "item_url": "BWTPaymentManagement", "is_login": true},
               {"sort": 3, "item_name": "优惠券", "item_code": "30000000008", "item_url": "BWTPaymentManagement", "is_login": true}]},
             {"sort": 3, "group_id": 203, "group_name": "我的服务", "app_associate": 11, "item_list": [
               {"sort": 1, "item_name": "出行记录", "item_code": "30000000100", "item_url": "BWTTravelListPage", "is_login": true},
               {"sort": 2, "item_name": "邀请好友", "item_code": "30000000101", "item_url": "msx://m.torderix.com/mine/invite", "is_login": true},
               {"sort": 3, "item_name": "意见反馈", "item_code": "30000000102", "item_url": "msx://m.torderix.com/mine/feedback", "is_login": true}]},
             {"sort": 4, "group_id": 204, "group_name": "更多", "app_associate": 12, "item_list": [
               {"sort": 1, "item_name": "设置", "item_code": "30000000200", "item_url": "msx://m.torderix.com/mine/setting"},
               {"sort": 2, "item_name": "关于我们", "item_code": "30000000201", "item_url": "msx://m.torderix.com/mine/about"}]}
            ]""";

    /** Settings menu (old module interface); module_template groups the rows. */
    private static final String SETTING_PAGE = """
            [
             {"sort": 1, "module_name": "账号与安全", "module_code": "30000000610", "module_url": "msx://m.torderix.com/user/center", "module_template": "1"},
             {"sort": 2, "module_name": "清除缓存", "module_code": "30000000013", "module_template": "2", "is_trigger": true},
             {"sort": 3, "module_name": "检查更新", "module_code": "30000000699", "module_template": "2", "is_trigger": true},
             {"sort": 4, "module_name": "用户协议", "module_code": "30000000688", "module_template": "3", "is_trigger": true},
             {"sort": 5, "module_name": "关于我们", "module_code": "30000000630", "module_url": "msx://m.torderix.com/mine/about", "module_template": "3", "is_trigger": true},
             {"sort": 6, "module_name": "多语言", "module_code": "30000000640", "module_url": "msx://m.torderix.com/language/index", "module_template": "3", "is_trigger": true}
            ]""";

    private static final String NOTICES = """
            [
             {"msg_title": "运营公告", "msg_content": "1号线今晚延长运营至23:30"},
             {"msg_title": "温馨提示", "msg_content": "雨天路滑，请注意安全"}
            ]""";

    private static final String NEWS = """
            [
             {"tagId": "1", "title": "地铁4号线二期开通运营", "url": "msx://m.torderix.com/webview?url=http%3A%2F%2F127.0.0.1%3A18480%2Fh5%2Fnews%2F1.html", "imgs": [], "updateTime": "2024-05-02 09:00"},
             {"tagId": "1", "title": "五一假期客流创新高", "url": "msx://m.torderix.com/webview?url=http%3A%2F%2F127.0.0.1%3A18480%2Fh5%2Fnews%2F2.html", "imgs": [], "updateTime": "2024-05-06 18:00"},
             {"tagId": "2", "title": "乘车码支持信用卡支付", "url": "msx://m.torderix.com/webview?url=http%3A%2F%2F127.0.0.1%3A18480%2Fh5%2Fnews%2F3.html", "imgs": [], "updateTime": "2024-05-04 12:00"}
            ]""";

    private static final String TAGS = """
            [
             {"tagId": "1", "tagName": "地铁动态"},
             {"tagId": "2", "tagName": "便民服务"},
             {"tagId": "3", "tagName": "招聘"}
            ]""";

    /** Metro stations (map_x longitude, map_y latitude). */
    private static final String STATIONS = """
            [
             {"station_id": "S350201", "station_name": "镇海路", "number": "0104", "map_x": "118.0830", "map_y": "24.4530", "lines": [{"line_id": "L3502-1", "line_number": "1"}]},
             {"station_id": "S350202", "station_name": "中山公园", "number": "0105", "map_x": "118.0950", "map_y": "24.4610", "lines": [{"line_id": "L3502-1", "line_number": "1"}]},
             {"station_id": "S320202", "station_name": "南禅寺", "number": "0117", "map_x": "120.3100", "map_y": "31.4910", "lines": [{"line_id": "L3202-1", "line_number": "1"}]},
             {"station_id": "S320201", "station_name": "三阳广场", "number": "0115", "map_x": "120.3020", "map_y": "31.5690", "lines": [{"line_id": "L3202-1", "line_number": "1"}, {"line_id": "L3202-2", "line_number": "2"}]}
            ]""";

    private static final String WEATHER = """
            [
             {"city": "3202", "weather": "晴", "temperature": "25", "winddirection": "东"},
             {"city": "3201", "weather": "多云", "temperature": "22", "winddirection": "东南"},
             {"city": "3501", "weather": "小雨", "temperature": "27", "winddirection": "南"},
             {"city": "3502", "weather": "阴", "temperature": "28", "winddirection": "西南"},
             {"city": "4406", "weather": "雷阵雨", "temperature": "30", "winddirection": "南"},
             {"city": "2102", "weather": "晴", "temperature": "18", "winddirection": "北"},
             {"city": "1401", "weather": "霾", "temperature": "15", "winddirection": "西北"}
            ]""";
}
