/*
 * Initialises the Baidu map SDK with the given context and, if that throws, logs a warning with
 * the message instead of letting the exception reach the caller.
 */
package com.torderix.maplocation;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.torderix.metro.logger.Logger;

public class LocationModule {
    public void init(Context context) {
        try {
            SDKInitializer.initialize(context);
        } catch (Exception e) {
            Logger.w("w", LocationModule.class.getName(), "init", "百度地图初始化失败："+e.getMessage());
        }
    }
}
