/*
 * Shows a splash ad that arrives as the Parcelable intent extra "ad", loads its stored image and
 * counts down to opening MainActivity. One coroutine in the countdown sends the remaining seconds
 * through a channel and a second coroutine receives them, updating the skip label until it gets 0.
 * The skip button and the detail area share one click listener, and both open MainActivity. The
 * detail area also records a click event and opens WebActivity with the ad's title and link. Umeng
 * events for the view and the click both carry the ad id under "idString".
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.Ads
import com.umeng.analytics.MobclickAgent
import com.torderix.base.utils.ActivityLauncher
import com.torderix.msx.tyb.mvvm.viewmodel.AdViewModel
import com.torderix.base.utils.ImageLoader
import com.torderix.msx.tyb.databinding.ActivityAdBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdActivity : ImmersiveActivity<ActivityAdBinding, AdViewModel>() {

    override fun createBinding(): ActivityAdBinding {
        return ActivityAdBinding.inflate(layoutInflater)
    }

    override  fun initWidget() {
        super.initWidget()
        // Without an ad extra nothing is loaded, no view event is sent and no countdown starts, so
        // only the two buttons leave the page.
        val ad = intent.getParcelableExtra<Ads>("ad")
        if (ad != null) {
            val localPath = ad.localPath
            ImageLoader.load(this, localPath!!, mRoot.ivAd)
            // An openSecond of zero or less falls back to a 5-second countdown inside timer.
            timer(ad.openSecond)
            // Only linkType 2 shows the detail entry; every other value hides it.
            if (ad.linkType == 2) {
                mRoot.csSeeDetail.visibility = View.VISIBLE
            } else {
                mRoot.csSeeDetail.visibility = View.GONE
            }
            val map: MutableMap<String,Any> = HashMap()
            map["idString"] = ad.id
            MobclickAgent.onEventObject(this, "welcome_page_view", map)
        }

        val clickListener : View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                if (view == mRoot.tvSkip) {
                    ActivityLauncher.start(this@AdActivity, MainActivity::class.java, null, 0, true)
                } else if (view == mRoot.csSeeDetail) {
                    val map: MutableMap<String,Any> = HashMap()
                    // Here ad is null only when the extra was missing, and the event then carries
                    // an empty id.
                    map["idString"] = ad?.id ?: ""
                    MobclickAgent.onEventObject(this@AdActivity, "welcome_page_click", map)
                    ActivityLauncher.start(this@AdActivity, MainActivity::class.java, null, 0, true)
                    WebActivity.start(this@AdActivity, ad?.title, ad?.linkUrl, true)
                }
            }
        }
        setClickListeners(arrayOf(mRoot.tvSkip, mRoot.csSeeDetail), clickListener)
    }

    override fun showHomeAsUp(): Boolean {
        return true
    }

    // Counts down from the ad's duration (5 seconds by default) and opens the main page at zero.
    private fun timer(duration: Int) {
        // The label shows the starting count at once, before the coroutines below run.
        mRoot.tvSkip.text = getString(R.string.skip_ad, if (duration > 0) duration else 5)
        lifecycleScope.launchWhenResumed {
            // An unbuffered Channel is a rendezvous, so each send suspends until the receiver
            // takes the value.
            val channel = Channel<Int>()
            launch(Dispatchers.Main) {
                // With a duration of 3, the values 3, 2, 1 and 0 are sent about one second apart.
                var start = if (duration > 0) duration else 5
                while (start >= 0) {
                    // Children on Dispatchers.Main are not paused with the activity, so the count
                    // waits here while the activity is not resumed.
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) whenResumed {}
                    channel.send(start)
                    delay(1000)
                    start--
                }
                // Closing the channel ends the receiver's for loop once 0 has been delivered.
                channel.close()
            }
            launch(Dispatchers.Main) {
                for (value in channel) {
                    runOnUiThread {
                        // The value 0 is never written to the label; it opens MainActivity
                        // instead.
                        if (value == 0){
                            ActivityLauncher.start(this@AdActivity, MainActivity::class.java, null, 0, true)
                        }else {
                            mRoot.tvSkip.text = getString(R.string.skip_ad, value)
                        }
                    }
                }
            }
        }
    }


}
