/*
 * Stand-in for the JS core of the dysdk ride-code SDK (dynamic mode): the SDK's own core comes from
 * its maker's hot-update server and is not shipped, so this one is written for the project from
 * what the SDK's native side offers and expects. It runs in the SDK's hidden WebView and answers the
 * native requests sent to yixing_core_request({methodName, tag, ...}) through BWT.response with
 * {tag, isSuccess, result, errorCode, errorMsg}.
 *
 * It keeps a session and a certificate per rider:
 * - session auth through the app: BWT.onAppAuth(request id RSA-encrypted with the platform key,
 *   version, nonce, user id) gives the auth string the app's server signed; it goes to
 *   qrcode/sdk_auth, whose access keys open with the request id;
 * - platform calls go out through BWT.protogenesisRequest with the headers BWT.getSdkRequestHeaders
 *   gives; the SDK signs those with the session it holds, so for a rider whose session it does not
 *   hold the core signs them with the rider's access key (BWT.signByPrivateKey);
 * - auth_apply sends a nonce, RSA-encrypted, as random in the body and the terminal info
 *   AES-encrypted with it; the platform signs each certificate with the rider's access key
 *   (cert_sign: SM2 over the certificate's other fields as sent, sorted by name, as name=value
 *   joined by &), which BWT.verifyCer checks with the access public key: a certificate whose
 *   signature fails is refused; the certificate's user secret opens with the nonce and the native
 *   generator makes the offline code with it (BWT.getQrCodeByQrCodeAuth); a scope without an
 *   offline certificate gets an online code;
 * - GETSESSIONAUTH answers the rider's session: the SDK then signs with it and sends the day's log.
 * core.json beside it names the version and the MD5 of core.html + core.js, which the SDK checks
 * before it loads the core: a change here changes that MD5.
 */
(function () {
    var VERSION = "1.0.0";
    var bridge = window.BWT || window.bwtJsObj;
    var sessions = {};
    var certs = {};
    var pinged = false;
    var announced = 0;

    function Failure(code, msg) {
        this.code = code;
        this.msg = msg;
    }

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

    function parse(text) {
        try {
            return text ? JSON.parse(text) : null;
        } catch (e) {
            return null;
        }
    }

    function now() {
        return bridge.currentTime("yyyyMMddHHmmss");
    }

    // POSTs body to url; the result of a successful platform answer, else a Failure.
    function send(url, headers, body) {
        var answer = parse(bridge.protogenesisRequest(url, JSON.stringify(headers), body));
        if (!answer || !answer.success) {
            throw new Failure("10001", "network error");
        }
        var platform = parse(answer.data);
        if (!platform) {
            throw new Failure("10002", "bad response");
        }
        if (platform.errcode !== "0000") {
            throw new Failure(platform.errcode, platform.errmsg);
        }
        return platform.result || {};
    }

    function forget(userId) {
        delete sessions[userId];
        for (var key in certs) {
            if (certs[key].userId === userId) {
                delete certs[key];
            }
        }
    }

    // The rider's session, authorised through the app when the core holds none that is still valid.
    function session(userId) {
        var s = sessions[userId];
        if (s && Date.now() < s.expires) {
            return s;
        }
        var requestId = bridge.genSequence();
        var app = parse(bridge.onAppAuth(bridge.rsaEncryptByPublicKey(requestId), bridge.getVersion(),
            bridge.genSequence(), userId));
        if (!app) {
            throw new Failure("20005", "no auth callback");
        }
        var auth = parse(app.authStr);
        if (!auth || !app.signature) {
            throw new Failure("40002", "the app did not sign the session auth");
        }
        if (auth.user_id !== userId) {
            throw new Failure("20002", "the auth string is another rider's");
        }
        var headers = {
            appid: bridge.getAppId(), nonce: auth.nonce, timestamp: auth.timestamp, random: auth.random,
            version: bridge.getVersion(), sequence: bridge.genSequence(), signtype: app.signType,
            signature: app.signature
        };
        var result = send(bridge.getTravelUrl() + "qrcode/sdk_auth" + bridge.getHeaderMD5() + bridge.getApiKey(requestId)
            + "&os=android" + bridge.toURLEncodedWithBase64FromAESEncrypt(bridge.getTerminalInfo(), requestId),
            headers, app.authStr);
        s = {
            appId: result.access_app_id,
            publicKey: bridge.decryptFromBase64(result.access_public_secret || "", requestId),
            privateKey: bridge.decryptFromBase64(result.access_private_secret || "", requestId),
            expiresIn: result.access_expires_in,
            expires: Date.now() + result.access_expires_in * 1000
        };
        if (!s.appId || !s.publicKey || !s.privateKey) {
            throw new Failure("10006", "the session answer has no access keys");
        }
        sessions[userId] = s;
        return s;
    }

    // A platform call for the rider, signed with the rider's access key.
    function call(userId, path, params, enterType) {
        var s = session(userId);
        var body = JSON.stringify(params);
        var headers = parse(bridge.getSdkRequestHeaders(body, enterType, userId));
        if (headers.appId !== s.appId) {
            headers.appId = s.appId;
            headers.signature = bridge.signByPrivateKey("appid=" + s.appId + "&message=" + body + "&nonce=" + headers.nonce
                + "&sequence=" + headers.sequence + "&timestamp=" + headers.timestamp + "&version=" + headers.version,
                s.privateKey);
        }
        try {
            return send(bridge.getTravelUrl() + path, headers, body);
        } catch (e) {
            // a bad signature or an expired session: the next call authorises the rider again
            if (e.code === "0002" || e.code === "0003") {
                forget(userId);
            }
            throw e;
        }
    }

    function covers(scopes, scope) {
        return ("," + scopes + ",").indexOf("," + scope + ",") >= 0;
    }

    // What the platform signs in a certificate: its other fields, sorted by name, as name=value joined by &.
    function certContent(cert) {
        var names = Object.keys(cert).sort();
        var fields = [];
        for (var i = 0; i < names.length; i++) {
            if (names[i] !== "cert_sign") {
                fields.push(names[i] + "=" + cert[names[i]]);
            }
        }
        return fields.join("&");
    }

    // The rider's certificate for the scope: the one held while it is valid, else a new auth_apply.
    function certificate(req) {
        var key = req.userId + "/" + req.cardId + "/" + req.serviceScope;
        var held = certs[key];
        if (held && held.refresh > now() && held.cert.auth_expire_time > now()
                && (held.cert.max_gen_count <= 0 || held.count < held.cert.max_gen_count)) {
            return held;
        }
        delete certs[key];
        var nonce = bridge.getRandomNumbers() + bridge.getRandomNumbers();
        var result = call(req.userId, "appsdk/qrcode/auth_apply", {
            user_id: req.userId, card_id: req.cardId,
            terminal_info: bridge.base64FromAESEncrypt(bridge.getTerminalInfo(), nonce),
            random: bridge.rsaEncryptByPublicKey(nonce)
        }, "QRCODE");
        var list = result.cert_list || [];
        for (var i = 0; i < list.length; i++) {
            if (list[i] && covers(list[i].service_scope, req.serviceScope)) {
                if (!bridge.verifyCer(certContent(list[i]), list[i].cert_sign || "", session(req.userId).publicKey)) {
                    throw new Failure("10002", "the certificate's signature fails");
                }
                list[i].user_secret = bridge.decryptFromBase64(list[i].user_secret || "", nonce);
                certs[key] = {userId: req.userId, cert: list[i], refresh: result.auth_refresh_time || "", count: 0};
                return certs[key];
            }
        }
        return null;
    }

    // An offline code from the rider's certificate (native generator), an online code when the
    // platform issues no offline certificate for the scope.
    function qrCode(req) {
        var held = certificate(req);
        if (!held || held.cert.rule_type !== "01") {
            reply(req.tag, true, call(req.userId, "appsdk/qrcode/get", {
                user_id: req.userId, card_id: req.cardId, service_scope: req.serviceScope,
                lng: req.lng || "", lat: req.lat || ""
            }, "QRCODE"));
            return;
        }
        held.count++;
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
            JSON.stringify(held.cert), okName, failName);
    }

    window.yixing_core_request = function (req) {
        try {
            switch (req.methodName) {
                case "BWTPING":
                    pinged = true;
                    reply(req.tag, true, null);
                    break;
                case "UPLOADLOG":
                    reply(req.tag, true, null);
                    break;
                case "CLEARCACHE":
                    sessions = {};
                    certs = {};
                    reply(req.tag, true, null);
                    break;
                case "GETSESSIONAUTH":
                    var s = session(req.userId);
                    reply(req.tag, true, {
                        access_app_id: s.appId, access_public_secret: s.publicKey,
                        access_private_secret: s.privateKey, access_expires_in: s.expiresIn
                    });
                    break;
                case "CITYLIST":
                    reply(req.tag, true, call(req.userId, "appsdk/qrcode/region/list", {user_id: req.userId},
                        "CITYLIST").city_list || []);
                    break;
                case "SYNCRULE":
                    reply(req.tag, true, call(req.userId, "appsdk/qrcode/rule",
                        {user_id: req.userId, card_id: req.cardId}, "SYNCRULE"));
                    break;
                case "QRCODE":
                    qrCode(req);
                    break;
                default:
                    reply(req.tag, false, null, "10004", "unknown request " + req.methodName);
            }
        } catch (e) {
            if (e instanceof Failure) {
                reply(req.tag, false, null, e.code, e.msg);
            } else {
                reply(req.tag, false, null, "99999", String(e));
            }
        }
    };

    // The SDK takes the core into service on its first console message after the page finished
    // loading, then pings it: the core says it is ready until the ping comes (five times at most).
    function announce() {
        if (!pinged && announced++ < 5) {
            console.log("ride code core ready " + VERSION);
            setTimeout(announce, 1000);
        }
    }

    window.onload = function () {
        setTimeout(announce, 0);
    };
})();
