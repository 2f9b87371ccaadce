package com.torderix.yisdk.ddh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.shmetro.library.service.BlueToothService;
import com.torderix.metro.ridecodebysdk.RideCodeTabTest;
import com.torderix.sdk.common.errors.ErrorCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The Bluetooth ride code: a host activity starts it through DaDuHuiActivityHelper, which binds
 * the Bluetooth ride service (its stand-in; bound for real here) and hands it the code data the
 * host fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class DaDuHuiActivityHelperTest {

    private final List<Bitmap> codes = new ArrayList<>();
    private final List<String> fails = new ArrayList<>();
    private Activity host;
    private DaDuHuiActivityHelper helper;

    @Before
    public void setUp() {
        System.setProperty("robolectric.bindRealServices", "true");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        helper = new DaDuHuiActivityHelper(host, dataMap -> helper.getQrCodeContinue(serverData()),
                codes::add, (code, msg) -> fails.add(code + " " + msg), null);
    }

    @After
    public void tearDown() {
        helper.onPause();
        shadowOf(Looper.getMainLooper()).idle(); // the unbind, so the service's bound flag is clear for the next test
        System.clearProperty("robolectric.bindRealServices");
    }

    /**
     * With Bluetooth on, the service asks for the code data and shows the code drawn from it
     * (native graphics: the code comes to the host as a PNG).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startBindsServiceAndShowsItsCode() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        helper.start(config("上海", "13910030001"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BlueToothService.isBind);
        assertEquals(fails.toString(), 1, codes.size());
        // the rider's certificate, token, factor and card type, and the advertising address (mobile + "0")
        String code = RideCodeTabTest.decode(codes.get(0));
        assertTrue(code, code.startsWith("CERT0001|TOKEN0001|F1|01|139100300010|"));
    }

    /** A config without a mobile fails at once; with Bluetooth off the user is asked to turn it on. */
    @Test
    public void badConfigFailsAndBluetoothOffAsksToTurnItOn() {
        helper.start(config("上海", ""));
        assertEquals(ErrorCode.PARAMETER_ERROR.getCode() + " " + ErrorCode.PARAMETER_ERROR.getMessage(), fails.get(0));
        assertFalse(BlueToothService.isBind);

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        helper.start(config("上海", "13910030002"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.getAction());
        assertTrue(codes.isEmpty());
    }

    /** Asked once to turn Bluetooth on, the user declines: back on the page, the device check does not ask again. */
    @Test
    public void declinedBluetoothIsNotAskedAgainOnResume() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        helper.start(config("上海", "13910030003"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(host).getNextStartedActivityForResult().intent.getAction());
        helper.onPause();
        shadowOf(Looper.getMainLooper()).idle();
        helper.onResume(config("上海", "13910030003"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BlueToothService.isBind);
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    /** Bluetooth turned off while the code shows: the user is told that it must be on. */
    @Test
    public void bluetoothTurnedOffShowsWarning() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        helper.start(config("上海", "13910030004"));
        shadowOf(Looper.getMainLooper()).idle();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals("必须开启蓝牙才能正常使用扫码乘车功能", shadowOf(dialog).getMessage().toString());
    }

    private static DDHQrCodeConfig config(String city, String mobile) {
        DDHQrCodeConfig config = new DDHQrCodeConfig();
        config.setCityName(city);
        config.setUserMobile(mobile);
        return config;
    }

    /** What the host gets from its server for the code. */
    private static UQrCodeRes serverData() {
        UQrCodeRes res = new UQrCodeRes();
        res.mobile = "13910030001";
        res.cardType = "01";
        res.accountCertCode = "CERT0001";
        res.accountToken = "TOKEN0001";
        res.factor = "F1";
        res.refreshInterval = "30";
        return res;
    }
}
