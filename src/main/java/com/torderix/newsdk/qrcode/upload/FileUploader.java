/*
 * Uploads one file as a multipart request on the shared Volley queue. upload checks the network,
 * then checks that the file exists, then computes its MD5 for the signed headers, reads the whole
 * file into memory, and enqueues the request. A failure before enqueueing is reported
 * synchronously to errorCallback, when it is non-null, and nothing is sent. Results after that
 * arrive through the Volley listeners.
 */
package com.torderix.newsdk.qrcode.upload;

import android.content.Context;

import com.torderix.newsdk.qrcode.TravelSdkFacade;
import com.torderix.dysdk.qrcode.request2.RequestHelper;
import com.torderix.dysdk.qrcode.net.util.NetworkUtil;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.torderix.dysdk.qrcode.request.sign.NonceGenerator;
import com.torderix.dysdk.qrcode.entity.BaseResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;
import com.torderix.dysdk.qrcode.request.MultipartRequest;
import com.torderix.dysdk.qrcode.request.RequestManager;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.dysdk.qrcode.log.FileUtil2;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Upload Service
 */

public class FileUploader extends RequestHelper {
    /**
     * The context comes from the TravelSdkFacade singleton, which must already hold it. Both the
     * network check and the request queue use it.
     */
    private static Context getContext(){
        return TravelSdkFacade.getInstance().getContext();
    }

    public static void upload(File file, Response.Listener<BaseResponse> successCallback, Response.ErrorListener errorCallback) {
        // The offline check comes first, so a missing file is not reported while the device has no
        // network.
        if (!NetworkUtil.isAvailable(getContext())) {
            if (errorCallback != null) {
                errorCallback.onErrorResponse(new NoConnectionError());
            }
            return;
        }
        // A null or missing file gets PARAMETER_ERROR with a fixed message.
        if (ValidateUtil.isEmpty(file) || !file.exists()) {
            if (errorCallback != null) {
                errorCallback.onErrorResponse(new BwtVolleyError(ResultCode2.PARAMETER_ERROR.getCode(), "\u6587\u4ef6\u4e3a\u7a7a"));
            }
            return;
        }

        String url = UploadConfig.uploadUrl;
        // The signature and the FILE-MD5 header cover the file's MD5, while the multipart body
        // carries the raw bytes. Both are read from the same file on each call.
        String fileMd5 = FileUtil2.getFileMD5(file);

        // A fresh random value and nonce are made on every call, so no two uploads share header
        // values.
        Map<String, String> headers = RequestHelper.uploadHeaders(SignatureUtil.randomDigits(), NonceGenerator.generateNonce(), fileMd5);

        Map<String, String> params = new HashMap<>();
        params.put("filename", file.getName());

        Map<String, MultipartRequest.FileEntry> fileParams = new HashMap<>();
        // The whole file is held in memory. A read failure gives null and is reported as
        // PARAMETER_ERROR. An empty file gives an empty array and is still uploaded.
        byte[] fileBytes = readFileBytes(file);
        if (fileBytes == null) {
            if (errorCallback != null) {
                errorCallback.onErrorResponse(new BwtVolleyError(ResultCode2.PARAMETER_ERROR.getCode(), "file read failed"));
            }
            return;
        }
        // The part is always labelled application/zip, whatever the file holds. The file name also
        // goes in the "filename" form field.
        MultipartRequest.FileEntry filePart = new MultipartRequest.FileEntry(file.getName(), fileBytes, "application/zip");
        fileParams.put("file", filePart);


        MultipartRequest request = new MultipartRequest(url, BaseResponse.class,headers, params, fileParams, successCallback, errorCallback);
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);
    }

    /**
     * Reads in 1024-byte chunks until read returns -1 at end of file. On FileNotFoundException or
     * IOException it prints the stack trace and returns null. try-with-resources closes both
     * streams on every path.
     */
    public static byte[] readFileBytes(File file) {
        try (FileInputStream inputStream = new FileInputStream(file);
             ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {

            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                byteArrayOutputStream.write(buffer, 0, length);
            }

            return byteArrayOutputStream.toByteArray();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
