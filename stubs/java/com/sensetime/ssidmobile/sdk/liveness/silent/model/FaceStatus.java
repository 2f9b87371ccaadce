/*
 * Stand-in for the SenseTime SSID silent liveness SDK, which is not served: the face states
 * onFaceStatus reports (an int annotation for parameters).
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
public @interface FaceStatus {
    int NORMAL = 0;
    int NO_FACE = 1;
    int OUT_OF_BOUND = 2;
    int OCCLUSION = 3;
    int TOO_CLOSE = 4;
    int TOO_FAR = 5;
}
