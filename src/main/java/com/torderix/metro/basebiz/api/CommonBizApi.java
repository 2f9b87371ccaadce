/*
 * Builds the app's common backend requests as RxJava Observables. Each request method puts its
 * fields into a map, turns the map into a JSON body, derives headers from that body with
 * getHeaderMap, and passes both to the CommonBizService obtained from getService. Most pass a null
 * key to getHeaderMap. The two fingerprint methods generate an AES key, encrypt one field with it
 * and pass that same key on. getDynamicParams first runs getDeviceInfo, which gathers device,
 * network and storage details through getMac, getPsdnIp and getMemoryInfo, and embeds the
 * resulting JSON string in its own body. Requests subscribe on the IO scheduler, and only some
 * switch delivery to the main thread.
 */
package com.torderix.metro.basebiz.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import com.torderix.metro.basebiz.api.entity.DynamicParamsResult;
import com.torderix.metro.basebiz.api.entity.LoginResultInfo;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.basebiz.api.entity.QiniuTokenResult;
import com.torderix.metro.basebiz.api.entity.RefreshUserResultInfo;
import com.torderix.metro.basebiz.api.entity.RouteResult;
import com.torderix.metro.basebiz.api.entity.UserTokenResult;
import com.torderix.metro.network.BaseApi;
import com.torderix.metro.network.utils.HttpReqParamUtil;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.tools.CommonUtil;
import com.hjy.encryption.Aes;
import com.hjy.encryption.Hash;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonBizApi extends BaseApi{

    /**
     * The service is requested through getService on every call; any caching is left to BaseApi.
     */
    private static CommonBizService getCommonBizService(){
        return getService(CommonBizService.class);
    }

    public static Observable<BaseResponse<RefreshUserResultInfo>> refreshUserInfo(String userId, String externFlag) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("term_type", "0");
        params.put("term_token", externFlag);
        // getHeaderMap receives the finished body string, so every field must already be in params
        // before this line.
        String bodyJson = strMapToJson(params);
        String keyBase64 = null;
        Map<String, String> headerMap = getHeaderMap(bodyJson, keyBase64);
        // There is no observeOn, so subscribers receive the response on the IO thread and must
        // switch threads themselves before touching UI.
        return getCommonBizService().refreshUserInfo(headerMap, bodyJson).subscribeOn(Schedulers.io());
    }

    /**
     * Emits one JSON string and then completes. Each probe sits in its own try, so a failing probe
     * records an empty string for its key instead of ending the stream. The lo and la keys are
     * always sent empty.
     */
    public static Observable<String> getDeviceInfo(Context context, String termToken) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // If this lookup yields null, the later tm calls throw NullPointerException, and
                // their catch blocks turn that into empty values.
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                Map<String, Object> map = new HashMap<>();
                map.put("cn", "");
                map.put("di", termToken);
                try {
                    map.put("dt", android.os.Build.MODEL);
                    map.put("sv", Build.VERSION.SDK_INT);
                } catch (Exception e) {
                    map.put("dt", "");
                    map.put("sv", "");
                }
                try {
                    // getDeviceId throws SecurityException when the phone-state permission is
                    // missing; the catch stores an empty string in that case.
                    map.put("ei", tm.getDeviceId());
                } catch (Exception e) {
                    map.put("ei", "");
                }
                try {
                    map.put("si", tm.getSubscriberId());
                } catch (Exception e) {
                    map.put("si", "");
                }
                try {
                    // Only IOException is caught here. When getMac reads no output it returns
                    // null, and that null is what goes into ma.
                    map.put("ma", getMac());
                } catch (IOException e) {
                    map.put("ma", "");
                }
                try {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getActiveNetworkInfo returns null when no network is active; the resulting
                    // NullPointerException lands in the catch and st becomes an empty string.
                    // Otherwise st holds the numeric ConnectivityManager network type.
                    NetworkInfo netInfo = cm.getActiveNetworkInfo();
                    map.put("st", netInfo.getType());
                } catch (Exception e) {
                    map.put("st", "");
                }
                try {
                    map.put("si", getPsdnIp());
                } catch (Exception e) {
                    map.put("si", "");
                }

                try {
                    File file = Environment.getDataDirectory();
                    String memStr = getMemoryInfo(context, file);
                    // Splitting the total##available##used string yields three parts. Index 0 is
                    // total capacity and index 2 is used space; available space is not sent.
                    String[] memArray = memStr.split("##");
                    map.put("td", memArray[0]);
                    map.put("ud", memArray[2]);
                } catch (Exception e) {
                    map.put("td", "");
                    map.put("ud", "");
                }
                map.put("lo", "");
                map.put("la", "");
                String result = mapToJson(map);
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reads block figures for the filesystem holding the given file and returns total, available
     * and used sizes as readable strings joined by ##. For example, 4096-byte blocks with
     * 1,000,000 total and 250,000 available give 4,096,000,000 bytes capacity, 1,024,000,000
     * available and 3,072,000,000 used, each passed through Formatter.formatFileSize.
     */
    public static String getMemoryInfo(Context context, File file){
        StatFs statFs = new StatFs(file.getPath());
        // Block的size
        long blockSize;
        // Block的总数
        long totalBlocks;
        // 可用的Block的总数
        long availableBlocks;
        // API 18 added the long-returning getters; older releases only offer the int versions,
        // whose results the else branch widens to long.
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = statFs.getBlockSizeLong();
            totalBlocks = statFs.getBlockCountLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        } else {
            blockSize = statFs.getBlockSize();
            totalBlocks = statFs.getBlockCount();
            availableBlocks = statFs.getAvailableBlocks();
        }
        //容量
        long capacity = totalBlocks * blockSize;
        // The multiplications are done in long, so large volumes don't overflow int. Used space is
        // capacity minus the blocks available to the app.
        long avail = availableBlocks * blockSize;
        long use = capacity - avail;

        return Formatter.formatFileSize(context, capacity) + "##" + Formatter.formatFileSize(context, avail) + "##" + Formatter.formatFileSize(context, use);
    }

    /**
     * Runs a shell cat on the wlan0 address file and returns the first output line, trimmed, or
     * null if nothing is printed. A failure to start the process propagates as IOException.
     */
    public static String getMac() throws IOException {
        String macAddress = null;
        Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
        InputStreamReader ir = new InputStreamReader(process.getInputStream());
        LineNumberReader input = new LineNumberReader(ir);
        try {
            String line = "";
            // The loop ends either at the first non-null line, through break, or at end of stream,
            // so at most one line is read.
            while (line!=null){
                line = input.readLine();
                if (line!=null){
                    macAddress = line.trim();
                    break;
                }
            }
        } finally {
            // The nested finally destroys the process even if closing the reader throws.
            try {
                input.close();
            } finally {
                process.destroy();
            }
        }
        return macAddress;
    }

    /**
     * Walks every interface and address in the order the system reports them and returns the first
     * IPv4 address that is not loopback, so which address wins depends on that order. Returns an
     * empty string when there is none.
     */
    public static String getPsdnIp()throws Exception {

        Enumeration<NetworkInterface> niEnum = NetworkInterface.getNetworkInterfaces();
        while (niEnum.hasMoreElements()) {
            NetworkInterface ni = niEnum.nextElement();
            Enumeration<InetAddress> inetAddresses = ni.getInetAddresses();
            while (inetAddresses.hasMoreElements()) {
                InetAddress address = inetAddresses.nextElement();
                if (!address.isLoopbackAddress() && (address instanceof Inet4Address)) {
                    return address.getHostAddress().toString();
                }
            }
        }
        return "";
    }


    public static Observable<BaseResponse<List<ModuleInfo>>> getModuleInfoByPage(String pageUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("page_url", pageUrl);
        String bodyJson = strMapToJson(params);
        String keyBase64 = null;
        Map<String, String> headerMap = getHeaderMap(bodyJson, keyBase64);
        // Failed requests are resubscribed through RetryWithDelay(3, 10), and results are
        // delivered on the Android main thread, so subscribers can update UI directly.
        return getCommonBizService().getModuleInfoByPageUrl(headerMap, bodyJson)
                .retryWhen(new RetryWithDelay(3, 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse<List<ModuleGroupV3>>> getModuleGroupForV3(String pageUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("page_url", pageUrl);
        String bodyJson = strMapToJson(params);
        String keyBase64 = null;
        Map<String, String> headerMap = getHeaderMap(bodyJson, keyBase64);
        // Uses the same body, retry and threading chain as getModuleInfoByPage; only the service
        // endpoint and the result type differ.
        return getCommonBizService().getModuleGroupForV3(headerMap, bodyJson)
                .retryWhen(new RetryWithDelay(3, 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<BaseResponse> doLogout() {
        Map<String, String> params = new HashMap<>();
        // Sends the JSON form of an empty map, and headers are still derived from it. As with
        // refreshUserInfo, the result arrives on the IO thread.
        String bodyJson = strMapToJson(params);
        String keyBase64 = null;
        Map<String, String> headerMap = getHeaderMap(bodyJson, keyBase64);
        return getCommonBizService().logout(headerMap, bodyJson)
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseResponse> modifyUserInfo(Map<String,String> infos) {
        // The caller's map is serialized as the whole body; no fields are added here.
        String bodyJson = strMapToJson(infos);
        String keyBase64 = null;
        Map<String, String> headerMap = getHeaderMap(bodyJson, keyBase64);
        return getCommonBizService().modifyUserInfo(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse<QiniuTokenResult>> getUpToken(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        String bodyJson = strMapToJson(params);
        String keyBase64 = null;
        Map<String, String> headerMap = getHeaderMap(bodyJson, keyBase64);
        // No observeOn, so the token response is delivered on the IO thread.
        return getCommonBizService().getUptoken(headerMap, bodyJson)
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseResponse<UserTokenResult>> refreshUserToken(){
        Map<String,String> params = new HashMap<>();
        // Empty-map body like doLogout, but delivered on the main thread.
        String bodyJson = strMapToJson(params);
        String keyBase64 = null;
        Map<String, String> headerMap = getHeaderMap(bodyJson, keyBase64);
        return getCommonBizService().refreshToken(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse<DynamicParamsResult>> getDynamicParams(final Context context, String termToken, String cityId){
        // Chains two steps. getDeviceInfo's JSON string is nested as a string value under
        // device_info, and the request is then made inside flatMap. subscribeOn moves both the
        // device probing and the request off the caller's thread, and the response is not switched
        // back to main.
        return getDeviceInfo(context, termToken).flatMap(new Function<String, ObservableSource<BaseResponse<DynamicParamsResult>>>() {
            @Override
            public ObservableSource<BaseResponse<DynamicParamsResult>> apply(String deviceInfo) throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("bundle_id", context.getPackageName());
                params.put("city_id", cityId);
                params.put("device_info", deviceInfo);
                String bodyJson = mapToJson(params);
                String keyBase64 = null;
                Map<String, String> headerMap = getHeaderMap(bodyJson, keyBase64);
                return getCommonBizService().getDynamicParams(headerMap, bodyJson);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseResponse<RouteResult>> getRouteConfiguration(Context context){
        Map<String,String> params = new HashMap<>();
        // Identifies the build by the version from CommonUtil, the package name and a fixed
        // app_type of 0.
        params.put("package_version", CommonUtil.getVersion(context));
        params.put("app_type", "0");
        params.put("bundle_id", context.getPackageName());
        String bodyJson = strMapToJson(params);
        String keyBase64 = null;
        Map<String, String> headerMap = getHeaderMap(bodyJson, keyBase64);
        return getCommonBizService().getRouteConfiguration(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse> bindFingerPrint(String userId, String externFlag) {
        Map<String, String> params = new HashMap<>();
        // A fresh AES key is made on each call. The MD5 of externFlag is encrypted with it, and
        // the same key is then given to getHeaderMap, so both uses share this one key.
        String keyBase64 = HttpReqParamUtil.genAesKey();
        params.put("user_id", userId);
        byte[] tempData = Hash.getMD5(externFlag);
        String tempDataStr = Aes.encryptByECBPKCS5(tempData, keyBase64);
        params.put("touch_device_id", tempDataStr);
        String bodyJson = strMapToJson(params);
        Map<String, String> headerMap = getHeaderMap(bodyJson, keyBase64);
        return getCommonBizService().bindFingerPrint(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse<LoginResultInfo>> loginByFingerPrint(String userPhone, String externFlag, String deviceToken, String bundleId) {
        Map<String, String> params = new HashMap<>();
        String keyBase64 = HttpReqParamUtil.genAesKey();
        params.put("is_open_fingerprint", "1");
        params.put("term_type", "0");
        params.put("push_token", deviceToken);
        params.put("bundle_id", bundleId);
        params.put("term_token", externFlag);
        params.put("mobile_phone", userPhone);
        // Uses the same touch_device_id encryption as bindFingerPrint, with its own per-call key.
        // externFlag is sent both plainly as term_token and hashed and encrypted here.
        params.put("touch_device_id", Aes.encryptByECBPKCS5(Hash.getMD5(externFlag), keyBase64));
        String bodyJson = strMapToJson(params);
        Map<String, String> headerMap = getHeaderMap(bodyJson, keyBase64);
        return getCommonBizService().loginByFingerPrint(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
