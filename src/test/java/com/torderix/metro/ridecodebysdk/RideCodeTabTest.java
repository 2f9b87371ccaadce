package com.torderix.metro.ridecodebysdk;

import static com.torderix.metro.testing.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.torderix.metro.testing.AppTestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.ridecodebysdk.business.dialog.GuideDialog;
import com.torderix.metro.ridecodebysdk.business.views.RideCodeActivity;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.metro.sharedata.event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The ride-code tab (msx://m.torderix.com/ridecode/index) for a logged-in rider: the SDK's session
 * auth and QR auth against the stand-in, a code drawn from the issued certificate that a gate
 * accepts, refreshed on the code's schedule, with the screen kept bright and secure.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RideCodeTabTest {

    @Test
    public void loggedInRiderSeesSignedCodeRefreshedOnSchedule() {
        startBackend();
        online();
        String uid = login("13900008001");
        rider(uid, "\"payway\":true,\"codeExpiresIn\":2");
        RideCodeActivity page = open();
        ImageView code = page.findViewById(R.id.ride_iv_code);
        String[] shown = new String[1];
        idleUntil(() -> (shown[0] = decode(code)) != null, 20000);
        JsonObject gate = scan(shown[0]);
        assertTrue(gate.toString(), gate.get("valid").getAsBoolean());
        assertEquals(uid, gate.get("userId").getAsString());

        WindowManager.LayoutParams window = page.getWindow().getAttributes();
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(1f, window.screenBrightness, 0.001f);

        // the code lives 2 s: the page draws a new one from the same certificate
        String first = shown[0];
        idleUntil(() -> (shown[0] = decode(code)) != null && !shown[0].equals(first), 15000);
        assertTrue(scan(shown[0]).get("valid").getAsBoolean());
        JsonObject state = rider(uid, "");
        assertEquals(1, state.get("sessionAuths").getAsInt());
        assertEquals(1, state.get("authApplies").getAsInt());
    }

    /**
     * What the code maps each refusal to: not logged in, the guide whose button opens the login
     * page; no payment method, the server's reason with the set-payment buttons; arrears, the
     * trip-payment reminder whose second button opens the trip list; an expired certificate, the
     * SDK's failure, the error-report dialog and the failed-code layout.
     */
    @Test
    public void eachRefusalShowsItsDialogOrPage() {
        startBackend();
        online();
        RideCodeActivity page = open();
        idleFor(1000);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideDialog && guide.isShowing());
        TextView login = guide.findViewById(R.id.ridecode_tv_button);
        assertEquals(page.getString(R.string.ride_dialog_login), login.getText().toString());
        login.performClick();
        assertEquals("com.torderix.metro.usermanager.business.mobile.views.MobileActivity", nextStartedActivity().getComponent().getClassName());

        String uid = login("13900008002");
        open();
        Dialog noPayway = awaitAlert("您还未设置支付方式，请先设置支付方式");
        assertEquals(Arrays.asList(page.getResources().getStringArray(R.array.ride_dialog_set_payway)), buttons(noPayway));

        rider(login("13900008003"), "\"payway\":true,\"arrears\":350");
        open();
        Dialog arrears = awaitAlert("您有未支付的行程（3.50元），请先补缴");
        assertEquals("行程支付提醒", ((TextView) arrears.findViewById(R.id.tv_dialog_title)).getText().toString());
        ((ViewGroup) arrears.findViewById(R.id.dialog_button)).getChildAt(2).performClick();
        assertTrue(nextStartedActivity().getStringExtra("url").endsWith("/h5/v2/h5BaseBiz/#/travelList"));

        uid = login("13900008004");
        rider(uid, "\"payway\":true,\"certExpireSeconds\":-60");
        RideCodeActivity expired = open();
        awaitAlert(page.getString(R.string.ride_request_fail_and_retryfail));
        assertEquals(page.getString(R.string.ride_code_error_desc), ((TextView) expired.findViewById(R.id.ride_tv_error)).getText().toString());
        assertNull(decode(expired.findViewById(R.id.ride_iv_code)));
        assertTrue(rider(uid, "").get("authApplies").getAsInt() >= 1);
    }

    /** The rider's automatic brightness, off while the page shows at full brightness, is back when the page leaves. */
    @Test
    public void automaticBrightnessIsBackWhenThePageLeaves() {
        startBackend();
        ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        RideCodeActivity page = openRoute("msx://m.torderix.com/ridecode/index");
        idleFor(1000);
        assertEquals(1f, page.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
    }

    /** The tab's pages this test opened: paused at its end, which stops their refreshing. */
    private final List<RideCodeActivity> mPages = new ArrayList<>();

    private RideCodeActivity open() {
        RideCodeActivity page = openRoute("msx://m.torderix.com/ridecode/index");
        mPages.add(page);
        return page;
    }

    @After
    public void logout() {
        for (RideCodeActivity page : mPages) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(page);
        }
        UserManager.getInstance(RuntimeEnvironment.getApplication()).logout();
        HttpReqManager.getInstance().setToken("");
        HttpReqManager.getInstance().setUserId("");
        EventBus.getDefault().post(new LogoutEvent());
    }

    /** Waits for an alert with that message and returns it. */
    public static Dialog awaitAlert(String message) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg) != null
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg)).getText().toString()), 20000);
        return ShadowDialog.getLatestDialog();
    }

    /** The labels of an alert's buttons. */
    static List<String> buttons(Dialog alert) {
        List<String> labels = new ArrayList<>();
        ViewGroup row = alert.findViewById(R.id.dialog_button);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                labels.add(((TextView) row.getChildAt(i)).getText().toString());
            }
        }
        return labels;
    }

    /** The device's network has internet, as a phone on Wi-Fi reports it. */
    static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Logs in a new account as the login page does after the server's answer; the current city is Wuxi. */
    static String login(String mobile) {
        CityManager.setCurrentCity(3202, "无锡");
        String userId = AppTestSupport.logIn(mobile);
        EventBus.getDefault().post(new LoginSuccEvent());
        return userId;
    }

    /** Sets (fields, a JSON members text) and returns the ride-code server's state of the rider. */
    public static JsonObject rider(String userId, String fields) {
        return JsonParser.parseString(stub("POST", "__stub/ridecode/rider",
                "{\"userId\":\"" + userId + "\"" + (fields.isEmpty() ? "" : "," + fields) + "}")).getAsJsonObject();
    }

    /** The gate's verdict on a scanned code. */
    public static JsonObject scan(String data) {
        return JsonParser.parseString(stub("POST", "__stub/ridecode/scan", "{\"data\":\"" + data + "\"}")).getAsJsonObject();
    }

    /** The text of the QR code the view shows, null when it shows none. */
    public static String decode(ImageView view) {
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap() == null) {
            return null;
        }
        return decode(((BitmapDrawable) d).getBitmap());
    }

    /**
     * The text of the QR code in the picture, null when it holds none. The picture is the app's own
     * drawing of the code, which zxing reads as a pure barcode: its detector, made for photos, misses
     * the finder patterns of some codes (about 2 in 100).
     */
    public static String decode(Bitmap b) {
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
