/*
 * Empty abstract base with no members; SessionChecker extends it.
 */
package com.torderix.newsdk.qrcode.check;

public abstract class BaseChecker {
}
