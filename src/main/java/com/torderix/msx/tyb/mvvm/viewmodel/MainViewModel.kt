package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.data.Ads
import com.torderix.msx.tyb.data.HomeAllData
import com.torderix.msx.tyb.data.HomeNavbarConfig
import com.torderix.msx.tyb.data.HotLine
import com.torderix.msx.tyb.data.NewVersionData
import com.torderix.msx.tyb.net.RetrofitClient
import com.torderix.msx.tyb.util.SpManager

/**
 * The main page's start-up data: version check, the pop-up notice (each shown once), splash ads,
 * the ride page's navigation bar and the hotlines.
 */
class MainViewModel : BaseViewModel() {

    private val newVersion = MutableLiveData<NewVersionData?>()
    private val ads = MutableLiveData<Ads?>()
    private val homeAll = MutableLiveData<HomeAllData?>()
    private val navbarConfig = MutableLiveData<HomeNavbarConfig?>()
    private val hotLine = MutableLiveData<HotLine?>()

    fun newVersionData(): LiveData<NewVersionData?> = newVersion

    fun adsData(): LiveData<Ads?> = ads

    fun homeAllData(): LiveData<HomeAllData?> = homeAll

    fun navbarConfigData(): LiveData<HomeNavbarConfig?> = navbarConfig

    fun hotLineData(): LiveData<HotLine?> = hotLine

    fun checkNewVersion(versionNum: String, deviceType: String) {
        request {
            newVersion.postValue(
                RetrofitClient.api.checkVersion(mapOf("versionNum" to versionNum, "deviceType" to deviceType)).result()
            )
        }
    }

    /**
     * The version and the latest pop-up notice at once; a notice already shown is dropped.
     */
    fun loadHomeAllData(versionNum: String, deviceType: String) {
        request {
            val data = RetrofitClient.api.homeAll(mapOf("versionNum" to versionNum, "deviceType" to deviceType)).result()
            val tips = data?.mNoReadTips
            if (tips != null && SpManager.getInstance().getReadTips().contains(tips.id.toString())) {
                data?.mNoReadTips = null
            }
            homeAll.postValue(data)
        }
    }

    /**
     * Remembers a notice as shown, here and on the server.
     */
    fun saveReadTip(id: Long) {
        SpManager.getInstance().addReadTip(id)
        request {
            RetrofitClient.api.readNotice(mapOf("id" to id.toString()))
        }
    }

    /**
     * The splash ad (position 1) to download for the next start; null when the server has none.
     */
    fun loadAds() {
        request {
            ads.postValue(RetrofitClient.api.ads(mapOf("showPosition" to "1")).result()?.firstOrNull())
        }
    }

    fun loadNavbarConfig() {
        request {
            navbarConfig.postValue(RetrofitClient.api.navbarConfig(emptyMap()).result())
        }
    }

    fun loadHotLine() {
        request {
            hotLine.postValue(RetrofitClient.api.hotLine(emptyMap()).result())
        }
    }
}
