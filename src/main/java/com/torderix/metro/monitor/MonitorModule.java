/*
 * Reads Sentry settings from the app-wide config held by BwtAutoModuleRegister and passes them to
 * MonitorManager.initMonitor, along with the registry's debug flag.
 */
package com.torderix.metro.monitor;

import android.content.Context;

import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 监控模块入口
 */
public class MonitorModule {
    public void init(Context context) {
        Map<String, String> config = BwtAutoModuleRegister.getInstance().getConfig();

        // Keys are built as appInfo, then the release-or-debug segment, then the field name, so
        // each build type has its own DSN and domains.
        BwtConfigPath dsnConfigPath = new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("sentryDsn");
        String dsn = config.get(dsnConfigPath.toString());

        String environment;
        BwtConfigPath mxsUrlConfigPath = new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("apiDomain");
        String mxsUrl = config.get(mxsUrlConfigPath.toString());
        BwtConfigPath extendApiDomainPath = new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("extendApiDomain");
        String extendApiDomain = config.get(extendApiDomainPath.toString());
        // With apiDomain a and extendApiDomain b this yields "mxsUrl:a, baseUrl:b"; the same text
        // becomes both the Sentry environment and the serviceUrl tag.
        environment = String.format("mxsUrl:%1$s, baseUrl:%2$s", mxsUrl, extendApiDomain);

        // Unlike the other keys, bundleId has no release-or-debug segment, so both build types
        // share one value.
        BwtConfigPath bundleIdConfigPath = new BwtConfigPath().appPath("appInfo").appPath("bundleId");
        String bundleId = config.get(bundleIdConfigPath.toString());

        Map<String, String> monitorConfig = new HashMap<>();
        monitorConfig.put("sentryDsn", dsn);
        monitorConfig.put("environment", environment);
        monitorConfig.put("bundleId", bundleId);
        MonitorManager.getDefaultInstance().initMonitor(context, BwtAutoModuleRegister.debug, monitorConfig);
    }
}
