package com.torderix.dysdk.qrcode.log;

/**
 * Four values of a check. As a rule check they read: isRuleValid (passed), errorMessage,
 * hasError (an error a new authorization will not mend) and needQrCodeAuth.
 */
public class CheckResult<A, B, C, D> extends Pairs.SyncErrorMessage<A, B, C> {
    public final D fourth;
    public final A a;
    public final B b;
    public final C c;
    public final D d;
    public final A isRuleValid;
    public final A passed;
    public final A authPassed;
    public final B errorMessage;
    public final B errorCode;
    public final C hasError;
    public final D needQrCodeAuth;
    public final D needAuth;

    public CheckResult(A first, B second, C third, D fourth) {
        super(second, third, first);
        this.fourth = fourth;
        this.a = first;
        this.b = second;
        this.c = third;
        this.d = fourth;
        this.isRuleValid = first;
        this.passed = first;
        this.authPassed = first;
        this.errorMessage = second;
        this.errorCode = second;
        this.hasError = third;
        this.needQrCodeAuth = fourth;
        this.needAuth = fourth;
    }

    @Override
    public String toString() {
        return "{" + first + ", " + second + ", " + third + ", " + fourth + "}";
    }
}
