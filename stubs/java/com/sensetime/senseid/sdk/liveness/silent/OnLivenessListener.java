/*
 * Stand-in for the SenseID silent liveness SDK, which is not served: what SilentLivenessApi
 * reports, on the main thread. onStatusUpdate's code is 0 while a face is tracked well, 1 when no
 * face is found, 2 when the face leaves the frame, 3 when parts of it are covered; distance is -1
 * (too close), 0 (right) or 1 (too far).
 */
package com.sensetime.senseid.sdk.liveness.silent;

import android.graphics.Rect;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.type.FaceOcclusion;

import java.util.List;

public interface OnLivenessListener {

    void onInitialized();

    void onStatusUpdate(int code, FaceOcclusion occlusion, int distance);

    void onError(ResultCode code);

    /**
     * The end of a check: its result, the signed result data, the chosen face pictures (JPEG
     * bytes) and the face's rectangle in them.
     */
    void onDetectOver(ResultCode code, byte[] secData, List<byte[]> images, Rect faceRect);
}
