package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the sound-beacon station service and face ride.
 * <ul>
 * <li>Station service (bwtconfig.json oifi/obvefenUrl = ROOT_URL + "obvefen/"), plain JSON
 * {"status":200,"message","payload"} (other statuses are errors):
 * POST obvefen/station/status/APPID {cityId, userId}: payload {status: "inbound"|"outbound",
 * timeout: epoch seconds until which the rider counts as in the station};
 * GET obvefen/schedule/APPID?cityId=C: payload {pushDate "yy-MM-dd HH:mm:ss",
 * scheduleDetails [{timePoint (seconds after midnight), content}]} as published (none: empty).</li>
 * <li>Face ride (extend gateway, signed, token needed): bmp/user-payment/v1/agreement/auth/status
 * (result {auth_status, user_name, cert_no}), bas/face/query ({face_status "1"|"0",
 * face_open_time}), bas/face/open {type "02", card_id, face_image (Base64 JPEG/PNG)} for a
 * real-name verified user, bas/face/close {card_id} of the opened card. Errors 0300 not verified,
 * 0301 not a face picture, 0302 already open, 0303 not open / other card.</li>
 * <li>Test controls: POST __stub/obvefen/enter {appId, cityId, userId, seconds} (the rider is in the
 * station for that long; 0 leaves it), POST __stub/obvefen/schedule {appId, cityId, details}
 * (publishes today's schedule), POST __stub/face/realname {userId, name, certNo} (the user passes
 * real-name verification), GET __stub/face?userId=U ({open, cardId, openTime, imageBytes}).</li>
 * </ul>
 */
final class ExtrasArea implements Area {

    static final String NOT_VERIFIED = "0300";
    static final String NOT_A_FACE = "0301";
    static final String FACE_OPEN = "0302";
    static final String FACE_NOT_OPEN = "0303";

    /** appId|cityId|userId -> until when (ms) the rider is in the station. */
    private final Map<String, Long> mInStation = new ConcurrentHashMap<>();
    /** appId|cityId -> the published schedule. */
    private final Map<String, JsonObject> mSchedules = new ConcurrentHashMap<>();
    /** userId -> the opened face ride. */
    private final Map<String, Face> mFaces = new ConcurrentHashMap<>();

    private static final class Face {
        final String cardId;
        final String openTime;
        final int imageBytes;

        Face(String cardId, String openTime, int imageBytes) {
            this.cardId = cardId;
            this.openTime = openTime;
            this.imageBytes = imageBytes;
        }
    }

    @Override
    public void register(Routes routes) {
        routes.below("obvefen/station/status/", this::stationStatus)
                .below("obvefen/schedule/", this::schedule)
                .api("bmp/user-payment/v1/agreement/auth/status", this::authStatus)
                .api("bas/face/query", this::faceQuery)
                .api("bas/face/open", this::faceOpen)
                .api("bas/face/close", this::faceClose)
                .post("__stub/obvefen/enter", this::enterStation)
                .post("__stub/obvefen/schedule", this::publishSchedule)
                .post("__stub/face/realname", this::realName)
                .get("__stub/face", this::faceState);
    }

    // ------------------------------------------------------------------ station service

    private Reply stationStatus(Call call) {
        String appId = call.path.substring("obvefen/station/status/".length());
        String cityId = call.str("cityId");
        if (!"POST".equals(call.method) || appId.isEmpty() || cityId == null || cityId.isEmpty()) {
            return station(400, "bad request", null);
        }
        Long until = mInStation.get(appId + "|" + cityId + "|" + call.str("userId"));
        long now = System.currentTimeMillis();
        boolean in = until != null && until > now;
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("status", in ? "inbound" : "outbound");
        p.put("timeout", (in ? until : now) / 1000);
        return station(200, "ok", p);
    }

    private Reply schedule(Call call) {
        String appId = call.path.substring("obvefen/schedule/".length());
        String cityId = call.query("cityId");
        if (!"GET".equals(call.method) || appId.isEmpty() || cityId == null || cityId.isEmpty()) {
            return station(400, "bad request", null);
        }
        JsonObject s = mSchedules.get(appId + "|" + cityId);
        if (s == null) {
            s = new JsonObject();
            s.addProperty("pushDate", new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            s.add("scheduleDetails", new JsonArray());
        }
        return station(200, "ok", s);
    }

    private static Reply station(int status, String message, Object payload) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("message", message);
        r.put("payload", payload);
        return Reply.json(r);
    }

    // ------------------------------------------------------------------ face ride

    private Reply authStatus(Call call) {
        State.User user = call.requireUser();
        boolean verified = "1".equals(user.realNameStatus);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("auth_status", verified ? 1 : 0);
        r.put("user_name", verified ? user.userName : "");
        r.put("cert_no", verified ? mask(user.extra.getOrDefault("cert_no", "")) : "");
        return Reply.ok(r);
    }

    private Reply faceQuery(Call call) {
        Face face = mFaces.get(call.requireUser().id);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("face_status", face == null ? "0" : "1");
        if (face != null) {
            r.put("face_open_time", face.openTime);
        }
        return Reply.ok(r);
    }

    private Reply faceOpen(Call call) {
        State.User user = call.requireUser();
        if (!"02".equals(call.need("type"))) {
            throw ApiError.badParams("type");
        }
        String cardId = call.need("card_id");
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(call.need("face_image"));
        } catch (IllegalArgumentException e) {
            throw new ApiError(NOT_A_FACE, "人脸图片无效");
        }
        if (!"1".equals(user.realNameStatus)) {
            throw new ApiError(NOT_VERIFIED, "请先完成实名认证");
        }
        if (!isPicture(image)) {
            throw new ApiError(NOT_A_FACE, "人脸图片无效");
        }
        if (mFaces.containsKey(user.id)) {
            throw new ApiError(FACE_OPEN, "已开通刷脸乘车");
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        mFaces.put(user.id, new Face(cardId, time, image.length));
        return Reply.fail(Reply.OK, "开通成功");
    }

    private Reply faceClose(Call call) {
        State.User user = call.requireUser();
        Face face = mFaces.get(user.id);
        if (face == null || !face.cardId.equals(call.need("card_id"))) {
            throw new ApiError(FACE_NOT_OPEN, "未开通刷脸乘车");
        }
        mFaces.remove(user.id);
        return Reply.fail(Reply.OK, "已关闭刷脸乘车");
    }

    /** JPEG (FF D8 FF) or PNG (89 'P' 'N' 'G'). */
    private static boolean isPicture(byte[] b) {
        return b.length > 4 && ((b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff
                || (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G');
    }

    /** Keeps the first 3 and last 4 characters: 320201199001011234 -> 320***********1234. */
    private static String mask(String certNo) {
        if (certNo.length() <= 7) {
            return certNo;
        }
        StringBuilder s = new StringBuilder(certNo.substring(0, 3));
        for (int i = 3; i < certNo.length() - 4; i++) {
            s.append('*');
        }
        return s.append(certNo.substring(certNo.length() - 4)).toString();
    }

    // ------------------------------------------------------------------ test controls

    private Reply enterStation(Call call) {
        String userId = call.str("userId");
        String key = call.need("appId") + "|" + call.need("cityId") + "|" + (userId == null ? "" : userId);
        long seconds = Long.parseLong(call.need("seconds"));
        if (seconds <= 0) {
            mInStation.remove(key);
        } else {
            mInStation.put(key, System.currentTimeMillis() + seconds * 1000);
        }
        return Reply.json(single("inStation", seconds > 0));
    }

    private Reply publishSchedule(Call call) {
        JsonElement details = call.json().get("details");
        if (details == null || !details.isJsonArray()) {
            throw ApiError.badParams("details");
        }
        JsonObject s = new JsonObject();
        s.addProperty("pushDate", new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        s.add("scheduleDetails", JsonParser.parseString(details.toString()));
        mSchedules.put(call.need("appId") + "|" + call.need("cityId"), s);
        return Reply.json(s);
    }

    private Reply realName(Call call) {
        State.User user = call.state().user(call.need("userId"));
        if (user == null) {
            return Reply.status(404, "no user");
        }
        user.userName = call.need("name");
        user.extra.put("cert_no", call.need("certNo"));
        user.realNameStatus = "1";
        return Reply.json(single("userId", user.id));
    }

    private Reply faceState(Call call) {
        Face face = mFaces.get(String.valueOf(call.query("userId")));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("open", face != null);
        if (face != null) {
            r.put("cardId", face.cardId);
            r.put("openTime", face.openTime);
            r.put("imageBytes", face.imageBytes);
        }
        return Reply.json(r);
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(key, value);
        return r;
    }
}
