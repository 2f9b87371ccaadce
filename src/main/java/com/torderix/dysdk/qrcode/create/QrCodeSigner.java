package com.torderix.dysdk.qrcode.create;

/**
 * Package-private view of an object that exposes the signature of its signed data.
 */
interface QrCodeSigner {
    /**
     * Gets the signed data
     *
     * @return The signed data
     */
    String getSignature();
}
