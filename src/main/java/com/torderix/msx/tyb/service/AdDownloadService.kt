/*
 * Keeps the stored splash ad in step with the one handed in. On Android 8 and later,
 * onStartCommand first goes to the foreground. A worker thread then either clears the stored ads
 * or calls download. download writes the image first and replaces the database rows only
 * afterwards, so a failed fetch leaves the earlier ad in place. Each start stops the service when
 * its own thread ends.
 */
package com.torderix.msx.tyb.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.torderix.base.utils.LogUtil
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.Ads
import com.torderix.msx.tyb.db.AppDatabase
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * Downloads the splash ad's image (extra "ads") into the app's files and keeps the ad, with the
 * image's local path, as the only stored splash ad; without one, the stored ad goes. Runs in the
 * foreground while it works.
 */
class AdDownloadService : Service() {

    private val client by lazy { OkHttpClient() }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // From Android 8 a notification needs an existing channel; creating a channel that already
        // exists is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, getString(R.string.tyb_ad_channel), NotificationManager.IMPORTANCE_MIN)
            )
            startForeground(NOTIFICATION_ID, NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.tyb_ad_downloading))
                .build())
        }
        val ads: Ads? = intent?.getParcelableExtra("ads")
        Thread {
            try {
                if (ads == null) AppDatabase.getInstance(this).adsDao().deleteAll() else download(ads)
            } catch (e: Exception) {
                LogUtil.error("ad download failed: ${e.message}")
            } finally {
                // stopSelf(startId) stops the service only when no later start has come in, so an
                // older thread that finishes does not cut a newer one short.
                stopSelf(startId)
            }
        }.start()
        // The system does not restart the service after killing it.
        return START_NOT_STICKY
    }

    private fun download(ads: Ads) {
        val url = ads.imageUrl() ?: return
        val file = File(filesDir, "splash_ad_" + ads.id)
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body()
            // Returns before localPath or the database is touched, so the ad stored before stays.
            if (!response.isSuccessful || body == null) return
            body.byteStream().use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        }
        ads.localPath = file.absolutePath
        val dao = AppDatabase.getInstance(this).adsDao()
        // Deleting before inserting keeps at most this one ad stored.
        dao.deleteAll()
        dao.insert(ads)
    }

    companion object {
        private const val CHANNEL = "tyb_ad"
        private const val NOTIFICATION_ID = 1001
    }
}
