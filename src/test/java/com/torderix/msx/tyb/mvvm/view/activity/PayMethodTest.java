package com.torderix.msx.tyb.mvvm.view.activity;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.launch;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static com.torderix.msx.tyb.TybTestSupport.shown;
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.out.UPAuthStart;
import com.torderix.metro.homepage.HomeViews;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.TybTestSupport;
import com.torderix.msx.tyb.data.UserInfo;
import com.torderix.msx.tyb.manager.UserManager;
import com.torderix.msx.tyb.mvvm.view.fragment.MineFragment;
import com.torderix.msx.tyb.mvvm.view.fragment.QrCodeFragment;
import com.torderix.msx.tyb.util.SpManager;
import com.unionpay.StandInResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Predicate;

import stub.backend.BackendServer;

/**
 * The tyb app's pay methods against the stand-in's tyb/pay API and its billing stand-ins (which
 * sign nothing by themselves): the list from the mine tab, binding UnionPay cloud pay, Alipay
 * (its sign-back link) and WeChat, a method's details and unbinding, and the order of use from the
 * ride code tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PayMethodTest {

    @Before
    public void signIn() {
        startBackend();
        SpManager.Companion.getInstance().setAgreementAccepted();
        TybTestSupport.signIn();
    }

    @After
    public void signOut() {
        UPAuthStart.setAuthCodeForTest(null);
        UserManager.getInstance().logout();
    }

    @Test
    public void unionPayIsBoundFromTheMineTabAndUnboundFromItsDetails() {
        certify();
        PackageInfo unionPay = new PackageInfo();
        unionPay.packageName = "com.unionpay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(unionPay);
        UPAuthStart.setAuthCodeForTest("UP-SIGN-1");

        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.vm_tab_mine).performClick();
        fragment(main, MineFragment.class).findViewById(R.id.tv_pay_method).performClick();
        PayMethodManagerActivity manager = launch(nextStartedActivity());
        idleUntil(() -> manager.findViewById(R.id.cst_cloud_payment_manager).getVisibility() == View.GONE, 5000);

        manager.findViewById(R.id.ll_add).performClick();
        shown("云闪付", "支付宝").findViewById(R.id.tv_cloud_pay).performClick();
        answerFromUnionPay(manager);
        idleUntil(() -> manager.findViewById(R.id.cst_cloud_payment_manager).getVisibility() == View.VISIBLE, 5000);
        assertEquals("已签约", text(manager, R.id.state_cloud_payment_manager));

        manager.findViewById(R.id.cst_cloud_payment_manager).performClick();
        PayMethodDetailsActivity details = launch(nextStartedActivity());
        assertTrue(HomeViews.texts(details.getWindow().getDecorView()).toString().contains("云闪付"));
        details.findViewById(R.id.btn_unbind).performClick();
        shown("解除绑定").findViewById(R.id.tv_confirm).performClick();
        idleUntil(details::isFinishing, 5000);
        assertEquals(0, payState().getAsJsonArray("methods").size());
    }

    @Test
    public void alipayIsSignedOnlyWhenAlipaySaysSoAndComesBackByTheLink() {
        ActivityController<PayMethodManagerActivity> controller = Robolectric.buildActivity(PayMethodManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayMethodManagerActivity.class)).setup();
        PayMethodManagerActivity manager = controller.get();
        manager.findViewById(R.id.ll_add).performClick();
        shown("支付宝").findViewById(R.id.tv_ali_pay).performClick();
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("\\d+:.+"), 30000);
        assertEquals(0, payState().getAsJsonArray("methods").size());

        certify();
        manager.findViewById(R.id.ll_add).performClick();
        shown("支付宝").findViewById(R.id.tv_ali_pay).performClick();
        Intent page = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        String orderNo = page.getData().getQueryParameter("orderNo");
        assertTrue(fetch(page.getDataString(), Map.of()).contains("未完成"));

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.torderix.msx.tyb.pay.method://alipay")));
        assertEquals("绑定支付宝免密支付失败，您可更换支付方式绑定或重新尝试", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        idleUntil(() -> "未签约".equals(text(manager, R.id.state_ali_payment_manager)), 5000);

        stub("POST", "__stub/tyb/pay/paid", "{\"orderNo\":\"" + orderNo + "\"}");
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.torderix.msx.tyb.pay.method://alipay?agreement_no=" + orderNo)));
        idleUntil(() -> "已签约".equals(text(manager, R.id.state_ali_payment_manager)), 5000);
    }

    @Test
    public void wechatNeedsTheRealNameAndIsCheckedOnReturn() {
        ActivityController<PayMethodManagerActivity> controller = Robolectric.buildActivity(PayMethodManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayMethodManagerActivity.class)).setup();
        PayMethodManagerActivity manager = controller.get();
        manager.findViewById(R.id.ll_add).performClick();
        shown("微信").findViewById(R.id.tv_wechat).performClick();
        assertEquals(RealNameActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        certify();
        manager.findViewById(R.id.ll_add).performClick();
        shown("微信").findViewById(R.id.tv_wechat).performClick();
        idleUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000);
        String orderNo = payState().getAsJsonArray("orders").get(0).getAsJsonObject().get("orderNo").getAsString();

        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), PayMethodManagerActivity.class));
        idleUntil(() -> "未签约".equals(text(manager, R.id.state_wx_payment_manager)), 5000);
        stub("POST", "__stub/tyb/pay/paid", "{\"orderNo\":\"" + orderNo + "\"}");
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), PayMethodManagerActivity.class));
        idleUntil(() -> "已签约".equals(text(manager, R.id.state_wx_payment_manager)), 5000);
    }

    @Test
    public void theOrderOfUseChangesByDraggingARow() {
        certify();
        api("tyb/pay/cloud/sign", "{\"authCode\":\"UP-SIGN-2\"}");
        stub("POST", "__stub/tyb/pay/paid", "{\"orderNo\":\"" + api("tyb/pay/wechat/sign", "{}").get("value").getAsString() + "\"}");

        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        fragment(main, QrCodeFragment.class).findViewById(R.id.tv_pay_method).performClick();
        PayMethodChangeActivity page = launch(nextStartedActivity());
        RecyclerView list = page.findViewById(R.id.rv_pay_method_change);
        idleUntil(() -> list.getChildCount() == 2, 5000);
        page.findViewById(R.id.btn_submit).performClick();
        assertEquals("没有修改无需提交", ShadowToast.getTextOfLatestToast());

        View row = list.getChildAt(0);
        View handle = row.findViewById(R.id.iv_drag);
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y + i * row.getHeight() / 2f, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y + 1.5f * row.getHeight(), 0));
        page.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("002", payState().getAsJsonArray("methods").get(0).getAsJsonObject().get("payMethod").getAsString());
    }

    /** The UnionPay stand-in's page answers the page that started it. */
    private static void answerFromUnionPay(Activity page) {
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        Activity union = Robolectric.buildActivity(StandInResultActivity.class, started.intent).setup().get();
        shadowOf(page).receiveResult(started.intent, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
    }

    private static View fragment(MainActivity main, Class<?> type) {
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The signed-in rider passes the real-name check at the stand-in; the app learns it as it reloads the user. */
    static void certify() {
        stub("POST", "__stub/face/realname", "{\"userId\":\"" + UserManager.getInstance().getUserInfo().getUserCode()
                + "\",\"name\":\"张三\",\"certNo\":\"110101199001011234\"}");
        UserManager.getInstance().updateUserInfo(new Gson().fromJson(api("tyb/user/info", "{}"), UserInfo.class));
    }

    /** The stand-in's pay methods, journeys and orders of the signed-in rider. */
    static JsonObject payState() {
        return JsonParser.parseString(stub("GET", "__stub/tyb/pay?userId=" + UserManager.getInstance().getUserInfo().getUserCode(), null))
                .getAsJsonObject();
    }

    /** A call of the tyb API as the signed-in rider; its answer {code, msg, data}. */
    static JsonObject answer(String path, String body) {
        return JsonParser.parseString(request(BackendServer.ROOT_URL + path, body, Map.of("token", UserManager.getInstance().getToken())))
                .getAsJsonObject();
    }

    /** A call of the tyb API as the signed-in rider that must succeed; its data. */
    static JsonObject api(String path, String body) {
        JsonObject answer = answer(path, body);
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
    }

    /** The next page that the app started (from anywhere) that is the one asked for, skipping others. */
    static Intent started(Predicate<Intent> which) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            for (Intent i = nextStartedActivity(); i != null; i = nextStartedActivity()) {
                if (which.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 5000);
        return found[0];
    }

    /** A page as the WebView asks for it (with its headers). */
    static String fetch(String url, Map<String, String> headers) {
        return request(url, null, headers);
    }

    private static String request(String url, String body, Map<String, String> headers) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            headers.forEach(c::setRequestProperty);
            if (body != null) {
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/json");
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                return buf.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(url, e);
        }
    }
}
