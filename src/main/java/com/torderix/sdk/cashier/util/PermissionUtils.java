/*
 * Requests runtime permissions through PermissionActivity, which works off the shared static
 * instance. On creation it runs the pre-request hook and may hand off to the rationale callback
 * and finish. Otherwise it asks the system for every entry in requestedPermissions. On the answer,
 * finishRequest sorts each requested permission into granted, denied and permanently denied, and
 * dispatchResult reports to PermissionCallback and ResultCallback. Callbacks are cleared after
 * use, so each request needs them set again. All lookups go through AnalyticsManager's context,
 * which the static initializer already uses at class load.
 */
package com.torderix.sdk.cashier.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.torderix.sdk.cashier.report.common.AnalyticsManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 权限申请工具类
 */
@SuppressWarnings("ALL")
public final class PermissionUtils {
    /**
     * Shared state read by PermissionActivity. When it is null, the activity logs an error and
     * closes without requesting anything.
     */
    private static PermissionUtils instance;
    private List<String> requestedPermissions;
    /**
     * classifyPermissions only appends to these three lists, so they must start empty for a
     * request. A permanently denied permission is also in deniedPermissions.
     */
    private List<String> grantedPermissions;
    private List<String> deniedPermissions;
    private List<String> permanentlyDeniedPermissions;
    private PermissionCallback permissionCallback;
    private ResultCallback resultCallback;
    private RationaleCallback rationaleCallback;
    private PreRequestCallback preRequestCallback;

    // 类加载时读取应用申请的权限
    static {
        // Runs once at class load and reads AnalyticsManager's context, so that context must be
        // available before this class is first touched.
        getAppPermissions();
    }

    public interface PreRequestCallback {
        void onBeforeRequest(final Activity activity);
    }

    public interface PermissionCallback {
        /**
         * 所有的权限已经通过
         */
        void onAllGranted();

        /**
         * 至少有一个权限被拒绝
         */
        void onSomeDenied();
    }

    public interface ResultCallback {

        /**
         * 所有的权限已经通过
         *
         * @param grantedPermissions 通过的权限
         */
        void onGranted(List<String> grantedPermissions);

        /**
         * 至少有一个权限被拒绝
         *
         * @param permanentlyDeniedPermissions 永久拒绝的权限
         * @param deniedPermissions            拒绝的权限
         */
        void onDenied(List<String> permanentlyDeniedPermissions, List<String> deniedPermissions);
    }

    /**
     * Called instead of the system prompt when any requested permission should show a rationale.
     * RationaleResult has no members, so only the signal is passed.
     */
    public interface RationaleCallback {
        /**
         * 权限已被拒绝
         *
         * @param result 执行结果
         */
        void onRationale(RationaleResult result);

        interface RationaleResult {
        }
    }

    /**
     * 应用所有权限
     *
     * @return 应用申请的权限
     */
    public static List<String> getAppPermissions() {
        return getPermissionsOf(AnalyticsManager.getContext().getPackageName());
    }

    /**
     * 获取应用权限
     *
     * @param packageName 包名
     * @return 应用权限
     */
    public static List<String> getPermissionsOf(String packageName) {
        final PackageManager pm = AnalyticsManager.getContext().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            // Arrays.asList gives a fixed-size list backed by the PackageInfo array. An unknown
            // package name gives an empty list.
            return Arrays.asList(requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * 判断权限是否授权
     *
     * @param permission 权限
     * @return true:已经授权
     */
    private static boolean isGranted(String permission) {
        // Below Android 6.0 (API 23), permissions are granted at install, so every permission
        // counts as granted there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(AnalyticsManager.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 需要时回调权限解释
     *
     * @return true:需要解释权限
     */
    private boolean showRationaleIfNeeded(Activity activity) {
        // Without a rationale callback, the request goes straight ahead. Otherwise the callback is
        // cleared whether or not it fired, so it is consulted once.
        if (rationaleCallback == null) return false;
        boolean needRationale = false;
        for (String permission : requestedPermissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                needRationale = true;
                break;
            }
        }
        if (needRationale) {
            classifyPermissions(activity);
            rationaleCallback.onRationale(new RationaleCallback.RationaleResult() {
            });
        }
        rationaleCallback = null;
        return needRationale;
    }

    /**
     * 分析权限是否已经获取
     */
    private void classifyPermissions(Activity activity) {
        for (String permission : requestedPermissions) {
            if (isGranted(permission)) {
                //已授权
                grantedPermissions.add(permission);
            } else {
                //未授权
                deniedPermissions.add(permission);
                // shouldShowRequestPermissionRationale is false both after "don't ask again" and
                // for a permission never asked before, so both count as permanently denied.
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    permanentlyDeniedPermissions.add(permission);
                }
            }
        }
    }

    /**
     * 分发权限
     */
    private void dispatchResult() {
        if (permissionCallback != null) {
            // Counts decide the branch. Nothing requested, or equal requested and granted sizes,
            // means all granted. E.g. 3 requested, 2 granted and 1 denied gives onSomeDenied and
            // onDenied.
            if (requestedPermissions.size() == 0 || requestedPermissions.size() == grantedPermissions.size()) {
                permissionCallback.onAllGranted();
            } else if (!deniedPermissions.isEmpty()) {
                permissionCallback.onSomeDenied();
            }
            permissionCallback = null;
        }
        if (resultCallback != null) {
            if (requestedPermissions.size() == 0 || requestedPermissions.size() == grantedPermissions.size()) {
                resultCallback.onGranted(grantedPermissions);
            } else if (!deniedPermissions.isEmpty()) {
                resultCallback.onDenied(permanentlyDeniedPermissions, deniedPermissions);
            }
            resultCallback = null;
        }
        rationaleCallback = null;
        preRequestCallback = null;
    }

    private void finishRequest(Activity activity) {
        classifyPermissions(activity);
        dispatchResult();
    }

    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The window takes no touch input itself. dispatchTouchEvent below finishes the
            // activity on any event that reaches it.
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
            if (instance == null) {
                super.onCreate(savedInstanceState);
                Log.e("PermissionUtils", "request permissions failed");
                finish();
                return;
            }
            if (instance.preRequestCallback != null) {
                instance.preRequestCallback.onBeforeRequest(this);
            }
            super.onCreate(savedInstanceState);
            // Once the rationale callback has fired, the activity closes without asking the
            // system.
            if (instance.showRationaleIfNeeded(this)) {
                finish();
                return;
            }
            final List<String> permissionList = instance.requestedPermissions;
            if (permissionList == null) {
                return;
            }
            final int size = permissionList.size();
            if (size <= 0) {
                finish();
                return;
            }
            requestPermissions(
                    permissionList.toArray(new String[size]),
                    1
            );
        }

        @Override
        public void onRequestPermissionsResult(
                int requestCode,
                String[] permissions,
                int[] grantResults
        ) {
            // Grant state is re-read for each permission by finishRequest instead of being taken
            // from grantResults.
            instance.finishRequest(this);
            finish();
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Any touch that reaches the activity closes it and consumes the event.
            finish();
            return true;
        }
    }
}
