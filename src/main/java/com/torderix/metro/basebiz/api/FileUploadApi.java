/*
 * Uploads a zipped log file as a multipart POST to a URL supplied by CommBizManager, with headers
 * describing the app, user and device. It signs a fixed string made of the app id, nonce,
 * timestamp and the file's MD5, using a key loaded from logkey.txt, and adds the result as the
 * signature header. The call is returned unexecuted, so the caller decides whether to run it
 * synchronously or enqueue it.
 */
package com.torderix.metro.basebiz.api;

import android.content.Context;

import com.torderix.keymodule.KeyManager;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.network.BaseApi;
import com.torderix.metro.network.utils.HttpReqParamUtil;
import com.torderix.metro.network.utils.SequenceUtil;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.hjy.encryption.Hash;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class FileUploadApi extends BaseApi{

    public static Call<BaseResponse> uploadLogNew(Context context, String cityId, String userId, String appName, String version, String
            deviceId, String bundleId, String fileName, File logFile) {
        String appId = CommBizManager.getInstance().getLogUpdateAppId();
        String timestamp = "" + System.currentTimeMillis();
        // The nonce starts with the same timestamp string and then appends the value of
        // SequenceUtil.genRandomNum(18).
        String nonce = timestamp + SequenceUtil.genRandomNum(18);
        String md5 = Hash.getMd5(logFile);
        // The field order is fixed. The nonce, timestamp and md5 signed here are the same values
        // placed in the headers below, so they must not be recomputed separately.
        String arrangedStr = "app-id="+appId+"&nonce="+nonce+"&timestamp="+timestamp+"&message="+md5;
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("sequence", SequenceUtil.genSequence(10) );
        headerParams.put("app-id", appId);
        headerParams.put("biztag", "App");
        headerParams.put("user-id", userId);
        headerParams.put("nonce", nonce );
        headerParams.put("timestamp", timestamp);
        headerParams.put("bundle-id", bundleId);
        headerParams.put("app-version", version);
        // The name is URL-encoded so that non-ASCII characters do not reach the header raw.
        headerParams.put("app-name", URLEncoder.encode(appName));
        headerParams.put("city-id", cityId);
        headerParams.put("device-id", deviceId);
        headerParams.put("device-type", "Android");
        headerParams.put("file-md5", md5);
        headerParams.put("X-Ca-Signature-Version", "1");
        headerParams.putAll(genSignAndEncryptInfo(context, arrangedStr));

        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/zip"), logFile);
        parts.add(MultipartBody.Part.createFormData("file", fileName, requestBody));

        // The target URL is read from CommBizManager at call time and passed through @Url, and the
        // service comes from getNoneSignService rather than getService.
        return getNoneSignService(FileUploadService.class).postLogUploadNew(CommBizManager.getInstance().getLogUploadUrl(), headerParams,parts);
    }

    /**
     * Returns a one-entry map so the caller can merge it with putAll.
     */
    private static Map<String, String> genSignAndEncryptInfo(Context context, String bodyInfos) {
        String sign = HttpReqParamUtil.signReqJsonBody(bodyInfos, KeyManager.getPublicKeyByFileName(context, "logkey.txt"));
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("signature", sign);
        return headerMap;
    }

}
