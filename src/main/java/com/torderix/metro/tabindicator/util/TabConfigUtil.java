/*
 * Turns the bundled tab config asset into TabBean lists keyed by city id. readAsset loads the text
 * as UTF-8, Gson parses it as a list of TabConfig, and each tab's two icon names are resolved to
 * resource ids before a TabBean is built. A read or parse failure gives an empty map, not an
 * exception.
 */
package com.torderix.metro.tabindicator.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.torderix.metro.tabindicator.TabBean;
import com.torderix.metro.tabindicator.TabConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the local tab configuration from the asset bwt_tab_config.json: a JSON array of
 * {"cityId": ..., "tabs": [...]} entries. Icon names are looked up among the mipmaps, then the
 * drawables, of the app.
 */
public class TabConfigUtil {
    public static final String TAB_CONFIG_FILE = "bwt_tab_config.json";

    /**
     * @return the tabs per city id; empty when the asset is missing or unreadable
     */
    public static Map<Integer, List<TabBean>> readTabConfig(Context context) {
        Map<Integer, List<TabBean>> result = new HashMap<>();
        String json = readAsset(context, TAB_CONFIG_FILE);
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        List<TabConfig> configs;
        try {
            configs = new Gson().fromJson(json, new TypeToken<List<TabConfig>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        if (configs == null) {
            return result;
        }
        // Entries without a tabs list are skipped; a later entry with the same cityId replaces an
        // earlier one, since put overwrites.
        for (TabConfig config : configs) {
            if (config == null || config.getTabs() == null) {
                continue;
            }
            List<TabBean> beans = new ArrayList<>();
            for (TabConfig.TabData tabData : config.getTabs()) {
                // An id is 0 when the name is empty or matches no resource, and TabBean receives
                // that 0 as it is.
                int sel = getImageId(context, tabData.getIconSel());
                int unsel = getImageId(context, tabData.getIconUnsel());
                beans.add(new TabBean(context, tabData, sel, unsel));
            }
            // An entry with an empty tabs list still maps its city to an empty list.
            result.put(config.getCityId(), beans);
        }
        return result;
    }

    private static int getImageId(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        Resources resources = context.getResources();
        // getIdentifier searches by name at run time and returns 0 when nothing matches, so a name
        // like "tab_home" is tried as a mipmap first, then as a drawable.
        int id = resources.getIdentifier(name, "mipmap", context.getPackageName());
        if (id == 0) {
            id = resources.getIdentifier(name, "drawable", context.getPackageName());
        }
        return id;
    }

    private static String readAsset(Context context, String fileName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoded only after the whole stream is read, so UTF-8 characters split across two
            // 1024-byte reads stay intact.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // null, like an empty file, makes readTabConfig return an empty map.
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
