package com.torderix.metro.face;

import android.app.Activity;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;

/**
 * Turns a liveness SDK result into the result code a face page reports in its FaceEvent.
 */
public final class ActivityUtils {

    /**
     * SDK failures are reported as this base plus the failure's position in ResultCode, so each
     * failure keeps its own code and none of them meets RESULT_OK, RESULT_CANCELED, 3 (camera
     * failure) or 257 (the page left without a result).
     */
    public static final int RESULT_CODE_SDK_ERROR_BASE = 1000;

    private ActivityUtils() {
    }

    public static int convertResultCode(ResultCode resultCode) {
        if (resultCode == null) {
            return RESULT_CODE_SDK_ERROR_BASE;
        }
        if (resultCode == ResultCode.OK) {
            return Activity.RESULT_OK;
        }
        return RESULT_CODE_SDK_ERROR_BASE + resultCode.ordinal();
    }
}
