/*
 * Handles taps on the station info screen by matching the clicked view against the binding's
 * favorite and home buttons, ignoring any other view. Favorite taps go through the activity's
 * presenter, and home taps go back to MainActivity.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.view.View

import com.torderix.msx.tyb.databinding.StationInfoBinding
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.base.utils.ActivityLauncher

class ClickListener(private val binding: StationInfoBinding,private val activity: StationInfoActivity,
                    private val firstList: ArrayList<*>,private val secondList: ArrayList<*>) : View.OnClickListener {

    override fun onClick(v: View?) {
        if(v == binding.favoriteButton) {
            // Changing the favorite state needs a logged-in user
            if (UserManager.getInstance().isLoggedIn()) {
                // When the activity has no station info, the tap does nothing.
                activity.getStationInfo()?.let {
                    // The current favorite state decides the call: removal needs only the station
                    // number, while adding also sends the name and line.
                    if (activity.isFavorite()) {
                        activity.getPresenter()?.removeFavorite(it.stationNo)
                    } else {
                        activity.getPresenter()?.addFavorite(it.stationName,it.stationNo,it.lineNo)
                    }
                }
            } else {
                activity.getLoginDialog().show()
            }
        } else if(v == binding.homeButton) {
            ActivityLauncher.startActivity(activity, MainActivity::class.java)
            activity.finish()
        }
    }

}
