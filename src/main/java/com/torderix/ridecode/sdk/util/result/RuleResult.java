package com.torderix.ridecode.sdk.util.result;

import com.torderix.dysdk.qrcode.log.Pair;

/**
 * Result of a rule check: code (0 pass, 2 QR-code auth needed, 3 rule sync needed) and the reason
 * as message; the SDKs' Pair with these two names.
 */
public class RuleResult<F, S> extends Pair<F, S> {

    public final F code;
    public final S message;

    public RuleResult(F code, S message) {
        super(code, message);
        this.code = code;
        this.message = message;
    }
}
