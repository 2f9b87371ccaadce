/*
 * Process-wide holder of the host app's activation callback, plus helpers built around it. These
 * cover choosing the H5 entry URL, session authorisation, activation requests, and URL building
 * and argument checks handed to Logger2. getH5Url uses the newest locally stored H5 package when
 * H5Switch is enabled. It falls back to H5UrlProvider's default URL when the switch is off or no
 * usable package exists. openUserDredge proceeds only when both the ride listener and the
 * activation callback are registered. It then turns the callback's boolean result into success or
 * failure on the caller's listener.
 */
package com.torderix.yisdk;

import com.torderix.ride.sdk.H5Switch;
import com.torderix.ride.sdk.ListenerRegistry;
import com.torderix.ride.sdk.callback.SessionAuthCallback;
import com.torderix.ride.sdk.data.ResultCode;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.StringSupplier;
import com.torderix.ride.sdk.module.store.VersionManager;
import com.torderix.ride.sdk.module.store.entity.VersionInfo;
import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;
import com.torderix.ride.sdk.module.version.VersionComparator;
import com.torderix.json.util.Logger2;
import com.torderix.json.util.ObjectUtils;
import com.torderix.yisdk.yisdkinterface.DredgeBackListener;
import com.torderix.yisdk.yisdkinterface.OnAppDredgeCallBack;
import com.torderix.yisdk.yisdkinterface.OnOpenUserCallBack;

import java.util.Collections;
import java.util.List;

public class DredgeManager {

    /**
     * Null means no callback is registered; isCallBackUnset and openUserDredge test for this.
     * setDredgeCallBack only ever stores a non-null value.
     */
    private OnAppDredgeCallBack dredgeCallBack;

    private DredgeManager() {
    }

    /**
     * Orders versions ascending by VersionComparator, so after sorting the last element is the
     * highest version.
     */
    private static int compareVersion(VersionInfo info1, VersionInfo info2) {
        return VersionComparator.compare(info1.getVersion(), info2.getVersion());
    }

    public static DredgeManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final String getH5Url() {
        if (!H5Switch.isEnabled()) {
            return H5UrlProvider.getInstance().getDefaultH5Url();
        }
        // The StringSupplier lambda simply calls getLatestH5Url. A null or empty result falls back
        // to the default URL.
        String h5Url = (((StringSupplier) () -> {
            return getLatestH5Url();
        }).getAsString());
        if (ObjectUtils.isEmpty(h5Url)) {
            h5Url = H5UrlProvider.getInstance().getDefaultH5Url();
        }
        Logger2.logInfo(ObjectUtils.concat("H5_interface_url:", h5Url));
        return h5Url;
    }

    // 取版本最高的本地H5资源地址
    private static String getLatestH5Url() {
        List<VersionInfo> versionInfos = VersionManager.getInstance()
                .getVersions(ModuleType.H5);
        if (ObjectUtils.isNotEmpty(versionInfos)) {
            // Sorts the list that getVersions returned, in that list object itself.
            Collections.sort(versionInfos, (VersionInfo info1,
                                            VersionInfo info2) -> compareVersion(info1, info2));
            // Only the highest version is considered. If it lacks a file or a URL, the method
            // returns null instead of trying older versions.
            VersionInfo versionInfo = versionInfos.get(versionInfos.size() - 1);
            if (ObjectUtils.isNotNull(versionInfo) && ObjectUtils.isNotNull(versionInfo.getFile())
                    && ObjectUtils.isNotEmpty(versionInfo.getUrl())) {
                String versionLog = String.format("当前使用版本是:[type:%s, currentVersion:%s ]",
                        ModuleType.H5.getName(), versionInfo.getVersion());
                Logger2.logInfo(versionLog);
                if (versionInfo.getUrl().startsWith("file://")) {
                    return ObjectUtils.concat(versionInfo.getUrl(),
                            versionInfo.getFile().getPath());
                }
                return ObjectUtils.concat("file://",
                        versionInfo.getUrl(), versionInfo.getFile().getPath());
            }
        }
        return null;
    }

    public String buildWebUrl(String tenantId, String appId, String memberId, String userId,
                              String phone, String cityCode, String type, String sign) {
        return Logger2.buildWebUrl(tenantId, appId, memberId, userId, phone, cityCode, type, sign);
    }

    /**
     * 为外部SDK用户注册开通回调监听器
     *
     * @param dredgeCallBack
     */
    public void setDredgeCallBack(OnAppDredgeCallBack dredgeCallBack) {
        if (dredgeCallBack == null)
            throw new IllegalArgumentException("OnAppDredgeCallBack is null...");
        this.dredgeCallBack = dredgeCallBack;
    }

    /**
     * 请求会话授权
     *
     * @param memberId        用户ID
     * @param callback        会话授权监听器
     * @param userTokenString 用户的Token
     */
    public void requestSessionAuth(String memberId, SessionAuthCallback callback, String userTokenString) {
        // Without a registered ride listener, the callback fails at once with SESSIONAUTH_FAIL.
        // Otherwise Logger2.sendSessionAuth routes the outcome to the callback's own onSuccess and
        // onFail.
        if (ListenerRegistry.getInstance().getListener() == null) {
            callback.onFail(ResultCode.SESSIONAUTH_FAIL.getCode(), "授权失败");
            return;
        }
        // 发送登录状态监听器通知
        Logger2.sendSessionAuth(memberId, null, null, callback::onSuccess,
                callback::onFail, userTokenString);
    }

    // 外部SDK用户开通回调
    public void openUserDredge(String merchantId, String appId, final OnOpenUserCallBack callback) {
        // Fails with code 9999 when either the ride listener or the activation callback is
        // missing.
        if (ListenerRegistry.getInstance().isListenerUnset() || isCallBackUnset()) {
            callback.onFail("9999", "开通监听器未注册");
            return;
        }
        // Only isSuccess decides the outcome. cityCode is not passed on, and the result code and
        // message reach the caller only on failure.
        DredgeManager.getInstance().getDredgeCallBack().onAppDredge(merchantId, appId, new DredgeBackListener() {

            @Override
            public void onResult(String cityCode, boolean isSuccess, String resultCode, String resultMsg) {
                if (isSuccess)
                    callback.onSuccess();
                else
                    callback.onFail(resultCode, resultMsg);
            }
        });
    }


    public boolean checkArgs(String merchantId, String appId, String cityId, String cityName, String memberId, String phone, String sign) {
        return Logger2.verifyArgs(merchantId, appId, cityId, cityName, memberId, phone, sign);
    }

    public String buildSignedUrl(String merchantId, String appId,
                                 String cityId, String cityName,
                                 String phone, String memberId,
                                 String token, String path) {
        return Logger2.buildSignedUrl(merchantId, appId, cityId, cityName,
                phone, memberId, token, path);
    }

    /**
     * True until setDredgeCallBack has stored a callback; checkEnvironment maps true to status 3.
     */
    public boolean isCallBackUnset() {
        return (dredgeCallBack == null);
    }

    public OnAppDredgeCallBack getDredgeCallBack() {
        return dredgeCallBack;
    }

    private static class InstanceHolder {
        static DredgeManager INSTANCE = new DredgeManager();
    }
}
