package com.torderix.dysdk.qrcode.log;

/**
 * Three values; as a sync failure: the key it belongs to (first), the error code (second) and the
 * message (third). The constructor takes them in the order a failure is reported: code, message,
 * key.
 */
public class SyncErrorMessage<A, B, C> extends Pair<A, B> {
    public final C third;
    public final B code;
    public final C message;

    public SyncErrorMessage(B code, C message, A key) {
        super(key, code);
        this.third = message;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{" + first + ", " + second + ", " + third + "}";
    }
}
