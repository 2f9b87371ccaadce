/*
 * Stand-in for the SenseID silent liveness SDK, which is not served: the pixel formats of the
 * frames it takes.
 */
package com.sensetime.senseid.sdk.liveness.silent.common.type;

public enum PixelFormat {
    NV21
}
