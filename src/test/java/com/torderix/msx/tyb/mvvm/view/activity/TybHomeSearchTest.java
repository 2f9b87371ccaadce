/*
 * Drives two entries of the home tab's "more" panel through Robolectric: the voice search and the
 * scanner. Each test grants the entry's permission, opens the entry from the main page with
 * fromMore, then feeds in input the JVM cannot produce: the speech result through NativeNui's test
 * hook, or NV21 preview frames through the shadow camera. Private fields of the pages are read by
 * reflection to wait on their state, so renaming those fields breaks these tests.
 */
package com.torderix.msx.tyb.mvvm.view.activity;

import static com.torderix.metro.homepage.HomeViews.tap;
import static com.torderix.metro.homepage.HomeViews.waitFor;
import static com.torderix.metro.testing.AppTestSupport.idleFor;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.msx.tyb.TybTestSupport.next;
import static com.torderix.msx.tyb.TybTestSupport.shown;
import static com.torderix.msx.tyb.TybTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.alibaba.idst.nui.NativeNui;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.widget.camera.CameraPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import stub.backend.BackendServer;

/**
 * The home tab's "more" entries against the stand-in: a voice search (the speech stand-in's
 * result) listing the pages it names, one of them lost and found; and the scanner reading a QR code
 * from Robolectric's camera.
 */
@RunWith(RobolectricTestRunner.class)
public class TybHomeSearchTest extends TybPageTest {

    /**
     * Reads a private field declared on the object's own runtime class; getDeclaredField does not
     * search superclasses. Any reflection failure becomes an AssertionError, so the test fails at
     * once.
     */
    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The page that an entry of the home tab's "more" panel opens, its permission granted. */
    private static <T extends Activity> T fromMore(String permission, int entry, Class<T> page) {
        // Granted before the main page starts, so the page opened below finds the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        MainActivity main = startMain();
        // Tab, more button, entry: the same three taps a rider makes, and the page the last tap
        // started is taken from next as the requested class.
        main.findViewById(R.id.vm_tab_home).performClick();
        main.findViewById(R.id.view_home_more).performClick();
        main.findViewById(entry).performClick();
        return next(page);
    }

    /** Holds the talk button down until the recognizer heard what it hears (if anything), then lets go. */
    private static void talk(AudioActivity audio, String heard) {
        View button = audio.findViewById(R.id.cons_long_click);
        // Down and up go to the same point (10, 300) with event times 0 and 50, so the button sees
        // one press; between them the test waits on the recognizer, not on a clock.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        // With heard null the button is released at once, the case where nothing is recognized.
        // Otherwise it stays down until the page's recognizedText field equals the expected words,
        // or idleUntil gives up after 5000.
        if (heard != null) {
            idleUntil(() -> heard.equals(field(audio, "recognizedText")), 5000);
        }
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 300, 0));
    }

    @Test
    public void voiceSearchListsTheNamedPagesAndOpensLostAndFound() {
        AudioActivity audio = fromMore(Manifest.permission.RECORD_AUDIO, R.id.listen_home, AudioActivity.class);
        // The talk steps below start only after the page's initialized field turns true.
        idleUntil(() -> (boolean) field(audio, "initialized"), 5000);

        // A null result from the speech hook makes the page ask the rider to repeat; that dialog
        // is confirmed so the page can be used again.
        NativeNui.setResultForTest(null);
        talk(audio, null);
        shown("没有听清，请再说一次").findViewById(R.id.tv_confirm).performClick();

        NativeNui.setResultForTest("我的雨伞丢了");
        try {
            talk(audio, "我的雨伞丢了");
        } finally {
            // Resetting the hook in finally keeps a failed wait from leaving a recognized text set
            // for later tests.
            NativeNui.setResultForTest(null);
        }
        VoiceSearchListActivity hits = next(VoiceSearchListActivity.class);
        waitFor(root(hits), "失物招领");
        tap(root(hits), "失物招领");
        LostFoundActivity found = next(LostFoundActivity.class);
        waitFor(root(found), "蓝色雨伞", "大南门  2024-03-23 07:55", "黑色双肩包");
    }

    /** A 640x480 NV21 preview frame, grey, with a QR code of text in its middle unless text is null. */
    private static byte[] frame(String text) throws Exception {
        // NV21 stores a full-size Y plane followed by a half-size interleaved VU plane, so 640x480
        // takes 640 * 480 * 3 / 2 = 460800 bytes; filling it all with 200 gives a flat light grey.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 200);
        if (text != null) {
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < qr.getHeight(); y++) {
                for (int x = 0; x < qr.getWidth(); x++) {
                    // Only the Y plane is drawn on, offset so the 200x200 code is centred: (640 -
                    // 200) / 2 = 220 columns and (480 - 200) / 2 = 140 rows. Dark modules get luma
                    // 20 against 200.
                    frame[(140 + y) * 640 + 220 + x] = qr.get(x, y) ? (byte) 20 : (byte) 200;
                }
            }
        }
        return frame;
    }

    @Test
    public void scannedLinkOpensInTheWebPage() throws Exception {
        ScannerActivity scanner = fromMore(Manifest.permission.CAMERA, R.id.scan_home, ScannerActivity.class);
        CameraPreview preview = scanner.findViewById(R.id.scanner_view);
        // Calling each registered callback's surfaceCreated by hand plays the surface becoming
        // ready, after which the page's camera is set up and readable below.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The Camera is two private fields deep: the page's mSenseCamera holder, then that
        // holder's camera field.
        Camera camera = (Camera) field(field(scanner, "mSenseCamera"), "camera");

        // A frame with no code must not end the page; idling for 300 gives the decoder time to
        // answer before isFinishing is checked.
        shadowOf(camera).invokePreviewCallback(frame(null));
        idleFor(300);
        assertFalse(scanner.isFinishing());

        String link = BackendServer.ROOT_URL + "h5/tyb/notice/1";
        byte[] code = frame(link);
        // The frame is pushed again on every poll rather than once, so a frame the page skips does
        // not stall the test; polling ends when the page finishes.
        idleUntil(() -> {
            shadowOf(camera).invokePreviewCallback(code);
            return scanner.isFinishing();
        }, 5000);
        // The decoded text reaches the web page unchanged as its URL extra.
        assertEquals(link, next(WebActivity.class).getIntent().getStringExtra(WebActivity.EXTRA_URL));
    }
}
