/*
 * Stand-in for the SenseTime SSID silent liveness SDK, which is not served: the error codes
 * onFailure reports (an int annotation for parameters).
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
public @interface ResultCode {
    int OK = 0;
    int E_TIMEOUT = -1;
    int E_HACK = -2;
    int E_NO_FACE = -3;
    int E_INVALID_ARGUMENT = -1000;
    int E_LIBRARY_NOT_LOADED = -1002;
}
