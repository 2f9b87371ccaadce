package com.torderix.metro.tools;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: checks them, and requests the missing ones through a headless fragment
 * added to the activity, so that no page has to forward onRequestPermissionsResult.
 */
public class BwtPermissionUtil {

    private static final String FRAGMENT_TAG = "BwtPermissionUtil";
    /** A denial that comes back faster than this came without the system dialog being shown. */
    private static final long NO_DIALOG_MILLIS = 500;

    public interface IPermissionCallback {
        /** The permissions granted by this request (all of them when nothing was missing). */
        void onGranted(List<String> permissions);

        void onDenied(List<String> permissions);
    }

    public interface IPermissionWithStatusCallback extends IPermissionCallback {
        /** Denied for good ("don't ask again"): only the settings page can grant them now. */
        void onAlwaysDenied(List<String> permissions);
    }

    /**
     * Whether every one of the permissions is granted.
     */
    public static boolean checkPermission(Context context, String... permissions) {
        if (context == null) return false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions not yet granted. Both callbacks may be called, each with its part;
     * when nothing is missing, onGranted gets them all at once.
     */
    public static void requestPermission(Context context, IPermissionCallback callback, String... permissions) {
        request(context, callback, System.currentTimeMillis(), permissions);
    }

    /**
     * As requestPermission; requestTime (when the user asked, System.currentTimeMillis()) lets a
     * denial that came back without the system dialog count as permanent.
     */
    public static void requestPermission(Context context, IPermissionWithStatusCallback callback, long requestTime, String... permissions) {
        request(context, callback, requestTime, permissions);
    }

    private static void request(Context context, IPermissionCallback callback, long requestTime, String... permissions) {
        if (callback == null || permissions == null || permissions.length == 0) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(Arrays.asList(permissions)));
            return;
        }
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ((Activity) context).isFinishing()) {
            // No page to ask from: what is missing stays denied.
            callback.onDenied(missing);
            return;
        }
        FragmentManager fm = ((Activity) context).getFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.setRequest(missing.toArray(new String[0]), callback, requestTime);
        fm.beginTransaction().add(fragment, FRAGMENT_TAG + requestTime).commitAllowingStateLoss();
    }

    /**
     * Headless fragment that makes one request and removes itself when the answer comes.
     */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5a5;

        private String[] mPermissions;
        private IPermissionCallback mCallback;
        private long mRequestTime;

        public PermissionFragment() {
        }

        void setRequest(String[] permissions, IPermissionCallback callback, long requestTime) {
            mPermissions = permissions;
            mCallback = callback;
            mRequestTime = requestTime;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (mPermissions == null) {
                // Recreated by the system without a request: nothing to do.
                remove();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mCallback == null) {
                return;
            }
            boolean noDialog = System.currentTimeMillis() - mRequestTime < NO_DIALOG_MILLIS;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> alwaysDenied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else if (mCallback instanceof IPermissionWithStatusCallback
                        && (noDialog || !shouldShowRequestPermissionRationale(permissions[i]))) {
                    alwaysDenied.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
            IPermissionCallback callback = mCallback;
            mCallback = null;
            remove();
            if (!granted.isEmpty()) {
                callback.onGranted(granted);
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied);
            }
            if (!alwaysDenied.isEmpty()) {
                ((IPermissionWithStatusCallback) callback).onAlwaysDenied(alwaysDenied);
            }
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
