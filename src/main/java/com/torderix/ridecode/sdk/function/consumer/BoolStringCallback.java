package com.torderix.ridecode.sdk.function.consumer;

import com.torderix.dysdk.qrcode.function.FunctionalTypes;

/**
 * Failure callback of the QR-code auth taking (needSessionAuth, errorCode, errorMsg): the SDKs'
 * Consumer3 under this name.
 */
@FunctionalInterface
public interface BoolStringCallback<T, R, V> extends FunctionalTypes.Consumer3<T, R, V> {
}
