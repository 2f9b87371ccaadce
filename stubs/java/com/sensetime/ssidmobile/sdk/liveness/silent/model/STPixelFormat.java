/*
 * Stand-in for the SenseTime SSID silent liveness SDK, which is not served: the pixel formats of
 * input frames (an int annotation for parameters).
 */
package com.sensetime.ssidmobile.sdk.liveness.silent.model;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD, ElementType.LOCAL_VARIABLE})
public @interface STPixelFormat {
    int NV21 = 0;
    int NV12 = 1;
    int BGR888 = 2;
    int GRAY8 = 3;
}
