package stub.backend;

import static stub.backend.TybArea.BAD_PARAMS;
import static stub.backend.TybArea.STATIONS;
import static stub.backend.TybArea.need;
import static stub.backend.TybArea.tyb;
import static stub.backend.TybArea.user;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import stub.backend.TybArea.TybError;

/**
 * Part of the backend stand-in: the information pages of the separate app com.torderix.msx.tyb, in
 * TybArea's envelope, codes and token check: the rider's messages, collected stations and lines,
 * station details (on TybArea's stations), fares, lost and found, feedback with photos and the
 * voice search. What a rider keeps is kept per user in memory; lists that page take {page} (10 a
 * page, page 1 first).
 * <h3>Test controls (answered in the envelope)</h3>
 * <ul>
 * <li>POST __stub/tyb/message {phone, type, title, content}: sends the rider a message of type 1
 * announcement, 2 offer or 3 system; the message.</li>
 * <li>POST __stub/tyb/line/collect {phone, lineNo}: the rider collects the line (the app only lists
 * them); the record.</li>
 * <li>POST __stub/tyb/feedback/reply {id, content}: the staff's reply to a feedback.</li>
 * </ul>
 */
final class TybInfoArea implements Area {

    private static final int PAGE_SIZE = 10;
    private static final int MAX_IMAGES = 4;

    /** Per station: bus transfers "bus|stop|first|last" (";" between), surroundings, entrances, facilities. */
    private static final String[][] DETAILS = {
            {"0101", "1路|西桥|06:00|22:00;862路|西桥东|06:30|21:00", "西山公园;西桥公交枢纽", "A口 西峪路东侧;B口 西峪路西侧", "卫生间;自动售票机"},
            {"0102", "8路|大井峪|06:00|21:30", "大井峪村", "A口 大井峪街北侧", "自动售票机"},
            {"0115", "1路|大南门|05:50|22:30;6路|五一广场|06:00|22:00", "五一广场;柳巷", "A口 五一广场;B口 柳巷北口;C口 迎泽大街南侧", "卫生间;无障碍电梯;自动售票机"},
            {"0201", "809路|尖草坪|06:10|21:00", "尖草坪公园", "A口 尖草坪街东侧", "卫生间;自动售票机"},
            {"0202", "3路|大同路|06:00|22:00", "大同路商圈", "A口 大同路东侧;B口 大同路西侧", "无障碍电梯;自动售票机"},
            {"0210", "1路|大南门|05:50|22:30;6路|五一广场|06:00|22:00", "五一广场;柳巷", "D口 解放路东侧;E口 解放路西侧", "卫生间;无障碍电梯;自动售票机"},
    };

    /** The app's pages that a voice search finds: route, title, words that name it (","). */
    private static final String[][] PAGES = {
            {"stationinfo", "站点信息", "站点,车站,换乘,出入口,公交"},
            {"pricecheck", "票价查询", "票价,多少钱,价格"},
            {"lostfound", "失物招领", "失物,丢,遗失,招领"},
            {"helperfeedback", "帮助与反馈", "帮助,反馈,投诉,建议,客服"},
    };

    private final SecureRandom mRandom = new SecureRandom();
    private final AtomicLong mNextId = new AtomicLong(1);
    private final Map<String, List<Map<String, Object>>> mMessages = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> mStationCollects = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> mLineCollects = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> mFeedback = new ConcurrentHashMap<>();
    /** Uploaded feedback images by file name, and who uploaded each. */
    private final Map<String, byte[]> mImages = new ConcurrentHashMap<>();
    private final Map<String, String> mImageOwners = new ConcurrentHashMap<>();
    /** Things found in stations, newest first. */
    private final List<Map<String, String>> mLostFound = new ArrayList<>();

    TybInfoArea() {
        String[][] found = {{"蓝色雨伞", "大南门", "2024-03-23 07:55"}, {"黑色双肩包", "大同路", "2024-03-22 08:15"},
                {"钥匙一串", "西桥", "2024-03-21 18:40"}};
        for (String[] f : found) {
            mLostFound.add(Map.of("name", f[0], "station", f[1], "foundTime", f[2]));
        }
    }

    @Override
    public void register(Routes routes) {
        routes.post("tyb/message/list", tyb(this::messages))
                .post("tyb/message/read-all", tyb(this::readAll))
                .post("tyb/station/info", tyb(this::stationInfo))
                .post("tyb/station/collect/add", tyb(this::collectStation))
                .post("tyb/station/collect/remove", tyb(this::removeStation))
                .post("tyb/station/collect/list", tyb(call -> page(mine(mStationCollects, user(call)), call)))
                .post("tyb/line/collect/list", tyb(call -> page(mine(mLineCollects, user(call)), call)))
                .post("tyb/ride/price", tyb(this::price))
                .post("tyb/lost-found", tyb(call -> mLostFound))
                .post("tyb/feedback/image", tyb(this::uploadImage))
                .post("tyb/feedback/submit", tyb(this::submitFeedback))
                .post("tyb/feedback/list", tyb(call -> newestFirst(mine(mFeedback, user(call)))))
                .post("tyb/feedback/detail", tyb(call -> feedback(mine(mFeedback, user(call)), call)))
                .below("tyb/feedback/images/", this::image)
                .post("tyb/voice/token", tyb(this::voiceToken))
                .post("tyb/voice/search", tyb(this::voiceSearch))
                .post("__stub/tyb/message", tyb(this::sendMessage))
                .post("__stub/tyb/line/collect", tyb(this::collectLine))
                .post("__stub/tyb/feedback/reply", tyb(this::reply));
    }

    private static List<Map<String, Object>> mine(Map<String, List<Map<String, Object>>> all, State.User user) {
        return all.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<>());
    }

    private static State.User rider(Call call) {
        State.User user = call.state().userByMobile(need(call, "phone"));
        if (user == null) {
            throw new TybError(BAD_PARAMS, "该手机号未注册");
        }
        return user;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    /** The {page} of the list, newest first. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Call call) {
        int page;
        try {
            page = Integer.parseInt(need(call, "page"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        return TybArea.page(newestFirst(list), page, PAGE_SIZE);
    }

    // ------------------------------------------------------------------ messages

    private static int type(String text) {
        try {
            int type = Integer.parseInt(text);
            if (type >= 1 && type <= 3) {
                return type;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new TybError(BAD_PARAMS, "参数错误：type");
    }

    /** {type}: the rider's messages of the type (1 announcement, 2 offer, 3 system; none: system), newest first. */
    private List<Map<String, Object>> messages(Call call) {
        String asked = call.str("type");
        int type = asked == null || asked.isEmpty() ? 3 : type(asked);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : newestFirst(mine(mMessages, user(call)))) {
            if ((int) m.get("type") == type) {
                out.add(m);
            }
        }
        return out;
    }

    /** Marks every message of the rider read; {type}: whether any was unread. */
    private Map<String, Object> readAll(Call call) {
        boolean any = false;
        for (Map<String, Object> m : mine(mMessages, user(call))) {
            any |= !(boolean) m.put("read", true);
        }
        return Collections.singletonMap("type", any);
    }

    private Map<String, Object> sendMessage(Call call) {
        State.User user = rider(call);
        Map<String, Object> m = new ConcurrentHashMap<>();
        m.put("id", mNextId.getAndIncrement());
        m.put("type", type(need(call, "type")));
        m.put("title", need(call, "title"));
        m.put("content", need(call, "content"));
        m.put("createTime", now());
        m.put("read", false);
        mine(mMessages, user).add(m);
        return m;
    }

    // ------------------------------------------------------------------ stations and lines

    private static JsonObject station(String stationNo) {
        for (JsonObject s : STATIONS) {
            if (s.get("stationNo").getAsString().equals(stationNo)) {
                return s;
            }
        }
        throw new TybError(BAD_PARAMS, "车站不存在");
    }

    private static String of(JsonObject station, String name) {
        return station.get(name).getAsString();
    }

    /** The station's place on its line. */
    private static int place(JsonObject station) {
        return Integer.parseInt(of(station, "stationNo").substring(2));
    }

    private static Map<String, Object> findByStation(List<Map<String, Object>> records, String stationNo) {
        for (Map<String, Object> r : records) {
            if (stationNo.equals(r.get("stationNo"))) {
                return r;
            }
        }
        return null;
    }

    /** {stationNo}: the station with its transfers, surroundings, entrances and facilities, and whether the caller collected it. */
    private Map<String, Object> stationInfo(Call call) {
        JsonObject s = station(need(call, "stationNo"));
        Map<String, Object> info = new LinkedHashMap<>();
        for (String name : new String[]{"stationNo", "stationName", "lineNo", "lineName"}) {
            info.put(name, of(s, name));
        }
        State.User user = call.user();
        info.put("favorite", user != null && findByStation(mine(mStationCollects, user), of(s, "stationNo")) != null);
        List<Map<String, String>> buses = new ArrayList<>();
        List<String> coverages = new ArrayList<>();
        List<String> entrances = new ArrayList<>();
        List<String> facilities = new ArrayList<>();
        for (String[] d : DETAILS) {
            if (d[0].equals(of(s, "stationNo"))) {
                for (String bus : d[1].split(";")) {
                    String[] b = bus.split("\\|");
                    Map<String, String> t = new LinkedHashMap<>();
                    t.put("busName", b[0]);
                    t.put("busStation", b[1]);
                    t.put("firstTime", b[2]);
                    t.put("lastTime", b[3]);
                    buses.add(t);
                }
                coverages.addAll(Arrays.asList(d[2].split(";")));
                entrances.addAll(Arrays.asList(d[3].split(";")));
                facilities.addAll(Arrays.asList(d[4].split(";")));
            }
        }
        info.put("busTransfers", buses);
        info.put("coverages", coverages);
        info.put("entrances", entrances);
        info.put("facilities", facilities);
        return info;
    }

    /** {stationNo}: the station joins the rider's collection. */
    private Object collectStation(Call call) {
        List<Map<String, Object>> mine = mine(mStationCollects, user(call));
        JsonObject s = station(need(call, "stationNo"));
        synchronized (mine) {
            if (findByStation(mine, of(s, "stationNo")) != null) {
                throw new TybError(BAD_PARAMS, "已收藏该车站");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", mNextId.getAndIncrement());
            r.put("stationName", of(s, "stationName"));
            r.put("stationNo", of(s, "stationNo"));
            r.put("lineNo", of(s, "lineNo"));
            mine.add(r);
        }
        return null;
    }

    /** {stationNo}: the station leaves the rider's collection. */
    private Object removeStation(Call call) {
        List<Map<String, Object>> mine = mine(mStationCollects, user(call));
        Map<String, Object> r = findByStation(mine, need(call, "stationNo"));
        if (r == null) {
            throw new TybError(BAD_PARAMS, "未收藏该车站");
        }
        mine.remove(r);
        return null;
    }

    private Map<String, Object> collectLine(Call call) {
        List<Map<String, Object>> mine = mine(mLineCollects, rider(call));
        String lineNo = need(call, "lineNo");
        JsonObject first = null;
        JsonObject last = null;
        for (JsonObject s : STATIONS) {
            if (of(s, "lineNo").equals(lineNo)) {
                first = first == null || place(s) < place(first) ? s : first;
                last = last == null || place(s) > place(last) ? s : last;
            }
        }
        if (first == null) {
            throw new TybError(BAD_PARAMS, "线路不存在");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", mNextId.getAndIncrement());
        r.put("lineNo", lineNo);
        r.put("lineName", of(first, "lineName"));
        r.put("startStation", of(first, "stationName"));
        r.put("endStation", of(last, "stationName"));
        mine.add(r);
        return r;
    }

    /**
     * {fromStationNo, toStationNo}: the fewest stations between them, changing lines where a station
     * of the same name is on both, and the fare: 2 yuan up to 5 stations, 1 more for each 5 after.
     */
    private Map<String, Object> price(Call call) {
        JsonObject from = station(need(call, "fromStationNo"));
        JsonObject to = station(need(call, "toStationNo"));
        if (from == to) {
            throw new TybError(BAD_PARAMS, "起点和终点不能相同");
        }
        int count = Integer.MAX_VALUE;
        for (JsonObject a : STATIONS) {
            for (JsonObject b : STATIONS) {
                if (of(a, "lineNo").equals(of(from, "lineNo")) && of(b, "lineNo").equals(of(to, "lineNo"))
                        && of(a, "stationName").equals(of(b, "stationName"))) {
                    count = Math.min(count, Math.abs(place(from) - place(a)) + Math.abs(place(b) - place(to)));
                }
            }
        }
        if (count == Integer.MAX_VALUE) {
            throw new TybError(BAD_PARAMS, "两站之间暂无线路");
        }
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("price", String.valueOf(2 + (count - 1) / 5));
        price.put("stationCount", count);
        return price;
    }

    // ------------------------------------------------------------------ feedback

    /** Multipart "file", a JPEG or PNG picture: kept for the rider; its URL. */
    private String uploadImage(Call call) {
        State.User user = user(call);
        byte[] data = call.parts().get("file");
        boolean jpeg = data != null && data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
        boolean png = data != null && data.length > 8 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N';
        if (!jpeg && !png) {
            throw new TybError(BAD_PARAMS, "请上传图片");
        }
        String name = mNextId.getAndIncrement() + "-" + Crypto.md5Hex(data).substring(0, 8) + (jpeg ? ".jpg" : ".png");
        mImages.put(name, data);
        mImageOwners.put(name, user.id);
        return BackendServer.ROOT_URL + "tyb/feedback/images/" + name;
    }

    private Reply image(Call call) {
        String name = call.path.substring("tyb/feedback/images/".length());
        byte[] data = mImages.get(name);
        return data == null ? Reply.status(404, "no image " + name)
                : Reply.bytes(name.endsWith(".png") ? "image/png" : "image/jpeg", data);
    }

    /** {propose, imgUrls}: keeps the rider's feedback; each picture must be one the rider uploaded. */
    private Object submitFeedback(Call call) {
        State.User user = user(call);
        String propose = need(call, "propose");
        String urls = call.str("imgUrls") == null ? "" : call.str("imgUrls").trim();
        String[] images = urls.isEmpty() ? new String[0] : urls.split(",");
        if (images.length > MAX_IMAGES) {
            throw new TybError(BAD_PARAMS, "最多上传" + MAX_IMAGES + "张图片");
        }
        String prefix = BackendServer.ROOT_URL + "tyb/feedback/images/";
        for (String url : images) {
            if (!url.startsWith(prefix) || !user.id.equals(mImageOwners.get(url.substring(prefix.length())))) {
                throw new TybError(BAD_PARAMS, "图片不存在");
            }
        }
        Map<String, Object> r = new ConcurrentHashMap<>();
        r.put("id", mNextId.getAndIncrement());
        r.put("createTime", now());
        r.put("propose", propose);
        r.put("imgUrls", urls);
        mine(mFeedback, user).add(r);
        return null;
    }

    /** {id}: the feedback of those records. */
    private static Map<String, Object> feedback(List<Map<String, Object>> records, Call call) {
        String id = need(call, "id");
        for (Map<String, Object> r : records) {
            if (String.valueOf(r.get("id")).equals(id)) {
                return r;
            }
        }
        throw new TybError(BAD_PARAMS, "反馈不存在");
    }

    private Map<String, Object> reply(Call call) {
        List<Map<String, Object>> all = new ArrayList<>();
        mFeedback.values().forEach(all::addAll);
        Map<String, Object> r = feedback(all, call);
        r.put("replyContent", need(call, "content"));
        r.put("replyTime", now());
        return r;
    }

    // ------------------------------------------------------------------ voice

    /** The speech service's app key and a new access token for it. */
    private Map<String, String> voiceToken(Call call) {
        byte[] b = new byte[16];
        mRandom.nextBytes(b);
        Map<String, String> token = new LinkedHashMap<>();
        token.put("appkey", "stub-nls-tyb");
        token.put("appToken", Crypto.hex(b));
        return token;
    }

    /** {text}: the app's pages that the recognised text names (by a word of theirs or a station's name). */
    private Map<String, Object> voiceSearch(Call call) {
        String text = need(call, "text");
        List<Map<String, String>> hits = new ArrayList<>();
        for (String[] page : PAGES) {
            boolean hit = text.contains(page[1]);
            for (String word : page[2].split(",")) {
                hit |= text.contains(word);
            }
            for (JsonObject s : STATIONS) {
                hit |= "stationinfo".equals(page[0]) && text.contains(of(s, "stationName"));
            }
            if (hit) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("title", page[1]);
                item.put("link", BackendServer.ROOT_URL + "h5/tyb/" + page[0]);
                hits.add(item);
            }
        }
        return Collections.singletonMap("texts", hits);
    }
}
