/*
 * Sends one zip log file as a multipart request to UploadUrls.url through the shared Volley
 * request queue. upload reads the whole file into memory and adds a filename field and a file part
 * typed application/zip. It then builds the request parameters from RequestParams, AppInfo and the
 * file's MD5 via buildParams, and queues the request. The caller's listeners receive either the
 * parsed BaseResponse or the Volley error. The context comes from AnalyticsManager, so
 * AnalyticsManager.init has to run first.
 */
package com.torderix.sdk.cashier.report.upload;

import android.content.Context;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.torderix.dysdk.qrcode.entity.BaseResponse;
import com.torderix.dysdk.qrcode.request.MultipartRequest;
import com.torderix.dysdk.qrcode.request.RequestManager;
import com.torderix.sdk.cashier.report.common.AnalyticsManager;
import com.torderix.sdk.cashier.report.common.AppInfo;
import com.torderix.sdk.cashier.report.common.RequestParams;
import com.torderix.sdk.cashier.report.net.core.UploadBase;
import com.torderix.sdk.cashier.web.NetworkUtils;
import com.torderix.sdk.cashier.util.Md5Utils;
import com.torderix.sdk.cashier.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LogUploader extends UploadBase {
    private static Context getContext() {
        return AnalyticsManager.getContext();
    }

    /**
     * Without a network, only the error callback fires. With a network but a null, missing or unreadable file,
     * nothing is queued and neither callback runs.
     */
    public static void upload(File zipFile, final Response.Listener<BaseResponse> successCallback, final Response.ErrorListener errorCallback) {

        //判断网络状态
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            if (errorCallback != null) {
                errorCallback.onErrorResponse(new NoConnectionError());
            }
        } else {
            if (!StringUtils.isNull(zipFile) && zipFile.exists()) {
                byte[] fileBytes = LogUploader.readBytes(zipFile);
                if (fileBytes == null) {
                    return;
                }
                // UploadUrls.url is a static field computed once when UploadUrls is first loaded,
                // so a config change takes effect only in a new process.
                String url = UploadUrls.url;// 域名请求地址
                Map<String, String> uploadFileParam = new HashMap<>();
                uploadFileParam.put("filename", zipFile.getName());
                Map<String, MultipartRequest.FileEntry> uploadFile = new HashMap<String, MultipartRequest.FileEntry>();
                //MultipartRequest.FileEntry 文件名, 文件内容, 文件类型
                uploadFile.put("file", new MultipartRequest.FileEntry(zipFile.getName(), fileBytes, "application/zip"));

                // The MD5 of the file goes into the request headers built by buildParams.
                String md5 = Md5Utils.md5File(zipFile);
                Map<String, String> requestParams = buildParams(RequestParams.create(), AppInfo.getInstance(), md5);

                MultipartRequest uplodRequest = new MultipartRequest<BaseResponse>(url, BaseResponse.class, requestParams, uploadFileParam, uploadFile, successCallback, errorCallback);
                // upload returns right after queueing, and the listeners run later, when Volley
                // delivers the result.
                RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(uplodRequest);
            }
        }
    }

    /**
     * 读取文件内容到字节数组
     *
     * @param file 文件
     * @return 字节数组, 如果读取失败则返回null
     */
    public static byte[] readBytes(File file) {

        // Both streams are closed on every exit path, and any IO failure prints the stack trace
        // and returns null.
        try (FileInputStream fis = new FileInputStream(file);
             ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int len = 0;
            // Copies the file in 1 KB chunks until read returns -1 at end of file; for example, a
            // 2500-byte file takes reads of 1024, 1024 and 452 bytes.
            while ((len = fis.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
