package com.torderix.metro.bwtadui.utils;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the ad space configuration from assets: a JSON object whose keys are page (activity)
 * class names and whose values are the popup ad space ids of those pages.
 */
public class CheckFileUtil {

    /**
     * @return the entries of the file, or an empty map when it is missing or not a JSON object
     */
    public static Map<String, String> getRouterMap(Context context, String fileName) {
        Map<String, String> map = new HashMap<>();
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
