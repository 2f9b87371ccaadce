/*
 * Each test opens the pay method pages, drives them with clicks and the shared sheet helper `add`,
 * and checks the outcome both in the views and in `payState` read from the server. The binding
 * tests go through an outside step: a UnionPay result activity, an `ACTION_VIEW` cashier page, or
 * a WeChat install toast. They then call `paid` with the order number and hand the page a new
 * intent or a pause and resume, so it reads the state again. `openManager` keeps the controller
 * for `newIntent` and `recreate`, and `dragFirstRowDown` feeds raw touch events to reorder the
 * list.
 */
package com.torderix.msx.tyb.mvvm.view.activity;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.msx.tyb.TybTestSupport.answer;
import static com.torderix.msx.tyb.TybTestSupport.mineTab;
import static com.torderix.msx.tyb.TybTestSupport.next;
import static com.torderix.msx.tyb.TybTestSupport.shown;
import static com.torderix.msx.tyb.TybTestSupport.startMain;
import static com.torderix.msx.tyb.TybTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.out.UPAuthStart;
import com.torderix.metro.homepage.HomeViews;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.mvvm.view.fragment.MineFragment;
import com.torderix.msx.tyb.mvvm.view.fragment.QrCodeFragment;
import com.unionpay.StandInResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The tyb app's pay methods against the stand-in's tyb/pay API and its billing stand-ins (which
 * sign nothing by themselves): the list from the mine tab, binding UnionPay cloud pay, Alipay
 * (its sign-back link) and WeChat, a method's details and unbinding, and the order of use from the
 * ride code tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PayMethodTest extends SignedInRider {

    @Test
    public void unionPayIsBoundFromTheMineTabAndUnboundFromItsDetails() {
        certify();
        // The package manager is given a "com.unionpay" package, and `UPAuthStart` a fixed auth
        // code, before the cloud pay row is chosen.
        PackageInfo unionPay = new PackageInfo();
        unionPay.packageName = "com.unionpay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(unionPay);
        UPAuthStart.setAuthCodeForTest("UP-SIGN-1");

        fragment(mineTab(), MineFragment.class).findViewById(R.id.tv_pay_method).performClick();
        PayMethodManagerActivity manager = next(PayMethodManagerActivity.class);
        // The cloud pay row is hidden while nothing is bound. So the test first waits for it to be
        // hidden, then, after the UnionPay result activity answers, for it to be visible and
        // signed.
        idleUntil(() -> manager.findViewById(R.id.cst_cloud_payment_manager).getVisibility() == View.GONE, 5000);
        add(manager, R.id.tv_cloud_pay);
        answer(manager, next(StandInResultActivity.class));
        idleUntil(() -> manager.findViewById(R.id.cst_cloud_payment_manager).getVisibility() == View.VISIBLE, 5000);
        assertEquals("已签约", text(manager, R.id.state_cloud_payment_manager));

        // The details page names the method. Unbinding needs the confirm button of the "解除绑定"
        // dialog, after which the page finishes and the server holds no method.
        manager.findViewById(R.id.cst_cloud_payment_manager).performClick();
        PayMethodDetailsActivity details = next(PayMethodDetailsActivity.class);
        assertTrue(HomeViews.texts(root(details)).contains("云闪付"));
        details.findViewById(R.id.btn_unbind).performClick();
        shown("解除绑定").findViewById(R.id.tv_confirm).performClick();
        idleUntil(details::isFinishing, 5000);
        assertEquals(0, payState().getAsJsonArray("methods").size());
    }

    @Test
    public void alipayIsSignedOnlyWhenAlipaySaysSoAndComesBackByTheLink() {
        // This first attempt runs before `certify`: the test waits up to 30 seconds for a toast
        // shaped like digits, a colon and text, and no method may be bound.
        ActivityController<PayMethodManagerActivity> controller = openManager();
        PayMethodManagerActivity manager = controller.get();
        add(manager, R.id.tv_ali_pay);
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("\\d+:.+"), 30000);
        assertEquals(0, payState().getAsJsonArray("methods").size());

        // After certification, the chosen Alipay row starts a cashier URL whose `orderNo` is kept
        // for the return link. Fetched now, that page reads as unfinished.
        certify();
        add(manager, R.id.tv_ali_pay);
        Intent page = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        String orderNo = page.getData().getQueryParameter("orderNo");
        assertTrue(fetch(page.getDataString(), Map.of()).contains("未完成"));

        // A return link without `agreement_no` gives the failure toast. On resume, the row must
        // still read unsigned.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.torderix.msx.tyb.pay.method://alipay")));
        assertEquals("绑定支付宝免密支付失败，您可更换支付方式绑定或重新尝试", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        idleUntil(() -> "未签约".equals(text(manager, R.id.state_ali_payment_manager)), 5000);

        // Only after `paid` does a link carrying `agreement_no` set to the order number turn the
        // row signed.
        paid(orderNo);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.torderix.msx.tyb.pay.method://alipay?agreement_no=" + orderNo)));
        idleUntil(() -> "已签约".equals(text(manager, R.id.state_ali_payment_manager)), 5000);
    }

    @Test
    public void wechatNeedsTheRealNameAndIsCheckedOnReturn() {
        ActivityController<PayMethodManagerActivity> controller = openManager();
        PayMethodManagerActivity manager = controller.get();
        // Without real-name certification, choosing WeChat opens `RealNameActivity` instead.
        add(manager, R.id.tv_wechat);
        assertEquals(RealNameActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        certify();
        // Once certified, the page asks for WeChat to be installed, yet an order has been created;
        // its number is read from the server's first order.
        add(manager, R.id.tv_wechat);
        idleUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000);
        String orderNo = payState().getAsJsonArray("orders").get(0).getAsJsonObject().get("orderNo").getAsString();

        // A new intent for the manager makes it check the WeChat state again: unsigned before
        // `paid`, signed after.
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), PayMethodManagerActivity.class));
        idleUntil(() -> "未签约".equals(text(manager, R.id.state_wx_payment_manager)), 5000);
        paid(orderNo);
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), PayMethodManagerActivity.class));
        idleUntil(() -> "已签约".equals(text(manager, R.id.state_wx_payment_manager)), 5000);
    }

    @Test
    public void theOrderOfUseChangesByDraggingARow() {
        certify();
        // Two methods are bound through the API before the page opens, so the list settles at two
        // rows. Submitting with no change gives the "没有修改无需提交" toast.
        api("tyb/pay/cloud/sign", "{\"authCode\":\"UP-SIGN-2\"}");
        paid(api("tyb/pay/wechat/sign", "{}").get("value").getAsString());

        fragment(startMain(), QrCodeFragment.class).findViewById(R.id.tv_pay_method).performClick();
        PayMethodChangeActivity page = next(PayMethodChangeActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_pay_method_change);
        idleUntil(() -> list.getChildCount() == 2, 5000);
        page.findViewById(R.id.btn_submit).performClick();
        assertEquals("没有修改无需提交", ShadowToast.getTextOfLatestToast());

        // After the drag, the submit succeeds, and the server's first method becomes "002".
        dragFirstRowDown(list);
        page.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("002", payState().getAsJsonArray("methods").get(0).getAsJsonObject().get("payMethod").getAsString());
    }

    @Test
    public void aFailedOrderLeavesThePageReloadingOnReturn() {
        certify();
        api("tyb/pay/cloud/sign", "{\"authCode\":\"UP-SIGN-3\"}");
        paid(api("tyb/pay/wechat/sign", "{}").get("value").getAsString());
        ActivityController<PayMethodChangeActivity> controller = Robolectric.buildActivity(PayMethodChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayMethodChangeActivity.class)).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_pay_method_change);
        idleUntil(() -> list.getChildCount() == 2, 5000);

        // WeChat is unbound elsewhere, so the order sent for both methods is refused
        api("tyb/pay/unbind", "{\"payMethod\":\"002\"}");
        // The drag sends an order naming both methods, which the server refuses with a toast
        // containing "order". The pause and resume reload the list, which then holds one method.
        dragFirstRowDown(list);
        controller.get().findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("order"), 5000);

        controller.pause().resume();
        idleUntil(() -> list.getAdapter().getItemCount() == 1, 5000);
    }

    @Test
    public void theAddSheetShowsAgainOnTheRecreatedPage() {
        ActivityController<PayMethodManagerActivity> controller = openManager();
        // The sheet open before `recreate` must be shown again afterwards. Its WeChat row still
        // works, opening the real-name page because this test never certifies.
        controller.get().findViewById(R.id.ll_add).performClick();
        shown("微信", "支付宝", "云闪付");
        controller.recreate();
        shown("微信", "支付宝", "云闪付").findViewById(R.id.tv_wechat).performClick();
        assertEquals(RealNameActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /** Drags the list's first row by its handle one row and a half down. */
    private static void dragFirstRowDown(RecyclerView list) {
        // The press point is the handle's centre in list coordinates: row offset plus handle
        // offset plus half the handle's size.
        View row = list.getChildAt(0);
        View handle = row.findViewById(R.id.iv_drag);
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves in three steps of half a row and idles the looper after each, so the list handles
        // each move before the next. With a row 100 px high, the moves go to y+50, y+100 and
        // y+150, and the up comes 80 ms after the down at y+150.
        for (int i = 1; i <= 3; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y + i * row.getHeight() / 2f, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y + 1.5f * row.getHeight(), 0));
    }

    /** The pay methods page as the mine tab opens it, kept to hand it new intents. */
    private static ActivityController<PayMethodManagerActivity> openManager() {
        // `setup` creates, starts and resumes the page. The controller is returned so tests can
        // later send `newIntent`, `recreate` it, or pause and resume it.
        return Robolectric.buildActivity(PayMethodManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayMethodManagerActivity.class)).setup();
    }

    /** Adds a pay method: the page's add button, then the method's row of the sheet. */
    private static void add(PayMethodManagerActivity manager, int method) {
        manager.findViewById(R.id.ll_add).performClick();
        // `shown` returns the sheet that shows all three labels, and `method` must be one of its
        // row ids (`tv_wechat`, `tv_ali_pay`, `tv_cloud_pay`).
        shown("微信", "支付宝", "云闪付").findViewById(method).performClick();
    }

    private static String text(Activity page, int id) {
        // The id must belong to a `TextView`; any other view fails the cast.
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
