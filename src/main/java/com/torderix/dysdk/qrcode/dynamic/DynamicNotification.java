/*
 * Static entry points that drive the dynamic module update cycle. init stores the context in
 * BundleManager, has VersionManager load its state, calls LoaderManager.load with no target, then
 * starts an update check through ModulesManager. updateNewVersion and notifyIdle share one rule:
 * the version from getFallback is loaded only when it is strictly newer than getSelected.
 * updateNewVersion also needs QrCoreExecutor to have nothing pending, so a newer version that
 * arrives while requests run waits for notifyIdle.
 */
package com.torderix.dysdk.qrcode.dynamic;

import android.content.Context;

import com.torderix.dysdk.qrcode.dynamic.bundle.BundleManager;
import com.torderix.dysdk.qrcode.dynamic.core.QrCoreExecutor;
import com.torderix.dysdk.qrcode.dynamic.loader.LoaderManager;
import com.torderix.dysdk.qrcode.dynamic.manager.VersionManager;
import com.torderix.dysdk.qrcode.dynamic.modules.ModulesManager;
import com.torderix.dysdk.qrcode.dynamic.model.Module;
import com.torderix.dysdk.qrcode.dynamic.util.VersionUtils;
import com.torderix.dysdk.qrcode.dynamic.version.Version;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;

public class DynamicNotification {

    /**
     * Only starts the ModulesManager update check; init calls it as its last step.
     */
    public static void shutdown() {
        ModulesManager.getInstance().checkUpdate();
    }

    public static void init(Context ctx) {
        // Runs first, so any later BundleManager.getInstance call does not throw
        // IllegalStateException.
        BundleManager.init(ctx);
        VersionManager.getInstance().load();
        LoaderManager.getInstance().load(null);

        shutdown();
    }

    public static void clear() {
    }

    /**
     * The JS core has answered its last pending request: a newer core version that arrived while
     * requests were running is loaded now.
     */
    public static void notifyIdle() {
        VersionManager versionManager = VersionManager.getInstance();
        Version current = versionManager.getSelected();
        Version target = versionManager.getFallback();
        if (ValidateUtil.isValidPair(current, target)
                && VersionUtils.compareVersion(target.getVersion(), current.getVersion()) > 0) {
            QrCodeSdkUtil.logDebug("DynamicNotification - notifyIdle.... load " + target.getVersion());
            LoaderManager.getInstance().load(target);
        }
    }

    public static void updateNewVersion(Module remoteModule) {
        QrCodeSdkUtil.logDebug("DynamicNotification - updateNewVersionPojo....  " + remoteModule);

        VersionManager versionManager = VersionManager.getInstance();
        versionManager.addModule(remoteModule);

        // Read only after addModule, so the comparison sees the registry with the remote module
        // added.
        Version current = versionManager.getSelected();
        Version target = versionManager.getFallback();
        if (ValidateUtil.isValidPair(current, target)
                && VersionUtils.compareVersion(target.getVersion(), current.getVersion()) > 0
                && QrCoreExecutor.getInstance().hasNoPending()) {
            LoaderManager.getInstance().load(target);
            QrCodeSdkUtil.logDebug("DynamicNotification - updateNewVersionPojo.... \u66f4\u65b0......");
        } else {
            QrCodeSdkUtil.logDebug("DynamicNotification - updateNewVersionPojo.... \u4e0d\u6ee1\u8db3\u66f4\u65b0\u6761\u4ef6......");
        }
    }
}
