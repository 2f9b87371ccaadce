/*
 * Uploads one file as a multipart request to `UploadConfig.uploadUrl` through the shared Volley
 * request queue. `uploadFile` fails early through `errorListener` when there is no network or when
 * the file is empty, missing or unreadable. Otherwise it reads the bytes once and hashes them with
 * MD5. It then builds signed headers with the inherited `uploadHeaders`, using a fresh nonce and
 * sequence, and sends those same bytes as the "file" part. It depends on `AuthManager.init` having
 * stored the context.
 */
package com.torderix.dysdk.qrcode.upload;

import android.content.Context;

import com.torderix.dysdk.qrcode.auth.AuthManager;
import com.torderix.dysdk.qrcode.entity.BaseResponse;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.torderix.dysdk.qrcode.log.HashUtils;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.request2.RequestHelper;
import com.torderix.dysdk.qrcode.net.util.NetworkUtil;
import com.torderix.dysdk.qrcode.request.sign.NonceGenerator;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;
import com.torderix.dysdk.qrcode.request.MultipartRequest;
import com.torderix.dysdk.qrcode.request.RequestManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileUploader extends RequestHelper {

    private static Context getContext() {
        return AuthManager.getContext();
    }

    /**
     * Copies the file in 1 KB chunks; an empty file yields an empty array. Any failure to open or
     * read prints the stack trace and returns null, which `uploadFile` treats as a read failure.
     */
    public static byte[] readFileBytes(File file) {
        try (FileInputStream fis = new FileInputStream(file);
             ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) > 0) {
                bos.write(b, 0, n);
            }
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void uploadFile(File file, Response.Listener<BaseResponse> responseListener, Response.ErrorListener errorListener) {
        // Every early exit reports through `errorListener` only when one is given and always
        // returns, so nothing is queued.
        if (!NetworkUtil.isAvailable(getContext())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new NoConnectionError());
            }
            return;
        }

        if (ValidateUtil.isEmptyFile(file) || !file.exists()) {
            if (errorListener != null){
                errorListener.onErrorResponse(new BwtVolleyError(ErrorCode.PARAMETER_ERROR.getCode(), "文件为空"));
            }
            return;
        }

        String url = UploadConfig.uploadUrl;
        // The FILE-MD5 header and the upload signature take the MD5 of the bytes sent, read once:
        // the log file grows (signing the headers logs to it) before the part is built.
        byte[] content = readFileBytes(file);
        if (content == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new BwtVolleyError(ErrorCode.PARAMETER_ERROR.getCode(), "文件读取失败"));
            }
            return;
        }
        String fileMd5 = HashUtils.md5(content);

        // The nonce, the sequence and the content MD5 all go into the headers built by
        // `uploadHeaders`.
        String nonce = SignatureUtil.randomDigits();
        String sequence = NonceGenerator.generateNonce();

        Map<String, String> headers = uploadHeaders(nonce, sequence, fileMd5);
        Map<String, String> params = new HashMap<>();
        params.put("filename", file.getName());
        Map<String, MultipartRequest.FileEntry> fileMap = new HashMap<>();
        // The part is always labeled `application/zip`, whatever the file's name or content.
        fileMap.put("file", new MultipartRequest.FileEntry(file.getName(), content, "application/zip"));

        MultipartRequest<BaseResponse> request = new MultipartRequest<>(url, BaseResponse.class, headers, params , fileMap, responseListener, errorListener);
        // The request completes asynchronously; the outcome reaches the caller only through the
        // two listeners.
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);
    }

}
