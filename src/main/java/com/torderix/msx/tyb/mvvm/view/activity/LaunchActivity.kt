/*
 * Picks the first page at start: it reads the position-1 ads from the database off the main
 * thread, opens AdActivity with the first one or MainActivity when there is none, and finishes
 * itself.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torderix.msx.tyb.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's launcher: the splash ad that AdDownloadService stored (position 1) on the ad page,
 * else the main page.
 */
class LaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The query runs on the IO dispatcher; the rest of the coroutine resumes on the main
            // thread to start the page.
            val ad = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(this@LaunchActivity).adsDao().getAds(1).firstOrNull()
            }
            val page = if (ad != null) AdActivity::class.java else MainActivity::class.java
            // The "ad" extra is null when MainActivity is chosen.
            startActivity(Intent(this@LaunchActivity, page).putExtra("ad", ad))
            finish()
        }
    }
}
