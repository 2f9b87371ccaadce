/*
 * download streams the APK on its own thread into tyb_update.apk in the external cache, or the
 * internal cache when there is none, and install hands that same file to the installer. Only one
 * download runs at a time. Calls that arrive during a download are ignored and get no callbacks.
 * Every callback is posted to the main looper.
 */
package com.torderix.msx.tyb.util.download

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import com.torderix.base.BaseApplication
import com.torderix.base.utils.LogUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * Downloads the new version's APK into the app's cache and installs it. Progress (0..100) is
 * reported on the main thread; 100 with true means the file is complete, a failure reports the
 * last progress with false.
 */
object ApkDownloadManager {

    private const val FILE_NAME = "tyb_update.apk"

    private val client by lazy { OkHttpClient() }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set before the thread starts and cleared in finally, so a failed download also lets the next
     * one begin.
     */
    @Volatile
    private var downloading = false

    private fun apkFile(): File = File(BaseApplication.context.externalCacheDir ?: BaseApplication.context.cacheDir, FILE_NAME)

    fun download(url: String, onProgress: (Int, Boolean) -> Unit) {
        if (downloading) return
        downloading = true
        Thread {
            var progress = 0
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body() ?: throw IllegalStateException("empty body")
                    if (!response.isSuccessful) throw IllegalStateException("HTTP " + response.code())
                    val total = body.contentLength()
                    val file = apkFile()
                    body.byteStream().use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) break
                                output.write(buffer, 0, read)
                                done += read
                                if (total > 0) {
                                    // Progress is scaled to 99, so 100 is reported only once the
                                    // file is fully written; e.g. 1000 of 2000 bytes gives 49. A
                                    // callback is posted only when the value changes. When the
                                    // length is unknown (contentLength -1), nothing is posted
                                    // until the end.
                                    val next = (done * 99 / total).toInt()
                                    if (next != progress) {
                                        progress = next
                                        mainHandler.post { onProgress(next, true) }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when the streams closed without an exception.
                mainHandler.post { onProgress(100, true) }
            } catch (e: Exception) {
                LogUtil.error("apk download failed: ${e.message}")
                // Copied into a val, so the posted lambda reports the progress at the moment of
                // failure.
                val last = progress
                mainHandler.post { onProgress(last, false) }
            } finally {
                downloading = false
            }
        }.start()
    }

    /**
     * Hands the downloaded APK to the system installer; nothing happens before it is downloaded.
     */
    fun install() {
        val context = BaseApplication.context
        val file = apkFile()
        if (!file.exists()) return
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider that the app declares, or getUriForFile
            // throws; from Android 7 a file: URI cannot be passed to another app.
            FileProvider.getUriForFile(context, "tymero.my.provider", file)
        } else {
            android.net.Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
