package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: one request as an endpoint sees it. The app's requests carry
 * (besides the signature headers) appid, deviceId, deviceType, bundleId, cityId, token, userId,
 * appVersion, versionCode and language headers; the JSON body is a flat object of strings.
 */
public final class Call {

    public final String method;
    /** Path without the leading slash, e.g. "bas/user/v1/login-by-password". */
    public final String path;
    /** True when the request came through the extend (bas) gateway protocol (it carries a nonce). */
    public final boolean extend;

    private final Map<String, List<String>> mHeaders;
    private final Map<String, String> mQuery;
    private final byte[] mBody;
    private final State mState;
    private JsonObject mJson;
    private Map<String, byte[]> mParts;
    private final Map<String, String> mFileNames = new HashMap<>();
    String mAesKey;

    Call(String method, String path, Map<String, List<String>> headers, Map<String, String> query, byte[] body, State state) {
        this.method = method;
        this.path = path;
        this.mHeaders = headers;
        this.mQuery = query;
        this.mBody = body;
        this.mState = state;
        this.extend = header("nonce") != null;
    }

    public State state() {
        return mState;
    }

    /** A request header (case-insensitive), null when absent. */
    public String header(String name) {
        for (Map.Entry<String, List<String>> e : mHeaders.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** A query parameter, null when absent. */
    public String query(String name) {
        return mQuery.get(name);
    }

    public byte[] bodyBytes() {
        return mBody;
    }

    public String body() {
        return new String(mBody, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object (an empty one when the body is not a JSON object). */
    public JsonObject json() {
        if (mJson == null) {
            try {
                JsonElement e = JsonParser.parseString(body());
                mJson = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                mJson = new JsonObject();
            }
        }
        return mJson;
    }

    /** A body member as text (numbers and booleans as their text, objects as JSON), null when absent. */
    public String str(String name) {
        JsonElement e = json().get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A body member that must be present and non-empty; otherwise the call fails with 0004. */
    public String need(String name) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            throw ApiError.badParams(name);
        }
        return v;
    }

    /** The AES key the app sent RSA-encrypted in the "random" header, null when none. */
    public String aesKey() {
        return mAesKey;
    }

    /** A body member the app encrypted with its AES key (AES/ECB/PKCS5, hex); fails with 0004. */
    public String decrypt(String name) {
        String v = need(name);
        String plain = mAesKey == null ? null : Crypto.aesDecryptHex(v, mAesKey);
        if (plain == null) {
            throw ApiError.badParams(name);
        }
        return plain;
    }

    /** The token header's user, or null when there is no valid token. */
    public State.User user() {
        return mState.userOfToken(header("token"));
    }

    /** The token header's user; without a valid token the call fails with 0005. */
    public State.User requireUser() {
        State.User user = user();
        if (user == null) {
            throw new ApiError(ApiError.TOKEN_EXPIRED, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The cityId header as a number (0 when absent or not a number). */
    public int cityId() {
        try {
            return Integer.parseInt(header("cityId"));
        } catch (Exception e) {
            return 0;
        }
    }

    /** The parts of a multipart/form-data body by field name (none when the body is not one). */
    public Map<String, byte[]> parts() {
        if (mParts != null) {
            return mParts;
        }
        mParts = new LinkedHashMap<>();
        String type = header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return mParts;
        }
        String boundary = type.substring(b + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(mBody, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(mBody, delimiter, start);
            int headerEnd = indexOf(mBody, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(mBody, start, headerEnd - start, StandardCharsets.UTF_8);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                byte[] content = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
                System.arraycopy(mBody, headerEnd + 4, content, 0, content.length);
                mParts.put(name, content);
                int f = headers.indexOf("filename=\"");
                if (f >= 0) {
                    mFileNames.put(name, headers.substring(f + 10, headers.indexOf('"', f + 10)));
                }
            }
            pos = next;
        }
        return mParts;
    }

    /** The file name that a multipart part carries, null when none. */
    public String partFileName(String name) {
        parts();
        return mFileNames.get(name);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
