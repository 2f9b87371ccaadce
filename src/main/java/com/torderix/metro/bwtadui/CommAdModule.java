/*
 * Wires the ad feature into the app: init configures TorderixAdManager from the bwtconfig values
 * and subscribes to the EventBus, and the handlers then turn background, logout, pop-up,
 * business-key and city-change events into calls on the manager, DataHelper, BwtAdUtil and
 * BwtAdvertDataHelper. All handlers run on the main thread and share only mContext. Business
 * events are dispatched by their key string.
 */
package com.torderix.metro.bwtadui;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.bwtadui.data.BwtAdvertDataHelper;
import com.torderix.metro.bwtadui.data.BwtAdvertSpUtil;
import com.torderix.metro.bwtadui.data.db.DataHelper;
import com.torderix.metro.bwtadui.event.RecePopUpAdvertEvent;
import com.torderix.metro.bwtadui.global.RefreshBannerTask;
import com.torderix.metro.bwtadui.utils.BwtAdUtil;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.event.CityChangedEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.EnterBackgroundEvent;
import com.torderix.metro.sharedata.event.LogoutEvent;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.torderix.router.Router;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives app-wide events from the EventBus and routes them to TorderixAdManager and the ad data
 * helpers. Every handler reads mContext, so init must run before any event is posted.
 */
public class CommAdModule {
    private Context mContext;

    public void init(Context context) {
        this.mContext = context;
        // Registration comes before the config checks below, so if one of them throws, the object
        // stays subscribed with mContext already set.
        EventBus.getDefault().register(this);
        TorderixAdManager.getInstance().init(mContext);
        Map<String, String> map = BwtAutoModuleRegister.getInstance().getConfig();
        String adAppType = map.get(new BwtConfigPath().appPath("appInfo").appPath("adAppType").toString());
        // A missing or empty adAppType stops startup with a RuntimeException in debug and release
        // builds alike.
        if (TextUtils.isEmpty(adAppType)) {
            throw new RuntimeException("请在assets文件夹下的bwtconfig.json文件里，配置key为adAppType的广告类型地址\n参考:[1(码上行全国版(无锡)) 2(码上行福州版) 3(大连版)]");
        }
        TorderixAdManager.getInstance().setApplicationType(adAppType);

        // The domain key sits under the release or debug branch chosen by BwtAutoModuleRegister;
        // when it is empty a debug build goes on without calling setReleaseDomain, and only a
        // non-debug build throws.
        String releaseDomain = map.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("extendApiDomain").toString());
        if (!TextUtils.isEmpty(releaseDomain)) {
            TorderixAdManager.getInstance().setReleaseDomain(releaseDomain);
        } else if (!BwtAutoModuleRegister.debug) {
            throw new RuntimeException("请在assets文件夹下的bwtconfig.json文件里，配置key为adReleaseDomain的商业生产地址\n参考:[https://api.adhost.example/api/]");
        }
        TorderixAdManager.getInstance().setDebug(BwtAutoModuleRegister.debug);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEnterBackground(EnterBackgroundEvent event) {
        DataHelper.getInstance().checkUpload(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOutEvent(LogoutEvent event) {
        TorderixAdManager.getInstance().clearCloseSpaceId(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPopUpAdvertEvent(RecePopUpAdvertEvent event) {
        // Both checks keep showPopUpAdvert from being called without advert data.
        if (event == null) {
            return;
        }
        if (event.advertInfo == null) {
            return;
        }
        BwtAdUtil.showPopUpAdvert(mContext, event.advertInfo, event.className, event.fromAfterChangeCity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommBizEvent(CommBizEvent event) {
        if (event == null) {
            return;
        }
        // Every key, including BWTRefreshAllBanner, is ignored while the current city id is 86 or
        // lower.
        if (CityManager.getCurrCityId() <= 86) {
            return;
        }
        if ("BWTPopBanner".equals(event.key)) {
            String content = event.content;
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // The event content is passed where onEventCitySelect passes an activity class name,
            // with false in place of true.
            TorderixAdManager.getInstance().registerPopup(content, false);
        } else if ("BWTStationPopBanner".equals(event.key)) {
            String content = event.content;
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // Resolves the activity class of the route named BWTMessageListPage and hands it, with
            // the content, to showStationPopAd.
            String className = Router.getInstance().buildWithName("BWTMessageListPage").getRouteClass().activityClass;
            TorderixAdManager.getInstance().showStationPopAd(content, className);
        } else if ("BWTLocation".equals(event.key)) {
            String content = event.content;
            // Unlike the other keys, the location content is passed on even when it is null or
            // empty.
            TorderixAdManager.getInstance().setGeo(content);
        } else if ("BWTGetSplash".equals(event.key)) {
            // An empty content keeps the default splash adspace; a content of X refreshes adspace
            // X instead.
            String adspaceId = BwtAdUtil.getSplashAdspace();
            if (!TextUtils.isEmpty(event.content)) {
                adspaceId = event.content;
            }
            BwtAdvertDataHelper.refreshSplash(mContext, adspaceId);
        } else if ("BWTRefreshAllBanner".equals(event.key)) {
            if (CityManager.getCurrCityId() <= 86) {
                return;
            }
            long lastTime = BwtAdvertSpUtil.getCacheAllBannerTime(mContext, CityManager.getCurrCityId() + "");
            long currentTime = System.currentTimeMillis();
            // One hour is 3,600,000 ms: with lastTime 1,000,000 and now 4,700,000 the gap is
            // 3,700,000, so banners are refreshed, while a 30-minute gap is not; Math.abs makes a
            // clock set back by more than an hour count too.
            if (Math.abs(currentTime - lastTime) > 1 * 60 * 60 * 1000) {
                RefreshBannerTask refreshBannerTask = new RefreshBannerTask(mContext);
                refreshBannerTask.execute();
            }
            // Runs on every BWTRefreshAllBanner event that passes the city check, whether or not
            // the refresh task was started.
            DataHelper.getInstance().checkUploadOnStartApp(mContext);
        }
    }

    /**
     * 城市选择后，刷新开屏广告，并注册插屏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCitySelect(CityChangedEvent event) {
        // Always the default splash adspace here, with no override as in the BWTGetSplash branch.
        String adspaceId = BwtAdUtil.getSplashAdspace();
        BwtAdvertDataHelper.refreshSplash(mContext, adspaceId);
        String className = Router.getInstance().buildWithUrl("msx://m.torderix.com/main/tab").getRouteClass().activityClass;
        TorderixAdManager.getInstance().registerPopup(className, true);
    }
}
