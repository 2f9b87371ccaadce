/*
 * Turns system broadcasts about connectivity, Bluetooth and NFC into on/off DeviceStateChangeEvent
 * posts on the default EventBus, so subscribers never read intents themselves. Each known action
 * maps to one StateType, and any other action is ignored.
 */
package com.torderix.metro.base.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;

import com.torderix.metro.sharedata.event.DeviceStateChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备状态（网络、蓝牙、NFC）变化的广播接收器：把系统广播转成 {@link DeviceStateChangeEvent}
 * 发到 EventBus。Pages register it for the actions they care about. Bluetooth and NFC report only
 * their settled on/off states; the turning-on/turning-off steps in between are not posted.
 */
public class DeviceStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, or one without an action, is dropped before the switch, because switching
        // on a null string would throw.
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case ConnectivityManager.CONNECTIVITY_ACTION: {
                // With no connectivity service or no active network the event says OFF, the same
                // as a network that is present but not connected.
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                boolean connected = info != null && info.isConnected();
                post(DeviceStateChangeEvent.StateType.NETWORK, connected);
                break;
            }
            case BluetoothAdapter.ACTION_STATE_CHANGED: {
                // The ERROR default fails both checks, so an intent without the extra posts
                // nothing.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    post(DeviceStateChangeEvent.StateType.BLUETOOTH, state == BluetoothAdapter.STATE_ON);
                }
                break;
            }
            case NfcAdapter.ACTION_ADAPTER_STATE_CHANGED: {
                // Here the default is STATE_OFF, which passes the check, so an NFC intent without
                // the extra is posted as OFF.
                int state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF);
                if (state == NfcAdapter.STATE_ON || state == NfcAdapter.STATE_OFF) {
                    post(DeviceStateChangeEvent.StateType.NFC, state == NfcAdapter.STATE_ON);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Each call posts a new event with plain post, not postSticky, so only subscribers registered
     * at that moment receive it.
     */
    private void post(DeviceStateChangeEvent.StateType type, boolean on) {
        EventBus.getDefault().post(new DeviceStateChangeEvent(type,
                on ? DeviceStateChangeEvent.State.ON : DeviceStateChangeEvent.State.OFF));
    }
}
