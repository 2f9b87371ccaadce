/*
 * Stand-in for the SenseTime SSID silent liveness SDK, which is not served: the orientations of an
 * input picture, clockwise from upright (an int annotation for parameters).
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
public @interface STImageOrientation {
    int CLOCKWISE_0 = 0;
    int CLOCKWISE_90 = 1;
    int CLOCKWISE_180 = 2;
    int CLOCKWISE_270 = 3;
}
