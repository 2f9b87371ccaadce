/*
 * Holds one process-wide flag that tells release from debug builds; it reads true until
 * setIsRelease changes it.
 */
package com.torderix.metro.base.constants;

/**
 * 全局常量
 */
public class BwtConstants {

    /** 是否为正式环境，BaseModule 按配置的 debug 项设置 */
    private static boolean sIsRelease = true;

    private BwtConstants() {
    }

    public static void setIsRelease(boolean isRelease) {
        sIsRelease = isRelease;
    }

    public static boolean isRelease() {
        return sIsRelease;
    }
}
