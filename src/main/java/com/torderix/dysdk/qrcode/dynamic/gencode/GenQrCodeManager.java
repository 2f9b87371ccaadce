/*
 * Loads script sources for the GENCODE module type into a map keyed by file name and hands them
 * out by key. On first use the singleton picks the highest-versioned local GENCODE module from
 * ModulesManager and refreshes from it. A refresh picks a path builder based on whether the module
 * path is an asset URL, then lists the module type's directory. It decrypts each listed file,
 * stores the content that passes isValidSource, and updateState then records the version and
 * whether any source exists. getSrc, refresh and loadLatest are synchronized on the instance.
 */
package com.torderix.dysdk.qrcode.dynamic.gencode;

import com.torderix.dysdk.qrcode.dynamic.util.VersionUtils;
import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;
import com.torderix.dysdk.qrcode.dynamic.model.LocalModule;
import com.torderix.dysdk.qrcode.dynamic.modules.ModulesManager;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Function32;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenQrCodeManager {

    /**
     * True when sources held at least one entry at the last updateState call.
     */
    private boolean isSetuped;

    /**
     * Keys are the file name up to its first dot. Entries from earlier refreshes are kept, and a
     * later file with the same key overwrites the earlier one.
     */
    private Map<String/*criterionTypeAndVersion*/, String/*load js,generate qrcode*/> sources = new HashMap<>();

    private String version;

    private GenQrCodeManager() {
        // The first getInstance call therefore scans and caches the latest module before
        // returning.
        loadLatest();
    }

    private static int compareVersion(LocalModule v1, LocalModule v2) {
        return VersionUtils.compareVersion(v1.getVersion(), v2.getVersion());
    }

    public static final GenQrCodeManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Passes the given prefix, "/" and the file name to ValidateUtil.join; scanAndCache supplies
     * the type's directory name as the prefix.
     */
    private static String joinPath(ModuleType type, String demillter, String dirName) {
        String path = ValidateUtil.join(demillter, "/", dirName);
        return ValidateUtil.join(path);
    }

    private void scanAndCache(LocalModule module, Function32<ModuleType/*类型*/, String/*前缀*/, String/*路径*/, String/*实际路径*/> pathBuilder) {
        ModuleType type = module.getModuleType();
        String assetPathAfterUnzip = type.getDirName();
        // The listing uses the application context and the type's directory name only, not the
        // module's own path.
        String[] scanResult = ValidateUtil.listFiles(AppContextHolder.getInstance().getApplicationContext(), assetPathAfterUnzip);

        for (String tem : scanResult) {
            if (ValidateUtil.isEmpty(tem) || !tem.endsWith("")) {
                continue;
            } else {
                QrCodeSdkUtil.logDebug(tem);
                // For example, "rule.v1.js" is cached under the key "rule".
                String fileName = tem.split("\\.")[0];
                String fileHashPath = pathBuilder.apply(type, type.getDirName(), tem);
                String originSrc = QrCodeSdkUtil.decryptWithFixedKey(fileHashPath);
                if (ValidateUtil.isNotEmpty(fileName, originSrc)) {
                    if (isValidSource(originSrc)) sources.put(fileName, originSrc);
                }
            }
        }
    }

    /**
     * Builds the path from the type's own directory name, "/" and the file name, so for directory
     * "gencode" and file "a.js" the parts joined are "gencode", "/", "a.js".
     */
    private static String buildTypePath(ModuleType type, String demillter, String dirName) {
        String path = ValidateUtil.join(type.getDirName(), "/", dirName);
        return ValidateUtil.join(path);
    }

    private boolean isValidSource(String originSrc) {
        if (ValidateUtil.isEmpty(originSrc)) {
            return false;
        } else {
            return originSrc.indexOf("") > 0 && originSrc.indexOf("createCode(") > 0;
        }
    }

    private static final void log(String contnet) {
        QrCodeSdkUtil.logDebug("{GenQrCodeJsManage}  " + contnet);
    }

    private final Function32<ModuleType/*模块类型*/, String/*前缀*/, String/*路径*/, String/*实际路径*/> typePathBuilder = (type, demillter, dirName) -> {
        return buildTypePath(type, demillter, dirName);
    };

    private final Function32<ModuleType/*模块类型*/, String/*前缀*/, String/*路径*/, String/*实际路径*/> basePathBuilder = (type, demillter, dirName) -> {
        return joinPath(type, demillter, dirName);
    };

    /**
     * Returns null for an empty key, for a key with no cached entry, and for cached content that
     * isValidSource rejects; only a returned source is logged in full.
     */
    public synchronized String getSrc(String criterionTypeAndVersion/*类型播报类型+版本二维码规则 x.y.z*/) {
        log(String.format("getGenQrcodeSrc: [criterionTypeAndVersion : %s]", criterionTypeAndVersion));

        String content = null;
        if (ValidateUtil.isEmpty(criterionTypeAndVersion)) {
            return content;
        }
        content = sources.get(criterionTypeAndVersion);
        if (!isValidSource(content)) {
            return null;
        }

        log(String.format("getGenQrcodeSrc: [content : %s]", content));
        return content;
    }


    /**
     * An invalid module is ignored without touching the state. Otherwise refresh adds to the cache
     * and then refreshes the version and the setup flag.
     */
    public synchronized void refresh(LocalModule module) {
        if (!ValidateUtil.isValid(module)) {
            return;
        }
        String path = module.getPath();
        if (VersionUtils.isAssetUrl(path)) {
            scanAndCache(module, typePathBuilder);
        } else {
            scanAndCache(module, basePathBuilder);
        }

        updateState(module);
    }

    /**
     * Sorts the returned list in place in ascending version order, so the last element is the
     * highest version; an empty list leaves the cache and state unchanged.
     */
    public synchronized void loadLatest() {
        List<LocalModule> localModuleList = ModulesManager.getInstance().getModules(ModuleType.GENCODE);
        if (ValidateUtil.isNotEmpty(localModuleList)) {
            Collections.sort(localModuleList, (m1, m2) -> compareVersion(m1, m2));
            LocalModule module = localModuleList.get(localModuleList.size() - 1);
            refresh(module);
        }
    }


    /**
     * Not synchronized itself; refresh calls it while holding the instance lock. The version is
     * taken from the module even when no source was cached.
     */
    public void updateState(LocalModule localQrCodeJs) {
        isSetuped = !sources.isEmpty();
        version = localQrCodeJs.getVersion();
        log(String.format("updateState:[currentVersion:%s, isSetuped:%s ]", version, isSetuped));

        if (isSetuped) {
            log(String.format("当前使用版本是:[type:%s, currentVersion:%s ]", ModuleType.GENCODE.getName(), version));
        }
    }

    /**
     * Holder class: the instance is created when getInstance first touches it, relying on class
     * initialization for one-time construction.
     */
    private static final class InstanceHolder {
        private static final GenQrCodeManager instance = new GenQrCodeManager();
    }
}
