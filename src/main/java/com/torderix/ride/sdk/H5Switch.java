package com.torderix.ride.sdk;

import com.torderix.dysdk.qrcode.SdkImplFactory;

/**
 * Whether the hot-updated (dynamic) modules are in use, so the H5 page is taken from the local
 * module versions: the switch SdkImplFactory decides with.
 */
public class H5Switch extends SdkImplFactory {

    public static boolean isEnabled() {
        return isDynamicEnabled();
    }
}
