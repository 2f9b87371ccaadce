package com.torderix.msx.tyb.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.torderix.base.utils.ImageLoader
import com.torderix.msx.tyb.data.QRCodeBanner
import com.torderix.msx.tyb.router.routeByUrl
import com.umeng.analytics.MobclickAgent

/**
 * The ride page's looping banner: pages 1..n are the banners, page 0 repeats the last and page
 * n + 1 the first, so the pager can wrap around. A tap opens the banner's link.
 */
class QrBannerAdapter(
    private val activity: Activity,
    private val banners: List<QRCodeBanner>,
    private val viewPager: ViewPager
) : PagerAdapter() {

    /**
     * A change of the data set takes the pager back to the first banner.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        if (banners.isNotEmpty()) viewPager.setCurrentItem(1, false)
    }

    override fun getCount(): Int = if (banners.isEmpty()) 0 else banners.size + 2

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    private fun bannerAt(position: Int): QRCodeBanner = when (position) {
        0 -> banners[banners.size - 1]
        banners.size + 1 -> banners[0]
        else -> banners[position - 1]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val banner = bannerAt(position)
        val imageView = ImageView(activity)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoader.load(activity, banner.imgUrl, imageView)
        imageView.setOnClickListener {
            val link = banner.link
            if (!link.isNullOrEmpty()) {
                val map: MutableMap<String, Any> = HashMap()
                map["idString"] = banner.id
                MobclickAgent.onEventObject(activity, "ride_banner_click", map)
                activity.routeByUrl(url = link)
            }
        }
        container.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
