/*
 * Maps a module name to a class name through a properties table read from the app's assets on
 * first use. The table is then kept in a static field for the life of the process, and
 * getProperties answers each later lookup from memory.
 */
package com.torderix.jsbridge.util;

import android.content.Context;

import com.torderix.jsbridge.log.JsLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 可按需注册的H5模块表：assets/jsbridge/modules.properties 中 "模块名=模块类全名"，
 * 页面在auth.config的jsApiList中列出模块名即注册该模块。
 */
public class ModulesUtil {
    private static final String MODULES_FILE = "jsbridge/modules.properties";
    private static Properties sProperties;

    /**
     * @return 模块类全名，表中没有时为null
     */
    public static String getProperties(Context context, String key) {
        return load(context).getProperty(key);
    }

    /**
     * Synchronized so that concurrent first calls read the asset only once. A read failure is
     * logged and the empty table is stored as if it had loaded, so later lookups return null
     * without reading the file again.
     */
    private static synchronized Properties load(Context context) {
        if (sProperties == null) {
            Properties properties = new Properties();
            InputStream in = null;
            try {
                in = context.getApplicationContext().getAssets().open(MODULES_FILE);
                properties.load(in);
            } catch (IOException e) {
                JsLogger.e(e, "load %s", MODULES_FILE);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            sProperties = properties;
        }
        return sProperties;
    }
}
