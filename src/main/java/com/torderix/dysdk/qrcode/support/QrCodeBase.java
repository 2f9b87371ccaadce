/*
 * Empty abstract base type that QrCodeSupport extends; it declares no members.
 */
package com.torderix.dysdk.qrcode.support;

public abstract class QrCodeBase {
}
