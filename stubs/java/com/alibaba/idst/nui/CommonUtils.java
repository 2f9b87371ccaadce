/*
 * Stand-in for the Alibaba NUI speech SDK, which is not served: its workspace on the device. The
 * stand-in has no model files, so copying them is making the workspace folder.
 */
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "asr_my").getAbsolutePath();
    }

    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
