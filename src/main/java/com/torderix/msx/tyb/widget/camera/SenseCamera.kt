package com.torderix.msx.tyb.widget.camera

import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder

/**
 * The device camera for the scanner: opens the chosen camera, previews into the holder it is given
 * at 640x480 (NV21) and hands every frame to the preview callback; the torch can be switched.
 */
@Suppress("DEPRECATION")
class SenseCamera private constructor(private val context: Context, private val cameraId: Int) {

    private var camera: Camera? = null

    private var holder: SurfaceHolder? = null

    private var callback: Camera.PreviewCallback? = null

    class Builder(private val context: Context) {
        private var cameraId = Camera.CameraInfo.CAMERA_FACING_BACK

        fun setCameraId(cameraId: Int): Builder {
            this.cameraId = cameraId
            return this
        }

        fun build(): SenseCamera = SenseCamera(context, cameraId)
    }

    /**
     * Opens the camera (if not open) and starts the preview as soon as there is a surface.
     */
    fun start(callback: Camera.PreviewCallback) {
        this.callback = callback
        if (camera == null) {
            val opened = Camera.open(cameraId) ?: throw IllegalStateException("camera $cameraId not available")
            val params = opened.parameters
            params.setPreviewSize(PREVIEW_WIDTH, PREVIEW_HEIGHT)
            if (params.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            }
            opened.parameters = params
            opened.setDisplayOrientation(90)
            camera = opened
        }
        startPreview()
    }

    internal fun attach(holder: SurfaceHolder?) {
        this.holder = holder
        if (holder != null) startPreview()
    }

    private fun startPreview() {
        val cam = camera ?: return
        val surface = holder ?: return
        cam.setPreviewDisplay(surface)
        cam.setPreviewCallback(callback)
        cam.startPreview()
    }

    fun setTorch(on: Boolean) {
        val cam = camera ?: return
        val params = cam.parameters
        params.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        cam.parameters = params
    }

    fun stopPreview() {
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
        }
    }

    fun release() {
        stopPreview()
        camera?.release()
        camera = null
    }

    companion object {
        const val PREVIEW_WIDTH = 640
        const val PREVIEW_HEIGHT = 480
    }
}
