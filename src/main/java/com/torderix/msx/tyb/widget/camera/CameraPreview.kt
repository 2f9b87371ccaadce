/*
 * Joins the camera and this view's surface, whichever of the two arrives second. setCameraManager
 * attaches at once when the surface exists. surfaceCreated attaches when a camera has already been
 * set. surfaceDestroyed detaches by passing null.
 */
package com.torderix.msx.tyb.widget.camera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * The surface the scanner's camera previews into; the camera given by setCameraManager starts its
 * preview once the surface exists.
 */
class CameraPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    private var camera: SenseCamera? = null

    /**
     * Tracked through the holder callbacks, because setCameraManager may come before or after
     * surfaceCreated.
     */
    private var surfaceReady = false

    init {
        holder.addCallback(this)
    }

    fun setCameraManager(camera: SenseCamera) {
        this.camera = camera
        if (surfaceReady) camera.attach(holder)
    }

    /**
     * This and release do nothing until a camera has been set.
     */
    fun stopPreview() {
        camera?.stopPreview()
    }

    fun release() {
        camera?.release()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        camera?.attach(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        camera?.attach(null)
    }
}
