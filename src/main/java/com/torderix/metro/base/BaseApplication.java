/*
 * Sets up the app only in the main process, recognised by its process name matching the package
 * name. There it stores the static instance, registers the activity lifecycle helper and starts
 * module initialisation. In any other process getINSTANCE and getHelper return null.
 */
package com.torderix.metro.base;

import android.app.Application;

import com.torderix.metro.tools.ActivityManagerUtil;
import com.torderix.modulemanager.BwtAutoModuleRegister;

/**
 * 基础Application，仅在主进程中初始化
 */
public class BaseApplication extends Application {

    private static BaseApplication INSTANCE;
    private ActivityLifecycleHelper helper;

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = ActivityManagerUtil.getInstance().getCurrentProcessName(this);
        if(!processName.equals(getPackageName())){
            return;
        }
        INSTANCE = this;
        helper = new ActivityLifecycleHelper();
        registerActivityLifecycleCallbacks(helper);
        BwtAutoModuleRegister.getInstance().initModules(this);

    }

    public ActivityLifecycleHelper getHelper() {
        return helper;
    }

    public static BaseApplication getINSTANCE() {
        return INSTANCE;
    }
}
