package stub.backend;

import static stub.backend.TybArea.BAD_PARAMS;
import static stub.backend.TybArea.need;
import static stub.backend.TybArea.tyb;
import static stub.backend.TybArea.user;
import static stub.backend.TybArea.userInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the tyb app's pay methods, journeys and travel payment, in TybArea's
 * envelope and codes, plus 1124 unpaid journey and 1165 real name needed. A user binds WeChat
 * ("002"), Alipay ("003") or UnionPay cloud pay ("004"), in the user's order of use; a bound method
 * stays locked (not signed for password-free payment) until its provider reports the signing.
 * Billing is a stand-in: no provider signs or pays by itself. A finished journey stays unpaid (the
 * ride code answers 1124) until the rider pays it (tyb/pay/travel) and the order is reported paid.
 * Only a test reports: __stub/tyb/pay/paid for an Alipay or WeChat signing or a payment; UnionPay
 * signs with the code of the UnionPay stand-in's ...ForTest call. Methods and journeys are kept per
 * user in User.extra (JSON), orders here.
 * <h3>Test controls</h3>
 * <ul>
 * <li>POST __stub/tyb/trip {userId, fare, inStation, outStation}: a journey of the user (a missing
 * station makes it one to repair); {deviceOrderNo}.</li>
 * <li>POST __stub/tyb/pay/paid {orderNo}: the provider reports the order (a signing or a payment) done.</li>
 * <li>GET __stub/tyb/pay?userId=U: {methods, trips, orders}.</li>
 * </ul>
 */
final class TybPayArea implements Area {

    static final int UNPAID = 1124;
    static final int NOT_CERTIFIED = 1165;

    private static final String METHODS = "tyb_pay_methods";
    private static final String TRIPS = "tyb_trips";
    private static final List<String> KINDS = Arrays.asList("002", "003", "004");
    private static final String[] NAMES = {"微信支付", "支付宝", "云闪付"};

    /** orderNo -> {orderNo, userId, payMethod, sign (a signing, else a payment of amount for trips), paid}. */
    private final Map<String, JsonObject> mOrders = new ConcurrentHashMap<>();

    @Override
    public void register(Routes routes) {
        routes.post("tyb/pay/order", tyb(this::order))
                .post("tyb/pay/alipay/auth-info", tyb(call -> sign("apiname=com.alipay.account.auth&app_id=2021000000000000"
                        + "&auth_type=AUTHACCOUNT&scope=kuaijie&target_id=" + user(call).id + "-" + System.currentTimeMillis())))
                .post("tyb/pay/alipay/auth", tyb(call -> auth(call, "003")))
                .post("tyb/pay/alipay/sign", tyb(call -> sign(BackendServer.ROOT_URL + "tyb/h5/cashier?orderNo=" + signing(call, "003"))))
                .post("tyb/pay/cloud/auth", tyb(call -> auth(call, "004")))
                .post("tyb/pay/cloud/sign", tyb(this::cloudSign))
                .post("tyb/pay/wechat/sign", tyb(call -> sign(signing(call, "002"))))
                .post("tyb/pay/sign-result", tyb(call -> userInfo(user(call))))
                .post("tyb/pay/unbind", tyb(this::unbind))
                .post("tyb/pay/travel", tyb(this::payTravel))
                .post("tyb/pay/travel/state", tyb(this::travelState))
                .post("tyb/ride/repair", tyb(this::repair))
                .get("tyb/h5/travel-records", this::travelRecords)
                .get("tyb/h5/cashier", call -> {
                    JsonObject o = mOrders.get(String.valueOf(call.query("orderNo")));
                    return o == null ? Reply.status(404, "no order") : Reply.html("<html><body><h1>"
                            + NAMES[KINDS.indexOf(o.get("payMethod").getAsString())] + (o.has("sign") ? " 免密签约" : " 行程补缴 ¥"
                            + o.get("amount").getAsString()) + "</h1><p>" + (o.get("paid").getAsBoolean() ? "已完成" : "未完成") + "</p></body></html>");
                })
                .post("__stub/tyb/trip", call -> {
                    State.User user = stubUser(call, call.need("userId"));
                    JsonObject t = new JsonObject();
                    t.addProperty("deviceOrderNo", "J" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
                    t.addProperty("inStationName", call.str("inStation"));
                    t.addProperty("outStationName", call.str("outStation"));
                    t.addProperty("fare", call.need("fare"));
                    t.addProperty("paid", false);
                    synchronized (user) {
                        JsonArray trips = list(user, TRIPS);
                        trips.add(t);
                        user.extra.put(TRIPS, trips.toString());
                    }
                    return Reply.json(t);
                })
                .post("__stub/tyb/pay/paid", call -> {
                    JsonObject o = mOrders.get(call.need("orderNo"));
                    if (o == null) {
                        return Reply.status(404, "no order");
                    }
                    done(stubUser(call, o.get("userId").getAsString()), o);
                    return Reply.json(o);
                })
                .get("__stub/tyb/pay", call -> {
                    State.User user = stubUser(call, call.query("userId"));
                    JsonObject s = new JsonObject();
                    s.add("methods", methods(user));
                    s.add("trips", list(user, TRIPS));
                    JsonArray orders = new JsonArray();
                    mOrders.values().stream().filter(o -> o.get("userId").getAsString().equals(user.id)).forEach(orders::add);
                    s.add("orders", orders);
                    return Reply.json(s);
                });
    }

    private static State.User stubUser(Call call, String userId) {
        State.User user = call.state().user(userId);
        if (user == null) {
            throw new IllegalArgumentException("no user " + userId);
        }
        return user;
    }

    private static JsonObject sign(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        return o;
    }

    /** A JSON list that the user's extra keeps under key (empty when none). */
    static JsonArray list(State.User user, String key) {
        String v = user.extra.get(key);
        return v == null ? new JsonArray() : JsonParser.parseString(v).getAsJsonArray();
    }

    // ------------------------------------------------------------------ pay methods

    /** The user's bound methods in the user's order: {payMethod, name, account, locked}. */
    static JsonArray methods(State.User user) {
        return list(user, METHODS);
    }

    private static JsonObject method(JsonArray methods, String payMethod) {
        for (JsonElement m : methods) {
            if (m.getAsJsonObject().get("payMethod").getAsString().equals(payMethod)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** Binds payMethod (at the end of the order, locked) unless bound; unlock signs it. */
    private static void bind(State.User user, String payMethod, boolean unlock) {
        synchronized (user) {
            JsonArray methods = methods(user);
            JsonObject m = method(methods, payMethod);
            if (m == null) {
                m = new JsonObject();
                m.addProperty("payMethod", payMethod);
                m.addProperty("name", NAMES[KINDS.indexOf(payMethod)]);
                m.addProperty("account", user.mobile.substring(0, 3) + "****" + user.mobile.substring(user.mobile.length() - 4));
                m.addProperty("locked", true);
                methods.add(m);
            }
            if (unlock) {
                m.addProperty("locked", false);
            }
            user.extra.put(METHODS, methods.toString());
        }
    }

    /** {authCode}: the provider's authorization of the user's account: bound, not signed. */
    private Object auth(Call call, String payMethod) {
        State.User user = user(call);
        need(call, "authCode");
        user.extra.put("tyb_auth_" + payMethod, "1");
        bind(user, payMethod, false);
        return null;
    }

    /** Signing needs the real name, or the provider's authorization of the account. */
    private static State.User signer(Call call, String payMethod) {
        State.User user = user(call);
        if (!"1".equals(user.realNameStatus) && !user.extra.containsKey("tyb_auth_" + payMethod)) {
            throw new TybArea.TybError(NOT_CERTIFIED, "请先完成实名认证");
        }
        return user;
    }

    /** A signing for the provider's page or app: the method is bound, locked until it is reported done. */
    private String signing(Call call, String payMethod) {
        State.User user = signer(call, payMethod);
        bind(user, payMethod, false);
        JsonObject o = order(user, payMethod);
        o.addProperty("sign", true);
        return o.get("orderNo").getAsString();
    }

    /** {authCode}: UnionPay's signing code: cloud pay is bound and signed. */
    private Object cloudSign(Call call) {
        State.User user = signer(call, "004");
        need(call, "authCode");
        bind(user, "004", true);
        return null;
    }

    /** {order}: the bound methods in a new order, e.g. "003,002"; the user. */
    private Object order(Call call) {
        State.User user = user(call);
        List<String> order = Arrays.asList(need(call, "order").split(","));
        synchronized (user) {
            JsonArray methods = methods(user);
            if (order.size() != methods.size() || !new HashSet<>(order).equals(new HashSet<>(codes(methods)))) {
                throw new TybArea.TybError(BAD_PARAMS, "参数错误：order");
            }
            JsonArray sorted = new JsonArray();
            order.forEach(c -> sorted.add(method(methods, c)));
            user.extra.put(METHODS, sorted.toString());
        }
        return userInfo(user);
    }

    private static List<String> codes(JsonArray methods) {
        List<String> codes = new ArrayList<>();
        methods.forEach(m -> codes.add(m.getAsJsonObject().get("payMethod").getAsString()));
        return codes;
    }

    /** {payMethod}: the method is unbound; the user. */
    private Object unbind(Call call) {
        State.User user = user(call);
        String payMethod = need(call, "payMethod");
        synchronized (user) {
            JsonArray methods = methods(user);
            JsonObject m = method(methods, payMethod);
            if (m == null) {
                throw new TybArea.TybError(BAD_PARAMS, "未绑定该支付方式");
            }
            methods.remove(m);
            user.extra.put(METHODS, methods.toString());
        }
        return userInfo(user);
    }

    // ------------------------------------------------------------------ orders

    private JsonObject order(State.User user, String payMethod) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "P" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        o.addProperty("userId", user.id);
        o.addProperty("payMethod", payMethod);
        o.addProperty("paid", false);
        mOrders.put(o.get("orderNo").getAsString(), o);
        return o;
    }

    /** The provider reports the order done: the method signed, or the order's journeys paid. */
    private static void done(State.User user, JsonObject o) {
        o.addProperty("paid", true);
        if (o.has("sign")) {
            bind(user, o.get("payMethod").getAsString(), true);
            return;
        }
        synchronized (user) {
            JsonArray trips = list(user, TRIPS);
            for (JsonElement t : trips) {
                if (o.getAsJsonArray("trips").contains(t.getAsJsonObject().get("deviceOrderNo"))) {
                    t.getAsJsonObject().addProperty("paid", true);
                }
            }
            user.extra.put(TRIPS, trips.toString());
        }
    }

    // ------------------------------------------------------------------ journeys

    private static boolean complete(JsonObject trip) {
        return !isEmpty(trip.get("inStationName")) && !isEmpty(trip.get("outStationName"));
    }

    private static boolean isEmpty(JsonElement e) {
        return e == null || e.isJsonNull() || e.getAsString().isEmpty();
    }

    private static List<JsonObject> unpaid(State.User user) {
        List<JsonObject> unpaid = new ArrayList<>();
        for (JsonElement t : list(user, TRIPS)) {
            if (complete(t.getAsJsonObject()) && !t.getAsJsonObject().get("paid").getAsBoolean()) {
                unpaid.add(t.getAsJsonObject());
            }
        }
        return unpaid;
    }

    /** Whether the user has an unpaid journey. */
    static boolean inArrears(State.User user) {
        return !unpaid(user).isEmpty();
    }

    /** The ride code is refused while the user has an unpaid journey. */
    static void checkArrears(State.User user) {
        if (inArrears(user)) {
            throw new TybArea.TybError(UNPAID, "您有未支付的行程");
        }
    }

    /** {payMethod}: an order for all unpaid journeys; {payMethod, url}: the cashier's page, or WeChat's mini program path. */
    private Object payTravel(Call call) {
        State.User user = user(call);
        String payMethod = need(call, "payMethod");
        List<JsonObject> unpaid = unpaid(user);
        if (!KINDS.contains(payMethod) || unpaid.isEmpty()) {
            throw new TybArea.TybError(BAD_PARAMS, unpaid.isEmpty() ? "没有待补缴的行程" : "参数错误：payMethod");
        }
        JsonObject o = order(user, payMethod);
        BigDecimal amount = BigDecimal.ZERO;
        JsonArray trips = new JsonArray();
        for (JsonObject t : unpaid) {
            amount = amount.add(new BigDecimal(t.get("fare").getAsString()));
            trips.add(t.get("deviceOrderNo"));
        }
        o.addProperty("amount", amount.toPlainString());
        o.add("trips", trips);
        user.extra.put("tyb_travel_order", o.get("orderNo").getAsString());
        JsonObject url = new JsonObject();
        url.addProperty("payMethod", payMethod);
        url.addProperty("url", "002".equals(payMethod) ? "pages/travel/pay?orderNo=" + o.get("orderNo").getAsString()
                : BackendServer.ROOT_URL + "tyb/h5/cashier?orderNo=" + o.get("orderNo").getAsString());
        return url;
    }

    /** The method that paid the user's last travel order; none while it is unpaid. */
    private Object travelState(Call call) {
        JsonObject o = mOrders.get(String.valueOf(user(call).extra.get("tyb_travel_order")));
        return o != null && o.get("paid").getAsBoolean() ? o.get("payMethod").getAsString() : null;
    }

    /** {deviceOrderNo, lineNo, stationNo}: the journey's missing station, one of TybArea's; true. */
    private Object repair(Call call) {
        State.User user = user(call);
        String no = need(call, "deviceOrderNo");
        String lineNo = need(call, "lineNo");
        String stationNo = need(call, "stationNo");
        JsonElement station = TybArea.STATIONS.stream().filter(s -> s.get("lineNo").getAsString().equals(lineNo)
                && s.get("stationNo").getAsString().equals(stationNo)).findFirst()
                .orElseThrow(() -> new TybArea.TybError(BAD_PARAMS, "站点不存在")).get("stationName");
        synchronized (user) {
            JsonArray trips = list(user, TRIPS);
            for (JsonElement e : trips) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("deviceOrderNo").getAsString().equals(no) && !complete(t)) {
                    t.add(isEmpty(t.get("inStationName")) ? "inStationName" : "outStationName", station);
                    user.extra.put(TRIPS, trips.toString());
                    return true;
                }
            }
        }
        throw new TybArea.TybError(BAD_PARAMS, "没有需要补录的该行程");
    }

    /**
     * The travel records page (H5) of the token header's user: each journey, with a link to the
     * app's bridge (window.tyb) to pay an unpaid one (a TravelPayment) or repair one missing a
     * station (a Journey).
     */
    private Reply travelRecords(Call call) {
        State.User user = call.user();
        if (user == null) {
            return Reply.html("<html><body><p>请先登录</p></body></html>");
        }
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>我的行程</title></head><body><ul>");
        JsonArray methods = methods(user);
        for (JsonElement e : list(user, TRIPS)) {
            JsonObject t = e.getAsJsonObject();
            page.append("<li>").append(isEmpty(t.get("inStationName")) ? "?" : t.get("inStationName").getAsString()).append(" → ")
                    .append(isEmpty(t.get("outStationName")) ? "?" : t.get("outStationName").getAsString())
                    .append(" ¥").append(t.get("fare").getAsString()).append(' ');
            if (!complete(t)) {
                page.append(link("journeyRepair", t, "待补录 去补录"));
            } else if (!t.get("paid").getAsBoolean()) {
                JsonObject p = new JsonObject();
                p.add("orderNo", t.get("deviceOrderNo"));
                p.add("amount", t.get("fare"));
                p.addProperty("advancePayMethod", methods.size() == 0 ? "" : codes(methods).get(0));
                page.append(link("travelPayment", p, "待补缴 去补缴"));
            } else {
                page.append("已支付");
            }
            page.append("</li>");
        }
        return Reply.html(page.append("</ul></body></html>").toString());
    }

    private static String link(String function, JsonObject arg, String text) {
        return "<a href=\"javascript:void(0)\" onclick=\"tyb." + function + "('"
                + arg.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;") + "')\">" + text + "</a>";
    }
}
