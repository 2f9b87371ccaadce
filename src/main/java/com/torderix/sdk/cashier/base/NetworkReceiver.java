/*
 * Logs Bluetooth, connectivity and NFC state broadcasts through LogHelper and does nothing else.
 * It does not register itself, so it only sees the broadcasts it is registered for. Other actions
 * are ignored.
 */
package com.torderix.sdk.cashier.base;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.nfc.NfcAdapter;

import com.torderix.sdk.cashier.log2.LogHelper;
import com.torderix.sdk.cashier.web.NetworkUtils;

/**
 * 收银台页面打开期间的蓝牙、网络、NFC状态变化，记入SDK日志
 */
public class NetworkReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which matches no branch.
        String action = intent == null ? null : intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // A missing extra reads as ERROR; transitional states and ERROR are logged as their
            // numeric values.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            LogHelper.debug(TAG, "bluetooth " + (state == BluetoothAdapter.STATE_ON ? "on" : state == BluetoothAdapter.STATE_OFF ? "off" : String.valueOf(state)));
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // The network type is read from NetworkUtils when the broadcast arrives, not from the
            // intent.
            LogHelper.debug(TAG, "network " + NetworkUtils.getNetworkType(context));
        } else if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED.equals(action)) {
            // A missing extra reads as STATE_OFF and is logged as "off"; the turning-on and
            // turning-off states are logged as numbers.
            int state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF);
            LogHelper.debug(TAG, "nfc " + (state == NfcAdapter.STATE_ON ? "on" : state == NfcAdapter.STATE_OFF ? "off" : String.valueOf(state)));
        }
    }
}
