/*
 * Ride-code JS core (dysdk dynamic mode). It runs in the SDK's hidden WebView and answers the
 * native requests sent to yixing_core_request({methodName, tag, ...}) through BWT.response with
 * {tag, isSuccess, result, errorCode, errorMsg}. Network calls go through the native bridge
 * (BWT.protogenesisRequest with BWT.getSdkRequestHeaders), codes through the native generators
 * (BWT.getQrCodeByQrCodeAuth).
 */
(function () {
    var VERSION = "1.0.0";
    var bridge = window.BWT || window.bwtJsObj;

    function reply(tag, ok, result, errorCode, errorMsg) {
        var answer = {tag: tag, isSuccess: ok ? "true" : "false"};
        if (result !== undefined && result !== null) {
            answer.result = typeof result === "string" ? result : JSON.stringify(result);
        }
        if (!ok) {
            answer.errorCode = errorCode || "10002";
            answer.errorMsg = errorMsg || "";
        }
        bridge.response(JSON.stringify(answer));
    }

    // POSTs a JSON body to a ride-code path; answers the parsed platform response, or an
    // {errcode, errmsg} of its own when the request itself failed.
    function post(path, params, enterType, busiId) {
        var body = JSON.stringify(params);
        var headers = bridge.getSdkRequestHeaders(body, enterType, busiId || "");
        var raw = bridge.protogenesisRequest(bridge.getTravelUrl() + path, headers, body);
        var answer;
        try {
            answer = JSON.parse(raw || "{}");
        } catch (e) {
            return {errcode: "10002", errmsg: "bad response"};
        }
        if (!answer.success) {
            return {errcode: "10001", errmsg: "network error"};
        }
        try {
            return JSON.parse(answer.data || "{}");
        } catch (e) {
            return {errcode: "10002", errmsg: "bad response"};
        }
    }

    function ok(platform) {
        return platform && platform.errcode === "0000";
    }

    function cityList(req) {
        var res = post("appsdk/qrcode/region/list", {user_id: req.userId}, "CITYLIST", req.userId);
        if (!ok(res)) {
            reply(req.tag, false, null, res.errcode, res.errmsg);
            return;
        }
        reply(req.tag, true, (res.result && res.result.city_list) || []);
    }

    function syncRule(req) {
        var res = post("appsdk/qrcode/rule", {user_id: req.userId, card_id: req.cardId}, "SYNCRULE", req.userId);
        if (!ok(res)) {
            reply(req.tag, false, null, res.errcode, res.errmsg);
            return;
        }
        reply(req.tag, true, res.result);
    }

    function onlineCode(req) {
        var res = post("appsdk/qrcode/get", {
            user_id: req.userId, card_id: req.cardId, service_scope: req.serviceScope,
            lng: req.lng || "", lat: req.lat || ""
        }, "QRCODE", req.userId);
        if (!ok(res)) {
            reply(req.tag, false, null, res.errcode, res.errmsg);
            return;
        }
        reply(req.tag, true, res.result);
    }

    // Offline code from a fresh certificate (native generator); online code when the platform
    // issues no certificate for the scope.
    function qrCode(req) {
        var auth = post("appsdk/qrcode/auth_apply", {
            user_id: req.userId, card_id: req.cardId, terminal_info: bridge.getTerminalInfo()
        }, "QRCODE", req.userId);
        if (!ok(auth)) {
            reply(req.tag, false, null, auth.errcode, auth.errmsg);
            return;
        }
        var certs = (auth.result && auth.result.cert_list) || [];
        var cert = null;
        for (var i = 0; i < certs.length; i++) {
            if (certs[i] && certs[i].rule_type === "01"
                    && ("," + certs[i].service_scope + ",").indexOf("," + req.serviceScope + ",") >= 0) {
                cert = certs[i];
                break;
            }
        }
        if (!cert) {
            onlineCode(req);
            return;
        }
        var okName = "__core_qr_ok_" + req.tag;
        var failName = "__core_qr_fail_" + req.tag;
        window[okName] = function (answer) {
            delete window[okName];
            delete window[failName];
            reply(req.tag, true, answer.result);
        };
        window[failName] = function (answer) {
            delete window[okName];
            delete window[failName];
            reply(req.tag, false, null, answer.errorCode, answer.errorMsg);
        };
        bridge.getQrCodeByQrCodeAuth(req.userId, req.cardId, req.serviceScope, req.lat || "", req.lng || "",
            JSON.stringify(cert), okName, failName);
    }

    window.yixing_core_request = function (req) {
        try {
            switch (req.methodName) {
                case "BWTPING":
                case "CLEARCACHE":
                case "UPLOADLOG":
                    reply(req.tag, true, null);
                    break;
                case "CITYLIST":
                    cityList(req);
                    break;
                case "SYNCRULE":
                    syncRule(req);
                    break;
                case "QRCODE":
                    qrCode(req);
                    break;
                default:
                    // GETSESSIONAUTH and anything unknown: the core keeps no session of its own.
                    reply(req.tag, false, null, "10006", "no session in core");
            }
        } catch (e) {
            reply(req.tag, false, null, "99999", String(e));
        }
    };

    console.log("ride code core ready " + VERSION);
})();
