/*
 * Passes app-wide EventBus events through to the sound-code search in OifiManager and
 * NewOifiManger. init stores the context and applies optional help-page and service base-URL
 * overrides from the module config. It then registers this object, so the handlers below only run
 * after init. A BWTOifiInit event carries "appId;secret" credentials, which are stored in both
 * managers. A successful OifiInitEvent starts search, foreground and city-change events start or
 * stop search depending on the current city id, and entering the background stops it.
 */
package com.torderix.metro.oifi;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.logger.Logger;
import com.torderix.metro.oifi.event.OifiInitEvent;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.event.BackToForegroundEvent;
import com.torderix.metro.sharedata.event.CityChangedEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.EnterBackgroundEvent;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;

import java.util.Map;

import obvefen.RetrofitProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommOifiModule {
	
	private Context mContext;

	public void init(Context context) {
		mContext = context;
		// The help page and the station service are on hosts that bwtconfig.json names
		// (oifi/helpUrl, oifi/obvefenUrl); without a setting the built-in ones stay.
		Map<String, String> config = BwtAutoModuleRegister.getInstance().getConfig();
		if (config != null) {
			String helpUrl = config.get(new BwtConfigPath().appPath("oifi").appPath("helpUrl").toString());
			if (!TextUtils.isEmpty(helpUrl)) {
				OifiManager.oifidescrition = helpUrl;
			}
			String obvefenUrl = config.get(new BwtConfigPath().appPath("oifi").appPath("obvefenUrl").toString());
			if (!TextUtils.isEmpty(obvefenUrl)) {
				RetrofitProvider.setBaseUrl(obvefenUrl);
			}
		}
		// Registration comes last, so no handler runs before the config overrides are applied;
		// EventBus rejects a second registration of the same subscriber, so init is meant to run
		// once.
		EventBus.getDefault().register(this);
	}
	
	/**
	 * Runs on the main thread and dispatches on event.key; keys other than the three below are
	 * only logged.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOifiEvent(CommBizEvent event) {
		if (event == null) {
            return;
        }
		Logger.d("oifi", "event-->" + event.key);
        if ("BWTOifiInit".equals(event.key)) {
        	if (TextUtils.isEmpty(event.content)) {
        		return;
        	}
        	
        	// Content needs at least two ';'-separated fields, e.g. "id;secret" gives
        	// ["id","secret"], and extra fields are ignored; split drops trailing empty strings,
        	// so "id;" gives one field and is rejected here.
        	String[] appIdSecrets = event.content.split(";");
        	if (appIdSecrets.length < 2) {
        		return;
        	}
        	
        	// While search is running on a successful init, new credentials are dropped. Otherwise
        	// they are only stored here (for the guide's pages and the H5 API's manager); this
        	// branch does not start the SDK.
        	if (OifiManager.getInstance().isStarted() && OifiManager.getInstance().getInitStatus()) {
        		// already running, nothing to do
        	} else {
        		String appId = event.content.split(";")[0];
        		String appSecret = event.content.split(";")[1];
                OifiManager.setOifiAppid(appId);
            	OifiManager.setOifiAppsecret(appSecret);
                NewOifiManger.getInstance().setOifiAppId(appId);
                NewOifiManger.getInstance().setOifiAppSecret(appSecret);
        	}
        } else if ("BWTOifiNotifyRefreshCount".equals(event.key)) {
        	if (OifiManager.getInstance().haveContext()) {
        		// Replies with the unread count as text, e.g. 3 is sent as "3"; the haveContext
        		// check matters because the DAO lookup uses the context that initOifiSdk stores.
        		EventBus.getDefault().post(new CommBizEvent("BWTOifiReceiveCount", OifiManager.getInstance().haveUnReadSoundInfo() + ""));
        	}
        } else if ("BWTOifiStop".equals(event.key)) {
        	if (OifiManager.getInstance().haveContext()) {
        		OifiManager.getInstance().stopSearchSound();
        	}
        }
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventOifiInit(OifiInitEvent event) {
		// Passing false means search starts here only when silent mode is on, along with
		// startSearchSound's other checks.
		if (event.initSuccess) {
			OifiManager.getInstance().startSearchSound(false);
		}
	}
	
	/**
	 * ASYNC runs this on a background thread rather than the poster's thread.
	 */
	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void onEventBackToForeground(BackToForegroundEvent event) {
		// Search is wanted only for city ids 3501 and 3502 and is stopped in any other city; the
		// start still goes through the init, network, silent-mode and already-started checks.
		if (CityManager.getCurrCityId() != 3502 && CityManager.getCurrCityId() != 3501) {
			OifiManager.getInstance().stopSearchSoundNow();	
		} else {
			OifiManager.getInstance().startSearchSoundNow();
		}
	}
	
	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void onEventEnterBackground(EnterBackgroundEvent event) {
		OifiManager.getInstance().stopSearchSoundNow();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChangedEvent(CityChangedEvent event) {
		if (event == null) {
            return;
        }
		
		// Same city rule as the foreground handler, but run on the main thread.
		if (CityManager.getCurrCityId() != 3502 && CityManager.getCurrCityId() != 3501) {
			OifiManager.getInstance().stopSearchSoundNow();
		} else {
			OifiManager.getInstance().startSearchSoundNow();
		}
	}
	
	
}
