/*
 * Routes payment, signing and Alipay real-name requests to the WeChat, Alipay and CMB SDKs or apps
 * through one process-wide singleton, and passes results through handleSuccess and handleError,
 * which notify both the current and the deprecated listener. App ids, the debug flag and the CMB
 * domain must be set first (PayAbilityModule does this), because the launch methods read them.
 * Alipay calls block, so they run on a single background thread and post their results back to the
 * activity's UI thread. WeChat and CMB results arrive later through onWechatResponse and
 * checkIsCMBResponse, which the host must call from its callback screens; mCmbPayType carries the
 * sign-or-pay label across that gap.
 */
package com.torderix.payability;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBEventHandler;
import cmbapi.CMBRequest;
import cmbapi.CMBResponse;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.monitor.MonitorEventConstants;
import com.torderix.metro.monitor.MonitorManager;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.payability.entity.AliAuthResult;
import com.torderix.sdk.cashier.pay.alipay.AlipayResult2;
import com.torderix.router.Router;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付管理类,用来进行微信支付，支付宝支付等
 * 支付步骤:
 * -1 (可选)设置好支付回调监听 {@link #setPayResultListener(IOnPayResultListener)}
 * <p>
 * 1  调用支付方法 {@link #startPay(Activity, String, int)}
 * 2  进行支付回调通知 {@link IOnPayResultListener}
 */

public class BwtPayManager {

    /**
     * One thread, so Alipay pay and real-name tasks run one at a time in submission order; it is
     * never shut down and lives as long as the singleton.
     */
    private ExecutorService mSingleThreadExecutor;//异步线程支付

    private String mWechatSignId;
    private String mWechatPayId;
    /**
     * Replaced on each WeChat sign or pay call and registered with the app id for that call.
     */
    private IWXAPI mWechatApi;

    private String mCMBAppId;
    /**
     * Created only by callCMBSdkPay, so CMB signing never sets it and checkIsCMBResponse does
     * nothing before the first CMB pay.
     */
    private CMBApi mCMBApi;
    /**
     * Set just before a CMB sign or pay and read when the result arrives; a second CMB call before
     * the first result changes the label, and a result arriving before any call is reported with
     * type 0.
     */
    private int mCmbPayType = PAY_TYPE_UNKNOWN;

    /** 招行H5页面测试环境H5支付路径 */
    private static final String CMB_WEB_PAY_DEBUG_URL = "http://121.15.180.66:801/netpayment/BaseHttp.dll?H5PayJsonSDK";
    /** 招行H5页面正式环境H5支付路径 */
    private static final String CMB_WEB_PAY_RELEASE_URL = "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?H5PayJsonSDK";
    /** 招行H5页面测试环境签约路径 */
    private static final String CMB_WEB_SIGN_DEBUG_URL = "http://121.15.180.66:801/netpayment/BaseHttp.dll?MB_OSNPSign_Json";
    /** 招行H5页面正式环境签约路径 */
    private static final String CMB_WEB_SIGN_RELEASE_URL = "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?MB_OSNPSign_Json";

    /**
     * Setting (bwtconfig.json appInfo/cmbDomain): when set, the CMB H5 pay and sign URLs below go
     * to this scheme://host[:port] instead of CMB's (the backend stand-in).
     */
    private String mCMBDomain;

    /** 招行App支付scheme */
    private final static String CMB_APP_PAY_SCHEME = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here";

    /** 招行App签约scheme */
    private final static String CMB_APP_SIGN_SCHEME = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=0027013&requesttype=post&cmb_app_trans_parms_start=here&jsonRequestData=";

    /**
     * 获取实例，建议在application中初始化
     */
    public static BwtPayManager getInstance() {
        // Holder idiom: the JVM initializes BwtPayManagerHolder on first access, so the instance
        // is created once, lazily, without locking.
        return BwtPayManagerHolder.sInstance;
    }

    /** 没有支付类型 */
    public static final int PAY_TYPE_UNKNOWN = 0;
    /** 签约支付类型 */
    public static final int PAY_TYPE_SIGN = 1;
    /** 支付类型 */
    public static final int PAY_TYPE_PAY = 2;
    /** 实名认证 */
    public static final int PAY_TYPE_REAL_NAME = 3;

    /** 微信支付通道 */
    public static final int PAY_CHANNEL_WECHAT = 1;
    /** 支付宝支付通道 */
    public static final int PAY_CHANNEL_ALIPAY = 2;
    /** 银联支付通道 */
    public static final int PAY_CHANNEL_UNION = 3;
    /** 苏宁支付通道 */
    public static final int PAY_CHANNEL_SUNING = 4;
    /** 招行支付通道 */
    public static final int PAY_CHANNEL_CMB = 5;

    /**
     * Receives the same events as mBwtPayResultListener, minus the channel and type.
     */
    @Deprecated
    private IOnPayResultListener mPayResultListener;

    private IBwtPayResultListener mBwtPayResultListener;

    /**
     * 内部使用,请调用  getInstance()获取实例
     */
    private BwtPayManager() {
        mSingleThreadExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Chooses the WeChat mini-program preview build and the CMB debug URLs when true; otherwise
     * the release ones are used.
     */
    private boolean debug = false;

    void setDebug(boolean debug) {
        this.debug = debug;
    }


    public void setWechatSignId(String signId) {
        mWechatSignId = signId;
    }

    public void setWechatPayId(String payId) {
        mWechatPayId = payId;
    }

    public void setCMBAppId(String appId) {
        this.mCMBAppId = appId;
    }

    void setCMBDomain(String domain) {
        this.mCMBDomain = domain;
    }

    /**
     * The CMB H5 URL with its scheme and host replaced by the cmbDomain setting, when one is set.
     */
    private String cmbWebUrl(String url) {
        // An empty or unset domain leaves the URL unchanged.
        if (TextUtils.isEmpty(mCMBDomain)) {
            return url;
        }
        // A trailing slash is dropped so it is not doubled when the path, which starts with '/',
        // is appended.
        String domain = mCMBDomain.endsWith("/") ? mCMBDomain.substring(0, mCMBDomain.length() - 1) : mCMBDomain;
        return domain + url.substring(url.indexOf('/', url.indexOf("://") + 3));
    }

    /**
     * 设置支付回调，只需在全局页面设置一次，建议在application中设置{@link BwtPayManagerHolder#sInstance}
     */
    @Deprecated
    public void setPayResultListener(IOnPayResultListener payResultListener) {
        this.mPayResultListener = payResultListener;
    }

    /**
     * 支付回调
     */
    public void setBwtPayResultListener(IBwtPayResultListener bwtPayResultListener){
        this.mBwtPayResultListener=bwtPayResultListener;
    }

    /**
     * 支付成功
     */
    private void handleSuccess(int payChannel, int payType, String payMsg) {
        // Either listener may be null; when both are set, the new one is called first.
        if (mBwtPayResultListener != null) {
            mBwtPayResultListener.onPaySucc(payChannel, payType, payMsg);
        }
        if (mPayResultListener != null) {
            mPayResultListener.onPaySucc(payMsg);
        }
    }

    /**
     * 支付错误
     */
    private void handleError(int payChannel, int payType, PayErrorCode errorCode, String payMsg) {
        if (mBwtPayResultListener != null) {
            mBwtPayResultListener.onPayFailed(payChannel, payType, errorCode, payMsg);
        }
        if (mPayResultListener != null) {
            mPayResultListener.onPayFailed(errorCode, payMsg);
        }
    }

    /**
     * 开始支付
     * @param orderInfo 服务器端返回的订单信息
     * @param payChannelType 支付通道类型
     */
    public void startPay(Activity activity, String orderInfo, int payChannelType) {
        // An unknown channel is ignored with no callback; the union and Suning channels reach
        // methods with no body.
        switch (payChannelType) {
            case PAY_CHANNEL_WECHAT:
                wechatPay(activity, orderInfo);
                break;
            case PAY_CHANNEL_ALIPAY:
                aliPay(activity, orderInfo);
                break;
            case PAY_CHANNEL_UNION:
                unionPay(orderInfo);
                break;
            case PAY_CHANNEL_SUNING:
                suningPay(activity, orderInfo);
                break;
            case PAY_CHANNEL_CMB:
                cmbPay(activity, orderInfo);
                break;

            default:
                break;
        }

    }

    /**
     * 开启签约
     */
    public void startSign(Context activity, String signInfo, int payChannelType){
        // Only WeChat, Alipay and CMB are handled; any other channel does nothing.
        switch (payChannelType){
            case PAY_CHANNEL_WECHAT:
                wechatSign(activity, signInfo);
                break;
            case PAY_CHANNEL_ALIPAY:
                aliSign(activity, signInfo);
                break;
            case PAY_CHANNEL_CMB:
                cmbSign(activity, signInfo);
                break;
        }
    }

    /**
     * 支付宝实名认证
     */
    public void startAliRealName(final Activity activity, final String info){
        // AuthTask.authV2 blocks, so it runs on the executor, and the result is posted back with
        // runOnUiThread so listeners are called on the UI thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 返回授权结果，resultMap 包含 resultCode,authcode,参考 AliAuthResult实体类
                Map<String, String> resultMap = new AuthTask(activity).authV2(info, true);
                final AliAuthResult authResult=new AliAuthResult(resultMap, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus=authResult.getResultStatus();

                        // Stays FAILED unless the status is "6001", the only branch that sets
                        // USER_CANCEL.
                        PayErrorCode errorCode=PayErrorCode.FAILED;

                        // Both values must match; status "9000" with result code "1005" goes to
                        // the else branch, fails the three status checks and takes the "1005"
                        // message.
                        if (TextUtils.equals(resultStatus, "9000")&&TextUtils.equals(authResult.getResultCode(), "200")) {
                            //当返回码为9000，并且resultCode=200时，为完成实名认证
                            handleSuccess(PAY_CHANNEL_ALIPAY, PAY_TYPE_REAL_NAME, authResult.getAuthCode());
                        } else {
                            // The memo is kept unless a branch replaces it; status checks come
                            // before result-code checks, so status "6001" with code "202" is
                            // reported as a cancel.
                            String respMsg=authResult.getMemo();
                            if (TextUtils.equals(resultStatus,"6002")) {
                                respMsg=activity.getString(R.string.bwtpayability_alirealname_error_net);
                            } else if(TextUtils.equals(resultStatus,"6001")){
                                respMsg=activity.getString(R.string.bwtpayability_alirealname_error_usercancel);
                                errorCode=PayErrorCode.USER_CANCEL;
                            } else if(TextUtils.equals(resultStatus,"4000")){
                                respMsg=activity.getString(R.string.bwtpayability_alirealname_error_sys);
                            } else if(TextUtils.equals(authResult.getResultCode(),"1005")){
                                respMsg=activity.getString(R.string.bwtpayability_alirealname_error_account);
                            } else if(TextUtils.equals(authResult.getResultCode(),"202")){
                                respMsg=activity.getString(R.string.bwtpayability_alirealname_error_system);
                            }
                            // Every real-name failure is recorded at DEBUG level before the
                            // listeners are told.
                            MonitorManager.getDefaultInstance().captureEvent(MonitorEventConstants.Level.DEBUG, "TYPE_AUTH_ERROR_ALIPAY",
                                    String.format("支付宝实名失败,code=%1$s, msg=%2$s", resultStatus, respMsg));
                            handleError(PAY_CHANNEL_ALIPAY, PAY_TYPE_REAL_NAME, errorCode, respMsg);
                        }
                    }
                });
            }
        };
        mSingleThreadExecutor.execute(authRunnable);
    }

    /**
     * 微信支付回调相关，详见{@link IOnPayResultListener}
     */
    public void onWechatResponse(BaseResp baseResp) {
        // Any mini-program launch response is reported as a sign success carrying extMsg.
        if(baseResp.getType()== ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){ // 拉起小程序的返回
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            handleSuccess(PAY_CHANNEL_WECHAT, PAY_TYPE_SIGN, launchMiniProResp.extMsg);
        } else if(baseResp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){ // 微信支付的返回
            // Only these three codes are mapped to callbacks; other pay codes reach no listener.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                handleSuccess(PAY_CHANNEL_WECHAT, PAY_TYPE_PAY, "支付成功");
            } else if (BaseResp.ErrCode.ERR_USER_CANCEL == baseResp.errCode) {
                handleError(PAY_CHANNEL_WECHAT, PAY_TYPE_PAY, PayErrorCode.USER_CANCEL, "用户取消");
            } else if (BaseResp.ErrCode.ERR_COMM == baseResp.errCode) {
                handleError(PAY_CHANNEL_WECHAT, PAY_TYPE_PAY, PayErrorCode.FAILED, "支付失败");
            }
        }
    }


    /**
     * 招行相关页面启动时，判断招行支付回调
     */
    public void checkIsCMBResponse(Intent intent){
        // The handler delegates to onCMBResponse, so results from the app and from the SDK share
        // one mapping.
        if(mCMBApi!=null){
            mCMBApi.handleIntent(intent, new CMBEventHandler() {
                @Override
                public void onResp(CMBResponse response) {
                    onCMBResponse(response);
                }
            });
        }
    }

    /**
     * 招行支付回调
     * @param response 响应数据，用户取消支付，或支付失败，respCode为非零，并通过respMsg告知调用方
     */
    public void onCMBResponse(CMBResponse response){
        // A null response and any nonzero respCode both become FAILED, labeled with the type of
        // the last CMB call.
        if (response != null && response.respCode == 0) {
            //此接口仅作为支付成功的通知，获取准确的支付结果，请在收到通知后去商户服务器查询。
            handleSuccess(PAY_CHANNEL_CMB, mCmbPayType, "支付成功");
        } else {
            handleError(PAY_CHANNEL_CMB, mCmbPayType, PayErrorCode.FAILED, "支付失败");
        }
    }

    /**
     * 检查微信支付是否可用
     */
    private boolean checkWeChatAvailable(Context activity, int keyType, String appId) {
        // The app id is checked before installation, so an empty id is reported as KEY_ERROR even
        // when WeChat is missing.
        boolean inited = false;
        String errMsg = "";
        PayErrorCode errCode = PayErrorCode.FAILED;
        if (TextUtils.isEmpty(appId)) {
            errCode = PayErrorCode.KEY_ERROR;
            errMsg = "微信签约appid为空";
        } else if (!isWeChatInstalled(activity)) {
            errCode = PayErrorCode.APP_NOT_INSTALLED;
            errMsg = "请先安装微信";
        } else {
            inited = true;
        }
        if (!inited) {
            // keyType is PAY_TYPE_SIGN or PAY_TYPE_PAY and labels the error callback.
            handleError(PAY_CHANNEL_WECHAT, keyType, errCode, errMsg);
        }
        return inited;
    }

    /**
     * 微信签约跳转，仅拉起微信小程序
     * @param miniContent 微信小程序入口参数
     */
    private void wechatSign(Context activity, String miniContent) {
        if (!checkWeChatAvailable(activity, PAY_TYPE_SIGN, mWechatSignId)) {
            return;
        }
        // A fresh API registered with the sign id; the result comes back later through
        // onWechatResponse.
        mWechatApi = WXAPIFactory.createWXAPI(activity, null);
        mWechatApi.registerApp(mWechatSignId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = miniContent;
        // The debug flag picks the preview mini-program, otherwise the release one.
        req.miniprogramType = debug ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW : WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 体验版 : 正式版
        mWechatApi.sendReq(req);
    }

    /**
     * 微信支付跳转
     */
    private void wechatPay(Context activity, String signInfo) {
        if (!checkWeChatAvailable(activity, PAY_TYPE_PAY, mWechatPayId)) {
            return;
        }
        mWechatApi = WXAPIFactory.createWXAPI(activity, null);
        mWechatApi.registerApp(mWechatPayId);
        try {
            // signInfo must be a JSON object; a "retcode" key marks an error payload, and a
            // missing field among the seven read below throws JSONException, which is reported as
            // PARAMS_ERROR.
            JSONObject jsonObject = new JSONObject(signInfo);
            if (!jsonObject.has("retcode")) {
                PayReq request = new PayReq();
                request.appId = jsonObject.getString("appid");
                request.partnerId = jsonObject.getString("partnerid");
                request.prepayId = jsonObject.getString("prepayid");
                request.nonceStr = jsonObject.getString("noncestr");
                request.timeStamp = jsonObject.getString("timestamp");
                request.packageValue = jsonObject.getString("package");
                request.sign = jsonObject.getString("sign");
                request.extData = "app data";
                mWechatApi.sendReq(request);
            } else {
                // A missing "retmsg" throws JSONException here, which ends in the same
                // PARAMS_ERROR through the catch.
                Log.d("PAY_GET", "返回错误" + jsonObject.getString("retmsg"));
                handleError(PAY_CHANNEL_WECHAT, PAY_TYPE_PAY, PayErrorCode.PARAMS_ERROR, "参数错误");
            }
        } catch (JSONException e) {
            handleError(PAY_CHANNEL_WECHAT, PAY_TYPE_PAY, PayErrorCode.PARAMS_ERROR, "参数错误");
            e.printStackTrace();
        }
    }

    /**
     * 支付宝签约跳转
     */
    private void aliSign(Context activity, String signInfo) {
        // signInfo is opened as a URI with ACTION_VIEW; any failure to start an activity is
        // reported as APP_NOT_INSTALLED, and a successful launch is not reported here.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(signInfo));
            activity.startActivity(intent);
        } catch (Exception e) {
            handleError(PAY_CHANNEL_ALIPAY, PAY_TYPE_SIGN, PayErrorCode.APP_NOT_INSTALLED, "请先安装支付宝");
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付相关
     */
    private void aliPay(final Activity activity, final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask task = new PayTask(activity);
                // payV2 blocks until Alipay returns, which is why it runs on the executor.
                Map<String, String> result = task.payV2(orderInfo, true);
                final AlipayResult2 payResult=new AlipayResult2(result);
                payResult.getResult();
                final String resultStatus = payResult.getResultStatus();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // "9000" means success and "6001" cancel; any other status is a failure
                        // carrying Alipay's memo.
                        if (TextUtils.equals(resultStatus,"9000")) {
                            handleSuccess(PAY_CHANNEL_ALIPAY, PAY_TYPE_PAY, activity.getString(R.string.bwtpayability_pay_success));
                        } else if(TextUtils.equals(resultStatus,"6001")){
                            handleError(PAY_CHANNEL_ALIPAY, PAY_TYPE_PAY, PayErrorCode.USER_CANCEL, activity.getString(R.string.bwtpayability_pay_cancel));
                        }else {
                            //支付宝返回支付状态信息
                            handleError(PAY_CHANNEL_ALIPAY, PAY_TYPE_PAY, PayErrorCode.FAILED, payResult.getMemo());
                        }
                    }
                });
            }
        };
        mSingleThreadExecutor.execute(payRunnable);
    }

    /**
     * 苏宁支付跳转
     */
    private void suningPay(Activity activity, String info) {

    }

    /**
     * 银联支付跳转
     */
    private void unionPay(String info){

    }

    /**
     * 招行签约相关
     */
    private void cmbSign(Context context, String content) {
        // Set before branching, so results from both the app path and the H5 path are labeled as
        // sign.
        mCmbPayType = PAY_TYPE_SIGN;
        // The installed CMB app is preferred; otherwise signing falls back to an H5 page inside
        // the hybrid container.
        if (isCMBInstalled(context)) {
            callCMBAppSign(context, content);
        } else {
            callCMBH5Sign(context,content);
        }
    }

    /**
     * App方式唤起招商一网通进行签约
     */
    private void callCMBAppSign(Context activity,String content) {
        // The content is URL-encoded and appended after the scheme's trailing "jsonRequestData=".
        String url =CMB_APP_SIGN_SCHEME+URLEncoder.encode(content);
        try {
            Intent jumpAppIntent = new Intent();
            jumpAppIntent.setData(Uri.parse(url));
            jumpAppIntent.setAction(Intent.ACTION_VIEW);
            activity.startActivity(jumpAppIntent);
        } catch (Exception e) {
            Logger.d("BwtPayManager", "BwtPayManager", "callCMBApp", "callCMBApp fail!");
            handleError(PAY_CHANNEL_CMB, PAY_TYPE_SIGN, PayErrorCode.FAILED, "招行一网通签约失败");
            return;
        }
    }

    /**
     * H5方式唤起招商一网通进行签约
     */
    private void callCMBH5Sign(Context activity,String content) {
        // A local asset page receives the CMB sign endpoint (debug or release, with the domain
        // rewritten) and the content, each URL-encoded, as query parameters.
        String url =String.format("file:///android_asset/html/bwt_form_submit.html?action=%1$s&actionvalue=%2$s",
                URLEncoder.encode(cmbWebUrl(debug ? CMB_WEB_SIGN_DEBUG_URL : CMB_WEB_SIGN_RELEASE_URL)),
                URLEncoder.encode(content)
                );
        // Opened through the router's hybrid route, which is given the asset URL as its "url"
        // extra.
        Router.getInstance().buildWithUrl("msx://m.torderix.com/hybird").withString("url", url).navigation(activity);
    }

    /**
     * 招行支付相关
     */
    private void  cmbPay(Activity activity, final String payInfo) {
        // Unlike signing, paying always goes through the SDK, which gets both the app scheme and
        // the H5 URL to choose between.
        mCmbPayType = PAY_TYPE_PAY;
        callCMBSdkPay(activity,payInfo);

    }

    /**
     * SDK方式唤起招商一网通进行支付
     */
    private void callCMBSdkPay(Activity activity, String payInfo) {
        // A new CMBApi per pay replaces the one used by checkIsCMBResponse; mCMBAppId comes from
        // configuration and may be unset.
        mCMBApi = CMBApiFactory.createCMBAPI(activity, mCMBAppId);
        CMBRequest sdkReq=new CMBRequest();
        // payInfo is appended without URL-encoding, unlike the content on the sign path.
        sdkReq.requestData = "charset=utf-8&jsonRequestData="+payInfo;
        sdkReq.CMBJumpAppUrl = CMB_APP_PAY_SCHEME;	//招行App支付scheme，登录后跳转url
        sdkReq.CMBH5Url = cmbWebUrl(debug ? CMB_WEB_PAY_DEBUG_URL : CMB_WEB_PAY_RELEASE_URL);	//招行h5支付url
        mCMBApi.sendReq(sdkReq);
    }

    /**
     * 判断微信是否安装
     */
    private boolean isWeChatInstalled(Context context) {
        // Presence is judged only by whether WeChat's package name is installed.
        return CommonUtil.checkApkExist(context, "com.tencent.mm");
    }

    /**
     * 判断招行是否安装
     */
    public boolean isCMBInstalled(Context context) {
        // Public so callers can check for the CMB app before choosing a flow; signing uses the
        // same check.
        return CommonUtil.checkApkExist(context, "cmb.pb");
    }

    private static class BwtPayManagerHolder{
        /**
         * Built once when the holder class is initialized; the constructor starts the executor.
         */
        private static final BwtPayManager sInstance = new BwtPayManager();
    }

}
