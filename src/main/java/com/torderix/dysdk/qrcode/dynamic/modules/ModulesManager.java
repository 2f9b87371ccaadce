/*
 * Runs update cycles for dynamically delivered modules. checkUpdate takes updateLock and starts a
 * thread that sends the local core, H5 and GENCODE versions to DynamicApi. A successful reply with
 * modules becomes pendingModules. Each of those is downloaded on a pool thread, MD5-checked,
 * unzipped into a per-version directory and, for CORE, announced through DynamicNotification. The
 * download, install and activation paths end in removePendingModule, which drops the module and
 * releases updateLock once nothing is pending. The lock therefore spans the whole check, download
 * and install cycle.
 */
package com.torderix.dysdk.qrcode.dynamic.modules;

import com.torderix.dysdk.qrcode.dynamic.DynamicNotification;
import com.torderix.dysdk.qrcode.dynamic.api.DynamicApi;
import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;
import com.torderix.dysdk.qrcode.dynamic.manager.VersionManager;
import com.torderix.dysdk.qrcode.dynamic.download.FileDownloader;
import com.torderix.dysdk.qrcode.dynamic.model.LocalModule;
import com.torderix.dysdk.qrcode.dynamic.model.Module;
import com.torderix.dysdk.qrcode.dynamic.response.ModuleListResponse;
import com.torderix.dysdk.qrcode.dynamic.monitor.MonitorEmitter;
import com.torderix.dysdk.qrcode.log.AsyncRunner;
import com.torderix.dysdk.qrcode.log.FileUtil2;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.Pairs.Pair;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.ZipUtil;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class ModulesManager {

    /**
     * Runs one downloadModule task per pending module, at most 30 at a time.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(30);

    private ModulesManagerStore store = new ModulesManagerStore();

    /**
     * Assigned from the check response and shrunk by removePendingModule. Once it is null or empty
     * while a cycle runs, the update lock is released.
     */
    private List<Module> pendingModules;

    private Map<String, Module> runningModules = new ConcurrentHashMap<>();

    /**
     * Held from checkUpdate until no module is pending, so isLocked means a cycle is in progress.
     */
    private final ReentrantLock updateLock = new ReentrantLock();

    /**
     * Loads GENCODE and H5 records from assets and disk once, when the singleton is created. CORE
     * is not kept in the store; its version comes from VersionManager.
     */
    private ModulesManager() {
        store.initModules(ModuleType.GENCODE, ModuleType.H5);
    }

    /**
     * 获取单例引用
     */
    public static final ModulesManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initialises this holder, and so the instance, once and only on the first getInstance
     * call.
     */
    private static final class SingletonHolder {
        private static final ModulesManager instance = new ModulesManager();
    }

    /**
     * Returns the store's sorted list for the type, or null if nothing was loaded for it, which
     * includes CORE.
     */
    public List<LocalModule> getModules(ModuleType moduleType) {
        return store.getModuleList(moduleType);
    }

    /**
     * A call made while a cycle is running returns at once, so overlapping checks are dropped, not
     * queued. The lock is taken on the caller's thread, and the network request then runs on a new
     * thread.
     */
    public void checkUpdate() {
        if (updateLock.isLocked()) {
            QrCodeSdkUtil.logDebug("ModulesManager doCheckUpdate not finish....  ");
            return;
        }
        updateLock.lock();
        QrCodeSdkUtil.logDebug("ModulesManager doCheckUpdate  perform...  ");
        QrCodeSdkUtil.logDebug("-----mLock.lock()------threadId----> " + Thread.currentThread().getId());
        new Thread(() -> startUpdateCheck()).start();
    }

    /**
     * 校验模块文件完整性
     */
    private static Pair<Boolean, String> verifyModuleFile(Module module) {
        // Checks run in order: module present, zip path known, file exists, MD5 equal to the
        // module's hash. The first failure returns false with its message; success returns (true,
        // "").
        if (ValidateUtil.isNull(module)) {
            return Pair.create(false, "Pojo in null");
        }
        String filePath = ModuleType.getZipFilePath(module);
        if (ValidateUtil.isEmpty(filePath)) {
            return Pair.create(false, "local fileString  null");
        }
        File file = new File(filePath);
        if (ValidateUtil.isNull(file) || !file.exists()) {
            return Pair.create(false, "file is not exists!");
        }
        String fileMD5 = FileUtil2.getFileMD5(file);
        if (!ValidateUtil.isEqual(module.getHash(), fileMD5)) {
            return Pair.create(false, "md5 check fail!");
        }
        return Pair.create(true, "");
    }

    /**
     * 下载模块
     */
    private void downloadModule(Module module, ModuleType moduleType) {
        try {
            // The version becomes a directory name under the module directory, so a version that
            // resolves outside it is rejected before anything is fetched.
            if (!isVersionDirInside(moduleType.getAbsoluteDirPath(), module.getVersion())) {
                throw new IllegalArgumentException("invalid module version: " + module.getVersion());
            }
            // The download blocks this pool thread, and install runs only if it returns without
            // throwing.
            FileDownloader.download(module.getZipUrl(), module.getVersion(), moduleType.getAbsoluteDirPath());
            MonitorEmitter.send("downloadSuccess", "info", module.getModuleId(), "下载成功!");
            installModule(module);
        } catch (Exception e) {
            e.printStackTrace();
            QrCodeSdkUtil.logDebug("downLoadModules fail!!!!!!! ");
            MonitorEmitter.send("downloadFail", "info", module.getModuleId(), "下载失败!" + e.getMessage());
            removePendingModule(module);
        }
    }

    /**
     * 版本目录必须位于模块目录之内
     */
    private static boolean isVersionDirInside(String baseDir, String version) {
        // Both paths are canonicalised so that ".." is resolved before comparing. The appended
        // separator requires a true child: for base /data/m, "1.0" gives /data/m/1.0 and passes,
        // "." gives /data/m and fails, and "../m2" gives /data/m2 and fails.
        if (ValidateUtil.isEmpty(version)) {
            return false;
        }
        try {
            File base = new File(baseDir == null ? "" : baseDir).getCanonicalFile();
            File target = new File(base, version).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void handleCheckResult(ModuleListResponse checkUpdateResult) {
        //接口调用成功 and 有更新
        if (checkUpdateResult.isSuccess()) {
            List<Module> modules = checkUpdateResult.getModules();
            if (ValidateUtil.isNotEmpty(modules)) {
                pendingModules = modules;
                downloadPendingModules();
                return;
            }
        }
        QrCodeSdkUtil.logDebug("-----mLock.unlock()------threadId----> isSuccessfull  " + Thread.currentThread().getId());

        // With nothing to download, null is passed only to reach the lock-release branch and end
        // the cycle.
        removePendingModule(null);
        QrCodeSdkUtil.logDebug(checkUpdateResult.toString());
    }

    private void handleCheckError(VolleyError error) {
        QrCodeSdkUtil.logDebug(">>>>>>>>>>> doCheckUpdate error " + error.toString());
        QrCodeSdkUtil.logDebug("-----mLock.unlock()------threadId----> error   " + Thread.currentThread().getId());

        QrCodeSdkUtil.logDebug(">>>>>>>>>>>  " + updateLock.isLocked());
        // A request error ends the cycle the same way as an empty result.
        removePendingModule(null);
    }

    /**
     * 启用新的模块
     */
    private static void installModule(Module module) {
        // The steps are verify, resolve the type, unzip into the module directory under the
        // version name, then activate. activateModule removes the module itself, hence the return.
        // Each of the three failure branches falls through to the removal at the end.
        Pair<Boolean, String> verifyPair = verifyModuleFile(module);
        if (!verifyPair.first) {
            QrCodeSdkUtil.logDebug("-----moduleFileCheckAndUnzip fail.-->  msg:   "
                    + verifyPair.second + "  " + Thread.currentThread().getId());
            MonitorEmitter.send("fileCheckFail", "info", module.getModuleId(), "校验MD5值失败! msg:" + verifyPair.second);
        } else {
            ModuleType moduleType = ModuleType.getModuleType(module);
            if (ValidateUtil.isNull(moduleType)) {
                MonitorEmitter.send("fileCheckFail", "info", module.getModuleId(), "不支持的ModuleType!" + JsonUtil2.toJson(module));
            } else {
                //解压
                if (ZipUtil.unzip(ModuleType.getZipFilePath(module), QrCodeSdkUtil.joinUrl(moduleType.getAbsoluteDirPath(), module.getVersion()))) {
                    activateModule(module);
                    return;
                } else {
                    //解压失败
                    MonitorEmitter.send("fileCheckFail", "info", module.getModuleId(), "解压失败!" + JsonUtil2.toJson(module));
                }
            }
        }
        ModulesManager.getInstance().removePendingModule(module);
    }

    /**
     * 收集本地模块描述存储
     */
    private Map<ModuleType, List<Module>> collectLocalModules() {
        // CORE gets a one-element list built from VersionManager's selected version; that element
        // is null if nothing is selected, and toJson skips null entries. H5 and GENCODE appear
        // only when the store returns modules for them.
        Map<ModuleType, List<Module>> map = new HashMap<>();
        List<Module> coreModules = new ArrayList<>();
        coreModules.add(ModuleConverter.fromCoreModule(VersionManager.getInstance().getSelected()));
        if (ValidateUtil.isNotEmpty(coreModules)) {
            map.put(ModuleType.CORE, coreModules);
        }
        List<Module> h5Modules = ModuleConverter.toModuleInfos(store.getModuleList(ModuleType.H5));
        if (ValidateUtil.isNotEmpty(h5Modules)) {
            map.put(ModuleType.H5, h5Modules);
        }
        List<Module> gencodeModules = ModuleConverter.toModuleInfos(store.getModuleList(ModuleType.GENCODE));
        if (ValidateUtil.isNotEmpty(gencodeModules)) {
            map.put(ModuleType.GENCODE, gencodeModules);
        }
        return map;
    }

    /**
     * 模块激活
     */
    private static void activateModule(Module module) {
        ModuleType moduleType = ModuleType.getModuleType(module);
        // Only CORE triggers a notification; other types need nothing beyond being unzipped.
        switch (moduleType) {
            case CORE:
                DynamicNotification.updateNewVersion(module);
                break;
            default:
                break;
        }
        ModulesManager.getInstance().removePendingModule(module);
    }

    private void requestUpdateCheck() {
        // The platform and SDK version strings are fixed, and the local versions are collected
        // fresh for each request.
        DynamicApi.checkUpdate(
                "Android",
                "2.0.0",
                collectLocalModules(),
                checkUpdateResult -> handleCheckResult(checkUpdateResult),
                error -> handleCheckError(error));
    }

    private synchronized void removePendingModule(Module completedModule) {
        // Removal uses equals; null, or a module not in the list, leaves it unchanged.
        if (ValidateUtil.isNotEmpty(pendingModules) && pendingModules.contains(completedModule)) {
            pendingModules.remove(completedModule);
        }
        // 没有待处理的模块时释放更新锁
        if (!ValidateUtil.isNotEmpty(pendingModules) && updateLock.isLocked()) {
            // The unlock is scheduled through AsyncRunner rather than done inline on this thread.
            AsyncRunner.run(() -> {
                releaseUpdateLock();
            });
            QrCodeSdkUtil.logDebug("-----mLock.unlock()------threadId--free-->    " + Thread.currentThread().getId());
        }
    }

    private void validatePending() {
        ValidateUtil.isNotEmpty(pendingModules);
    }

    private synchronized void downloadPendingModules() {
        // This runs under this object's monitor, as does removePendingModule, so removals from
        // pool threads wait until queueing ends. A module of unknown type is removed in place, and
        // i is decremented so the element that shifts into its slot is not skipped.
        if (ValidateUtil.isNotEmpty(pendingModules)) {
            validatePending();
            for (int i = 0; i < pendingModules.size(); i++) {
                Module module = pendingModules.get(i);
                if (!ValidateUtil.isNotNull(module)) continue;
                ModuleType moduleType = ModuleType.getModuleType(module);
                if (ValidateUtil.isNull(moduleType)) {
                    removePendingModule(module);
                    i--;
                    continue;
                }
                runningModules.put(module.getZipUrl(), module);
                // Each iteration captures its own module and moduleType in a separate task.
                executor.execute(() -> {
                    downloadModule(module, moduleType);
                });
            }
        }
    }

    private void releaseUpdateLock() {
        updateLock.unlock();
        QrCodeSdkUtil.logDebug("-----mLock.unlock()------threadId--inner-->    " + Thread.currentThread().getId());

    }

    private void startUpdateCheck() {
        requestUpdateCheck();
    }
}
