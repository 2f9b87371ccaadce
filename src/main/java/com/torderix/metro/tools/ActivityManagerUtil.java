/*
 * Finds the name of the calling process. It first matches its own pid against the running app
 * processes. If that fails, it uses Application.getProcessName on API 28 and later, and otherwise
 * the package name.
 */
package com.torderix.metro.tools;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Process information from the ActivityManager.
 */
public class ActivityManagerUtil {

    /**
     * Created eagerly; it holds no state, so one shared instance serves every caller.
     */
    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();

    public static ActivityManagerUtil getInstance() {
        return INSTANCE;
    }

    private ActivityManagerUtil() {
    }

    /** The name of the process this code runs in; the package name in the app's main process. */
    public String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Either the service or its process list can be null; both cases skip straight to the
        // fallbacks.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Reached when the list is null or does not contain this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return context.getPackageName();
    }
}
