/*
 * Wraps SoundSdk as a process-wide singleton: initSdk must run first, since it sets the
 * Application that every SharedPreferences ("obveFen") and file access here reads. Each recognized
 * result is rewritten by appendSid and replaceContent, handed to the registered listener, then
 * either restarts recognition or is saved to history. Schedule entries come from
 * StationRepository, are kept sorted by timePoint descending, and are cached both in the file
 * "schedule" and as a push date in preferences. A main-thread Handler runs LocalSoundTask five
 * seconds after events while the stored station status is "inbound" and unexpired, and runs
 * StationStatusTask through rescheduleStatusCheck.
 */
package com.evsadex.obvefen

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.miterix.swsdk.SoundSdk
import com.miterix.swsdk.SoundSdk.onSoundListener
import com.miterix.swsdk.bean.SoundData
import com.miterix.swsdk.callback.OnInitListener
import com.evsadex.obvefen.database.DbHelper
import com.evsadex.obvefen.network.ScheduleBean
import com.evsadex.obvefen.network.ScheduleResponse
import com.evsadex.obvefen.network.StationStatus
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject
import obvefen.LocalSoundTask
import obvefen.ReceiveState
import obvefen.StationRepository
import obvefen.StationStatusTask

object ObveFenManager {

    /**
     * Reading application before initSdk has assigned this throws
     * UninitializedPropertyAccessException, so the schedule, station-status and file methods all
     * depend on initSdk having run.
     */
    private lateinit var mApplication: Application

    private var soundListener: onSoundListener? = null

    val application: Application
        get() {
            return mApplication
        }
    /**
     * Held sorted by timePoint descending, so index 0 is the latest entry of the day and the last
     * index is the earliest; stays null until a fetch succeeds or the cached file is loaded.
     */
    private var scheduleList: MutableList<ScheduleBean>? = null
    val receiveState = ReceiveState()
    /**
     * Every delayed task posts to this single main-looper handler, so the runnables run on the
     * main thread and removeCallbacks can find them.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }
    val handler: Handler get() = mHandler

    var appId = ""

    var isInitialized = false

    /**
     * Holding one reference matters because removeCallbacks only removes posts of that same
     * Runnable instance.
     */
    private val mLocalSoundRunnable: Runnable by lazy {
        LocalSoundTask
    }
    val localSoundRunnable: Runnable get() = mLocalSoundRunnable
    private val mStatusRunnable: Runnable by lazy {
        StationStatusTask
    }

    @JvmStatic
    fun initSdk(
        application: Application,
        pid: String,
        pKey: String,
        initListener: OnInitListener
    ) {
        // The Application and DbHelper are set on every call; only the SDK init itself is skipped
        // once a previous init reported success.
        mApplication = application
        DbHelper.init(application)
        if (isInitialized.not()) {
            appId = pid
            SoundSdk.params.setUserAgreePolicy()
            SoundSdk.init(application, pid, pKey, object : OnInitListener {
                override fun onFinish(code: Int) {
                    // Only result code 0 marks success, so after a failed init a later initSdk
                    // call tries again.
                    isInitialized = code == 0
                    initListener.onFinish(code)
                    SoundSdk.getInstance()
                        .setSoundListener(object : onSoundListener {
                            override fun onReceive(s: String?, soundData: SoundData?) {
                                // 给识别到的内容追加 sid，并同步到原始 json 的 content 字段
                                var content = s
                                soundData?.run {
                                    val newContent = appendSid(this)
                                    content = replaceContent(content, newContent)
                                    soundData.content = newContent
                                }
                                soundListener?.onReceive(content, soundData)
                                // Removing any pending local-sound post before posting again keeps
                                // at most one such run queued per recognition.
                                cancelStatusCheck()
                                scheduleStatusCheck()
                                soundData?.run {
                                    // 数据出错时重新开始识别，否则保存识别记录
                                    if (isDataError) {
                                        SoundSdk.getInstance().start()
                                    } else {
                                        HistoryManager.saveHistory(this)
                                    }
                                }
                            }

                            override fun onUpdateResFinish() {
                                soundListener?.onUpdateResFinish()
                            }
                        })
                }
            })
        }
    }

    @JvmStatic
    fun setSoundListener(listener: onSoundListener) {
        soundListener = listener
    }

    var sid = ""
    @JvmField
    var userId = ""
    var cityId = ""
    private var serverId = ""

    fun getUserId(): String = userId

    fun getServerId(): String = serverId

    @JvmStatic
    fun startReceive(): Int {
        // An active recording returns 0 right away, without restarting the SDK or touching the
        // timers.
        if (isRecording()) {
            return 0
        }
        val code = SoundSdk.getInstance().start()
        if (code == 0) {
            if (isStationIn()) {
                mHandler.postDelayed(mLocalSoundRunnable, 5000)
            }
            receiveState.state = 0
            // Zero delay runs the status task on the next main-loop turn, replacing any status
            // check still pending.
            rescheduleStatusCheck(0)
        }
        return code
    }

    @JvmStatic
    fun stopReceive(): Int {
        receiveState.state = 0
        // Both scheduled tasks are removed here, the status task directly and the local-sound task
        // through cancelStatusCheck.
        mHandler.removeCallbacks(mStatusRunnable)
        cancelStatusCheck()
        val stop = SoundSdk.getInstance().stop()
        Log.d("ObveFenManager", "stopStatus:$stop")
        return stop
    }

    @JvmStatic
    fun isRecording(): Boolean {
        return SoundSdk.getInstance().isRecording
    }

    @JvmStatic
    fun setParams(userId: String, cityId: String, serverId: String) {
        this.userId = userId
        this.cityId = cityId
        this.serverId = serverId
        // The file load finishes asynchronously, so scheduleList may still be null right after
        // this returns.
        loadScheduleFromFile()
    }

    suspend fun fetchSchedule(): MutableList<ScheduleBean>? {
        // While the stored schedule is for today and the clock is inside its time range, the
        // in-memory list is returned with no network call.
        if (isScheduleActive()) return scheduleList
        val data = StationRepository
            .fetchSchedule(appId, cityId)
        // The push date and the cache file are written only for a successful response with a
        // non-empty list; an empty success still replaces the in-memory list below.
        if (data?.isSuccessful() == true && (data.payload as ScheduleResponse?)?.scheduleDetails.orEmpty()
                .isNotEmpty()
        ) {
            val payload = data.payload as ScheduleResponse?
            val sharedPreferences = application.getSharedPreferences("obveFen", Context.MODE_PRIVATE)
            // This value is later parsed with the pattern yy-MM-dd HH:mm:ss, so an unparseable
            // date makes isScheduleActive throw.
            val now = payload?.pushDate
            sharedPreferences.edit()
                .putString("scheduleDate", now).apply()

            // 将排好序的排播列表缓存到本地文件
            val sortedList = (data.payload as ScheduleResponse).scheduleDetails?.sortedWith { schedule1, schedule2 ->
                schedule2.timePoint.compareTo(schedule1.timePoint)
            }
            // Write errors are ignored, leaving any previous file in place while the in-memory
            // list is still updated.
            try {
                val fileOutputStream = mApplication.openFileOutput("schedule", Context.MODE_PRIVATE)
                val objectOutputStream = ObjectOutputStream(fileOutputStream)
                objectOutputStream.writeObject(sortedList)
                fileOutputStream.close()
                objectOutputStream.close()
            } catch (ex: Exception) {

            }
        }
        if (data?.isSuccessful() == true) {
            // The reversed comparator sorts descending, for example timePoints 300, 3600 and 100
            // become 3600, 300, 100.
            scheduleList = (data.payload as ScheduleResponse).scheduleDetails?.sortedWith { schedule1, schedule2 ->
                schedule2.timePoint.compareTo(schedule1.timePoint)
            }?.toMutableList()
        }
        Log.d("ObveFenManager", "排播列表 data:${data?.isSuccessful()}:${(data?.payload as ScheduleResponse?)?.scheduleDetails?.size}")
        return scheduleList
    }

    /**
     * 排播日期为今天，且当前时间落在排播列表的时间范围内时，无需重新拉取
     */
    private fun isScheduleActive(): Boolean {
        val sharedPreferences = application.getSharedPreferences("obveFen", Context.MODE_PRIVATE)
        val scheduleDate = sharedPreferences.getString("scheduleDate", "") ?: ""
        if (scheduleDate.isNotEmpty()) {
            // A date from any other day returns false and forces a fetch; with no stored date the
            // check goes straight to the time range.
            val pushDate = SimpleDateFormat("yy-MM-dd HH:mm:ss").parse(scheduleDate)
            val now = Calendar.getInstance()
            val nowYear = now[Calendar.YEAR]
            val nowMonth = now[Calendar.MONTH]
            val nowDay = now[Calendar.DAY_OF_MONTH]
            now.time = pushDate
            if (!(nowYear == now[Calendar.YEAR] && nowMonth == now[Calendar.MONTH] && nowDay == now[Calendar.DAY_OF_MONTH])) {
                return false
            }
        }
        val list = scheduleList
        // A list with fewer than two entries never counts as active, so it is fetched again each
        // time.
        if (list != null && list.size > 1) {
            val current = System.currentTimeMillis() / 1000
            val local = Calendar.getInstance()
            local[Calendar.HOUR_OF_DAY] = 0
            local[Calendar.MINUTE] = 0
            local[Calendar.SECOND] = 0
            // The left side is seconds since local midnight, with leftover milliseconds dropped by
            // the division. At 10:00:00 it is 36000, which is active for a list [72000, 3600]
            // because 3600 ≤ 36000 ≤ 72000.
            if (current - local.timeInMillis / 1000 <= list[0].timePoint) {
                val current1 = System.currentTimeMillis() / 1000
                val local1 = Calendar.getInstance()
                local1[Calendar.HOUR_OF_DAY] = 0
                local1[Calendar.MINUTE] = 0
                local1[Calendar.SECOND] = 0
                if (current1 - local1.timeInMillis / 1000 >= list[list.size - 1].timePoint) {
                    return true
                }
            }
        }
        return false
    }

    fun isStationIn(): Boolean {
        val sharedPreferences = application.getSharedPreferences("obveFen", Context.MODE_PRIVATE)
        // True only if the stored flag is set and the stored expiry, compared against current Unix
        // time in seconds, is still in the future.
        var isValid = sharedPreferences
            .getBoolean("isStationIn", false)
        if (isValid) {
            val sharedPreferences1 = application.getSharedPreferences("obveFen", Context.MODE_PRIVATE)
            val current = System.currentTimeMillis() / 1000
            val expired = sharedPreferences1
                .getLong("expired", 0L)
            isValid = expired > current
        }
        return isValid
    }

    fun saveStationStatus(status: StationStatus) {
        // Any status other than "inbound" stores false.
        val inStation = status.status == "inbound"
        application.getSharedPreferences("obveFen", Context.MODE_PRIVATE)
            .edit().putBoolean("isStationIn", inStation).apply()
        application.getSharedPreferences("obveFen", Context.MODE_PRIVATE)
            .edit().putLong("expired", status.timeout).apply()
    }

    /**
     * 拉取排播列表，按当前时间分发对应的内容
     */
    fun startDispatchLoop() {
        //拉取服务器数据
        CoroutineScope(Dispatchers.Main).launch {
            // The async is awaited at once, so the fetch runs in sequence on the main dispatcher;
            // on failure fetchSchedule returns the current list, so nothing is lost.
            scheduleList = async {
                fetchSchedule()
            }.await()
            val now = System.currentTimeMillis() / 1000
            val local = Calendar.getInstance()
            local[Calendar.HOUR_OF_DAY] = 0
            local[Calendar.MINUTE] = 0
            local[Calendar.SECOND] = 0
            // With the list descending, the first entry at or below the time since midnight is the
            // current one. At 08:30:00 (30600) with [72000, 28800, 3600] it picks 28800; before
            // 3600 nothing matches and the listener is not called.
            val scheduleTimePoint = now - local.timeInMillis / 1000
            //从大到小遍历，找到的第一个schedule就是最符合当前时间业务的数据
            val schedule = scheduleList
                ?.firstOrNull { scheduleBean -> scheduleTimePoint >= scheduleBean.timePoint }
            soundListener?.let { listener ->
                schedule?.content.orEmpty().toSoundData()?.let { listener.onReceive("", it) }
            }
            // Unlike scheduleStatusCheck, this post does not check isStationIn.
            mHandler.postDelayed(mLocalSoundRunnable, 5000)
        }
    }

    fun rescheduleStatusCheck(deplayMillis: Long) {
        // A negative delay leaves any already pending status check untouched.
        if (deplayMillis < 0) {
            return
        }
        mHandler.removeCallbacks(mStatusRunnable)
        mHandler.postDelayed(mStatusRunnable, deplayMillis)
    }

    private fun scheduleStatusCheck() {
        if (isStationIn()) {
            mHandler.postDelayed(mLocalSoundRunnable, 5000)
        }
    }

    fun cancelStatusCheck() {
        mHandler.removeCallbacks(mLocalSoundRunnable)
    }

    private fun loadScheduleFromFile() {
        mApplication?.run {
            CoroutineScope(Dispatchers.IO).launch {
                var readObject: Any?
                try {
                    val fileInputStream = this@run.openFileInput("schedule")
                    readObject = fileInputStream.use {
                        ObjectInputStream(it).use { objectInputStream -> objectInputStream.readObject() }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    readObject = null
                }
                // Assigned on the main thread once the read finishes, only if no list is set yet.
                // A missing or unreadable file gives null.
                val cached = readObject as MutableList<ScheduleBean>?
                mHandler.post {
                    // The cached list is applied only if nothing is set yet, so a list fetched
                    // meanwhile is not overwritten by the older file.
                    if (scheduleList == null) {
                        scheduleList = cached
                    }
                }
            }
        }

    }

    fun appendSid(soundData: SoundData): String {
        val content = soundData.content
        // With sid "7", content "a/b" becomes "a/b?__sid__=7" and "a/b?q=1" becomes
        // "a/b?q=1&__sid__=7"; a null or empty sid leaves content unchanged.
        return if (soundData.sid.isNullOrEmpty()) {
            content
        } else {
            if (content.contains("?")) {
                "$content&__sid__=${soundData.sid}"
            } else {
                "$content?__sid__=${soundData.sid}"
            }
        }
    }

    /**
     * 将 json 字符串中的 content 字段替换为 newContent，解析失败时原样返回
     */
    fun replaceContent(s: String?, newContent: String): String? {
        var content = s
        // Null or empty input, or text that is not a JSON object, is returned unchanged.
        if (!content.isNullOrEmpty()) {
            try {
                val jsonObject = JSONObject(content)
                jsonObject.put("content", newContent)
                content = jsonObject.toString()
            } catch (e: Exception) {
            }
        }
        return content
    }

    private fun String.toSoundData(): SoundData? {
        // "-" is treated like an empty schedule entry and yields no SoundData.
        return if (this.isNullOrEmpty() || this == "-") {
            Log.d("ObveFenManager", "当前排播为空")
            null
        } else {
            // A SoundData is built from an empty JSON object, then given the schedule entry's
            // content.
            SoundData("{}").apply {
                content = this@toSoundData
            }
        }
    }

}
