/*
 * Connects an Android activity to a bound BlueToothService that produces ride QR codes and reports
 * Bluetooth and advertising events. onResume (or start) validates the config, asks for storage
 * permission, raises screen brightness and binds the service. When the service connects, this
 * object is registered as every service listener and a device check is run. The service then calls
 * back here to ask for server data, which is passed to IGetInfoFromDDHServer and must return
 * through getQrCodeContinue. It also delivers QR images and reports Bluetooth, advertising and
 * gate events, which become success or fail callbacks, dialogs and log lines. onPause unbinds the
 * service and restores brightness, so each onResume should be paired with an onPause.
 */
package com.torderix.yisdk.ddh;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.torderix.sdk.common.errors.ErrorCode;
import com.torderix.json.util.Logger2;
import com.torderix.json.util.ObjectUtils;
import com.shmetro.library.baen.MetroQrCodeInfo;
import com.shmetro.library.service.BlueToothService;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DaDuHuiActivityHelper implements IDaDuHui {
    private static final String TAG = DaDuHuiActivityHelper.class.getSimpleName();

    private Activity activity;

    /**
     * 二维码成功回调。在这里更新自己的UI界面
     */
    private QrCodeSuccessCallBack mQrCodeSuccessCallBack;
    /**
     * 二维码生成失败回调。在这里处理自己的逻辑
     */
    private QrCodeFailCallBack mQrCodeFailCallBack;

    private Vibrator mVibrator;
    private IGetInfoFromDDHServer  noticeToGetAuth;
    private BlueToothService blueToothService;
    private BlueToothService.MyBinder blueToothBinder;
    private IBlueToothStateChangeListener blueToothStateChangeListener;

    private boolean IS_REFRESH_FROM_SERVER = false;
    /**
     * Set to true once the enable-Bluetooth request has been launched and never cleared in this
     * class, so OnCheckDevice launches that request at most once per helper instance.
     */
    private boolean BLUETOOTH_OPEN_DENIED = false;
    /**
     * True after the storage permission was refused; onResume then returns at once until onPause
     * clears it, so the refusal dialog is not repeated within one resume cycle.
     */
    private boolean PERMISSION_DENIED = false;
    private final int REQUEST_CODE_BLUETOOTH_ON = 0x01;
    private final int REQUEST_WRITE_EXTERNAL_STORAGE = 0X00;

    /**
     * Built once in the constructor and then shown or dismissed by OnBlueToothStateChange as
     * Bluetooth turns off or on, so the same dialog instance is reused instead of stacking new
     * ones.
     */
    AlertDialog BlueToothOffDialog;

    public DaDuHuiActivityHelper(Activity activity,
                                 IGetInfoFromDDHServer  noticeToGetAuth,
                                 QrCodeSuccessCallBack callBack,
                                 QrCodeFailCallBack failCallBack,
                                 IBlueToothStateChangeListener stateChangeListenerl) {
        // The two QR callbacks and the state listener may be null because every use checks them
        // first; noticeToGetAuth is called without a check, so getQrCode needs it non-null.
        this.activity = activity;
        this.mQrCodeSuccessCallBack = callBack;
        this.mQrCodeFailCallBack = failCallBack;
        this.noticeToGetAuth = noticeToGetAuth;
        this.blueToothStateChangeListener = stateChangeListenerl;
        BlueToothOffDialog = new AlertDialog.Builder(activity).create();
        BlueToothOffDialog.setMessage("必须开启蓝牙才能正常使用扫码乘车功能");
        LoggerFactory.init(activity.getApplicationContext());
    }

    // region Other
    private boolean isConfigValid(DDHQrCodeConfig config) {
        // Passes only when the config exists and ObjectUtils reports both city name and user
        // mobile as non-empty; pay type and QR file path are not checked here.
        return ObjectUtils.isNotNull(config) && ObjectUtils.allNotEmpty(new String[]{config.getCityName(), config.getUserMobile()});
    }
    // endregion

    // region Log
    private static final void log(String message) {
        Logger2.i("{DaDuHuiActivityHelper}  " + message);
    }

    /**
     * Each param goes through ObjectUtils.concat with a " | " separator and is appended after the
     * method tag; a null varargs array adds nothing to the line.
     */
    private void logCare(String method,String... params) {
        String appendStrings = "";
        if (ObjectUtils.isNotNull(params)) {
            for (String param : params) {
                appendStrings += ObjectUtils.concat(param, " | ");
            }
        }
        log(String.format("<☆Care☆>  method[%s] called!!  ", method) + appendStrings);
    }

    private void logNotToMind(String method,String... params) {
        String appendStrings = "";
        if (ObjectUtils.isNotNull(params)) {
            for (String param : params) {
                appendStrings += ObjectUtils.concat(param, " | ");
            }
        }
        log(String.format("<Not to mind>  method[%s] called!!  ", method) + appendStrings);
    }
    // endregion

    private void noticeFail(String errorCode,String errorMessage) {
        // Both notice helpers drop the event silently when the matching callback was not supplied.
        if (mQrCodeFailCallBack != null) {
            mQrCodeFailCallBack.onFail(errorCode,errorMessage);
        }
    }

    private void noticeSuccess(Bitmap bitmap) {
        if (mQrCodeSuccessCallBack != null) {
            mQrCodeSuccessCallBack.onReceive(bitmap);
        }
    }

    /**
     * 设置打开App 的时候 是不是要调整系统的亮度 让二维码看上去亮一点
     */
    private void setScreenBrightness(boolean needLight) {
        // A value of 1.0f forces full brightness for this window only, while -1.0f returns control
        // to the system brightness setting; onResume applies the first and onPause the second.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.screenBrightness = needLight ? 1.0f : -1.0f;
        activity.getWindow().setAttributes(layoutParams);
        logNotToMind("setScreenBrightness");
    }

    @Override
    public void start(DDHQrCodeConfig config) {
        // start is only an alias, so the same permission, config and binding rules apply as for
        // onResume.
        onResume(config);
    }

    // region 大都会的回调方法
    /**
     * 通知调用方去服务器获取生成二维码所需的信息
     */
    @Override
    public void getQrCode(int payType) {
        // payType is ignored and a null map is sent; the generated info is expected back through
        // getQrCodeContinue.
        noticeToGetAuth.needGetInfoFromDDHServer(null);
    }

    /**
     * 把服务器返回的二维码信息交给蓝牙服务
     */
    @Override
    public void getQrCodeContinue(UQrCodeRes qrCodeInfo) {
        // A null qrCodeInfo leaves this null, and that null is still handed to the binder below.
        MetroQrCodeInfo currentQrCodeInfo = null;
        if (ObjectUtils.isNotNull(qrCodeInfo)) {
            currentQrCodeInfo = new MetroQrCodeInfo();
            // 蓝牙地址,用于广播的地址, 手机号后加个0
            currentQrCodeInfo.setBluetoothAddress(qrCodeInfo.mobile + "" + 0);
            // MAC-通道密钥
            currentQrCodeInfo.setCardMac(qrCodeInfo.channelMac);
            // MAC-数据密钥
            currentQrCodeInfo.setProcessDataMac(qrCodeInfo.dataMac);
            currentQrCodeInfo.setCardType(qrCodeInfo.cardType);
            currentQrCodeInfo.setCertCode(qrCodeInfo.accountCertCode);//设置广播凭证
            // parseInt throws NumberFormatException when refreshInterval is null or not a plain
            // integer, so a malformed server value aborts before the binder is updated.
            currentQrCodeInfo.setQrInterval(Integer.parseInt(qrCodeInfo.refreshInterval));//设置二维码轮训间隔时间
            currentQrCodeInfo.setFactor(qrCodeInfo.factor);//设置 二维码 因子
            currentQrCodeInfo.setLocation("ffff");//设置经纬度
            currentQrCodeInfo.setOperatorOS((byte) 0x00);
            currentQrCodeInfo.setProcessKey(qrCodeInfo.processKey);
            currentQrCodeInfo.setUserToken(qrCodeInfo.accountToken);
        }

        IS_REFRESH_FROM_SERVER = false;
        // If the service is not bound, for example after onPause, the info is dropped without any
        // callback.
        if (blueToothBinder != null){
                blueToothBinder.setMetroQrCodeInfo(currentQrCodeInfo);
        }

    }

    @Override
    public void onPause() {
        // Clearing the flag lets the next onResume ask for storage permission again. isBind is
        // read on the service class, so unbinding follows the service's flag and not whether this
        // instance did the binding.
        PERMISSION_DENIED = false;
        if (BlueToothService.isBind) {
            activity.unbindService(serviceConn);
            blueToothBinder = null;
            blueToothService = null;
        }
        setScreenBrightness(false);
    }

    /**
     * Not part of IDaDuHui, so it runs only when the host activity passes its permission result
     * here. Only REQUEST_WRITE_EXTERNAL_STORAGE is handled, and an empty grantResults array counts
     * as a refusal.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        logNotToMind("onRequestPermissionsResult");
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PERMISSION_DENIED = false;
            } else {
                PERMISSION_DENIED = true;
                new AlertDialog.Builder(activity).setMessage("请允许相关权限，否则无法正常使用本应用！").show();
            }
        }
    }

    @Override
    public void onResume(DDHQrCodeConfig config) {
        // The vibrator is fetched before any early return, so OpenDoorSuccess can use it even when
        // this resume stops at the permission check.
        mVibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (PERMISSION_DENIED) {
            //已提醒过用户
            return;
        }
        if (isConfigValid(config)) {
            if (mVibrator == null) {
                mVibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            }
            //Android6.0之后的动态权限获取
            if (ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // This resume ends here; onRequestPermissionsResult only updates the flag, so
                // binding waits for a later onResume after the grant.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
                return;
            }
            PERMISSION_DENIED = false;//已经授权才能去绑定
            setScreenBrightness(true);
            // Below API 21 the service is never bound and only a failure is reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // When the service is already bound, only a new device check runs; the intent
                // extras, and with them any config change, reach the service only on a fresh bind.
                if (!BlueToothService.isBind) {//尚未绑定时 绑定蓝牙Service
                    Intent intent = new Intent(activity, BlueToothService.class);
                    // 是否从服务器获取
                    intent.putExtra("isRefreshFromServer", config.isRefreshFromServer());
                    intent.putExtra("city", config.getCityName());
                    intent.putExtra("qrcode_path",config.getQrCodeFileDirPath());
                    intent.putExtra("user_mobile", config.getUserMobile());
                    intent.putExtra("pay_type", config.getPayType());
                    activity.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
                } else {
                    if (blueToothBinder != null) {
                        blueToothBinder.deviceCheck();
                    }
                }
            } else {
                noticeFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), "Android5.0以下版本无法体验乘车功能\n请您升级系统版本后再试。");
            }
        } else {
            noticeFail(ErrorCode.PARAMETER_ERROR.getCode(), ErrorCode.PARAMETER_ERROR.getMessage());
        }
    }

    // endregion

    // region 蓝牙服务的回调处理
    private ServiceConnection serviceConn = new ServiceConnection() {
        // Registers this helper for every service event before storing the binder, then starts the
        // device check whose result arrives in OnCheckDevice.
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) { //绑定服务成功，拿到BlueToothService对象，可以调用里面的方法
            blueToothService = ((BlueToothService.MyBinder) binder).getService();
            blueToothService.setOnServiceCheckDeviceListener(DaDuHuiActivityHelper.this);
            blueToothService.setOnServiceBlueToothStateChangeListener(DaDuHuiActivityHelper.this);//蓝牙变化
            blueToothService.setOnServiceBlueToothAdvertiseStateChangeListener(DaDuHuiActivityHelper.this);//蓝牙服务广播
            blueToothService.setOnServiceBlueToothQrCodeVisibleChangeListener(DaDuHuiActivityHelper.this);//二维码变化
            blueToothService.setOnServiceBlueToothShowQrCodeListener(DaDuHuiActivityHelper.this);//展示二维码
            blueToothService.setOnServiceBlueToothTaskListener(DaDuHuiActivityHelper.this);//任务执行情况
            blueToothService.setOnServiceBlueToothValidateErrorListener(DaDuHuiActivityHelper.this);//错误回调
            blueToothService.setOnSHMetroGetQrCodeListener(DaDuHuiActivityHelper.this);//获取二维码信息回调
            blueToothBinder = (BlueToothService.MyBinder) binder;
            blueToothBinder.deviceCheck();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * 蓝牙状态发生变化
     */
    @Override
    public void OnBlueToothStateChange(int status) {
        // Status 2 returns early, so a failed enable reaches only noticeFail and never the state
        // listener or the log; 1, 3 and unknown codes are forwarded and logged.
        String stateStr = "" + status;
        switch (status) {
            case 1://打开
                stateStr = "蓝牙打开成功";
                if (BlueToothOffDialog.isShowing()) {
                    BlueToothOffDialog.dismiss();
                }
                break;
            case 3://关闭
                stateStr = "蓝牙关闭成功";
                BlueToothOffDialog.show();
                break;
            case 2://打开失败
                noticeFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), "蓝牙打开失败，请重启蓝牙再试!");
                return;
        }
        if (ObjectUtils.isNotNull(blueToothStateChangeListener)) {
            blueToothStateChangeListener.OnBlueToothStateChange(status);
        }
        logCare("OnBlueToothAdvertiseStateChange", stateStr);
    }


    // region OnServiceCheckDeviceListener

    /**
     * 检查设备
     * <p>
     * 0 设备支持
     * <p>
     * 1 版本不支持（必须5.0及以上）
     * 2 设备没有蓝牙模块
     * 3 蓝牙没有打开
     * 4 设备不支持低功耗蓝牙
     * 5 设备不支持低功耗蓝牙从模式
     * 6 NFC已经打开(必须关闭)
     */
    @Override
    public void OnCheckDevice(int status) {
        // Codes 1, 2, 4 and 5 end in noticeFail, 3 launches the system enable-Bluetooth request,
        // and 6 only informs the state listener. Code 0 and any other value are only logged; for
        // example, 9 is logged as "9".
        String stateStr = "" + status;
        switch (status) {
            case 0:
                stateStr = "设备支持";
                break;
            case 1:
                noticeFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), "Android5.0以下版本无法体验乘车功能\n请您升级系统版本后再试。");
                stateStr = "版本不支持  必须5.0及以上";
                break;
            case 2:
                noticeFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), "非常抱歉，您的设备暂时不支持乘车功能，敬请关注!");
                stateStr = "设备没有蓝牙模块";
                break;
            case 3:
                if (!BLUETOOTH_OPEN_DENIED) {
                    Intent turnOnDeviceIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // The result of this request is delivered to the host activity's
                    // onActivityResult under REQUEST_CODE_BLUETOOTH_ON, not to this helper.
                    activity.startActivityForResult(turnOnDeviceIntent, REQUEST_CODE_BLUETOOTH_ON);
                    BLUETOOTH_OPEN_DENIED = true;
                }
                stateStr = "蓝牙没有打开";
                break;
            case 4:
                noticeFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), "非常抱歉，您的设备暂时不支持乘车功能，敬请关注!");
                stateStr = "设备不支持低功耗蓝牙";
                break;
            case 5:
                noticeFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), "非常抱歉，您的设备暂时不支持乘车功能，敬请关注!");
                stateStr = "设备不支持低功耗蓝牙从模式";
                break;
            case 6:
                //通知NFC必须关闭，只是通知，不用拦截
                if (ObjectUtils.isNotNull(blueToothStateChangeListener)) {
                    blueToothStateChangeListener.OnBlueToothStateChange(status);
                }
                stateStr = "NFC必须关闭";
                break;
        }

        logCare("OnCheckDevice", stateStr);
    }
    // endregion

    @Override
    public void OnBlueToothTaskFail(int data) {
        // Codes 1 to 4 share one label; any other value is logged as its number, so 7 is logged as
        // "7".
        String content = data == 1 || data == 2 || data == 3 || data == 4 ? "BLUE_TOOTH_TASK_CMD_33_VALIDATE_FAIL" : "" + data;
        logCare("OnBlueToothTaskFail", content);
    }

    /**
     * 显示二维码图片
     */
    @Override
    public void showQrCode(byte[] token, int type) {
        // decodeByteArray returns null for bytes that are not an image, and that null is still
        // passed to the success callback; a null token throws here.
        logCare("showQrCode", "" + type);
        noticeSuccess(BitmapFactory.decodeByteArray(token, 0, token.length));
    }

    // endregion

    // region BlueToothAdvertiseStateChange
    @Override
    public void OnBlueToothAdvertiseStateChange(int status) {
        // Only codes 5 and 7 show a dialog asking the user to toggle Bluetooth; the other codes
        // are only logged.
        String stateStr = "" + status;
        switch (status) {
            case 1:
                stateStr = "广播启动成功";
                break;
            case 2:
                stateStr = "广播开启错误，数据大于31个字节";
                break;
            case 3:
                stateStr = "广播开启错误,没有广播实例";
                break;
            case 4:
                stateStr = "广播开启错误,启动一个正在广播的广播";
                break;
            case 5:
                stateStr = "广播开启错误,由于内部错误失败";
                new AlertDialog.Builder(activity).setMessage("蓝牙好像没有反应哦，请您关闭再打开蓝牙试试吧!").show();
                break;
            case 6:
                stateStr = "广播开启错误,在这个平台上不支持此功能";
                break;
            case 7:
                stateStr = "广播开启错误，特征值相关添加失败，或者服务添加失败";
                new AlertDialog.Builder(activity).setMessage("蓝牙好像没有反应哦，请您关闭再打开蓝牙试试吧").show();
                break;
        }
        logCare("OnBlueToothAdvertiseStateChange",stateStr);
    }

    /**
     * This callback and the visibility and loading callbacks below only log and change no state.
     */
    @Override
    public void OnBlueToothQrCodeShowDefault() {
        logNotToMind("OnBlueToothQrCodeShowDefault");
    }

    /**
     * 取消乘车
     */
    @Override
    public void OnBlueToothQrCodeInVisible() {
        logNotToMind("OnBlueToothQrCodeInVisible");
    }

    /**
     * 进行乘车
     */
    @Override
    public void OnBlueToothQrCodeVisible() {
        logNotToMind("OnBlueToothQrCodeVisible");
    }

    @Override
    public void onGetQrCodeLoaingDismiss() {
        logNotToMind("onGetQrCodeLoaingDismiss");
    }

    @Override
    public void onGetQrCodeLoaingShow() {
        logNotToMind("onGetQrCodeLoaingDismiss");
    }

    // endregion

    /**
     * 获取二维码出错时记录日志
     */
    @Override
    public void OnBlueToothQrGetCodeError(String strLog) {
        logCare("OnBlueToothQrGetCodeError", strLog);
    }

    // region OnServiceBlueToothValidateError
    @Override
    public void createQrCodeError() {
        // The failure is reported twice: once as a dialog to the user and once through noticeFail
        // to the caller.
        logNotToMind("createQrCodeError");
        new AlertDialog.Builder(activity).setMessage("二维码生成失败").show();
        noticeFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), "二维码生成失败");
    }

    /**
     * 手机时间校验失败，提示用户去设置时间
     **/
    @Override
    public void phoneTimeValidateError() {
        // The dialog's button opens the system date and time settings; no failure callback is sent
        // to the caller.
        logNotToMind("phoneTimeValidateError");
        new AlertDialog.Builder(activity)
                .setMessage("您的手机时间好像不太对哦，请校准手机时间后再试")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent("android.settings.DATE_SETTINGS"));
                    }
                }).show();
    }
    // endregion


    /**
     * 刷卡显示
     */
    @Override
    public void OpenDoorSuccess(String stationName, String cardType, int stationType, String stationNo,
                                String gateNo, int inOrOut, boolean isBom, Date date) {
        // An inOrOut of 1 titles the dialog as entry and any other value as exit; date must be
        // non-null for the formatter below.
        logCare("OpenDoorSuccess", "stationName", stationName, ", cardType", cardType, ", stationType", "" + stationType,
                ", stationNo", "" + stationNo, ", gateNo", "" + gateNo, ", inOrOut", "" + inOrOut, ", isBom", "" + isBom);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        new AlertDialog.Builder(activity)
                .setTitle(inOrOut == 1 ? "成功进站" : "成功出站")
                .setMessage("站点:" + stationName + (isBom ? "(BOM补)" : "") + "\n站点编号:" + stationNo + " 闸机编号:" + gateNo
                        + "\n" + simpleDateFormat.format(date)
                        + "\n卡类型:" + cardType).show();
        // mVibrator comes from onResume. The pattern waits 100 ms, vibrates 400 ms, waits 100 ms
        // and vibrates 400 ms, about one second in total, and plays once.
        if (mVibrator.hasVibrator()) {
            // 第一个参数为等待指定时间后开始震动，震动时间为第二个参数。后边的参数依次为等待震动和震动的时间
            // 第二个参数为重复次数，-1为不重复，0为一直震动
            mVibrator.vibrate(new long[]{100, 400, 100, 400}, -1);
        }
    }
}
