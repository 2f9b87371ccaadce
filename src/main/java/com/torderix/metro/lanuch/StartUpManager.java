/*
 * Holds process-wide launch settings in static fields: intro image ids, the skip button image and
 * visibility, the launch view mode, required permissions, module info, the agreement-dialog flag
 * and home-screen shortcut actions. Callers set values through the setters or initSetting before
 * the intro screen starts, and IntroActivity reads them back while building its pages. Nothing
 * here is persisted, so every value returns to its default when the process restarts.
 * getPermissionList is the one method that asks the system anything: it returns which of a fixed
 * set of permissions the given activity still lacks.
 */
package com.torderix.metro.lanuch;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.torderix.metro.basebiz.api.entity.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

public class StartUpManager {
    private static boolean mNeedGoToIntro;
    private static boolean mSwitchIpAddress;
    /**
     * Empty by default; an empty array makes IntroActivity fall back to its four built-in guide
     * images instead of caller-supplied ones.
     */
    private static int[] mIntroImageResource = {};
    /**
     * Zero means unset; IntroActivity replaces the last page's skip image only when this is
     * greater than zero.
     */
    private static int mSkipImageResource;
    /**
     * True by default, so the top skip text shows. IntroActivity hides it when this is false, and
     * also whenever there are fewer than two pages.
     */
    private static boolean mShowTopSkip = true;
    private static ModuleInfo moduleInfo;
    private static int mLunchViewMode;
    //启动所需要的权限
    private static String[] permissionArray = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Starts empty, so the first getShotcutActions call fills in the three default actions.
     */
    private static List<String> mShotcutActions = new ArrayList<>();
    private static int mShotCutRideMode = 0;
    //是否需要显示隐私协议弹窗
    public static boolean NEED_SHOW_AGREEMENT_DIALOG = false;
    public static String URL_MYTRIP_SHOTCUT = "https://api.app.example/api_h5/v2/h5BaseBiz/#/travelList";
    private static boolean showShortCuts = true;

    public static ModuleInfo getModuleInfo() {
        return moduleInfo;
    }

    public static void setModuleInfo(ModuleInfo moduleInfo) {
        StartUpManager.moduleInfo = moduleInfo;
    }

    public static boolean isNeedShowAgreementDialog() {
        return NEED_SHOW_AGREEMENT_DIALOG;
    }

    public static void setNeedShowAgreementDialog(boolean needShowAgreementDialog) {
        NEED_SHOW_AGREEMENT_DIALOG = needShowAgreementDialog;
    }

    public static String getUrlMytripShotcut() {
        return URL_MYTRIP_SHOTCUT;
    }

    public static void setUrlMytripShotcut(String url) {
        StartUpManager.URL_MYTRIP_SHOTCUT = url;
    }

    /**
     * Sets the three intro-screen values in one call. It has to run before IntroActivity is
     * created, because the activity reads them only once, during onCreate.
     */
    public static void initSetting(int[] introImageResource, int skipImageResource, boolean showTopSkip) {
        mShowTopSkip = showTopSkip;
        mIntroImageResource = introImageResource;
        mSkipImageResource = skipImageResource;
    }

    /**
     * Values 0 and 1 meant for setLunchViewMode; the launch mode field defaults to 0, which
     * matches MODE_NORMAL.
     */
    public static class LUNCH_MODE {
        public static int MODE_NORMAL = 0;
        public static int MODE_FULL_SCREEN = 1;
    }

    public static boolean isShowTopSkip() {
        return mShowTopSkip;
    }

    public static void setmShowTopSkip(boolean mShowTopSkip) {
        StartUpManager.mShowTopSkip = mShowTopSkip;
    }

    public static int getLunchViewMode() {
        return mLunchViewMode;
    }

    public static void setLunchViewMode(int lunchViewMode) {
        StartUpManager.mLunchViewMode = lunchViewMode;
    }

    public static String[] getPermissionArray() {
        return permissionArray;
    }

    public static void setPermissionArray(String[] permissionArray) {
        StartUpManager.permissionArray = permissionArray;
    }

    public static int[] getIntroImageResource() {
        return mIntroImageResource;
    }

    public static void setIntroImageResource(int[] introImageResource) {
        mIntroImageResource = introImageResource;
    }

    public static int getSkipImageResource() {
        return mSkipImageResource;
    }

    public static void setSkipImageResource(int skipImageResource) {
        StartUpManager.mSkipImageResource = skipImageResource;
    }

    public static boolean isSwitchIpAddress() {
        return mSwitchIpAddress;
    }

    public static void setSwitchIpAddress(boolean switchIpAddress) {
        mSwitchIpAddress = switchIpAddress;
    }

    public static boolean isNeedGoToIntro() {
        return mNeedGoToIntro;
    }

    public static void setNeedGoToIntro(boolean needGoToIntro) {
        mNeedGoToIntro = needGoToIntro;
    }

    public static List<String> getShotcutActions() {
        // A null or empty list gets the three defaults in the order RIDECODE, WALLET, MINETRIP.
        // They are added into the stored list itself, so an empty list passed to setShotcutActions
        // is filled in place.
        if (mShotcutActions == null || mShotcutActions.isEmpty()) {
            if (mShotcutActions == null) {
                mShotcutActions = new ArrayList<>();
            }
            mShotcutActions.add(SHOTCUT_ACTION.RIDECODE);
            mShotcutActions.add(SHOTCUT_ACTION.WALLET);
            mShotcutActions.add(SHOTCUT_ACTION.MINETRIP);

        }
        // Hiding swaps the stored list for a fresh empty one, so any custom list is dropped. After
        // showOrHideShotCuts(true), the next call finds the list empty and returns the three
        // defaults again.
        if (!showShortCuts) {
            mShotcutActions = new ArrayList<>();
        }
        return mShotcutActions;
    }

    public static void setShotcutActions(List<String> mShotcutActions) {
        StartUpManager.mShotcutActions = mShotcutActions;
    }

    public static void showOrHideShotCuts(boolean isShow) {
        showShortCuts = isShow;
    }

    /**
     * Replaces the action list and the ride mode together; a null list is accepted because
     * getShotcutActions recreates it.
     */
    public static void setShotcutActions(List<String> mShotcutActions, int shotCutRideMode) {
        StartUpManager.mShotcutActions = mShotcutActions;
        StartUpManager.mShotCutRideMode = shotCutRideMode;
    }

    public static int getShotCutRideMode() {
        return mShotCutRideMode;
    }

    public static void setShotCutRideMode(int shotCutRideMode) {
        StartUpManager.mShotCutRideMode = shotCutRideMode;
    }

    public static class SHOTCUT_ACTION {
        public static String RIDECODE = "shotcut_ridecode";
        public static String WALLET = "shotcut_wallet";
        public static String MINETRIP = "shotcut_minetrip";
        public static String RIDECODE_FRAGMENT = "shotcut_ridecode_fragment";
    }

    /**
     * Checks eight permissions in a fixed order and returns only those not yet granted to the
     * activity, keeping that order; an empty result means all are granted. It does not consult
     * permissionArray. For example, with only location denied, the result is ACCESS_FINE_LOCATION
     * followed by ACCESS_COARSE_LOCATION.
     */
    public static List<String> getPermissionList(Activity activity) {
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_WIFI_STATE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.INTERNET);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CHANGE_WIFI_STATE);
        }
        return permissionList;
    }
}
