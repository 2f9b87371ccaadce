package com.torderix.msx.uiwidget;

import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;

import java.util.Map;

/**
 * Settings the widgets read from the app config.
 */
public class UiBizManager {

    private static final UiBizManager INSTANCE = new UiBizManager();

    private UiBizManager() {
    }

    public static UiBizManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when user avatars are stored on OSS rather than Qiniu, as the app config's
     * appInfo/ossAvatar says ("true"); relative avatar paths are then prefixed with the OSS host.
     */
    public boolean isOssAvatar() {
        Map<String, String> config = BwtAutoModuleRegister.getInstance().getConfig();
        return config != null
                && "true".equals(config.get(new BwtConfigPath().appPath("appInfo").appPath("ossAvatar").toString()));
    }
}
