/*
 * Static helpers that read device state or hand an action to the system. Dialer and SMS requests
 * go through start, which adapts the intent to the kind of context and logs when no app handles
 * it. Status bar height and keyboard hiding pass on to ScreenUtil and KeyBoardUtil. The only
 * shared state is sRingtone, guarded by the class lock through the synchronized startRing and
 * stopRing.
 */
package com.torderix.metro.tools;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.BatteryManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Device features the pages and bridges use: battery, status bar, keyboard, phone, SMS, ring,
 * Bluetooth and NFC state.
 */
public class DeviceUtil {

    private static final String TAG = "DeviceUtil";
    /**
     * The sound now playing, or null. Because it is static, it keeps playing across pages until
     * stopRing is called.
     */
    private static Ringtone sRingtone;

    /** Battery level in percent, -1 when unknown. */
    public static int getBattery(Context context) {
        // Registering a null receiver returns the last sticky battery broadcast without
        // subscribing to further updates.
        Intent status = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return -1;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Percent is level scaled to 100 with integer division. For example, level 45 with scale
        // 50 gives 90, and level 1 with scale 3 gives 33.
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtil.getStatusBarHeight(context);
    }

    /**
     * FLAG_FULLSCREEN hides the status bar for this activity's window only; clearing the flag
     * shows it again.
     */
    @SuppressWarnings("deprecation")
    public static void setStatusBarVisibility(Activity activity, boolean visible) {
        if (activity == null) return;
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void showInputKeyboard(final View view) {
        view.requestFocus();
        // Posting defers the request until the queued focus change has run, because the input
        // method may ignore a view that is not yet focused.
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public static void hideInputKeyboard(Activity activity) {
        KeyBoardUtil.hideKeyboard(activity);
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void phoneCall(Context context, String phoneNumber) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    /** Opens the SMS app with the number and text filled in. */
    public static void sendMessage(Context context, String phoneNumber, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        // "sms_body" is the extra that SMS apps read for the prefilled text.
        intent.putExtra("sms_body", text);
        start(context, intent);
    }

    /**
     * Plays a system sound until stopRing: soundId "2" the ringtone, "3" the alarm, anything else
     * the notification sound.
     */
    public static synchronized void startRing(Context context, String soundId) {
        // Stopping first means a new sound never leaves an earlier one playing with no reference
        // left to stop it.
        stopRing();
        int type;
        if ("2".equals(soundId)) {
            type = RingtoneManager.TYPE_RINGTONE;
        } else if ("3".equals(soundId)) {
            type = RingtoneManager.TYPE_ALARM;
        } else {
            type = RingtoneManager.TYPE_NOTIFICATION;
        }
        Uri uri = RingtoneManager.getDefaultUri(type);
        // getDefaultUri can return null when no default sound is set for that type; nothing plays
        // in that case.
        if (uri == null) return;
        // The application context keeps the static ringtone from holding on to a page.
        sRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), uri);
        if (sRingtone != null) {
            sRingtone.play();
        }
    }

    public static synchronized void stopRing() {
        if (sRingtone != null) {
            sRingtone.stop();
            sRingtone = null;
        }
    }

    public static boolean isBluetoothnabled() {
        // getDefaultAdapter returns null on a device without Bluetooth, which counts as disabled.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isNFCEnabled(Context context) {
        // A null adapter means the device has no NFC.
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No app handles " + intent.getData());
        }
    }
}
