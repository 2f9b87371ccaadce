package stub.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the backend stand-in: the API of the separate app com.torderix.msx.tyb (its setting
 * tyb_api_base_url points at this server). Every call is a plain JSON POST under "tyb/", with the
 * signed-in user's token in the "token" header, answered {"code":0,"msg":"成功","data":...}; any
 * other code comes with msg: 9900 not signed in, 1001 ride code not opened, 4001 bad parameters,
 * 4002 wrong or expired SMS code. Accounts, tokens and SMS codes are the shared ones of State (SMS
 * types "tyb_&lt;scene&gt;"); what only this app keeps per user (ride code opened, password set) is
 * kept in User.extra, and the notices read per user (or per device before sign-in) in this area.
 * <h3>Test controls</h3>
 * <ul>
 * <li>POST __stub/tyb/version {versionNum, versionCode, upgradeType, described, upgradeUrl}: the newest app.</li>
 * <li>POST __stub/tyb/notice {title, content, link}: a new pop-up notice; {id}; {} withdraws them all.</li>
 * <li>POST __stub/tyb/ad {title, linkType, linkUrl, openSecond}: the splash ad (show position 1), its
 * image served under tyb/ad/img/; {} withdraws it.</li>
 * </ul>
 */
final class TybArea implements Area {

    static final int OK = 0;
    static final int NOT_SIGNED_IN = 9900;
    static final int NOT_OPENED = 1001;
    static final int BAD_PARAMS = 4001;
    static final int WRONG_CODE = 4002;

    /** Signs the ride code's content (the ride code service's key). */
    private static final byte[] QR_KEY = "stub-tyb-ride-code".getBytes(StandardCharsets.UTF_8);
    private static final int QR_SECONDS = 30;

    /** The area's own failure: answered {code, msg}. */
    static final class TybError extends RuntimeException {
        final int code;

        TybError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    private volatile JsonObject mVersion;
    private volatile JsonObject mAd;
    private final List<JsonObject> mNotices = new CopyOnWriteArrayList<>();
    private final List<JsonObject> mArticles = new ArrayList<>();
    private final List<JsonObject> mBanners = new ArrayList<>();
    /** The stations of every line, numbered by line and place on the line; the tyb areas share them. */
    static final List<JsonObject> STATIONS = new ArrayList<>();
    private final Map<String, Set<Long>> mReadNotices = new ConcurrentHashMap<>();

    TybArea() {
        mVersion = version(235, "2.3.5", 2, "", "");
        String[] titles = {"地铁新线开通运营", "春节期间运营时间调整", "乘车码使用指南", "失物招领服务说明", "文明乘车倡议"};
        for (int i = 0; i < 25; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("id", i + 1);
            a.addProperty("title", titles[i % titles.length] + (i < titles.length ? "" : "（" + (i / titles.length + 1) + "）"));
            a.addProperty("summary", "太原地铁资讯");
            a.addProperty("link", BackendServer.ROOT_URL + "h5/tyb/article/" + (i + 1));
            a.addProperty("publishTime", String.format("2024-03-%02d", 25 - i));
            mArticles.add(a);
        }
        for (int i = 1; i <= 2; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("id", "banner-" + i);
            b.addProperty("imgUrl", BackendServer.ROOT_URL + "tyb/files/banner-" + i + ".png");
            b.addProperty("link", BackendServer.ROOT_URL + "h5/tyb/banner/" + i);
            b.addProperty("rotationDuration", "5");
            mBanners.add(b);
        }
        String[][] stations = {{"1", "1号线", "0101", "西桥"}, {"1", "1号线", "0102", "大井峪"}, {"1", "1号线", "0115", "大南门"},
                {"2", "2号线", "0201", "尖草坪"}, {"2", "2号线", "0202", "大同路"}, {"2", "2号线", "0210", "大南门"}};
        for (String[] s : stations) {
            JsonObject o = new JsonObject();
            o.addProperty("lineNo", s[0]);
            o.addProperty("lineName", s[1]);
            o.addProperty("stationNo", s[2]);
            o.addProperty("stationName", s[3]);
            STATIONS.add(o);
        }
    }

    @Override
    public void register(Routes routes) {
        routes.post("tyb/app/version", tyb(call -> newerVersion(call)))
                .post("tyb/app/home", tyb(this::home))
                .post("tyb/app/notice/read", tyb(this::readNotice))
                .post("tyb/app/ads", tyb(this::ads))
                .below("tyb/ad/img/", LaunchArea::adImage)
                .below("tyb/download/", this::download)
                .post("tyb/app/navbar", tyb(call -> new JsonObject()))
                .post("tyb/app/hotline", tyb(this::hotline))
                .post("tyb/app/articles", tyb(this::articles))
                .below("h5/tyb/article/", this::articlePage)
                .below("h5/tyb/banner/", this::bannerPage)
                .get("tyb/h5/download", call -> Reply.html("<html><body><h1>App 下载</h1><p>最新版本 "
                        + mVersion.get("versionCode").getAsString() + "</p></body></html>"))
                .get("tyb/h5/time-table", call -> Reply.html("<html><body><h1>首末班车</h1></body></html>"))
                .get("tyb/h5/online-service", call -> Reply.html("<html><body><h1>在线客服</h1></body></html>"))
                .post("tyb/user/sms-code", tyb(this::smsCode))
                .post("tyb/user/login", tyb(this::login))
                .post("tyb/user/info", tyb(call -> userInfo(user(call))))
                .post("tyb/user/change-password", tyb(this::changePassword))
                .post("tyb/ride/banners", tyb(call -> mBanners))
                .post("tyb/ride/qrcode", tyb(this::rideQrCode))
                .post("tyb/ride/open", tyb(this::openRideCode))
                .post("tyb/station/list", tyb(call -> STATIONS))
                .post("__stub/tyb/version", call -> {
                    JsonObject b = call.json();
                    mVersion = version(b.get("versionNum").getAsInt(), call.need("versionCode"),
                            b.has("upgradeType") ? b.get("upgradeType").getAsInt() : 2, call.str("described"), call.str("upgradeUrl"));
                    return Reply.json(mVersion);
                })
                .post("__stub/tyb/ad", call -> {
                    JsonObject ad = call.json();
                    if (!ad.has("title")) {
                        mAd = null;
                        return Reply.json(ad);
                    }
                    int id = mAd == null ? 1 : mAd.get("id").getAsInt() + 1;
                    ad.addProperty("id", id);
                    ad.addProperty("showPosition", 1);
                    ad.addProperty("img4", BackendServer.ROOT_URL + "tyb/ad/img/" + id + ".png");
                    mAd = ad;
                    return Reply.json(ad);
                })
                .post("__stub/tyb/notice", call -> {
                    if (!call.json().has("title")) {
                        mNotices.clear();
                        mReadNotices.clear();
                        return Reply.json(call.json());
                    }
                    JsonObject n = new JsonObject();
                    n.addProperty("id", mNotices.size() + 1);
                    n.addProperty("title", call.need("title"));
                    n.addProperty("content", call.need("content"));
                    n.addProperty("link", call.str("link"));
                    mNotices.add(n);
                    return Reply.json(n);
                });
    }

    /** Answers the handler's data in the app's envelope, or its TybError as {code, msg}. */
    static Area.Handler tyb(Handler handler) {
        return call -> {
            Map<String, Object> env = new LinkedHashMap<>();
            try {
                Object data = handler.handle(call);
                env.put("code", OK);
                env.put("msg", "成功");
                env.put("data", data);
            } catch (TybError e) {
                env.put("code", e.code);
                env.put("msg", e.getMessage());
            }
            return Reply.json(BackendServer.GSON.toJsonTree(env));
        };
    }

    private static JsonObject version(int num, String code, int type, String described, String url) {
        JsonObject v = new JsonObject();
        v.addProperty("versionNum", num);
        v.addProperty("versionCode", code);
        v.addProperty("upgradeType", type);
        v.addProperty("described", described);
        v.addProperty("upgradeUrl", url);
        return v;
    }

    static String need(Call call, String name) {
        String v = call.str(name);
        if (v == null || v.trim().isEmpty()) {
            throw new TybError(BAD_PARAMS, "参数错误：" + name);
        }
        return v.trim();
    }

    /** {code}: the code last sent to phone for the scene (used up), else WRONG_CODE. */
    static void checkCode(Call call, String phone, String scene) {
        if (!call.state().checkSms(phone, "tyb_" + scene, need(call, "code"))) {
            throw new TybError(WRONG_CODE, "验证码错误或已过期");
        }
    }

    static State.User user(Call call) {
        State.User user = call.user();
        if (user == null) {
            throw new TybError(NOT_SIGNED_IN, "请先登录");
        }
        return user;
    }

    // ------------------------------------------------------------------ app

    /** {versionNum}: the newest version when it is newer than the caller's, else no data. */
    private JsonObject newerVersion(Call call) {
        int num;
        try {
            num = Integer.parseInt(need(call, "versionNum"));
        } catch (NumberFormatException e) {
            throw new TybError(BAD_PARAMS, "参数错误：versionNum");
        }
        JsonObject v = mVersion;
        return v.get("versionNum").getAsInt() > num ? v : null;
    }

    /** The version check and the newest notice the caller (user, else device) has not read. */
    private Map<String, Object> home(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mNewVersionData", newerVersion(call));
        Set<Long> read = mReadNotices.getOrDefault(reader(call), Set.of());
        for (int i = mNotices.size() - 1; i >= 0; i--) {
            if (!read.contains(mNotices.get(i).get("id").getAsLong())) {
                data.put("mNoReadTips", mNotices.get(i));
                break;
            }
        }
        return data;
    }

    private static String reader(Call call) {
        State.User user = call.user();
        return user != null ? "user:" + user.id : "device:" + call.header("deviceId");
    }

    /** {id}: the notice is read for the caller. */
    private Object readNotice(Call call) {
        long id = Long.parseLong(need(call, "id"));
        mReadNotices.computeIfAbsent(reader(call), k -> ConcurrentHashMap.newKeySet()).add(id);
        return null;
    }

    /** GET tyb/download/NAME: the package that the newest version's upgradeUrl names. */
    private Reply download(Call call) {
        if (!(BackendServer.ROOT_URL + call.path).equals(mVersion.get("upgradeUrl").getAsString())) {
            return Reply.status(404, "no package " + call.path);
        }
        return Reply.bytes("application/vnd.android.package-archive", ("tyb " + call.path).getBytes(StandardCharsets.UTF_8));
    }

    /** {showPosition}: the ads shown there. */
    private List<JsonObject> ads(Call call) {
        JsonObject ad = mAd;
        return ad != null && need(call, "showPosition").equals(ad.get("showPosition").getAsString()) ? List.of(ad) : List.of();
    }

    private Map<String, String> hotline(Call call) {
        Map<String, String> h = new LinkedHashMap<>();
        h.put("customerHotline", "0351-12345678");
        h.put("ticketHotline", "12306|0351-87654321");
        return h;
    }

    /** {page, size}: the articles, newest first, a page at a time. */
    private List<JsonObject> articles(Call call) {
        int page;
        int size;
        try {
            page = Integer.parseInt(need(call, "page"));
            size = Integer.parseInt(need(call, "size"));
        } catch (NumberFormatException e) {
            throw new TybError(BAD_PARAMS, "参数错误：page");
        }
        return page(mArticles, page, size);
    }

    /** GET h5/tyb/article/N: the article's page, its title and text. */
    private Reply articlePage(Call call) {
        for (JsonObject a : mArticles) {
            if (call.path.equals("h5/tyb/article/" + a.get("id").getAsString())) {
                return Reply.html("<html><body><h1>" + a.get("title").getAsString() + "</h1><p>"
                        + a.get("publishTime").getAsString() + " " + a.get("summary").getAsString() + "</p></body></html>");
            }
        }
        return Reply.status(404, "no page /" + call.path);
    }

    /** GET h5/tyb/banner/N: the ride tab's banner's page, its id. */
    private Reply bannerPage(Call call) {
        for (JsonObject b : mBanners) {
            if ((BackendServer.ROOT_URL + call.path).equals(b.get("link").getAsString())) {
                return Reply.html("<html><body><h1>" + b.get("id").getAsString() + "</h1></body></html>");
            }
        }
        return Reply.status(404, "no page /" + call.path);
    }

    /** Page page (1 first) of list, size a page. */
    static <T> List<T> page(List<T> list, int page, int size) {
        if (page < 1 || size < 1) {
            throw new TybError(BAD_PARAMS, "参数错误：page");
        }
        int from = Math.min((page - 1) * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    // ------------------------------------------------------------------ account

    private static String phone(Call call) {
        String phone = need(call, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw new TybError(BAD_PARAMS, "手机号格式不正确");
        }
        return phone;
    }

    /** {phone, scene}: sends a code for the scene (login, change_phone to a new number, password, cancel). */
    private Object smsCode(Call call) {
        String phone = phone(call);
        String scene = need(call, "scene");
        boolean registered = call.state().userByMobile(phone) != null;
        if ("change_phone".equals(scene) ? registered : !"login".equals(scene) && !registered) {
            throw new TybError(BAD_PARAMS, registered ? "该手机号已注册" : "该手机号未注册");
        }
        call.state().sendSms(phone, "tyb_" + scene);
        return null;
    }

    /** {phone, code}: signs in (a new number gets an account); {token, userInfo}. */
    private Map<String, Object> login(Call call) {
        String phone = phone(call);
        checkCode(call, phone, "login");
        State.User user;
        synchronized (call.state()) {
            user = call.state().userByMobile(phone);
            if (user == null) {
                user = call.state().addUser(phone, null);
            }
        }
        String token = call.state().issueToken(user.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("userInfo", userInfo(user));
        return data;
    }

    static Map<String, Object> userInfo(State.User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userCode", user.id);
        info.put("username", user.nickName);
        info.put("phone", user.mobile);
        info.put("avatar", user.avatar);
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("certified", "1".equals(user.realNameStatus));
        pay.put("methodList", TybPayArea.methods(user));
        info.put("payInfo", pay);
        return info;
    }

    /** {code, password}: a new password for the user after a code sent to the user's phone. */
    private Object changePassword(Call call) {
        State.User user = user(call);
        String password = need(call, "password");
        if (password.length() < 6 || password.length() > 20) {
            throw new TybError(BAD_PARAMS, "密码须为6-20位");
        }
        checkCode(call, user.mobile, "password");
        user.setPassword(password);
        return null;
    }

    // ------------------------------------------------------------------ ride code

    /** The user's ride code once opened: content signed with the service's key, valid QR_SECONDS. */
    private Map<String, Object> rideQrCode(Call call) {
        State.User user = user(call);
        if (!"1".equals(user.extra.get("tyb_ride_opened"))) {
            throw new TybError(NOT_OPENED, "您还未开通乘车码");
        }
        TybPayArea.checkArrears(user);
        String body = "TYB1|" + user.id + "|" + System.currentTimeMillis() / 1000;
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("content", body + "|" + hmac(body));
        code.put("refreshSeconds", QR_SECONDS);
        return code;
    }

    private Object openRideCode(Call call) {
        user(call).extra.put("tyb_ride_opened", "1");
        return null;
    }

    private static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(QR_KEY, "HmacSHA256"));
            return Crypto.hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8))).substring(0, 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
