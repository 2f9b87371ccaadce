/*
 * Stand-in for the metro Bluetooth ride library's service, which is not served (a device: BLE
 * advertising to the gates). It does what can be done without the library: the device check
 * (Android version, Bluetooth present and on), Bluetooth on/off reports, asking the host for the
 * rider's code data, and drawing that data into a QR image (ZXing) that it hands to the host (and
 * keeps in the host's qrcode_path folder), again every qrInterval seconds while bound.
 * Advertising is reported as not supported on this platform (6); gates never answer, so no trip
 * (task) result comes.
 */
package com.shmetro.library.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.shmetro.library.baen.MetroQrCodeInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class BlueToothService extends Service {

    /**
     * Whether a client is bound now.
     */
    public static boolean isBind = false;

    private static final int QR_SIZE = 300;

    private final MyBinder binder = new MyBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnServiceCheckDeviceListener checkDeviceListener;
    private OnServiceBlueToothStateChangeListener stateChangeListener;
    private OnServiceBlueToothAdvertiseStateChangeListener advertiseStateChangeListener;
    private OnServiceBlueToothQrCodeVisibleChangeListener qrCodeVisibleChangeListener;
    private OnServiceBlueToothShowQrCodeListener showQrCodeListener;
    private OnServiceBlueToothTaskListener taskListener;
    private OnServiceBlueToothValidateErrorListener validateErrorListener;
    private OnSHMetroGetQrCodeListener getQrCodeListener;

    private boolean refreshFromServer;
    private String city;
    private String qrCodePath;
    private String userMobile;
    private int payType;
    private MetroQrCodeInfo qrCodeInfo;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            showCode();
        }
    };

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (stateChangeListener == null) {
                return;
            }
            if (state == BluetoothAdapter.STATE_ON) {
                stateChangeListener.OnBlueToothStateChange(1);
            } else if (state == BluetoothAdapter.STATE_OFF) {
                stateChangeListener.OnBlueToothStateChange(3);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    public IBinder onBind(Intent intent) {
        refreshFromServer = intent.getBooleanExtra("isRefreshFromServer", true);
        city = intent.getStringExtra("city");
        qrCodePath = intent.getStringExtra("qrcode_path");
        userMobile = intent.getStringExtra("user_mobile");
        payType = intent.getIntExtra("pay_type", 1);
        isBind = true;
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isBind = false;
        handler.removeCallbacks(refreshTask);
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(refreshTask);
        unregisterReceiver(stateReceiver);
        isBind = false;
        super.onDestroy();
    }

    /**
     * 0 supported, 1 Android below 5.0, 2 no Bluetooth, 3 Bluetooth off.
     */
    private int checkDevice() {
        if (Build.VERSION.SDK_INT < 21) {
            return 1;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return 2;
        }
        if (!adapter.isEnabled()) {
            return 3;
        }
        return 0;
    }

    private void deviceCheck() {
        int status = checkDevice();
        if (checkDeviceListener != null) {
            checkDeviceListener.OnCheckDevice(status);
        }
        if (status != 0) {
            return;
        }
        if (advertiseStateChangeListener != null) {
            advertiseStateChangeListener.OnBlueToothAdvertiseStateChange(6);
        }
        if (qrCodeInfo == null || refreshFromServer) {
            if (getQrCodeListener != null) {
                getQrCodeListener.getQrCode(payType);
            }
        } else {
            showCode();
        }
    }

    private void setMetroQrCodeInfo(MetroQrCodeInfo info) {
        qrCodeInfo = info;
        if (info == null) {
            if (validateErrorListener != null) {
                validateErrorListener.createQrCodeError();
            }
            return;
        }
        showCode();
    }

    /**
     * Draws the current code data with the time of drawing and hands the PNG bytes to the host.
     */
    private void showCode() {
        handler.removeCallbacks(refreshTask);
        MetroQrCodeInfo info = qrCodeInfo;
        if (info == null || !isBind) {
            return;
        }
        byte[] image = drawCode(info);
        if (image == null) {
            if (validateErrorListener != null) {
                validateErrorListener.createQrCodeError();
            }
            return;
        }
        saveCode(image);
        if (showQrCodeListener != null) {
            showQrCodeListener.showQrCode(image, payType);
        }
        if (qrCodeVisibleChangeListener != null) {
            qrCodeVisibleChangeListener.OnBlueToothQrCodeVisible();
        }
        if (info.getQrInterval() > 0) {
            handler.postDelayed(refreshTask, info.getQrInterval() * 1000L);
        }
    }

    /**
     * Keeps the last code image as qrcode.png in the folder the host gave (qrcode_path), if any.
     */
    private void saveCode(byte[] image) {
        if (qrCodePath == null || qrCodePath.length() == 0) {
            return;
        }
        File dir = new File(qrCodePath);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "qrcode.png"))) {
            out.write(image);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static byte[] drawCode(MetroQrCodeInfo info) {
        String content = info.getCertCode() + "|" + info.getUserToken() + "|" + info.getFactor() + "|"
                + info.getCardType() + "|" + info.getBluetoothAddress() + "|" + (new Date().getTime() / 1000);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            bitmap.recycle();
            return out.toByteArray();
        } catch (WriterException e) {
            return null;
        }
    }

    public void setOnServiceCheckDeviceListener(OnServiceCheckDeviceListener listener) {
        this.checkDeviceListener = listener;
    }

    public void setOnServiceBlueToothStateChangeListener(OnServiceBlueToothStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setOnServiceBlueToothAdvertiseStateChangeListener(OnServiceBlueToothAdvertiseStateChangeListener listener) {
        this.advertiseStateChangeListener = listener;
    }

    public void setOnServiceBlueToothQrCodeVisibleChangeListener(OnServiceBlueToothQrCodeVisibleChangeListener listener) {
        this.qrCodeVisibleChangeListener = listener;
    }

    public void setOnServiceBlueToothShowQrCodeListener(OnServiceBlueToothShowQrCodeListener listener) {
        this.showQrCodeListener = listener;
    }

    public void setOnServiceBlueToothTaskListener(OnServiceBlueToothTaskListener listener) {
        this.taskListener = listener;
    }

    public void setOnServiceBlueToothValidateErrorListener(OnServiceBlueToothValidateErrorListener listener) {
        this.validateErrorListener = listener;
    }

    public void setOnSHMetroGetQrCodeListener(OnSHMetroGetQrCodeListener listener) {
        this.getQrCodeListener = listener;
    }

    public class MyBinder extends Binder {

        public BlueToothService getService() {
            return BlueToothService.this;
        }

        /**
         * Checks the device and, when it is supported, asks for or shows the code.
         */
        public void deviceCheck() {
            BlueToothService.this.deviceCheck();
        }

        public void setMetroQrCodeInfo(MetroQrCodeInfo info) {
            BlueToothService.this.setMetroQrCodeInfo(info);
        }
    }

    public interface OnSHMetroGetQrCodeListener {
        /**
         * The service needs the rider's code data; the host answers with setMetroQrCodeInfo.
         */
        void getQrCode(int payType);
    }

    public interface OnServiceBlueToothAdvertiseStateChangeListener {
        void OnBlueToothAdvertiseStateChange(int status);
    }

    public interface OnServiceBlueToothGetQrCodeErrorListener {
        void OnBlueToothQrGetCodeError(String strLog);
    }

    public interface OnServiceBlueToothLoadingShowChangeListener {
        void onGetQrCodeLoaingShow();

        void onGetQrCodeLoaingDismiss();
    }

    public interface OnServiceBlueToothQrCodeVisibleChangeListener {
        void OnBlueToothQrCodeVisible();

        void OnBlueToothQrCodeInVisible();

        void OnBlueToothQrCodeShowDefault();
    }

    public interface OnServiceBlueToothShowQrCodeListener {
        void showQrCode(byte[] token, int type);
    }

    public interface OnServiceBlueToothStateChangeListener {
        void OnBlueToothStateChange(int status);
    }

    public interface OnServiceBlueToothTaskListener {
        void OnBlueToothTaskFail(int data);

        void OpenDoorSuccess(String stationName, String cardType, int stationType, String stationNo,
                             String gateNo, int inOrOut, boolean isBom, Date date);
    }

    public interface OnServiceBlueToothValidateErrorListener {
        void createQrCodeError();

        void phoneTimeValidateError();
    }

    public interface OnServiceCheckDeviceListener {
        void OnCheckDevice(int status);
    }
}
