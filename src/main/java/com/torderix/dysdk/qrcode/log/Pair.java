package com.torderix.dysdk.qrcode.log;

/**
 * Two values. The same two values are also reachable as left/right, key/value and, where the
 * pair holds a key pair, as publicKey/privateKey.
 */
public class Pair<F, S> {
    public final F first;
    public final S second;
    public final F left;
    public final S right;
    public final F key;
    public final S value;
    public final F publicKey;
    public final S privateKey;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
        this.left = first;
        this.right = second;
        this.key = first;
        this.value = second;
        this.publicKey = first;
        this.privateKey = second;
    }

    @Override
    public String toString() {
        return "Pair{" + first + ", " + second + "}";
    }
}
