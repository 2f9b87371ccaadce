/*
 * Holds, per module type, a list of local module records sorted by VersionUtils.compareVersion,
 * plus the record most recently passed to addModule. initModules loads each type in two passes.
 * The first reads one record from the bundled assets directory named by the type. The second reads
 * one record per version subdirectory under the type's absolute disk directory, each parsed from
 * its package.json. Both passes feed the same list, deduplicated with equals.
 */
package com.torderix.dysdk.qrcode.dynamic.modules;

import android.content.res.AssetManager;

import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;
import com.torderix.dysdk.qrcode.dynamic.model.LocalModule;
import com.torderix.dysdk.qrcode.dynamic.util.VersionUtils;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModulesManagerStore {

    /**
     * Holds the latest record per type. After loading, this is the sorted list's last element when
     * a non-empty disk list was processed, otherwise the asset record.
     */
    private final Map<ModuleType, LocalModule> latestModules = new ConcurrentHashMap<>();
    /**
     * One sorted list per type, mixing asset and disk records.
     */
    private final Map<ModuleType, List<LocalModule>> moduleListMap = new ConcurrentHashMap<>();

    ModulesManagerStore() {
    }


    private static final void logStoreEvent(String msg) {
        QrCodeSdkUtil.logDebug("{ModulesManagerStore}  " + msg);
    }

    private static int compareModules(LocalModule m1, LocalModule m2) {
        return VersionUtils.compareVersion(m1.getVersion(), m2.getVersion());
    }

    private static int compareVersions(LocalModule v1, LocalModule v2) {
        return VersionUtils.compareVersion(v1.getVersion(), v2.getVersion());
    }

    private static LocalModule parseModuleConfig(ModuleType moduleType, String[] localVersions, String moduleBasePath, String assetDir) {
        // Only the null-ness of localVersions is checked; its entries are not read. Returns null
        // when either path is empty or when JsonUtil2 yields no object.
        if (null == localVersions || !ValidateUtil.areNotEmpty(new String[]{moduleBasePath, assetDir})) {
            return null;
        }

        if (!moduleBasePath.endsWith("/")) {
            moduleBasePath = moduleBasePath.concat("/");
        }
        String config;
        // Asset modules read package.json from assetDir through the asset reader; disk modules
        // read it from the version directory itself.
        boolean isAsset = VersionUtils.isAssetUrl(moduleBasePath);
        if (isAsset) {
            config = ValidateUtil.readAsset(ValidateUtil.join(assetDir, "/", "package.json"));
        } else {
            config = QrCodeSdkUtil.readFileText(ValidateUtil.join(moduleBasePath, "/", "package.json"));
        }
        LocalModule pkg = JsonUtil2.fromJson(config, LocalModule.class);
        if (ValidateUtil.isNotNull(pkg)) {
            // Path and type are set from the caller after parsing, so they override any values in
            // package.json.
            pkg.setPath(moduleBasePath);
            pkg.setModuleType(moduleType);
        }
        return pkg;
    }

    private static List<LocalModule> scanModuleDirs(ModuleType moduleType, String[] versions, String modulePath, String moduleName) {
        // Each non-empty entry that names a directory yields one parsed record, and plain files
        // are skipped. A directory whose config does not parse adds null, which addModules later
        // skips.
        if (null == versions || ValidateUtil.isEmpty(modulePath)) {
            return null;
        }
        if (!modulePath.endsWith("/")) {
            modulePath = modulePath.concat("/");
        }
        List<LocalModule> localPkgs = new ArrayList<>();
        for (int i = 0; i < versions.length; i++) {
            String versionStr = versions[i];
            if (!ValidateUtil.isNotEmpty(versionStr)) {
                continue;
            }
            File subDir = new File(QrCodeSdkUtil.joinUrl(modulePath, versionStr));

            if (ValidateUtil.isNotNull(subDir) && subDir.isDirectory()) {
                String[] localVersions = subDir.list();
                String path = subDir.getAbsolutePath();
                LocalModule pkg = parseModuleConfig(moduleType, localVersions, path, moduleName);
                localPkgs.add(pkg);
            }
        }
        return localPkgs;
    }

    private static LocalModule loadAssetModule(ModuleType moduleType) {
        String[] moduleDirs = null;
        try {
            // A listing failure is printed and treated as having no asset module.
            AssetManager assetManager = AppContextHolder.getContext().getApplicationContext().getAssets();
            String moduleAssetDir = moduleType.getDirName();
            moduleDirs = assetManager.list(moduleAssetDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // One record is produced for the whole assets directory, however many entries it lists.
        if (null != moduleDirs && moduleDirs.length != 0) {
            String assetModule = moduleType.getDirName();
            return parseModuleConfig(moduleType, moduleDirs, "file:///android_asset/".concat(assetModule), assetModule);
        }
        return null;
    }

    private static List<LocalModule> loadDiskModules(ModuleType moduleType) {
        // Returns null when the type has no disk path or its directory does not exist yet.
        String modulePath = moduleType.getAbsoluteDirPath();
        if (ValidateUtil.isEmpty(modulePath)) {
            return null;
        }
        File moduleDir = new File(modulePath);
        String[] moduleDirsOfVersion = null;
        if (moduleDir.exists() && moduleDir.isDirectory()) {
            moduleDirsOfVersion = moduleDir.list();
            return scanModuleDirs(moduleType, moduleDirsOfVersion, modulePath, moduleType.getDirName());
        }
        return null;
    }

    private void loadModulesOfType(ModuleType moduleType) {
        if (ValidateUtil.isNull(moduleType)) return;
        // The asset record goes in first, so the disk pass can replace it as the latest record.
        LocalModule assetModule = loadAssetModule(moduleType);
        //asset
        addModule(moduleType, assetModule);

        List<LocalModule> diskModules = loadDiskModules(moduleType);
        //disk
        addModules(moduleType, diskModules);
    }

    /**
     * Returns the stored list itself, not a copy, so later additions show up in it.
     */
    synchronized List<LocalModule> getModuleList(ModuleType moduleType) {
        return this.moduleListMap.get(moduleType);
    }

    synchronized void addModule(ModuleType moduleType, LocalModule module) {
        // A new record re-sorts the whole list. A duplicate by equals is not added again but still
        // becomes the type's latest record.
        if (!ValidateUtil.areNotNull(moduleType, module)) {
            return;
        }
        List<LocalModule> moduleList = this.moduleListMap.get(moduleType);
        if (ValidateUtil.isNull(moduleList)) {
            moduleList = new ArrayList<>();
            this.moduleListMap.put(moduleType, moduleList);
        }
        //Contains use equals
        if (!moduleList.contains(module)) {
            moduleList.add(module);
            Collections.sort(moduleList, (o1, o2) -> {
                return compareModules(o1, o2);
            });
        }
        this.latestModules.put(moduleType, module);
    }

    synchronized void addModules(ModuleType moduleType, List<LocalModule> modules) {
        // Null and duplicate entries are skipped, and the list is sorted once. Its last element is
        // then passed to addModule, which finds it already present and only records it as latest.
        // That nested call re-enters this object's monitor.
        if (ValidateUtil.isNotEmpty(modules)) {
            List<LocalModule> moduleList = this.moduleListMap.get(moduleType);
            if (ValidateUtil.isNull(moduleList)) {
                moduleList = new ArrayList<>();
                this.moduleListMap.put(moduleType, moduleList);
            }
            LocalModule module;
            for (int i = 0; i < modules.size(); i++) {
                module = modules.get(i);
                if (!ValidateUtil.isNotNull(module)) {
                    continue;
                }
                //Contains use equals
                if (!moduleList.contains(module)) {
                    moduleList.add(module);
                }
            }
            Collections.sort(moduleList, (o1, o2) -> {
                return compareVersions(o1, o2);
            });
            if (!moduleList.isEmpty()) {
                module = moduleList.get(moduleList.size() - 1);
                addModule(moduleType, module);
            }
        }
    }

    synchronized void initModules(ModuleType... moduleTypes) {
        // Types load in argument order, and the map is logged as JSON once all are done. Calling
        // this again adds only records not already present.
        if (null == moduleTypes || moduleTypes.length == 0) {
            return;
        }
        for (ModuleType moduleType : moduleTypes) {
            this.loadModulesOfType(moduleType);
        }
        logStoreEvent("[init]  moduleListMap: " + JsonUtil2.toJson(moduleListMap));
    }
}
