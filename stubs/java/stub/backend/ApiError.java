package stub.backend;

/**
 * Part of the backend stand-in: thrown by an endpoint to answer with an error envelope
 * {"errcode": code, "errmsg": message}. Codes the app knows: 0005 login expired, 0088 upgrade
 * needed, 9999 system error (the app shows a network error for it); areas add their own.
 */
public class ApiError extends RuntimeException {

    public static final String TOKEN_EXPIRED = "0005";
    public static final String UPGRADE = "0088";
    public static final String SIGN_INVALID = "0002";
    public static final String BAD_PARAMS = "0004";
    public static final String SYSTEM = "9999";

    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }

    /** A required parameter is missing or malformed. */
    public static ApiError badParams(String name) {
        return new ApiError(BAD_PARAMS, "参数错误：" + name);
    }
}
