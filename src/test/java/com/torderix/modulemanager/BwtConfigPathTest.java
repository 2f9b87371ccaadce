package com.torderix.modulemanager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** bwtconfig.json as the app's start flattens it: each value under the path of its names. */
@RunWith(RobolectricTestRunner.class)
public class BwtConfigPathTest {

    @Test
    public void eachValueIsKeyedByItsOwnPath() {
        Map<String, String> config = BwtAutoModuleRegister.getInstance().getConfig();
        BwtConfigPath release = new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug());
        assertEquals("http://127.0.0.1:18480/", config.get(BwtConfigPath.of(release, "apiDomain").toString()));
        // siblings after a nested object keep their own path (of() leaves the parent as it was)
        assertEquals("metro-gateway", config.get(BwtConfigPath.of(release, "extendAppId").toString()));
        assertEquals("appInfo/release", release.toString());
        assertEquals("msx/", config.get("appInfo/apiServerModulePath"));
        assertEquals("true", config.get(new BwtConfigPath().appPath("log").appPath("printLog").toString()));
        assertEquals("乘车码", config.get(new BwtConfigPath().appPath("ridecode").appPath("sdkCardName").toString()));
    }
}
