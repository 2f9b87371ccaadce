/*
 * Reports whether a class exposes a method with a given name, whatever its parameters.
 */
package com.torderix.rnbase.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class CheckMethodUtil {
    public static boolean hasMethod(Class cls, String methodName){
        boolean result = false;
        if (cls == null || TextUtils.isEmpty(methodName)) return result;
        // getMethods lists public methods only, inherited ones included, so a private or protected
        // method of that name gives false.
        Method[] methods = cls.getMethods();
        for (Method method : methods){
            if (TextUtils.equals(method.getName(), methodName)){
                result = true;
                break;
            }
        }
        return result;
    }
}
