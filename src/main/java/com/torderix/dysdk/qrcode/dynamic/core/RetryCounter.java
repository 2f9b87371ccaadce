/*
 * Counts load failures per Version for QrCoreExecutor, which ensures a counter exists on each
 * load, increments it on each STATUS_LOAD_FAIL and reloads only while isLimitReached is false.
 */
package com.torderix.dysdk.qrcode.dynamic.core;

import com.torderix.dysdk.qrcode.dynamic.version.Version;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.util.Map;

/**********************************************************************************
 * 文件介绍:QrCoreExecutor 加载重试计数
 **********************************************************************************/
class RetryCounter {

    private int count = 0;
    /**
     * With count starting at 0, a limit of 1 is reached on the first increment.
     */
    private int limit = 1;

    public RetryCounter() {}

    /**
     * Returns null when the map or key is null. Otherwise it returns the stored counter or stores
     * a new one, so repeated calls share one count per Version.
     */
    public static RetryCounter getOrCreate(Map<Version, RetryCounter> counters, Version key) {
        if (!ValidateUtil.isNotNull(counters, key)) return null;

        RetryCounter counter = counters.get(key);
        if (ValidateUtil.isNull(counter)) {
            counter = new RetryCounter();
            counters.put(key, counter);
        }
        return counter;
    }

    public void increment() {
        ++count;
    }

    public boolean isLimitReached() {
        return limit <= count;
    }
}
