package stub.backend;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: the H5 pages the app's web containers open, and what their bridges call.
 * <ul>
 * <li>GET h5/PATH: the pages that the route file's names, bwtconfig.json and the tab pages open
 * (agreements, help, station notices, news, the trip list, the OIFI help, the city activity tab
 * at h5/ itself), each with its title and its page-side script, which calls the general web page's
 * bridge (window.bwtJsObj). Pages published for the jsbridge container load the JSBridge client
 * h5/jsbridge/jsbridge.js, which sends prompt("JSBridge://module:port/method?{json}") and receives
 * JSBridge.onFinish(port, {code, msg, result}). Unknown paths answer 404.</li>
 * <li>POST __stub/h5 {path, title, body, bridge: "bwtJsObj"|"jsbridge"}: publishes (replaces) a page.</li>
 * </ul>
 */
final class WebArea implements Area {

    /** One page: its title, its content and which bridge its script uses. */
    private static final class Page {
        final String title;
        final String body;
        final boolean jsBridge;

        Page(String title, String body, boolean jsBridge) {
            this.title = title;
            this.body = body;
            this.jsBridge = jsBridge;
        }
    }

    /** The page-side JSBridge client: calls go out by prompt, results come back by port. */
    private static final String JSBRIDGE_JS = "(function () {\n"
            + "  var port = 0, callbacks = {};\n"
            + "  window.JSBridge = {\n"
            + "    call: function (module, method, params, cb) {\n"
            + "      port++; callbacks[port] = cb;\n"
            + "      return prompt('JSBridge://' + module + ':' + port + '/' + method + '?' + JSON.stringify(params || {}), '');\n"
            + "    },\n"
            + "    register: function (module, method, params, cb) { return this.call(module, method, params, cb); },\n"
            + "    onFinish: function (p, result) { var cb = callbacks[p]; if (cb) { cb(result); } },\n"
            + "    onNativeError: function (error) { console.error('native error ' + JSON.stringify(error)); }\n"
            + "  };\n"
            + "})();\n";

    private final Map<String, Page> mPages = new LinkedHashMap<>();

    WebArea() {
        page("agreement/user.html", "用户协议", "<p>欢迎使用本应用。使用前请阅读本协议。</p>", false);
        page("agreement/privacy.html", "隐私政策", "<p>我们仅为提供服务收集必要的信息。</p>", false);
        page("agreement/face-ride.html", "刷脸乘车协议", "<p>开通刷脸乘车即同意采集人脸信息用于进站核验。</p>", false);
        page("help/sms-code.html", "收不到验证码", "<p>请确认手机号正确、信号良好，60秒后可重新获取。</p>", false);
        page("station/in-station.html", "进站提醒", "<p id='city'></p><script>var c = JSON.parse(window.bwtJsObj.getCityInfo());"
                + "document.getElementById('city').innerText = c.cityName + ' 欢迎乘车';</script>", false);
        page("station/out-station.html", "出站提醒", "<p>感谢乘车，请带好随身物品。</p>", false);
        page("news/index.html", "资讯", "<ul id='news'></ul><script>window.bwtJsObj.setWebviewMenu(JSON.stringify("
                + "{text: '更多', menu: {copyLinkBtn: true, shareBtn: true, reloadBtn: true, openBrowser: true}}));</script>", false);
        page("v2/h5BaseBiz/", "我的行程", "<div id='trips'></div><script>var u = JSON.parse(window.bwtJsObj.getUserInfo() || '{}');"
                + "document.getElementById('trips').innerText = u.userId ? '加载中' : '请先登录';</script>", false);
        page("oifi/help.html", "声动体验帮助", "<p>打开麦克风，靠近站内广播即可收到到站信息。</p>", false);
        page("", "活动", "<div id='act'></div><script>var u = JSON.parse(window.bwtJsObj.getUserInfo() || '{}');"
                + "document.getElementById('act').innerText = u.userId ? '欢迎参加本月活动' : '登录后参加活动';</script>", false);
    }

    private void page(String path, String title, String body, boolean jsBridge) {
        mPages.put(path, new Page(title, body, jsBridge));
    }

    @Override
    public void register(Routes routes) {
        routes.get("h5/jsbridge/jsbridge.js", call -> Reply.bytes("application/javascript;charset=UTF-8",
                JSBRIDGE_JS.getBytes(StandardCharsets.UTF_8)))
                .below("h5/", this::page)
                .post("__stub/h5", this::publish);
    }

    /** GET h5/PATH: the page's HTML (its title, content and bridge script), 404 when there is none. */
    private Reply page(Call call) {
        String path = call.path.substring("h5/".length());
        Page page;
        synchronized (mPages) {
            page = mPages.get(path);
            if (page == null && path.endsWith("index.html")) {
                page = mPages.get(path.substring(0, path.length() - "index.html".length()));
            }
        }
        if (page == null) {
            return Reply.status(404, "no page /" + call.path);
        }
        return Reply.html("<!DOCTYPE html>\n<html lang=\"zh-CN\">\n<head>\n<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                + "<title>" + page.title + "</title>\n"
                + (page.jsBridge ? "<script src=\"/h5/jsbridge/jsbridge.js\"></script>\n" : "")
                + "</head>\n<body>\n<h1>" + page.title + "</h1>\n" + page.body + "\n</body>\n</html>\n");
    }

    /** POST __stub/h5 {path, title, body, bridge}: publishes a page under h5/; {path, url}. */
    private Reply publish(Call call) {
        String path = Routes.strip(call.need("path"));
        if (path.startsWith("h5/")) {
            path = path.substring(3);
        }
        synchronized (mPages) {
            page(path, call.need("title"), call.str("body") == null ? "" : call.str("body"),
                    "jsbridge".equals(call.str("bridge")));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("path", "h5/" + path);
        r.put("url", BackendServer.ROOT_URL + "h5/" + path);
        return Reply.json(r);
    }
}
