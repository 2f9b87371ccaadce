/*
 * Stand-in for the SenseID silent liveness SDK, which is not served. Face detection and the
 * liveness check run on the camera and a native library: a device. This stand-in keeps the SDK's
 * flow: init checks that the license and the four model files exist (reporting the matching
 * *_FILE_NOT_FOUND error otherwise) and then reports onInitialized; start() begins a check, stop()
 * pauses it, release() ends everything. While a check runs, every well-formed frame is answered
 * with "no face found" (status 1), and a check with no result after TIMEOUT_MILLIS ends with
 * STID_E_TIMEOUT. A check's result is what a test feeds it through deliverDetectResult(...).
 * Every report reaches the listener on the main thread.
 */
package com.sensetime.senseid.sdk.liveness.silent;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.sensetime.senseid.sdk.liveness.silent.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;
import com.sensetime.senseid.sdk.liveness.silent.type.FaceOcclusion;

import java.io.File;
import java.util.List;

public final class SilentLivenessApi {

    public static final long TIMEOUT_MILLIS = 15_000L;

    private static final int STATE_NONE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_DETECTING = 2;

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static volatile int sState = STATE_NONE;
    private static volatile OnLivenessListener sListener;
    private static volatile long sDetectStart;
    private static volatile float sMinFaceRate = 0.4f;
    private static volatile float sMaxFaceRate = 0.8f;

    private SilentLivenessApi() {
    }

    public static synchronized void init(Context context, String licensePath, String detectionModelPath,
                                         String alignmentModelPath, String frameSelectorModelPath,
                                         String antiSpoofingModelPath, OnLivenessListener listener) {
        sListener = listener;
        if (sState != STATE_NONE) {
            reportError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
            return;
        }
        ResultCode missing = null;
        if (!exists(licensePath)) {
            missing = ResultCode.STID_E_LICENSE_FILE_NOT_FOUND;
        } else if (!exists(detectionModelPath)) {
            missing = ResultCode.STID_E_DETECTION_MODEL_FILE_NOT_FOUND;
        } else if (!exists(alignmentModelPath)) {
            missing = ResultCode.STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND;
        } else if (!exists(frameSelectorModelPath)) {
            missing = ResultCode.STID_E_FRAME_SELECTOR_MODEL_FILE_NOT_FOUND;
        } else if (!exists(antiSpoofingModelPath)) {
            missing = ResultCode.STID_E_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND;
        }
        if (missing != null) {
            reportError(missing);
            return;
        }
        sState = STATE_INITIALIZED;
        post(new Report() {
            @Override
            void to(OnLivenessListener l) {
                l.onInitialized();
            }
        });
    }

    /**
     * The face's width as a share of the mask, from too far (below min) to too close (above
     * max); values outside 0 < min < max <= 1 are ignored.
     */
    public static void setFaceDistanceRate(float min, float max) {
        if (min > 0 && min < max && max <= 1) {
            sMinFaceRate = min;
            sMaxFaceRate = max;
        }
    }

    public static synchronized void start() {
        if (sState == STATE_NONE) {
            reportError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
            return;
        }
        sState = STATE_DETECTING;
        sDetectStart = SystemClock.elapsedRealtime();
    }

    public static synchronized void stop() {
        if (sState == STATE_DETECTING) {
            sState = STATE_INITIALIZED;
        }
    }

    public static synchronized void release() {
        sState = STATE_NONE;
        sListener = null;
        sMainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * One camera frame; the mask rectangle is in the upright picture's coordinates.
     */
    public static synchronized void inputData(byte[] data, PixelFormat format, Size size, Rect maskBounds,
                                              boolean isFrontCamera, int rotation) {
        if (sState != STATE_DETECTING) {
            return;
        }
        if (data == null || format == null || size == null || size.getWidth() <= 0 || size.getHeight() <= 0
                || data.length < size.getWidth() * size.getHeight() * 3 / 2
                || maskBounds == null || maskBounds.isEmpty() || rotation % 90 != 0) {
            sState = STATE_INITIALIZED;
            reportError(ResultCode.STID_E_INVALID_ARGUMENTS);
            return;
        }
        if (SystemClock.elapsedRealtime() - sDetectStart > TIMEOUT_MILLIS) {
            finish(ResultCode.STID_E_TIMEOUT, null, null, null);
            return;
        }
        post(new Report() {
            @Override
            void to(OnLivenessListener l) {
                l.onStatusUpdate(1, new FaceOcclusion(0, 0, 0, 0), 0);
            }
        });
    }

    /**
     * What the liveness check would conclude for the running check; returns whether one was
     * running (and has now ended with this result).
     */
    public static synchronized boolean deliverDetectResult(ResultCode code, byte[] secData, List<byte[]> images,
                                                           Rect faceRect) {
        if (sState != STATE_DETECTING) {
            return false;
        }
        finish(code, secData, images, faceRect);
        return true;
    }

    private static void finish(final ResultCode code, final byte[] secData, final List<byte[]> images,
                               final Rect faceRect) {
        sState = STATE_INITIALIZED;
        post(new Report() {
            @Override
            void to(OnLivenessListener l) {
                l.onDetectOver(code, secData, images, faceRect);
            }
        });
    }

    private static boolean exists(String path) {
        return path != null && new File(path).isFile();
    }

    private static void reportError(final ResultCode code) {
        post(new Report() {
            @Override
            void to(OnLivenessListener l) {
                l.onError(code);
            }
        });
    }

    private abstract static class Report implements Runnable {
        abstract void to(OnLivenessListener listener);

        @Override
        public void run() {
            OnLivenessListener listener = sListener;
            if (listener != null) {
                to(listener);
            }
        }
    }

    private static void post(Report report) {
        sMainHandler.post(report);
    }
}
