package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the Yi ride-code SDK's server (its city list, on the cgyx server
 * under "travel/"), its H5 ride-code page ("yisdk/index.html") and the app's opening (dredge) of
 * the Yi ride code for a city. The tenant is the cgyx appId of bwtconfig.json; a member sees the
 * card of a city as opened ("1") once the app registered it there.
 */
final class YiSdkArea implements Area {

    /** The tenants the Yi server serves (the cgyx appId of assets/bwtconfig.json). */
    private static final Set<String> TENANTS = Set.of("metro-ride");
    /** The service the app registers members for (QrCodeUtil.registerUser). */
    private static final String SERVICE_ID = "01";

    /** User id -> the city codes where that user opened the Yi ride code. */
    private final Map<String, Set<String>> mOpened = new ConcurrentHashMap<>();

    @Override
    public void register(Routes routes) {
        routes.post("travel/appsdk/qrcode/region/list", this::regionList)
                .api("bas/trip/v1/qrcode/easytrip/member/register", this::registerMember)
                .get("yisdk/index.html", call -> Reply.html(PAGE))
                .below("yisdk/logo/", this::logo);
    }

    /** GET yisdk/logo/CODE.png: the city's card logo, a disc in a colour of its own. */
    private Reply logo(Call call) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0x1E88E5 ^ (call.path.hashCode() & 0x3F3F3F)));
        g.fillOval(0, 0, 48, 48);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }

    /**
     * Body {tenant_id, merchant_id (the member's user id), app_id (the member's mobile)}: result
     * {"city_list":[{city_id, city_name, service_list:[{card_id, card_name, service_scope,
     * logo_url, open_status}]}]}, open_status "1" where the member opened the city.
     */
    private Reply regionList(Call call) {
        if (!TENANTS.contains(call.need("tenant_id"))) {
            throw new ApiError("4001", "租户不存在");
        }
        State.User user = call.state().user(call.need("merchant_id"));
        if (user == null || !call.need("app_id").equals(user.mobile)) {
            throw new ApiError("4002", "商户信息不符");
        }
        Set<String> opened = mOpened.getOrDefault(user.id, Set.of());
        List<Object> cities = new ArrayList<>();
        for (State.City city : call.state().cities()) {
            if (city.isShow != 1 || city.isTest == 1) {
                continue;
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("card_id", "YX" + city.code);
            card.put("card_name", city.name + "乘车码");
            card.put("service_scope", city.code);
            card.put("logo_url", BackendServer.ROOT_URL + "yisdk/logo/" + city.code + ".png");
            card.put("open_status", opened.contains(city.code) ? "1" : "0");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("city_id", city.code);
            c.put("city_name", city.name);
            c.put("service_list", List.of(card));
            cities.add(c);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("city_list", cities);
        return Reply.ok(result);
    }

    /** Extend gateway, logged in; body {service_id, open_city}: opens the Yi ride code of the city for the user. */
    private Reply registerMember(Call call) {
        State.User user = call.requireUser();
        if (!SERVICE_ID.equals(call.need("service_id"))) {
            throw new ApiError("4004", "服务不存在");
        }
        String code = call.need("open_city");
        boolean known = false;
        for (State.City city : call.state().cities()) {
            known |= city.code.equals(code) && city.isTest == 0;
        }
        if (!known) {
            throw new ApiError("4003", "该城市暂未开通易行乘车码");
        }
        mOpened.computeIfAbsent(user.id, k -> ConcurrentHashMap.newKeySet()).add(code);
        BackendServer.log("yisdk: user " + user.id + " opened the ride code of " + code);
        return Reply.ok();
    }

    /**
     * The Yi ride-code page. Query: status (the SDK's check, 0 ok), memberId, userId, phone, cityId,
     * cityName, cardId, cardName, debug. It talks to the app through JSBridge prompts: auth.config,
     * then yisdk.sessionAuth; the open button asks yisdk.openDredge for the city.
     */
    private static final String PAGE = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>易行乘车码</title></head>\n"
            + "<body><h3 id=\"city\"></h3><p id=\"msg\">加载中…</p><button id=\"open\" style=\"display:none\">开通乘车码</button>\n"
            + "<script>\n"
            + "var q = new URLSearchParams(location.search), port = 0, waits = {};\n"
            + "var STATUS = ['', 'SDK未初始化', '未注册授权回调', '未注册开通回调', '用户ID为空', '手机号为空', '城市或卡片信息为空'];\n"
            + "window.JSBridge = window.JSBridge || {};\n"
            + "JSBridge.onFinish = function (p, r) { var f = waits[p]; delete waits[p]; if (f) f(r); };\n"
            + "JSBridge.onNativeError = function (e) { show(e.msg); };\n"
            + "function call(m, f, a, cb) { port++; waits[port] = cb; prompt('JSBridge://' + m + ':' + port + '/' + f + '?' + JSON.stringify(a || {})); }\n"
            + "function show(t) { document.getElementById('msg').textContent = t; }\n"
            + "document.getElementById('city').textContent = (q.get('cityName') || '') + ' ' + (q.get('cardName') || '');\n"
            + "var status = parseInt(q.get('status') || '0', 10);\n"
            + "if (status !== 0) { show(STATUS[status] || ('错误 ' + status)); } else {\n"
            + "  call('auth', 'config', {jsApiList: []}, function () {\n"
            + "    call('yisdk', 'sessionAuth', {memberId: q.get('memberId'), token: 'yisdk-page'}, function (r) {\n"
            + "      if (r.code !== 1) { show('授权失败：' + r.msg); return; }\n"
            + "      show('已授权'); document.getElementById('open').style.display = '';\n"
            + "    });\n"
            + "  });\n"
            + "}\n"
            + "document.getElementById('open').onclick = function () {\n"
            + "  call('yisdk', 'openDredge', {merchantId: q.get('memberId'), appId: q.get('cityId')}, function (r) {\n"
            + "    show(r.code === 1 ? '开通成功' : '开通失败：' + r.msg);\n"
            + "  });\n"
            + "};\n"
            + "</script></body></html>\n";
}
