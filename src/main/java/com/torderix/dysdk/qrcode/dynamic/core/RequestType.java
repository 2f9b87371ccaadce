/*
 * Lists the JavaScript methods the core can be asked to run; each constant carries its own
 * callbacks, parameters and session id. Enum constants are single shared instances, so these
 * fields are shared state per request kind: a callback set on QRCODE applies to every later QRCODE
 * request. A caller sets the callback and calls setParams before QrCoreExecutor.sendRequest.
 * sendRequest then stores the request under getSessionId and sends toJson to the page.
 */
package com.torderix.dysdk.qrcode.dynamic.core;

import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.torderix.dysdk.qrcode.entity.SessionAuthResult;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**********************************************************************************
 * 文件介绍:JavaScript方法列表
 **********************************************************************************/
public enum RequestType {

    //请求JavaScript内部方法名
    GETSESSIONAUTH("GETSESSIONAUTH") //动态码获取SessionAuth字符串
    , CITYLIST("CITYLIST")   //获取城市列表
    , QRCODE("QRCODE")       //获取人城码
    , SYNCRULE("SYNCRULE")     //同步规则
    , UPLOADLOG("UPLOADLOG")    //上传日志
    , CLEARCACHE("CLEARCACHE")    //清除缓存
    , BWTPING("BWTPING");    //环境心跳
    RequestType(String requestName) {
        this.requestName = requestName;
    }

    //方法返回接口
    private OnGetCityCallBack cityCallBack;//城市列表回调
    private OnGetQrCodeCallBack qrCodeCallBack;//二维码监听返回
    private OnQrRuleCallBack ruleCallBack;//同步规则回调接口
    private Consumer2<SessionAuthResult> sessionAuthCallBack;//获取SessionAuth回调


    /**
     * Set once, by the first setParams call, to requestName followed by a generated id, and kept
     * for later requests of the same constant. The reply's tag must equal it.
     */
    private String sessionId;//本次请求唯一标识
    private HashMap<String, String> params;//传递参数
    private String requestName;//JavaScript请求的方法名,枚举类型注释中的字符串

    public String getSessionId() {
        return sessionId;
    }

    public void setCityCallBack(OnGetCityCallBack cityCallBack) {
        this.cityCallBack = cityCallBack;
    }

    public void setQrCodeCallBack(OnGetQrCodeCallBack qrCodeCallBack) {
        this.qrCodeCallBack = qrCodeCallBack;
    }

    public void setRuleCallBack(OnQrRuleCallBack ruleCallBack) {
        this.ruleCallBack = ruleCallBack;
    }

    public void setSessionAuthCallBack(Consumer2<SessionAuthResult> sessionAuthCallBack) {
        this.sessionAuthCallBack = sessionAuthCallBack;
    }

    /**
     * The map is stored by reference, and toJson writes into it.
     */
    public void setParams(HashMap<String, String> params) {
        this.params = params;
        if (ValidateUtil.isEmpty(sessionId)) {
            sessionId = requestName.concat(SignatureUtil.generateRequestId());
        }
    }

    public OnQrRuleCallBack getRuleCallBack() {
        return ruleCallBack;
    }

    public OnGetQrCodeCallBack getQrCodeCallBack() {
        return qrCodeCallBack;
    }

    public OnGetCityCallBack getCityCallBack() {
        return cityCallBack;
    }

    public Consumer2<SessionAuthResult> getSessionAuthCallBack() {
        return sessionAuthCallBack;
    }

    /**
     * Writes methodName and tag into the parameter map itself, so they override any caller values
     * under those keys, then serialises the map with org.json.
     */
    public String toJson() {
        // Without setParams the map is created here, but the session id stays unset.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(ResponseFields.METHOD_NAME_KEY, requestName);
        params.put(ResponseFields.TAG_KEY, sessionId);
        return new JSONObject(params).toString();
    }

}
