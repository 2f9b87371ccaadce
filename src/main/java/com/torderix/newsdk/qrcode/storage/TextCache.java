/*
 * Holds six process-wide text values in static StringBuffers, each replaced by clearing and
 * refilling it and read back as a new String. All accessors are static synchronized and share the
 * class lock, so a reader never sees a value half replaced. Values start as empty strings and are
 * not persisted.
 */
package com.torderix.newsdk.qrcode.storage;

/**
 * 缓存文字信息
 */
public class TextCache {
    private static final StringBuffer authSignature = new StringBuffer();
    private static final StringBuffer userSecret = new StringBuffer();
    private static final StringBuffer cityData = new StringBuffer();
    private static final StringBuffer rideData = new StringBuffer();
    private static final StringBuffer clientId = new StringBuffer();
    private static final StringBuffer tokenValue = new StringBuffer();

    synchronized public static String getAuthSignature() {
        return authSignature.toString();
    }

    /**
     * StringBuffer.append turns a null String into the text "null", so setAuthSignature(null)
     * makes the getter return "null", not empty. Every setter here behaves the same way.
     */
    synchronized public static void setAuthSignature(String value) {
        authSignature.delete(0, authSignature.length());
        authSignature.append(value);
    }

    synchronized public static String getUserSecret() {
        return userSecret.toString();
    }

    synchronized public static void setUserSecret(String value) {
        userSecret.delete(0, userSecret.length());
        userSecret.append(value);
    }

    synchronized public static String getCityData() {
        return cityData.toString();
    }

    synchronized public static void setCityData(String value) {
        cityData.delete(0, cityData.length());
        cityData.append(value);
    }

    synchronized public static String getRideData() {
        return rideData.toString();
    }

    synchronized public static void setRideData(String value) {
        rideData.delete(0, rideData.length());
        rideData.append(value);
    }

    synchronized public static String getClientId() {
        return clientId.toString();
    }

    synchronized public static void setClientId(String value) {
        clientId.delete(0, clientId.length());
        clientId.append(value);
    }

    synchronized public static String getTokenValue() {
        return tokenValue.toString();
    }

    synchronized public static void setTokenValue(String value) {
        tokenValue.delete(0, tokenValue.length());
        tokenValue.append(value);
    }
}
