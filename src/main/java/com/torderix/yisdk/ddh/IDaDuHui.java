/*
 * Gathers IDDHGetQrCodeStart and every BlueToothService listener into one contract, so a single
 * implementing object can be registered for all service callbacks and still be driven by the host
 * through onResume and onPause.
 */
package com.torderix.yisdk.ddh;

import androidx.annotation.IntDef;

import com.shmetro.library.service.BlueToothService;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 说明：开新的功能的时候 去实现这个接口就好了嘛
 */
public interface IDaDuHui extends IDDHGetQrCodeStart, BlueToothService.OnSHMetroGetQrCodeListener,
        BlueToothService.OnServiceBlueToothAdvertiseStateChangeListener,
        BlueToothService.OnServiceBlueToothGetQrCodeErrorListener,
        BlueToothService.OnServiceBlueToothLoadingShowChangeListener,
        BlueToothService.OnServiceBlueToothQrCodeVisibleChangeListener,
        BlueToothService.OnServiceBlueToothShowQrCodeListener,
        BlueToothService.OnServiceBlueToothStateChangeListener,
        BlueToothService.OnServiceBlueToothTaskListener,
        BlueToothService.OnServiceBlueToothValidateErrorListener,
        BlueToothService.OnServiceCheckDeviceListener {

    /**
     * Source-retained IntDef that limits pay-type ints to the three constants below; lint checks
     * it, and it is absent at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ALI_METRO_PAY, WECHAT_METROPAY_PAY, UNIO_METRO_PAY})
    @interface PayType {
    }


    int ALI_METRO_PAY = 0x01;//支付宝乘车码
    int WECHAT_METROPAY_PAY = 0x02;//微信乘车码
    int UNIO_METRO_PAY = 0x03;//银联乘车码

    void onResume(DDHQrCodeConfig config);

    void onPause();
}
