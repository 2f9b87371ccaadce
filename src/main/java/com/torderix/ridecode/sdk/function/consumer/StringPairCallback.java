package com.torderix.ridecode.sdk.function.consumer;

import com.torderix.dysdk.qrcode.function.FunctionalTypes;

/**
 * Failure callback taking an error code and message: the SDKs' BiConsumer under this name.
 */
@FunctionalInterface
public interface StringPairCallback<T, R> extends FunctionalTypes.BiConsumer<T, R> {
}
