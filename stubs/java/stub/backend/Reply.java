package stub.backend;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: what an endpoint answers. API endpoints answer ok(result) or
 * fail(code, message) (or throw ApiError), which the server writes as the signed envelope
 * {"errcode":"0000","errmsg":"成功","result":...}; plain endpoints may answer json/text/bytes.
 */
public final class Reply {

    public static final String OK = "0000";

    final int status;
    final String contentType;
    final byte[] body;
    /** Set for envelopes. */
    final String code;
    final String message;
    final Object result;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, String contentType, byte[] body, String code, String message, Object result) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.code = code;
        this.message = message;
        this.result = result;
    }

    /** Success envelope with result (any object Gson writes: a map, a list, a JsonElement, a bean). */
    public static Reply ok(Object result) {
        return new Reply(200, null, null, OK, "成功", result);
    }

    /** Success envelope without result. */
    public static Reply ok() {
        return ok(null);
    }

    /** Error envelope. */
    public static Reply fail(String code, String message) {
        return new Reply(200, null, null, code, message, null);
    }

    /** Plain JSON (no envelope, no signature). */
    public static Reply json(Object value) {
        String text = value instanceof JsonElement ? value.toString() : BackendServer.GSON.toJson(value);
        return bytes("application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(String text) {
        return bytes("text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String html) {
        return bytes("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] data) {
        return new Reply(200, contentType, data, null, null, null);
    }

    /** An HTTP status other than 200 (e.g. 404), with a short text. */
    public static Reply status(int status, String text) {
        return new Reply(status, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8), null, null, null);
    }

    /** Adds a response header. */
    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    boolean isEnvelope() {
        return code != null;
    }
}
