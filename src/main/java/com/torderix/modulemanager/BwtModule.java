package com.torderix.modulemanager;

import android.content.Context;

import java.util.Map;

/**
 * A module that the deprecated BwtModuleManager creates from the "modules" list of bwtconfig.json
 * (class names, each with a no-argument constructor): it receives the flat config map, then
 * registers itself. Higher priority modules register first.
 */
@Deprecated
public abstract class BwtModule {
    protected Map<String, String> mConfigMap;

    public void setConfigMap(Map<String, String> configMap) {
        mConfigMap = configMap;
    }

    /**
     * Registration order: larger first. The default is 0.
     */
    public int getPriority() {
        return 0;
    }

    public abstract void registerModule(Context context);
}
