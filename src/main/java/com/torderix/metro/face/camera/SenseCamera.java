/*
 * Opening is split between the Builder, which fixes facing and requested size, and start(), which
 * under mCameraLock picks the camera, sets NV21 preview at the nearest supported size, works out
 * both rotations and then starts the preview. Frames reach the caller through a fixed wrapper that
 * reads mPreviewCallback on every frame, so the callback can be set before or after start().
 * stop() undoes start() under the same lock; release() also drops the callback.
 */
package com.torderix.metro.face.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * One camera (front or back) streaming preview frames to a callback. It opens on start() with
 * the supported preview size nearest to the requested one, turns the preview upright on the
 * screen and tells how far each frame must be turned to be upright (getRotationDegrees()).
 */
public class SenseCamera {

    /**
     * Copied from the Builder and never changed, so a different facing or size needs a new
     * instance.
     */
    private final Context mContext;
    private final int mFacing;
    private final int mRequestedWidth;
    private final int mRequestedHeight;

    /**
     * Only start() and stop() take this lock, so an open and a close on different threads cannot
     * interleave on mCamera.
     */
    private final Object mCameraLock = new Object();
    private Camera mCamera;
    /**
     * Null until the first successful start(), and kept after stop(), so getPreviewSize() then
     * still reports the last opened size.
     */
    private Size mPreviewSize;
    /**
     * Written by setRotation() during start(); 0 until then.
     */
    private int mRotationDegrees;
    /**
     * Read afresh for each frame by the wrapper installed in start(), so replacing it takes effect
     * on the next frame without reopening the camera.
     */
    private Camera.PreviewCallback mPreviewCallback;

    private SenseCamera(Builder builder) {
        mContext = builder.mContext;
        mFacing = builder.mFacing;
        mRequestedWidth = builder.mRequestedWidth;
        mRequestedHeight = builder.mRequestedHeight;
    }

    /**
     * Defaults are the back camera and 640x480.
     */
    public static class Builder {
        private final Context mContext;
        private int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        private int mRequestedWidth = 640;
        private int mRequestedHeight = 480;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setFacing(int facing) {
            mFacing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            mRequestedWidth = width;
            mRequestedHeight = height;
            return this;
        }

        public SenseCamera build() {
            return new SenseCamera(this);
        }
    }

    /**
     * Opens the camera and starts the preview on the holder's surface.
     *
     * @throws IOException when there is no such camera or it can't show on the surface
     */
    SenseCamera start(SurfaceHolder holder) throws IOException {
        synchronized (mCameraLock) {
            // An already open camera is left as is, so the holder passed to a second start() is
            // not used.
            if (mCamera != null) {
                return this;
            }
            int cameraId = findCameraId();
            if (cameraId < 0) {
                throw new IOException("No camera facing " + mFacing);
            }
            Camera camera;
            try {
                // Camera.open throws RuntimeException when the camera is busy or not permitted; it
                // is turned into IOException so callers handle a single type.
                camera = Camera.open(cameraId);
            } catch (RuntimeException e) {
                throw new IOException("Camera " + cameraId + " can't be opened", e);
            }
            try {
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = nearestPreviewSize(parameters.getSupportedPreviewSizes());
                if (size != null) {
                    parameters.setPreviewSize(size.width, size.height);
                    mPreviewSize = new Size(size.width, size.height);
                } else {
                    mPreviewSize = new Size(mRequestedWidth, mRequestedHeight);
                }
                parameters.setPreviewFormat(android.graphics.ImageFormat.NV21);
                camera.setParameters(parameters);
                // Runs before startPreview so the display angle is set and getRotationDegrees() is
                // valid by the first frame.
                setRotation(camera, cameraId);
                camera.setPreviewDisplay(holder);
                camera.setPreviewCallback(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] data, Camera cam) {
                        Camera.PreviewCallback callback = mPreviewCallback;
                        if (callback != null) {
                            callback.onPreviewFrame(data, cam);
                        }
                    }
                });
                camera.startPreview();
            } catch (IOException | RuntimeException e) {
                camera.release();
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
            // Assigned only after the preview is running, so a failed start never leaves the
            // instance looking open.
            mCamera = camera;
            return this;
        }
    }

    /**
     * Stops the preview and frees the camera; start() opens it again.
     */
    void stop() {
        synchronized (mCameraLock) {
            if (mCamera != null) {
                // The callback is removed before stopping and releasing so no frame is delivered
                // from a released camera.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
    }

    /**
     * After release() a new start() streams frames to no one until setOnPreviewFrameCallback() is
     * called again.
     */
    void release() {
        stop();
        mPreviewCallback = null;
    }

    public void setOnPreviewFrameCallback(Camera.PreviewCallback callback) {
        mPreviewCallback = callback;
    }

    /**
     * The size of the preview frames; the requested size until the camera is open.
     */
    public Size getPreviewSize() {
        return mPreviewSize != null ? mPreviewSize : new Size(mRequestedWidth, mRequestedHeight);
    }

    /**
     * Clockwise degrees (0, 90, 180 or 270) that turn a preview frame upright.
     */
    public int getRotationDegrees() {
        return mRotationDegrees;
    }

    public int getCameraFacing() {
        return mFacing;
    }

    /**
     * The first camera in index order with the wanted facing wins; -1 when there is none.
     */
    private int findCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mFacing) {
                return i;
            }
        }
        return -1;
    }

    private Camera.Size nearestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Distance is the sum of the width and height gaps, and a tie keeps the earlier size.
            // Requested 640x480 with 1280x720 (640+240=880), 720x480 (80+0=80) and 640x360
            // (0+120=120) picks 720x480.
            int diff = Math.abs(size.width - mRequestedWidth) + Math.abs(size.height - mRequestedHeight);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    private void setRotation(Camera camera, int cameraId) {
        int degrees = 0;
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager the display counts as not rotated.
        if (windowManager != null) {
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int displayAngle;
        // Front camera with sensor orientation 270: display rotation 0 gives 270 for frames and
        // (360-270)%360=90 for the screen; display rotation 90 gives (270+90)%360=0 for both.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mRotationDegrees = (info.orientation + degrees) % 360;
            // The front preview is mirrored, so the screen turns it the other way.
            displayAngle = (360 - mRotationDegrees) % 360;
        } else {
            // Adding 360 keeps the result non-negative: sensor 90 with display rotation 270 gives
            // (90-270+360)%360=180; with rotation 0 it gives 90.
            mRotationDegrees = (info.orientation - degrees + 360) % 360;
            displayAngle = mRotationDegrees;
        }
        camera.setDisplayOrientation(displayAngle);
    }
}
