package com.torderix.metro.qrcode.activity;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.launch;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torderix.metro.R;
import com.torderix.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * The scan page opened by its route: a QR code held in the frame is read from the camera's
 * preview, and a text that no page handles is shown on the scan result page.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanActivityTest {

    private static final int PREVIEW_W = 640;
    private static final int PREVIEW_H = 480;

    /**
     * One landscape preview frame (NV21, 640x480) of a camera pointed at a QR code of text whose
     * centre appears at (cx, cy) of the upright picture (the page turns frames upright: a pixel
     * x, y of the frame is 479 - y, x upright).
     */
    private static byte[] frameShowing(String text, int cx, int cy) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 150, 150);
        byte[] frame = new byte[PREVIEW_W * PREVIEW_H * 3 / 2];
        Arrays.fill(frame, (byte) 200);
        for (int uy = 0; uy < qr.getHeight(); uy++) {
            for (int ux = 0; ux < qr.getWidth(); ux++) {
                int x = cy - qr.getHeight() / 2 + uy;
                int y = PREVIEW_H - 1 - (cx - qr.getWidth() / 2 + ux);
                frame[x + y * PREVIEW_W] = qr.get(ux, uy) ? (byte) 20 : (byte) 200;
            }
        }
        return frame;
    }

    @Test
    public void scannedTextThatNoPageHandlesIsShownOnTheResultPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Router.getInstance().buildWithUrl("msx://m.torderix.com/scan/index").navigation();
        ActivityController<QrScanActivity> page = Robolectric.buildActivity(QrScanActivity.class, nextStartedActivity()).setup();
        QrScanActivity scan = page.get();
        SurfaceView preview = scan.findViewById(R.id.capture_preview);
        SurfaceHolder holder = preview.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Field field = CaptureActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scan);
        assertTrue(shadowOf(camera).isPreviewing());

        // the code is held in the middle of the scan frame
        View container = scan.findViewById(R.id.capture_container);
        View frame = scan.findViewById(R.id.capture_crop_view);
        int[] c = new int[2];
        int[] f = new int[2];
        container.getLocationInWindow(c);
        frame.getLocationInWindow(f);
        int cx = (f[0] - c[0] + frame.getWidth() / 2) * PREVIEW_H / container.getWidth();
        int cy = (f[1] - c[1] + frame.getHeight() / 2) * PREVIEW_W / container.getHeight();
        shadowOf(camera).invokePreviewCallback(frameShowing("METRO-CARD 3201-0042", cx, cy));

        Intent[] result = new Intent[1];
        idleUntil(() -> (result[0] = nextStartedActivity()) != null, 5000);
        assertEquals(ScanCodeErrorResultActivity.class.getName(), result[0].getComponent().getClassName());
        assertTrue(scan.isFinishing());
        ScanCodeErrorResultActivity shown = launch(result[0]);
        assertEquals("METRO-CARD 3201-0042", ((TextView) shown.findViewById(R.id.qrcode_tv_result)).getText().toString());
        page.pause().stop().destroy();
    }
}
