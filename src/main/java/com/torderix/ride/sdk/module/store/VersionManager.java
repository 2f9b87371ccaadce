package com.torderix.ride.sdk.module.store;

import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;
import com.torderix.dysdk.qrcode.dynamic.model.LocalModule;
import com.torderix.dysdk.qrcode.dynamic.modules.ModulesManager;
import com.torderix.ride.sdk.module.store.entity.VersionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The local versions of the hot-updated modules (shipped in assets or downloaded), as kept by the
 * SDKs' ModulesManager.
 */
public class VersionManager {

    private VersionManager() {
    }

    public static VersionManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * A new list of the versions of moduleType, lowest first; empty when there are none.
     */
    public List<VersionInfo> getVersions(ModuleType moduleType) {
        List<VersionInfo> versions = new ArrayList<>();
        List<LocalModule> modules = ModulesManager.getInstance().getModules(moduleType);
        if (modules != null) {
            for (LocalModule module : modules) {
                if (module != null) {
                    versions.add(new VersionInfo(module));
                }
            }
        }
        return versions;
    }

    private static final class Holder {
        private static final VersionManager INSTANCE = new VersionManager();
    }
}
