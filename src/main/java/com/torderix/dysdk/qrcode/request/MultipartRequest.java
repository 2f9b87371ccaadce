/*
 * Sends a multipart/form-data POST that carries text fields and in-memory files, then parses the
 * JSON reply into a class the caller supplies. The constructor only stores the maps. Volley later
 * asks for getHeaders and getBody, and getBody builds the whole body in memory: every text field
 * first, then every file, then the closing boundary line. The boundary is fixed for each instance,
 * and getBodyContentType repeats it so that the header and the body agree. Parse failures become a
 * BwtVolleyError with code 9999, and delivery to either listener is skipped when that listener is
 * null.
 */
package com.torderix.dysdk.qrcode.request;

import com.android.volley.AuthFailureError;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.google.gson.JsonParseException;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 多文件上传请求
 */
public class MultipartRequest<T> extends JsonRequest<T> {

    /**
     * Kept in this class so that deliverResponse can check it for null before calling it.
     */
    private final Response.Listener<T> listener;
    private Response.ErrorListener errorListener;
    private final Class<T> responseClass;

    /* To hold the parameter name and the File to upload */
    private final Map<String, FileEntry> fileParams;
    /* To hold extra parameters to be sent along with file in multipart request */
    private final Map<String, String> params;

    private final Map<String, String> headers;

    /* To store boundary which is required in request headers and building request body */
    private final String boundaryPrefix = "--";
    private final String lineEnd = "\r\n";
    /**
     * This is final and built once from the clock in milliseconds, so the Content-Type header and
     * every boundary line in the body use the same value for the whole life of the request.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();

    /**
     * @param url          URL of the request to make
     * @param responseClass Response Type
     * @param fileParams   Map of file params to upload
     * @param params       Map of request params
     */
    public MultipartRequest(String url, Class<T> responseClass, Map<String, String> headers,
                            Map<String, String> params, Map<String, FileEntry> fileParams,
                            Response.Listener<T> listener,
                            Response.ErrorListener errorListener) {
        // The body passed up is null because getBody is overridden to build the body from the
        // maps.
        super(Request.Method.POST, url, null, listener, errorListener);
        this.listener = listener;
        this.errorListener = errorListener;
        this.fileParams = fileParams;
        this.headers = headers;
        this.params = params;
        this.responseClass = responseClass;
    }


    /**
     * 写入文件的二进制流
     */
    private void writeFilePart(DataOutputStream dos, FileEntry fileEntry,String param)
            throws IOException {

        // Each file part opens with the dashes and boundary, then a Content-Disposition line with
        // the field name and file name, an optional Content-Type line, and a blank line before the
        // bytes. Header lines go through writeBytes, which writes one byte per char.
        dos.writeBytes(boundaryPrefix + boundary + lineEnd);
        dos.writeBytes("Content-Disposition: form-data; name=\"" + param
                + "\"; filename=\"" + fileEntry.getFileName() + "\"" + lineEnd);
        // A null or blank content type leaves the Content-Type line out of this part.
        if (fileEntry.getContentType() != null &&
                !fileEntry.getContentType().trim().isEmpty()) {
            dos.writeBytes("Content-Type: " + fileEntry.getContentType() + lineEnd);
        }
        dos.writeBytes(lineEnd);

        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileEntry.getContent());
        int bytesAvailable = fileInputStream.available();

        int maxBufferSize = 1024 * 1024;
        // The content is copied in chunks of at most 1 MiB. A 2.5 MiB file is written as 1 MiB, 1
        // MiB and 0.5 MiB; after that available() is 0, the read of length 0 returns 0 and the
        // loop stops. Empty content writes no bytes but still gets its header lines and the
        // trailing line end.
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        // 一次读取1MB大小
        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        while (bytesRead > 0) {
            dos.write(buffer, 0, bufferSize);

            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);

            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }
        // This line end after the data keeps it apart from the next boundary line.
        dos.writeBytes(lineEnd);
    }

    /**
     * 写入字符串
     */
    private void writeTextPart(DataOutputStream dos, String key, String value)
            throws IOException {
        dos.writeBytes(boundaryPrefix + boundary + lineEnd);
        dos.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"" + lineEnd);
        dos.writeBytes(lineEnd);
        // The header lines here use writeBytes, one byte per char, while the value is encoded with
        // getParamsEncoding, which Volley sets to UTF-8 by default.
        dos.write((value + lineEnd).getBytes(getParamsEncoding()));
    }

    /**
     * 遍历所有要上传的文件
     */
    private void writeFileParts(DataOutputStream dos, Map<String, FileEntry> fileParams) throws IOException {
        // Parts are written in the order the map iterates, so a HashMap gives no fixed order.
        for (Map.Entry<String, FileEntry> entry : fileParams.entrySet()) {
            writeFilePart(dos, entry.getValue(), entry.getKey());
        }
    }
    /**
     * 遍历所有文本
     */
    private void writeTextParts(DataOutputStream dos, Map<String, String> textParams,String paramsEncoding) throws IOException {
        // paramsEncoding appears only in the exception message; the encoding actually applied is
        // the one writeTextPart reads from getParamsEncoding.
        try {
            for (Map.Entry<String, String> entry : textParams.entrySet()) {
                writeTextPart(dos, entry.getKey(), entry.getValue());
            }
        } catch (UnsupportedEncodingException uee) {
            // This exception is unchecked, so the IOException handler in getBody does not catch
            // it.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    /**
     * 请求返回数据解析
     * @param response from the request
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        BwtVolleyError responseError;
        try {
            // No signature is checked here. The body is decoded with the charset from the header
            // and parsed straight into responseClass.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(JsonUtil2.fromJson(jsonString, responseClass),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException uee) {
            QrCodeSdkUtil.logDebug("parseNetworkResponse2: " + uee.getMessage());
            // These use the same code 9999 and the same desc values that CheckedRequest uses for
            // the same failures.
            responseError = new BwtVolleyError("9999",
                    "本地数据解析失败",
                    "LUnsupportedEncodingException");
        } catch (JsonParseException jse) {
            QrCodeSdkUtil.logDebug("parseNetworkResponse3: " + jse.getMessage());
            responseError = new BwtVolleyError("9999",
                    "本地数据解析失败",
                    "JsonSyntaxException");
        }
        return Response.error(responseError);
    }

    @Override
    protected void deliverResponse(T response) {
        // A null listener is allowed, and the parsed result is then dropped without being
        // delivered.
        if(ValidateUtil.isNotNull(listener)){
            listener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // A null errorListener is allowed, and the error is then dropped without being delivered.
        if(ValidateUtil.isNotNull(errorListener)){
            errorListener.onErrorResponse(error);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        // Content-Type is written into the caller's map, or into a copy of the base map, on every call.
        Map<String, String> headers = (this.headers != null)
                ? this.headers : new HashMap<String, String>(super.getHeaders());
        // The value carries the boundary from getBodyContentType, which is how the receiver tells
        // where the body parts begin and end.
        headers.put("Content-Type", getBodyContentType());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // getBody reads the text fields through this method, so a subclass that overrides it
        // changes which fields are sent.
        return params;
    }

    @Override
    public String getBodyContentType() {
        // The boundary follows the semicolon directly, with no space and no quotes around it.
        return "multipart/form-data;boundary=" + boundary;
    }

    /**
     * 上传流的组成格式：
     * 1、普通text;如： 分隔符(--) + 分隔符(apiclient-95016913259900)\r\n + Name(Content-Disposition: form-data; name="%s")\r\n + \r\n+具体的内容 +\r\n
     * 2、文件（流）;如： 分隔符(--) + 分隔符(apiclient-95016913259900)\r\n + Name(Content-Disposition: form-data; name=%s; filename="%s")\r\n + \r\n + 文件
     * 3、结尾 分隔符(--) + 分隔符(apiclient-95016913259900) + 分隔符(--) + \r\n
     * @return body
     */
    @Override
    public byte[] getBody() {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            // populate text payload
            Map<String, String> params = getParams();
            // A null or empty map is skipped. With neither text fields nor files, the body holds
            // only the closing boundary line.
            if (params != null && params.size() > 0) {
                writeTextParts(dos, params, getParamsEncoding());
            }

            // populate data byte payload
            Map<String, FileEntry> data = getFileParams();
            if (data != null && data.size() > 0) {
                writeFileParts(dos, data);
            }

            // close multipart form data after text and file data
            dos.writeBytes(boundaryPrefix + boundary + boundaryPrefix + lineEnd);

            return bos.toByteArray();
        } catch (IOException e) {
            // On an IOException the stack trace is printed and the method returns null instead of
            // a partial body.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Custom method handle data payload.
     *
     * @return Map data part label with data byte
     */
    protected Map<String, FileEntry> getFileParams(){
        // This plays the same role for the file parts that getParams plays for the text parts, and
        // getBody reads the files only through it.
        return fileParams;
    }

    /**
     * file entry class
     */
    public static class FileEntry {

        /**
         * One file part holds the name sent as filename, the raw bytes copied into the body, and
         * an optional MIME type.
         */
        private String fileName;
        private byte[] content;
        private String contentType;

        /**
         * With this constructor every field stays null, and the class has no setters to fill them.
         */
        public FileEntry() {
        }

        public FileEntry(String fileName, byte[] content, String contentType) {
            this.fileName = fileName;
            this.content = content;
            this.contentType = contentType;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }
    }

}
