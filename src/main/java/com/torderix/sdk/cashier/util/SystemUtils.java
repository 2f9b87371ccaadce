/*
 * Static wrappers for device actions: opening the dialer or an SMS composer with a number filled
 * in, checking whether Bluetooth or NFC is on, hiding the soft keyboard, and playing or stopping
 * one ringtone at a time. currentRingtone is the only state. playRingtone stops a ringtone that is
 * still playing before starting a new one.
 */
package com.torderix.sdk.cashier.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 系统工具类.
 */
public class SystemUtils {

    private static Ringtone currentRingtone;

    /**
     * 拨打电话
     *
     * @param context     上下文
     * @param phoneNumber 电话
     */
    public static void dial(Context context, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri uri = Uri.parse("tel:" + phoneNumber);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 发送短信
     * @param context 上下文
     * @param phoneNumber 电话号码
     * @param content 短信正文
     */
    public static void sendSms(Context context, String phoneNumber, String content) {
        // smsto: with ACTION_SENDTO targets messaging apps. The sms_body extra pre-fills the text,
        // and the user still sends it.
        Uri uri = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", content);
        context.startActivity(intent);
    }

    /**
     * 蓝牙是否开启了
     * @return true:开启
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has a null adapter and counts as off.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * NFC是否开启
     * @param context 上下文
     * @return true:开启
     */
    public static boolean isNfcEnabled(Context context) {
        NfcManager nfcManager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
        // A device without NFC has no adapter and counts as off.
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    /**
     * 隐藏键盘
     *
     * @param switchActivity 需要隐藏键盘的界面
     */
    public static void hideKeyboard(Activity switchActivity) {
        InputMethodManager inputMethodManager = (InputMethodManager) switchActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = switchActivity.getCurrentFocus();
        // The keyboard is hidden through the focused view's window token. With nothing focused,
        // nothing happens.
        if (null != view) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 播放指定的铃声, 当铃声类型为非数字时，则播放RingtoneManager.TYPE_ALARM类型的铃声
     *
     * @param context   上下文
     * @param ringtoneType RingtoneManager中的铃声类型
     */
    public static void playRingtone(Context context, String ringtoneType) {
        //若正在播放先停止原先播放的铃声
        stopRingtone();
        int ringType = RingtoneManager.TYPE_ALARM;
        // A non-empty all-digit string is parsed as the type, e.g. "1" gives TYPE_RINGTONE. Null,
        // empty or other text keeps TYPE_ALARM.
        if (TextUtils.isEmpty(ringtoneType) || !TextUtils.isDigitsOnly(ringtoneType)) {
            ringType = RingtoneManager.TYPE_ALARM;
        } else {
            ringType = Integer.parseInt(ringtoneType);
        }
        Uri ringtoneUri = getRingtoneUri(context, ringType);
        currentRingtone = RingtoneManager.getRingtone(context, ringtoneUri);
        // getRingtone may return null. Then nothing plays, and currentRingtone stays null.
        if (null != currentRingtone) {
            currentRingtone.play();
        }
    }

    /**
     * 停止播放铃声
     */
    public static void stopRingtone() {
        // Only a ringtone still playing is stopped and forgotten. A finished one stays referenced
        // until the next play replaces it.
        if (null != currentRingtone && currentRingtone.isPlaying()) {
            currentRingtone.stop();
            currentRingtone = null;
        }
    }

    /**
     * 根据ringtoneType获取铃声Uri, 取不到时返回RingtoneManager.TYPE_ALARM类型的默认铃声
     * @param context 上下文
     * @param ringtoneType 铃声类型
     * @return ringtoneUri
     */
    private static Uri getRingtoneUri(Context context, int ringtoneType) {
        Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, ringtoneType);
        // No default set for the chosen type falls back to the default alarm sound.
        if (null == ringtoneUri) {
            ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM);
        }
        return ringtoneUri;
    }

}
