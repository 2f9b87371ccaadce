/*
 * Runs a scan loop over the camera preview. onResume starts a decode thread and opens the camera
 * once both the surface and the camera permission are there. requestFrame then asks the camera for
 * one preview frame, which is rotated, cropped and decoded on that thread, and the outcome is
 * posted back to the main thread. A found text sets mDecoded and goes to handleDecode; anything
 * else asks for the next frame, so at most one frame is in flight. onPause releases the camera and
 * quits the decode thread, and the next onResume starts the loop again.
 */
package com.torderix.metro.qrcode.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.torderix.R;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫码页：shows the camera preview and decodes its frames with ZXing, one frame at a time on a
 * decode thread, looking only at the part of the picture under the crop frame. A decoded text is
 * passed to handleDecode, which by default hands it back to the caller as the extra "result".
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * Request code that onRequestPermissionsResult matches to pick out the answer to the camera
     * prompt.
     */
    private static final int REQ_CAMERA_PERMISSION = 2301;

    /**
     * The view fields are package-visible so CaptureActivity_ViewBinding can fill them.
     */
    SurfaceView scanPreview;
    RelativeLayout scanContainer;
    RelativeLayout scanCropView;
    ImageView scanLine;
    ImageView lightBtn;

    private Camera mCamera;
    private Camera.Size mPreviewSize;
    /**
     * True between surfaceCreated and surfaceDestroyed; the camera can only preview onto a surface
     * that exists.
     */
    private boolean mHasSurface;
    /**
     * Set once, on the main thread, when a text is taken; it stops requestFrame and keeps a late
     * result from reaching handleDecode a second time.
     */
    private boolean mDecoded;
    private boolean mLightOn;
    /**
     * Set after the user refuses the camera, so the prompt is not shown again each time the
     * activity resumes.
     */
    private boolean mPermissionDenied;
    /**
     * Created in onResume and quit in onPause; mDecodeHandler is null while paused, which makes a
     * late frame drop itself.
     */
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used only from the decode thread, one frame at a time.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preview is watched without touching the screen, so the screen is kept from dimming.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // MultiFormatReader then tries only these four formats on each frame.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.CODE_128, BarcodeFormat.EAN_13);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        mReader.setHints(hints);

        // Moves the scan line from the top of its parent down by 90% of the parent's height in 3
        // seconds, then jumps back and repeats.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public String getPageTitle() {
        return "扫一扫";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread on each resume, since onPause quits the old one and a quit HandlerThread
        // cannot run again.
        mDecodeThread = new HandlerThread("qrcode-decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        SurfaceHolder holder = scanPreview.getHolder();
        // If the surface survived the pause, start now; otherwise surfaceCreated starts the camera
        // once the surface exists.
        if (mHasSurface) {
            startCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // The camera is closed first so no new frame is handed to the decode thread as it goes
        // away.
        closeCamera();
        if (mDecodeThread != null) {
            mDecodeThread.quit();
            mDecodeThread = null;
            mDecodeHandler = null;
        }
        // With no surface the callback is removed so surfaceCreated cannot open the camera while
        // paused; with a surface it stays, so surfaceDestroyed can still clear mHasSurface.
        if (!mHasSurface) {
            scanPreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!mHasSurface) {
            mHasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }

    private void startCamera(SurfaceHolder holder) {
        // Keeps the camera from being opened twice when both the permission answer and onResume
        // try to start it; whichever runs second returns here.
        if (mCamera != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult, which starts the camera if the
            // surface is ready.
            if (!mPermissionDenied) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQ_CAMERA_PERMISSION);
            }
            return;
        }
        try {
            // Camera.open() opens the first back-facing camera and returns null when the device
            // has none.
            mCamera = Camera.open();
            if (mCamera == null) {
                showCameraError();
                return;
            }
            // The preview is turned 90 degrees for a portrait screen; decode applies the same turn
            // to the frame data.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only when listed, since an unsupported mode makes
            // setParameters throw.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // Read after setParameters so it is the size the frames will actually have.
            mPreviewSize = mCamera.getParameters().getPreviewSize();
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            requestFrame();
        } catch (Exception e) {
            e.printStackTrace();
            // A partly opened camera is released before the error dialog is shown.
            closeCamera();
            showCameraError();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // Dropping the pending one-shot callback first keeps a last frame from arriving after
            // release.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        // Releasing the camera turns the torch off, so the flag and the button's selected state
        // are reset to match.
        mLightOn = false;
        lightBtn.setSelected(false);
    }

    private void requestFrame() {
        // No frame is asked for without an open camera or once a code has been taken, which ends
        // the loop.
        if (mCamera == null || mDecoded || mPreviewSize == null) {
            return;
        }
        // A one-shot callback delivers a single frame; the next is asked for only after decode
        // reports back, so frames never queue up on the decode thread.
        mCamera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                // Read once so the null check and the post use the same handler.
                final Handler decodeHandler = mDecodeHandler;
                if (decodeHandler == null || data == null || mPreviewSize == null) {
                    return;
                }
                final int width = mPreviewSize.width;
                final int height = mPreviewSize.height;
                // Width and height are passed swapped because the crop is measured on the upright
                // frame, e.g. a 1920x1080 preview gives a 1080x1920 upright frame. The views are
                // read here on the main thread, not on the decode thread.
                final Rect cropRect = getCropRect(height, width);
                decodeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        decode(data, width, height, cropRect);
                    }
                });
            }
        });
    }

    /**
     * The frame comes in landscape; it is turned upright (width and height swap) before the crop
     * frame, whose position is measured on the screen, is applied to it.
     */
    private void decode(byte[] data, int width, int height, Rect cropRect) {
        // Only the first width*height bytes, the luminance plane, are copied; the rest of the
        // buffer stays zero, and the luminance source reads only luminance.
        byte[] rotated = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Turns the frame 90 degrees clockwise: pixel (x, y) moves to row x, column
                // height-1-y of a frame that is height wide. With width 4 and height 2, pixel
                // (0,0) lands at index 1 and (0,1) at index 0.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Result result = null;
        try {
            // Width and height are swapped to match the rotated buffer; a crop reaching outside it
            // throws IllegalArgumentException, which is caught below like a frame with no code.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width,
                    cropRect.left, cropRect.top, cropRect.width(), cropRect.height(), false);
            result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // Nothing readable in this frame.
        } finally {
            // decodeWithState keeps reader state between calls; resetting after each frame makes
            // the next frame start fresh.
            mReader.reset();
        }
        final String text = result == null ? null : result.getText();
        // The outcome goes back to the main thread, where mDecoded, the camera and the activity
        // are handled.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checking mDecoded again here means only the first text is taken, even if another
                // result is already queued.
                if (text != null && !mDecoded) {
                    mDecoded = true;
                    handleDecode(text);
                } else {
                    requestFrame();
                }
            }
        });
    }

    /**
     * Maps the crop frame from screen coordinates onto an upright frame of previewWidth x
     * previewHeight; the whole frame when the views are not laid out yet.
     */
    private Rect getCropRect(int previewWidth, int previewHeight) {
        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();
        // Before layout the sizes are zero, and the whole frame is decoded instead.
        if (containerWidth <= 0 || containerHeight <= 0 || scanCropView.getWidth() <= 0) {
            return new Rect(0, 0, previewWidth, previewHeight);
        }
        int[] cropLocation = new int[2];
        int[] containerLocation = new int[2];
        scanCropView.getLocationInWindow(cropLocation);
        scanContainer.getLocationInWindow(containerLocation);
        // Offsets and sizes are scaled by frame size over container size, multiplying first to
        // keep integer precision. With a 720x1280 container, a 1080x1920 frame and the crop at
        // 120,300 sized 480x480, the rect is left 180, top 450, 720x720.
        int left = (cropLocation[0] - containerLocation[0]) * previewWidth / containerWidth;
        int top = (cropLocation[1] - containerLocation[1]) * previewHeight / containerHeight;
        int width = scanCropView.getWidth() * previewWidth / containerWidth;
        int height = scanCropView.getHeight() * previewHeight / containerHeight;
        Rect rect = new Rect(left, top, left + width, top + height);
        // Rect.intersect clips the rect to the frame in place; if the two do not overlap at all,
        // the whole frame is used.
        if (!rect.intersect(0, 0, previewWidth, previewHeight)) {
            return new Rect(0, 0, previewWidth, previewHeight);
        }
        return rect;
    }

    /**
     * 扫码成功。默认把结果交回给打开扫码页的页面。
     */
    protected void handleDecode(String text) {
        Intent data = new Intent();
        data.putExtra("result", text);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 开关闪光灯
     */
    void onLightClick() {
        // Without an open camera, or a torch on this device, the tap does nothing.
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes == null || !flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                return;
            }
            boolean lightOn = !mLightOn;
            parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
            // The flag and the button change only after setParameters succeeds, so a failure
            // leaves them matching the torch.
            mLightOn = lightOn;
            lightBtn.setSelected(mLightOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQ_CAMERA_PERMISSION) {
            return;
        }
        // An empty result, as when the prompt is interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Without a surface yet, surfaceCreated starts the camera later.
            if (mHasSurface) {
                startCamera(scanPreview.getHolder());
            }
        } else {
            mPermissionDenied = true;
            showCameraError();
        }
    }

    private void showCameraError() {
        // No dialog is shown once the activity is already finishing.
        if (isFinishing()) {
            return;
        }
        BwtAlertDialog dialog = new BwtAlertDialog.Builder(this)
                .setTitle(getString(R.string.qrcode_open_camera_err_title))
                .setMessage(getString(R.string.qrcode_open_camera_err_msg))
                .setButtons(new CharSequence[]{getString(R.string.qrcode_ok)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        // Not cancelable, so the only way out is the button, which finishes the page.
        dialog.setCancelable(false);
        dialog.show();
    }
}
