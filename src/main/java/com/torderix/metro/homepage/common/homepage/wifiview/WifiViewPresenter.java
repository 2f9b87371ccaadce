/*
 * Drives the free Wi-Fi flow for the button. connectFreeWifi checks login, the busy flag, Wi-Fi
 * connectivity and location permission, then either switches to the network named mWifiName or
 * calls toWifiVerify. Verification sends a signed parameter string through WifiUtil on an io
 * thread; a "0000" result sets mWifiConnectStatus and chains into getWifiStatus, whose own "0000"
 * starts a 20-second poll that refreshes the signal icon. mWifiConnectStatus is the shared state
 * that blocks repeat connects and gates getWifiStatus and wifiStopConnect, and restoreWifiStatus
 * clears it and shows the grey icon. Each disposable is removed before it is replaced and is
 * registered with addDisposable.
 */
package com.torderix.metro.homepage.common.homepage.wifiview;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.torderix.keymodule.KeyManager;
import com.torderix.metro.R;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.homepage.common.util.permission.PermissionEventV3;
import com.torderix.metro.network.utils.HttpReqParamUtil;
import com.torderix.metro.network.utils.SequenceUtil;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.NotificationUtil;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.torderix.router.Router;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class WifiViewPresenter extends WifiViewContract.Presenter {

    private Context mContext;
    /**
     * True only between a "0000" verification result and the next reset, so a tap during a
     * connected session does nothing.
     */
    private boolean mWifiConnectStatus = false;
    private Disposable mWifiStatusDisposable;
    private Disposable mWifiVerifyDisposable;
    private Disposable mWifiPoll;
    private String mWifiName = "WX-Metro";
    private String mPermissionRemark = "android.permission.ACCESS_FINE_LOCATION";

    public WifiViewPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(WifiViewContract.View view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // getWifiIntensity returns early when this is null, so a poll tick that arrives after a
        // detach does not touch the context.
        this.mContext = null;
    }

    @Override
    public void connectFreeWifi(String password, int securityType) {
        // Login is checked before the busy flag, so a logged-out user is always sent to the login
        // page.
        boolean isLogin = UserManager.getInstance(mContext).isLogin();
        if(!isLogin) {
            Router.getInstance().buildWithUrl("msx://m.torderix.com/login/code").navigation(mContext);
            return;
        }
        if(mWifiConnectStatus) {
            return;
        }
        // When the device is not on Wi-Fi, the guide page opens instead of a connection attempt.
        if(!NetUtil.isWifi(mContext)) {
            Router.getInstance().buildWithUrl("msx://m.torderix.com/webview")
                    .withString("url", "file:///android_asset/wifiGuide/index.html")
                    .navigation(mContext);
            return;
        }
        // The check uses a fixed permission string; mPermissionRemark only travels in the event
        // posted below.
        boolean isPermission = BwtPermissionUtil.checkPermission(mContext, "android.permission.ACCESS_FINE_LOCATION");
        if(isPermission){
            // Verification starts at once only when connectAppointWifi returns true. Otherwise
            // changeConnectWifi is tried and the guide page opens only if that also returns false;
            // a successful switch does not start verification here.
            if (!NetUtil.connectAppointWifi(mContext, mWifiName)) {
                if(!NetUtil.changeConnectWifi(mContext, mWifiName, password, securityType)) {
                    Router.getInstance().buildWithUrl("msx://m.torderix.com/webview")
                            .withString("url", "file:///android_asset/wifiGuide/index.html")
                            .navigation(mContext);
                }
            } else {
                toWifiVerify();
            }
        }else{
            // Without the permission, the request is posted to EventBus as a login-free module
            // item that points at the guide page, and the subscriber handles it from there.
            ModuleItemV3 moduleItemV3 = new ModuleItemV3();
            moduleItemV3.setRemark(mPermissionRemark);
            moduleItemV3.setLogin(false);
            moduleItemV3.setItemUrl("msx://m.torderix.com/webview?url=file:///android_asset/wifiGuide/index.html");
            EventBus.getDefault().post(new PermissionEventV3("permission", moduleItemV3));
        }
    }

    private void getWifiIntensity() {
        if(mContext == null) {
            return;
        }
        // The fallback level 2 comes with an empty name, so the name check in refreshWifiIntensity
        // shows the grey icon regardless of the level.
        if(NetUtil.isConnected(mContext) && NetUtil.isWifi(mContext)) {
            refreshWifiIntensity(NetUtil.getWifiIntensity(mContext), NetUtil.getWifiName(mContext));
        } else {
            refreshWifiIntensity(2, "");
        }
    }

    @Override
    public void getWifiStatus() {
        // Does nothing unless verification has already set the flag.
        if(!mWifiConnectStatus) {
            return;
        }
        removeDisposable(mWifiStatusDisposable);
        mWifiStatusDisposable = Observable.create(emitter -> {
            String wifiState = WifiUtil.getInstance().getWifiVerifyState();
            emitter.onNext(wifiState);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
            // "0000" keeps the flag set and starts polling every 20 seconds. "0001" stops the
            // connection with a notification and cancels the poll and status requests. Any other
            // code resets the icon.
            switch ((String) s) {
                case "0000":
                    mWifiConnectStatus = true;
                    pollWifiStatus(20);
                    break;
                case "0001":
                    if(mWifiConnectStatus) {
                        wifiStopConnect();
                        removeAllRequest();
                    }
                    mWifiConnectStatus = false;
                    break;
                default:
                    restoreWifiStatus();
                    mWifiConnectStatus = false;
                    break;
            }
        }, throwable -> {
            restoreWifiStatus();
            throwable.printStackTrace();
        });
        addDisposable(mWifiStatusDisposable);
    }

    /**
     * The Handler uses the looper of the calling thread, and the poll callback runs on the main
     * thread. Example: level 1 on mWifiName shows hp_ic_wifi_2, and any other network shows
     * hp_ic_wifi_0.
     */
    private void refreshWifiIntensity(int level, String wifiName) {
        new Handler().post(() -> {
            if(!wifiName.equals(mWifiName)) {
                getView().showWifiImgSrc(R.mipmap.hp_ic_wifi_0);
                return;
            }
            switch (level) {
                case 0:
                    getView().showWifiImgSrc(R.mipmap.hp_ic_wifi_3);
                    break;
                case 1:
                    getView().showWifiImgSrc(R.mipmap.hp_ic_wifi_2);
                    break;
                case 2:
                    getView().showWifiImgSrc(R.mipmap.hp_ic_wifi_1);
                    break;
                default:
                    getView().showWifiImgSrc(R.mipmap.hp_ic_wifi_0);
                    break;
            }

        });
    }

    private void toWifiVerify() {
        removeDisposable(mWifiVerifyDisposable);
        // The animated drawable stays until a verification result replaces it.
        getView().showWifiImgSrc(R.drawable.hp_wifi_anim);
        Map<String, String> params = new HashMap<>();
        params.put("Accept-Encoding", "gzip, deflate");
        params.put("Accept", "application/json");
        params.put("Content-Type", "application/json;charset=UTF-8");
        params.put("Connection", "keep-alive");
        params.put("deviceId", SharePreference.getInstance().getDeviceToken());
        params.put("deviceType", "Android");
        params.put("appid", BwtAutoModuleRegister.getInstance().getConfig().get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("appId").toString()));
        params.put("bundleId", mContext.getPackageName());
        params.put("cityId", CityManager.getCurrCityId() + "");
        params.put("token", UserManager.getInstance(mContext).getToken());
        params.put("version", CommonUtil.getVersion(mContext));
        params.put("sequence", SequenceUtil.genSequence(10));
        // The signature is computed over an empty body with the key from KeyManager.
        params.put("signature", HttpReqParamUtil.signReqJsonBody("", KeyManager.getPublicKey(mContext)));
        // The map is joined into one string by createLinkString and sent together with the user's
        // mobile number.
        String appData = HttpReqParamUtil.createLinkString(params);
        mWifiVerifyDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String wifiState = WifiUtil.getInstance().toWifiVerify(UserManager.getInstance(mContext).getUserInfo().getMobile(), appData);
                emitter.onNext(wifiState);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            // "0102" resets silently without a dialog. "0001", unknown codes and errors show the
            // failure dialog through verifyWifiFail.
            switch (s) {
                case "0102":
                    mWifiConnectStatus = false;
                    restoreWifiStatus();
                    break;
                case "0001":
                    verifyWifiFail();
                    break;
                case "0000":
                    mWifiConnectStatus = true;
                    getWifiStatus();
                    break;
                default:
                    verifyWifiFail();
                    break;
            }
        }, throwable -> {
            verifyWifiFail();
            throwable.printStackTrace();
        });
        addDisposable(mWifiVerifyDisposable);
    }

    private void pollWifiStatus(int interval) {
        removeDisposable(mWifiPoll);
        // An initial delay of 0 makes the first check immediate. Each tick reads the state on an
        // io thread, and any result other than "0000" notifies the user and stops polling.
        mWifiPoll = Observable.interval(0, interval, TimeUnit.SECONDS).map(aLong ->
                WifiUtil.getInstance().getWifiVerifyState()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    if("0000".equals(s)) {
                        getWifiIntensity();
                    } else {
                        wifiStopConnect();
                        removeAllRequest();
                    }
                }, throwable -> {
                    // An error only cancels the requests and leaves the flag and the icon as they
                    // were.
                    removeAllRequest();
                });
        addDisposable(mWifiPoll);
    }

    private void removeAllRequest() {
        removeDisposable(mWifiPoll);
        removeDisposable(mWifiStatusDisposable);
    }

    private void verifyWifiFail() {
        restoreWifiStatus();
        getView().showWifiFail();
    }

    @Override
    public void wifiStopConnect() {
        // restoreWifiStatus clears the flag on the next line, so the notification is posted at
        // most once per connected session.
        if(!mWifiConnectStatus) {
            return;
        }
        restoreWifiStatus();
        String packageName = mContext.getPackageName();
        // The large notification icon is chosen by the application package name.
        int logo = packageName.equals("com.torderix.msx.fzb") ? R.mipmap.hp_ic_launcher_fuzhou : R.mipmap.hp_ic_share;
        Intent intent = new Intent(mContext, mContext.getClass());
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras.
        // The intent reopens the class of mContext. Android 12+ requires a mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationUtil.createNotification(
                mContext,
                mContext.getResources().getString(R.string.hp_wifi_notification_title),
                String.format(mContext.getResources().getString(R.string.hp_wifi_notification_content), mWifiName),
                mContext.getResources().getString(R.string.hp_wifi_notification_title), R.mipmap.hp_ic_smalllogo, logo, pendingIntent);
    }

    @Override
    void setWifiModuleRemark(String mPermissionRemark) {
        this.mPermissionRemark = mPermissionRemark;
    }

    private void restoreWifiStatus() {
        mWifiConnectStatus = false;
        // The icon change is posted to the looper of the calling thread rather than made directly.
        new Handler().post(() -> getView().showWifiImgSrc(R.mipmap.hp_ic_wifi_0));
    }
}
