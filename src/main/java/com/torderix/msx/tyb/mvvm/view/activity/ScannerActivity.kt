/*
 * Scans QR codes from camera preview frames or from a picked image file, then acts on the decoded
 * text. startDecoding builds one RxJava pipeline and keeps its emitter in mScannerEmitter.
 * onPreviewFrame pushes camera byte arrays into it and onActivityResult pushes image paths; each
 * input becomes a luminance source and is decoded on an io thread. The isStart flag lets only one
 * frame be in flight, and a found Result goes through mResult to the main-thread observer. Until
 * initToolbar starts the pipeline the emitter is null, so any input pushed is dropped.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.base.utils.DensityUtils
import com.torderix.base.utils.ErrorReporter
import com.torderix.base.utils.ImageUtils
import com.torderix.msx.tyb.mvvm.viewmodel.ScannerViewModel
import com.torderix.msx.tyb.databinding.ActivityScannerBinding
import com.torderix.msx.tyb.widget.camera.SenseCamera
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ScannerActivity : BaseActivity<ActivityScannerBinding, ScannerViewModel>(), Camera.PreviewCallback {

    private var mScannerDisposable: Disposable? = null //解析生产者

    private var mScannerEmitter: ObservableEmitter<Any>? = null

    private var mScanAnim: ValueAnimator? = null //扫描线动画

    private var mSenseCamera: SenseCamera? = null

    /**
     * True means the next preview frame may be emitted; onPreviewFrame clears it, and a failed
     * decode or a stream error sets it again.
     */
    private var isStart = true

    /**
     * Used as the frame size of every camera byte array, so the preview buffer is assumed to match
     * SenseCamera's preview dimensions.
     */
    private val mWidth = SenseCamera.PREVIEW_WIDTH

    private val mHeight = SenseCamera.PREVIEW_HEIGHT

    /**
     * One reader is shared by every decode; its hints are set in initToolbar and it is reset after
     * each outcome.
     */
    private val mReader = MultiFormatReader()

    /**
     * Carries a decoded Result from the io thread to the main-thread observer through postValue.
     */
    private val mResult = MutableLiveData<Result>()

    private val mRequestChoosePhoto = 1

    /**
     *  decode image and get LuminanceSource
     */
    private fun decodeLuminanceSource(path: String): RGBLuminanceSource? {
        try {
            val opts = BitmapFactory.Options()
            // The first pass reads only bounds. The sample size is height / 400: a 1600px-tall
            // image gives 4 (quarter width and height), and anything under 400px gives 0, clamped
            // to 1.
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, opts)
            val sampleSize = opts.outHeight / 400 //这里除的值越大，获取像素值越少
            opts.inSampleSize = if (sampleSize >= 1) sampleSize else 1
            opts.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeFile(path, opts)
            val width = bitmap.width
            val height = bitmap.height
            // Pixels are copied out as ARGB ints before recycle, so the source no longer depends
            // on the bitmap.
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            bitmap.recycle()
            return RGBLuminanceSource(width, height, pixels)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 开始动画
     */
    private fun startScanAnim() {
        // An existing animator is reused; stopScanAnim clears it so the next call rebuilds it with
        // a freshly read height.
        if (this.mScanAnim == null) {
            val cl_height = mRoot.viewScannerLight.height
            val line_height = DensityUtils.dp2px(40)

            // With cl_height 500 and line_height 100 the value runs 0..600. From 0 to 100 the line
            // grows at the top, from 100 to 500 it slides down at full height, and from 500 to 600
            // its height shrinks 100→0 while its margin moves 400→500, so it leaves at the bottom.
            val va = ValueAnimator.ofInt(0, cl_height + line_height)
            va.duration = 3000
            va.interpolator = LinearInterpolator()
            va.addUpdateListener {
                val scale_pos = it.animatedValue as Int

                val line_Params = mRoot.viewScannerLine.layoutParams as ConstraintLayout.LayoutParams
                when {
                    scale_pos <= line_height -> {
                        line_Params.height = scale_pos
                        line_Params.topMargin = 0
                    }
                    scale_pos <= cl_height -> //子布局向下移动
                        line_Params.topMargin = scale_pos - line_height
                    else -> //子布局高度减小
                    {
                        line_Params.height = cl_height + line_height - scale_pos
                        line_Params.topMargin = scale_pos - line_height
                    }
                }
                mRoot.viewScannerLine.layoutParams = line_Params
            }
            va.repeatMode = ValueAnimator.RESTART
            va.repeatCount = ValueAnimator.INFINITE
            this.mScanAnim = va
        }
        this.mScanAnim?.start()
    }

    /**
     * 开始解析
     */
    private fun startDecoding() {
        // The subscribe lambda runs on an io thread, so the emitter is stored shortly after
        // subscription, not synchronously.
        this.mScannerDisposable = Observable.create(ObservableOnSubscribe<Any> {
            //解析内容生产者
            this.mScannerEmitter = it
        }).subscribeOn(Schedulers.io()).map {
            //解析为图片 Source
            var luminanceSource: LuminanceSource? = null
            // A ByteArray is read as a planar YUV frame cropped to the full mWidth × mHeight with
            // no flip. A String is an image path. Any other type throws and reaches the error
            // handler.
            when (it) {
                is ByteArray -> {
                    //camera frame
                    luminanceSource = PlanarYUVLuminanceSource(
                        it,
                        mWidth,
                        mHeight,
                        0,
                        0,
                        mWidth,
                        mHeight,
                        false
                    )
                }
                is String -> {
                    //image path
                    luminanceSource = decodeLuminanceSource(it)
                }
                else -> throw Exception("bad format")
            }
            // A null source from decodeLuminanceSource throws here, which ends the stream through
            // the error handler.
            luminanceSource!!
        }.map {
            //解析为二维码
            var result: Any? = ""
            try {
                result = mReader.decodeWithState(BinaryBitmap(HybridBinarizer(it)))
            } catch (e: Exception) {
            }
            result
        }.observeOn(Schedulers.io()).subscribe({
            // Clears the reader's state between decodeWithState calls.
            mReader.reset()
            when(it){
                is Result -> {
                    mResult.postValue(it)
                }
                else -> isStart = true
            }
        }, {
            // An error ends the stream for good, so later emits do nothing; the screen closes.
            mReader.reset()
            isStart = true
            finish()
        })
    }

    /**
     * 停止动画
     */
    private fun stopScanAnim() {
        mScanAnim?.cancel()
        mScanAnim = null
    }

    /**
     * 关联view model
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // Text starting with "http" opens in WebActivity; any other text is shown as a toast.
        // Either way the activity finishes, so one result ends the scan.
        mResult.observe(this, Observer {
            //把返回结果给手机
            if(it.text.startsWith("http")){
                WebActivity.start(this,"",it.text)
            }else{
                ImageUtils.showToast(it.text,this)
            }

            finish()
        })
    }

    override fun createBinding(): ActivityScannerBinding {
        return ActivityScannerBinding.inflate(layoutInflater)
    }

    /**
     * onActivityResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The requestCode is not checked. Any OK result carrying a Uri is resolved to a file path
        // and fed into the same pipeline as camera frames.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            uri?.apply {
                val imagePath = ImageUtils.getPath(this@ScannerActivity,uri)
                if (!imagePath.isNullOrEmpty()) {
                    mScannerEmitter?.onNext(imagePath)
                } else {
                    ImageUtils.showToast("获取图片失败",this@ScannerActivity)
                }
            }
        }
    }

    /**
     * on destroy
     */
    public override fun onDestroy() {
        stopScanAnim()
        // The emitter is completed before the disposable is disposed, and both are nulled so no
        // further input reaches a finished pipeline.
        mScannerEmitter?.apply { onComplete() }
        mScannerEmitter = null
        mScannerDisposable?.dispose()
        mScannerDisposable = null
        super.onDestroy()
    }

    /**
     * on pause
     */
    override fun onPause() {
        // The camera is stopped and released on pause; onResume reattaches mSenseCamera to the
        // view and starts it again.
        mRoot.scannerView.stopPreview()
        mRoot.scannerView.release()
        super.onPause()
    }

    /**
     * on frame preview
     */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        // Frames that arrive while a decode is still pending are dropped.
        if (isStart && data!=null) {
            isStart = false
            mScannerEmitter?.onNext(data)
        }
    }

    /**
     * on resume
     */
    override fun onResume() {
        super.onResume()
        try {
            mSenseCamera?.apply {
                mRoot.scannerView.setCameraManager(this)
                start(this@ScannerActivity)
            }
        } catch (e: Exception) {
            finish()
            ErrorReporter.report(e)
        }

    }

    /**
     * 初始化toolbar
     */
    override fun initToolbar() {
        super.initToolbar()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val listener = View.OnClickListener {
            when (it) {
                getRootBar().rightBtnTitle -> {
                }
                mRoot.viewScannerLight -> {
                    // The view's selected state mirrors the torch state, so each click flips both.
                    val state = mRoot.viewScannerLight.isSelected
                    mSenseCamera?.apply { setTorch(!state) }
                    mRoot.viewScannerLight.isSelected = !state
                }
            }
        }
        setClickListeners(arrayOf(getRootBar().rightBtnTitle, mRoot.viewScannerLight), listener)
        mSenseCamera = SenseCamera.Builder(this).setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK).build()
        // Decoding is limited to QR codes, with UTF-8 as the character set.
        mReader.setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE), DecodeHintType.CHARACTER_SET to "utf-8"))
        startDecoding()
    }

    /**
     * on window focus change
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Starting here means the light view has been laid out, so its height is known; an
        // animator that is already running isn't restarted.
        if (hasFocus && mScanAnim == null) this.startScanAnim()
    }

    override fun getToolbarTitleRes(): Int = R.string.scan

    override fun showHomeAsUp(): Boolean = true
}
