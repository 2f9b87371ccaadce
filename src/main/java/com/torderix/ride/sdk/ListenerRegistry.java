package com.torderix.ride.sdk;

import com.torderix.ride.sdk.callback.CityCallback;

/**
 * Holds the app's auth callback of the Yi SDK (set through RideSdkCore.setAuthCallback). It is the
 * Yi SDK's own holder: the other ride-code SDKs keep their app callbacks apart.
 */
public class ListenerRegistry {

    private CityCallback listener;

    private ListenerRegistry() {
    }

    public static ListenerRegistry getInstance() {
        return Holder.INSTANCE;
    }

    void setListener(CityCallback listener) {
        if (listener == null) {
            throw new IllegalArgumentException("CityCallback is null...");
        }
        this.listener = listener;
    }

    public CityCallback getListener() {
        return listener;
    }

    public boolean isListenerUnset() {
        return listener == null;
    }

    private static final class Holder {
        private static final ListenerRegistry INSTANCE = new ListenerRegistry();
    }
}
