/*
 * The camera opens only when both a start request and a live surface exist; start() and
 * surfaceCreated() each set their flag and call startIfReady(), so either order works. Errors from
 * start() go to its caller, errors on surface creation go to the StartListener. Layout and
 * convertViewRectToPicture() share pictureToView(): the first places the SurfaceView with that
 * scale and offset, the second inverts it to turn view coordinates into picture pixels.
 */
package com.torderix.metro.face.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows a SenseCamera's preview, filling this view without distortion (the picture's overflow is
 * cut off evenly on both sides). The camera opens once start() was asked and the surface exists;
 * if it fails then, the StartListener hears of it.
 */
public class SenseCameraPreview extends ViewGroup {

    /**
     * Called only when opening fails inside surfaceCreated(); a failure in start() is thrown to
     * its caller instead.
     */
    public interface StartListener {
        void onFail();
    }

    private final SurfaceView mSurfaceView;
    /**
     * Both flags must be true for the camera to open.
     */
    private boolean mStartRequested = false;
    private boolean mSurfaceAvailable = false;
    private SenseCamera mCamera;
    private StartListener mStartListener;

    public SenseCameraPreview(Context context) {
        this(context, null);
    }

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(mSurfaceView);
    }

    public void setStartListener(StartListener listener) {
        mStartListener = listener;
    }

    /**
     * Null stops the current camera and clears it; otherwise the camera opens at once when the
     * surface exists, or later in surfaceCreated().
     */
    public void start(SenseCamera camera) throws IOException {
        if (camera == null) {
            stop();
        }
        mCamera = camera;
        if (mCamera != null) {
            mStartRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        // Clearing the request keeps a later surfaceCreated() from reopening the camera; mCamera
        // is kept.
        mStartRequested = false;
        if (mCamera != null) {
            mCamera.stop();
        }
    }

    /**
     * Unlike stop(), this frees the camera for good and forgets it.
     */
    public void release() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    private void startIfReady() throws IOException {
        if (mStartRequested && mSurfaceAvailable) {
            // The flag is cleared only after start() succeeds, so after a failure the next
            // surfaceCreated() retries.
            mCamera.start(mSurfaceView.getHolder());
            // Preview size and rotation are known only once the camera is open, and they change
            // the SurfaceView's bounds.
            requestLayout();
            mStartRequested = false;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Set before trying, so a start() that comes later opens the camera at once.
            mSurfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException | RuntimeException e) {
                if (mStartListener != null) {
                    mStartListener.onFail();
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The camera is not stopped here; only later starts wait for a new surface.
            mSurfaceAvailable = false;
        }
    }

    /**
     * The preview picture's size as shown: width and height swap when the frames are turned a
     * quarter.
     */
    private int[] shownPictureSize() {
        if (mCamera == null) {
            // Without a camera the picture equals the view, giving scale 1 and offset 0.
            return new int[]{getWidth(), getHeight()};
        }
        Size size = mCamera.getPreviewSize();
        // A 640x480 preview turned 90 degrees is shown as 480x640.
        boolean quarter = mCamera.getRotationDegrees() % 180 != 0;
        return quarter ? new int[]{size.getHeight(), size.getWidth()} : new int[]{size.getWidth(), size.getHeight()};
    }

    /**
     * The scale from picture to view, and the view position of the picture's left top corner.
     */
    private float[] pictureToView() {
        int[] picture = shownPictureSize();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Before the first layout the sizes are 0, and the identity mapping avoids dividing by
        // zero.
        if (picture[0] <= 0 || picture[1] <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return new float[]{1f, 0f, 0f};
        }
        // The larger ratio makes the picture cover the whole view. View 1080x1920 and picture
        // 480x640 give max(2.25, 3) = 3, so the picture is shown at 1440x1920 with left =
        // (1080-1440)/2 = -180 and top = 0.
        float scale = Math.max((float) viewWidth / picture[0], (float) viewHeight / picture[1]);
        float left = (viewWidth - picture[0] * scale) / 2f;
        float top = (viewHeight - picture[1] * scale) / 2f;
        return new float[]{scale, left, top};
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float[] map = pictureToView();
        int[] picture = shownPictureSize();
        // The child may be larger than this view; its negative offset is what crops the picture's
        // overflow evenly.
        int childWidth = Math.round(picture[0] * map[0]);
        int childHeight = Math.round(picture[1] * map[0]);
        int left = Math.round(map[1]);
        int top = Math.round(map[2]);
        mSurfaceView.layout(left, top, left + childWidth, top + childHeight);
    }

    /**
     * Maps a rectangle of this view onto the upright preview picture, clipped to the picture.
     */
    public Rect convertViewRectToPicture(Rect viewRect) {
        float[] map = pictureToView();
        int[] picture = shownPictureSize();
        // Inverse of the layout mapping: with scale 3 and left -180, a view x of 180 maps to
        // (180+180)/3 = 120 in the picture.
        Rect rect = new Rect(
                Math.round((viewRect.left - map[1]) / map[0]),
                Math.round((viewRect.top - map[2]) / map[0]),
                Math.round((viewRect.right - map[1]) / map[0]),
                Math.round((viewRect.bottom - map[2]) / map[0]));
        // intersect() clips the rectangle to the picture; when they do not overlap at all the
        // result is set empty.
        if (!rect.intersect(0, 0, picture[0], picture[1])) {
            rect.setEmpty();
        }
        return rect;
    }
}
