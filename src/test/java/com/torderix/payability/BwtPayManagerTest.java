/*
 * Runs BwtPayManager's startPay for the WeChat, Alipay and CMB channels, recording each answer
 * through a listener installed before each test. Every answer becomes a "channel:payType:code"
 * string in mResults, so each test checks the exact order and count of answers. CMB answers only
 * arrive through checkIsCMBResponse, which the tests call right after startPay. The CMB paid
 * switch and the listener are reset after each test so no state carries over.
 */
package com.torderix.payability;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cmbapi.CMBApiFactory;

/**
 * BwtPayManager's pay calls (set up by PayAbilityModule at the app's start): with no payment app
 * and the billing stand-ins, no channel answers paid; only a test's own call makes CMB answer paid.
 */
@RunWith(RobolectricTestRunner.class)
public class BwtPayManagerTest {

    /**
     * Answers in arrival order; for example, WeChat (channel 1) with pay type 2 and no app
     * installed gives "1:2:APP_NOT_INSTALLED".
     */
    private final List<String> mResults = new ArrayList<>();
    private Activity mActivity;

    @Before
    public void setUp() {
        // A bare Activity serves as the host that startPay needs.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        BwtPayManager.getInstance().setBwtPayResultListener(new IBwtPayResultListener() {
            @Override
            public void onPayFailed(int payChannel, int payType, PayErrorCode errCode, String errMsg) {
                mResults.add(payChannel + ":" + payType + ":" + errCode);
            }

            @Override
            public void onPaySucc(int payChannel, int payType, String respMsg) {
                mResults.add(payChannel + ":" + payType + ":PAID:" + respMsg);
            }
        });
    }

    @After
    public void tearDown() {
        // The CMB paid switch is static, so it is cleared here or a paid answer would carry into
        // later tests.
        CMBApiFactory.setPaidForTest(false);
        BwtPayManager.getInstance().setBwtPayResultListener(null);
    }

    @Test
    public void noChannelAnswersPaid() {
        BwtPayManager pay = BwtPayManager.getInstance();
        pay.startPay(mActivity, "{\"appid\":\"wx0000000000000000\",\"partnerid\":\"1\",\"prepayid\":\"p1\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}", BwtPayManager.PAY_CHANNEL_WECHAT);
        // With no WeChat package installed, the failure is already in the list right after
        // startPay returns.
        assertEquals("1:2:APP_NOT_INSTALLED", mResults.get(0));

        pay.startPay(mActivity, "app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%22T1%22%7D&sign=x",
                BwtPayManager.PAY_CHANNEL_ALIPAY);
        // The Alipay answer arrives later, so the test waits up to 10000 ms and checks only the
        // channel and type prefix.
        idleUntil(() -> mResults.size() == 2, 10000);
        assertEquals("2:2:", mResults.get(1).substring(0, 4));

        pay.startPay(mActivity, "{\"orderNo\":\"C1\",\"amount\":\"2.00\"}", BwtPayManager.PAY_CHANNEL_CMB);
        // The CMB answer comes from handing a response intent back; an empty intent gives FAILED
        // on channel 5.
        pay.checkIsCMBResponse(new Intent());
        assertEquals("5:2:FAILED", mResults.get(2));
        // Exactly three answers, so no channel answered twice.
        assertEquals(3, mResults.size());
    }

    @Test
    public void withWechatInstalledARefusedOrIncompleteOrderIsAParamsError() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(new byte[]{1})};
        // Installing a package with WeChat's name and one signature makes the manager see the app
        // as present, so it goes on to check the order.
        shadowOf(mActivity.getPackageManager()).installPackage(wechat);
        BwtPayManager.getInstance().startPay(mActivity, "{\"retcode\":-1,\"retmsg\":\"签名错误\"}", BwtPayManager.PAY_CHANNEL_WECHAT);
        BwtPayManager.getInstance().startPay(mActivity, "{\"appid\":\"wx0000000000000000\",\"partnerid\":\"1\"}",
                BwtPayManager.PAY_CHANNEL_WECHAT);
        // Both the error reply (retcode -1) and the order lacking prepayid, sign and the other
        // fields give PARAMS_ERROR.
        assertEquals(Arrays.asList("1:2:PARAMS_ERROR", "1:2:PARAMS_ERROR"), mResults);
    }

    @Test
    public void onlyTheTestsOwnCallMakesCmbAnswerPaid() {
        // With the switch on, the same empty response intent as in noChannelAnswersPaid now yields
        // a paid answer with its message.
        CMBApiFactory.setPaidForTest(true);
        BwtPayManager.getInstance().startPay(mActivity, "{\"orderNo\":\"C2\",\"amount\":\"2.00\"}", BwtPayManager.PAY_CHANNEL_CMB);
        BwtPayManager.getInstance().checkIsCMBResponse(new Intent());
        assertEquals("5:2:PAID:支付成功", mResults.get(0));
    }
}
