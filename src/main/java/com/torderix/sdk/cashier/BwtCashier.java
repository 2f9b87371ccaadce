/*
 * Eagerly created singleton that holds the SDK debug flag and routes WeChat SDK responses. Only
 * non-null responses of the pay type reach PayDispatcher; all others are ignored.
 */
package com.torderix.sdk.cashier;

import android.app.Activity;

import com.torderix.sdk.cashier.listener.CashierListener;
import com.torderix.sdk.cashier.pay.PayDispatcher;
import com.torderix.sdk.cashier.util.Logger2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class BwtCashier implements CashierListener {

    public final static BwtCashier getInstance() {
        return INSTANCE;
    }

    private static final BwtCashier INSTANCE;
    private boolean debug;

    static {
        INSTANCE = new BwtCashier();
    }

    private BwtCashier() {

    }

    /**
     * debug模式
     */
    public void setDebug(boolean debug) {
        // Call this before the first cashier launch: SdkInitializer reads the flag only on its
        // first init call, and the activity copies it into the page URL.
        this.debug = debug;
        Logger2.setDebug(debug);
    }

    public boolean isDebug() {
        return debug;
    }

    public void createPayment(Activity context, String aliStr) {
    }

    public void onWechatResponse(BaseResp resp) {
        if (resp != null && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayDispatcher.handlePayResponse(resp);
        }
    }
}
