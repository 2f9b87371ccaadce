package com.torderix.dysdk.qrcode.log;

/**
 * The small value tuples the SDK passes between its steps.
 */
public class Pairs {

    private Pairs() {
    }

    public static class Pair<F, S> extends com.torderix.dysdk.qrcode.log.Pair<F, S> {
        public Pair(F first, S second) {
            super(first, second);
        }

        public static <F, S> Pair<F, S> create(F first, S second) {
            return new Pair<>(first, second);
        }
    }

    public static class SyncErrorMessage<A, B, C> extends com.torderix.dysdk.qrcode.log.SyncErrorMessage<A, B, C> {
        public SyncErrorMessage(B code, C message, A key) {
            super(code, message, key);
        }
    }

    public static class CheckResult<A, B, C, D> extends com.torderix.dysdk.qrcode.log.CheckResult<A, B, C, D> {
        public CheckResult(A first, B second, C third, D fourth) {
            super(first, second, third, fourth);
        }
    }

    /**
     * The five arguments of a finished QR auth round: userId, cityId, serviceScope, tag, key.
     */
    public static class SuccessArgs<A, B, C, D, E> {
        public final A first;
        public final B second;
        public final C third;
        public final D fourth;
        public final E fifth;
        public final A a;
        public final B b;
        public final C c;
        public final D d;
        public final E e;

        public SuccessArgs(A first, B second, C third, D fourth, E fifth) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
            this.fifth = fifth;
            this.a = first;
            this.b = second;
            this.c = third;
            this.d = fourth;
            this.e = fifth;
        }
    }
}
