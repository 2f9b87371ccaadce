package com.torderix.yisdk.yisdkinterface;

/**
 * Outcome of an open (dredge) request; resultCode and resultMsg are empty on success.
 */
public interface DredgeBackListener {
    void onResult(String cityCode, boolean isSuccess, String resultCode, String resultMsg);
}
