/*
 * Records speech while the user holds a button, streams it to the NUI speech engine, and passes
 * the recognized text to the view model as a search query. initToolbar starts the "process_thread"
 * worker and requests a token. When the token arrives, the observer stores the credentials and
 * runs initEngine. A touch down posts startDialog to the worker, and the engine then pulls
 * microphone data through onNuiNeedAudioData and reports text to onNuiEventCallback. On touch up,
 * stopDialog is posted and the latest text is searched, unless the finger slid up by 100 pixels or
 * more. A non-empty result opens the result list; an empty result or any error shows the exit
 * dialog.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.VoviceResData
import com.torderix.base.utils.ActivityLauncher
import com.torderix.base.utils.ToastUtil
import com.torderix.msx.tyb.databinding.ActivityAudioBinding
import com.torderix.msx.tyb.mvvm.viewmodel.AudioViewModel
import com.torderix.msx.tyb.util.AppUtils
import com.torderix.base.utils.JsonHelper
import com.torderix.msx.tyb.dialog.TalkExitDialog
import org.json.JSONObject

/**
 * @Description:    语音识别
 */
class AudioActivity : BaseActivity<ActivityAudioBinding, AudioViewModel>(), View.OnTouchListener,INativeNuiCallback {

    override fun createBinding(): ActivityAudioBinding = ActivityAudioBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<AudioViewModel> = AudioViewModel::class.java

    override fun showHomeAsUp() = true

    /**
     * Worker thread that runs every startDialog, stopDialog and release call in posting order,
     * away from the main thread.
     */
    private var handlerThread: HandlerThread? = null
    /**
     * Set only when initialize returns 0; cancelDialog and onDestroy check it before touching the
     * engine.
     */
    private var initialized = false
    private var audioRecorder: AudioRecord? = null
    private var handler: Handler? = null
    /**
     * Y position at ACTION_DOWN, compared with later positions to detect an upward swipe that
     * cancels.
     */
    private var downY = 0f
    private val tag="AudioActivity"
    var nuiInstance: NativeNui = NativeNui()
    /**
     * The AudioRecord buffer is four times this: 2560 bytes, which is 1280 16-bit mono samples or
     * 80 ms at 16000 Hz.
     */
    val waveFrameSize = 640
    val sampleRate = 16000
    /**
     * Each partial or final result overwrites this text. Touch down, errors, parse failures and a
     * cancel swipe clear it.
     */
    private var recognizedText = ""
    private var token = ""
    private var appKey = ""

    /**
     * Shows the not-initialized toast through runOnUiThread and returns false; returns true once
     * initialize has succeeded.
     */
    private fun isEngineReady(): Boolean {
        if (!initialized) {
            this.runOnUiThread {
                ToastUtil.show("语音识别未初始化", this)
            }
            return false;
        }
        return true
    }

    /**
     * Runs once the token observer has set token and appKey, because buildInitParams reads both.
     */
    private fun initEngine() {
        val workPath = CommonUtils.getModelPath(this)
        Log.i(tag, "use workspace $workPath")
        // The timestamp suffix gives each run its own debug directory.
        val debugPath =
            externalCacheDir!!.absolutePath + "/debug_" + System.currentTimeMillis()
        AppUtils.createDir(debugPath);
        audioRecorder = AudioRecord(
            MediaRecorder.AudioSource.DEFAULT, sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, waveFrameSize * 4
        )
        // On a failed copy it returns before initialize, so initialized stays false and every
        // release shows the toast.
        if (CommonUtils.copyAssetsData(this)) {
            Log.i(tag, "copy assets data done")
        } else {
            Log.i(tag, "copy assets failed")
            return
        }
        val ret = nuiInstance.initialize(
            this,
            buildInitParams(workPath, debugPath),
            Constants.LogLevel.LOG_LEVEL_VERBOSE,
            true
        )
        Log.i(tag, "result = $ret")
        if (ret == 0) {
            initialized = true;
        }
        // Runs whatever initialize returned; it turns on intermediate results so partial text
        // arrives while the user is speaking.
        nuiInstance.setParams(buildRecognizerParams())
    }

    private fun cancelDialog() {
        if (!isEngineReady()) {
            return
        }
        // Queued on the process_thread looper after any startDialog posted by startListening, so
        // stop always follows start in order.
        handler!!.post {
            val ret = nuiInstance.stopDialog()
            Log.i(tag, "cancel dialog $ret end")
        }
    }

    /**
     * Serializes an empty JSONObject, so the engine gets "{}"; if a JSONException is caught, an
     * empty string is returned.
     */
    private fun buildDialogParams(): String {
        var ret = ""
        try {
            val params = JSONObject()
            ret = params.toString()
        } catch (e: org.json.JSONException) {
            e.printStackTrace()
        }
        Log.i(tag, "dialog params: $ret")
        return ret
    }

    /**
     * Combines the credentials, device id, workspace, debug path, sample rate and opus format into
     * one JSON string; a JSONException leaves it empty.
     */
    private fun buildInitParams(workpath: String, debugpath: String): String {
        var ret: String = ""
        try {
            val params: JSONObject = JSONObject()
            params.put("app_key", appKey)
            params.put("token", token)
            params.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1")
            params.put("device_id", AppUtils.deviceId())
            params.put("workspace", workpath)
            params.put("debug_path", debugpath)
            params.put("sample_rate", "16000")
            params.put("format", "opus")
            ret = params.toString()
        } catch (e: org.json.JSONException) {
            e.printStackTrace()
        }
        // 参数中含 token 与 app_key，不写入日志
        Log.i(tag, "InsideUserContext built")
        return ret
    }

    /**
     * Nests nls_config inside the top-level object and sets service_type to 0; a JSONException
     * yields an empty string.
     */
    private fun buildRecognizerParams(): String {
        var params: String = ""
        try {
            val nlsConfig: JSONObject = JSONObject()
            nlsConfig.put("enable_intermediate_result", true)

            val parameters: JSONObject = JSONObject()
            parameters.put("nls_config", nlsConfig)
            parameters.put("service_type", 0)

            params = parameters.toString()
        } catch (e: org.json.JSONException) {
            e.printStackTrace()
        }
        return params
    }

    /**
     * 按下/松开时切换录音界面
     */
    private fun updateTalkViews(visible: Boolean) {
        binding.consLongClick.alpha = if (visible) 0.8f else 1.0f//背景透明度
        binding.tvLongClick.visibility = if (visible) View.GONE else View.VISIBLE
        binding.ivLongClick.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvCancelDis.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivCancelTalk.visibility = if (visible) View.VISIBLE else View.GONE//取消语音
    }

    /**
     * Does nothing while handler is null, which is the case before initToolbar has run.
     */
    private fun startListening() {
        if (handler != null) {
            handler!!.post {
                val ret = nuiInstance.startDialog(
                    Constants.VadMode.TYPE_P2T,
                    buildDialogParams()
                )
                Log.i(tag, "start done with $ret")
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Non-empty texts go to VoiceSearchListActivity under the key "voice_result"; null or
        // empty data shows the exit dialog instead.
        viewModel?.voiceSearchResult?.observe(this) { data ->
            if (data != null && data.texts != null && data.texts.size != 0) {
                val bundle = Bundle()
                bundle.putParcelableArrayList(
                    "voice_result",
                    data.texts
                )
                ActivityLauncher.startActivity(
                    this@AudioActivity,
                    VoiceSearchListActivity::class.java,
                    bundle
                )
            } else {
                showExitDialog()
            }
        }
        // Null token data stops setup, so the engine is never initialized; null fields become
        // empty strings.
        viewModel?.voiceToken?.observe(this) { data ->
            if (data == null) {
                ToastUtil.show("初始化失败，请退出重试！", this)
                return@observe
            }
            token = data.appToken ?: ""
            appKey = data.appkey ?: ""
            //初始化语音识别
            initEngine()
        }
    }

    /**
     * Of the two callbacks, the first does nothing and the second finishes the activity; the
     * buttons are labelled re_talk and back_home.
     */
    fun showExitDialog() {
        val alarmDialog = TalkExitDialog(
            this, R.string.tips_title, R.string.no_more_talk, {}, { finish() },
            gravity = Gravity.CENTER,
            confirmText = R.string.re_talk,
            confirmTextColor = R.color.orangeFF6C6F,
            cancelText = R.string.back_home
        )
        alarmDialog.show()
    }


    override fun onNuiAudioRMSChanged(volume: Float) {
        Log.i(tag, "onNuiAudioRMSChanged vol $volume")
    }

    /**
     * The engine controls the recorder: OPEN starts it, PAUSE stops it, and CLOSE releases it,
     * after which onNuiNeedAudioData returns -1.
     */
    override fun onNuiAudioStateChanged(state: Constants.AudioState) {
        Log.i(tag, "onNuiAudioStateChanged")
        if (state === Constants.AudioState.STATE_OPEN) {
            Log.i(tag, "audio recorder start")
            audioRecorder!!.startRecording()
            Log.i(tag, "audio recorder start done")
        } else if (state === Constants.AudioState.STATE_CLOSE) {
            Log.i(tag, "audio recorder close")
            audioRecorder!!.release()
        } else if (state === Constants.AudioState.STATE_PAUSE) {
            Log.i(tag, "audio recorder pause")
            audioRecorder!!.stop()
        }
    }

    /**
     * Switches to the UI thread because the handler writes recognizedText and may show a dialog.
     * Events other than results and errors are ignored.
     */
    override fun onNuiEventCallback(nuiEvent: Constants.NuiEvent?, resultCode: Int, arg2: Int, kwsResult: KwsResult?, asrResult: AsrResult?) {
        runOnUiThread {
            try {
                when (nuiEvent) {
                    Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, Constants.NuiEvent.EVENT_ASR_RESULT -> {
                        if (!TextUtils.isEmpty(asrResult?.asrResult)) {
                            // 识别结果为 JSON，文字取自 payload.result
                            val json = asrResult?.asrResult
                            val resData: VoviceResData = JsonHelper.getInstance().fromJson(json!!, VoviceResData::class.java)
                            recognizedText = resData.payload.result
                        }
                    }
                    Constants.NuiEvent.EVENT_ASR_ERROR -> {
                        recognizedText = ""
                        showExitDialog()
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                // A null payload or malformed JSON lands here and is handled in the same way as an
                // engine error.
                recognizedText = ""
                showExitDialog()
            }
        }
    }

    /**
     * Returns the byte count from AudioRecord.read, which can be a negative error code, or -1 if
     * the recorder is not initialized.
     */
    override fun onNuiNeedAudioData(buffer: ByteArray?, len: Int): Int {
        if (audioRecorder!!.state != AudioRecord.STATE_INITIALIZED) {
            Log.e(tag, "audio recorder not init")
            return -1
        }
        return audioRecorder!!.read(buffer!!, 0, len)
    }

    override fun onNuiVprEventCallback(event: Constants.NuiVprEvent) {
        Log.i(tag, "onNuiVprEventCallback event $event")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returns true for every event so this view keeps receiving MOVE and UP after DOWN.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                recognizedText = ""
                downY = event.y
                //显示录音弹框
                updateTalkViews(true)
                //开始监听
                startListening()
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: down at y=500 and a move to 380 gives 120, which is above 100, so the
                // cancel hint shows. At exactly 100 the normal hint stays.
                if (downY - event.y > 100) {
                    binding.talkYouWant.text = getString(R.string.cancel_voice)
                    binding.tvCancelDis.visibility = View.GONE
                } else {
                    binding.talkYouWant.text = getString(R.string.talk_you_want)
                    binding.tvCancelDis.visibility = View.VISIBLE
                }
            }
            MotionEvent.ACTION_UP -> {
                //关闭弹框
                updateTalkViews(false)

                // The search below uses recognizedText as it is at this moment, so results that
                // arrive after stop do not change the query.
                cancelDialog()

                binding.talkYouWant.text = getString(R.string.talk_you_want)
                //上滑取消搜索
                if (downY - event.y < 100) {
                    viewModel?.searchVoice(recognizedText)
                } else {
                    recognizedText = ""
                }
            }
            else -> {

            }
        }
        return true
    }


    override fun initToolbar() {
        super.initToolbar()
        // The worker must exist before any touch, because startListening and cancelDialog post to
        // its handler.
        handlerThread = HandlerThread("process_thread")
        handlerThread!!.start()
        handler = Handler(handlerThread!!.looper)
        viewModel?.requestToken()
        binding.consLongClick.setOnTouchListener(this)
        binding.backView.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release is queued behind any pending start or stop. quitSafely still runs messages
        // already due, so this release executes.
        handler?.post {
            if (initialized) {
                nuiInstance.release()
                initialized = false
            }
            audioRecorder?.release()
        }
        handlerThread?.quitSafely()
    }

}
