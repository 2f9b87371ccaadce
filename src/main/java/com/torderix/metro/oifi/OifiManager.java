/*
 * Drives the original sound-code SDK, SoundSdk: it initializes the SDK with an app id and secret,
 * starts and stops listening, tracks location while listening, and saves each decoded message.
 * initOifiSdk stores the context and starts SDK init on the first call; the callback sets
 * initSucc, may start search, and posts OifiInitEvent. startSearchSound needs a context, a
 * successful init, a network connection, and either silent mode or a search-page request; a
 * successful start also starts location updates and attaches mSoundListener. Received data becomes
 * a SoundInfo that is saved and announced with events, and receive errors restart search.
 */
package com.torderix.metro.oifi;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.torderix.maplocation.TorderixLatLng;
import com.torderix.maplocation.TorderixLocation;
import com.torderix.maplocation.LocationCallBack;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.oifi.data.DataHelper;
import com.torderix.metro.oifi.data.db.SoundInfoDao;
import com.torderix.metro.oifi.entity.SoundInfo;
import com.torderix.metro.oifi.event.OifiInitEvent;
import com.torderix.metro.oifi.event.OifiReceveNewEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.tools.NetUtil;
import com.miterix.swsdk.SoundSdk;
import com.miterix.swsdk.bean.SoundData;
import com.miterix.swsdk.callback.OnInitListener;

import org.greenrobot.eventbus.EventBus;

public class OifiManager {

	private static final String TAG = "oifimanager";
 
	public final static String OIFI_INDEX = "msx://m.torderix.com/oifi/index";
	public final static String OIFI_DETAIL = "msx://m.torderix.com/oifi/detail";
	public final static String OIFI_COLLECT = "msx://m.torderix.com/oifi/collect";
	public final static String OIFI_HISTROY = "msx://m.torderix.com/oifi/history";
	public final static String OIFI_SETTING = "msx://m.torderix.com/oifi/setting";
	
    /**
     * Help page address, which CommOifiModule.init may replace from config.
     */
    public static String oifidescrition = "https://h5.example/api_h5/msx-v2/miterix/index.html";
	
	private static String OIFI_APPID; 
	private static String OIFI_APPSECRET;

    /**
     * initSucc is true only after the SDK reports 0; mIsStarted is true from a successful start
     * until the next stop call.
     */
    private boolean initSucc = false;
    private boolean mIsStarted = false;
	private static OifiManager mManager;
	private static Context mContext;
	/**
	 * Set when init is requested, not when it finishes, so repeat calls while init is pending only
	 * post the current initSucc; a failed init resets it so a later call tries again.
	 */
	private static boolean isInited = false ;
	
	public static String getOifiAppid() {
		return OIFI_APPID;
	}

	public static String getOifiAppsecret() {
		return OIFI_APPSECRET;
	}

	public static void setOifiAppid(String appid) {
		OIFI_APPID = appid;
	}

	public static void setOifiAppsecret(String appsecret) {
		OIFI_APPSECRET = appsecret;
	}
	
	/**
	 * Created on first call, without locking.
	 */
	public static OifiManager getInstance() {
		if (mManager == null)
			mManager = new OifiManager();
		return mManager;
	}
	
	public boolean haveContext() {
		return mContext != null;
	}

	private int mFailTimes = 0;
	private final int mMaxFailTimes = 3;

	private OifiManager() {
		
	}

	private boolean mOifiDetailActive = false;
	private boolean mOifiHistroyActive = false;
	
 
	public boolean isOifiDetailActive() {
		return mOifiDetailActive;
	}
	public void setOifiDetailActive(boolean oifiDetailActive) {
		this.mOifiDetailActive = oifiDetailActive;
	}

	
	public boolean isOifiHistroyActive() {
		return mOifiHistroyActive;
	}
	public void setOifiHistroyActive(boolean oifiHistroyActive) {
		this.mOifiHistroyActive = oifiHistroyActive;
	}

	private String mAddress;
	
	public String getAddress() {
		return mAddress;
	}
	 
	public void initOifiSdk(Context context, String appid, String appsecret, final boolean isSearchPage) {
		// The context is kept even on the empty-credentials return below, so haveContext becomes
		// true in that case too.
		mContext = context;
		
		if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(appsecret)) {
			Logger.e(TAG, "empty appid and appsecret");
			return;
		}
		
		OIFI_APPID = appid;
		OIFI_APPSECRET = appsecret;
		
		if (isInited == false) {
			SoundSdk.init((Application) mContext.getApplicationContext(), OIFI_APPID, OIFI_APPSECRET, new OnInitListener() {
	
				@Override
				public void onFinish(int result) {
					Logger.d(TAG, "init result : " + (result == 0));
					if (result == 0) {
						initSucc = true;
						SoundSdk.getInstance().setUserAgreePolicy();
						// On success, search starts right away for the search page, and elsewhere
						// only in silent mode; startSearchSound repeats this check.
						if (isSearchPage || isSilentMode()) {
							startSearchSound(isSearchPage);
						}
	                } else {
	                    Logger.w("w", OifiManager.class.getName(), "initOifiSdk", "声连码初始化失败");
						isInited = false;
					}
					
					// Posted on success and on failure; on failure it carries false, because
					// initSucc only ever changes from false to true.
					EventBus.getDefault().post(new OifiInitEvent(initSucc));
				}
			});
			isInited = true;
		} else {
			// Later calls don't init again; they repeat the current status so subscribers such as
			// CommOifiModule can start search.
			EventBus.getDefault().post(new OifiInitEvent(initSucc));
		}
	}
	
 
	public boolean getInitStatus() {
		return initSucc;
	}

	public void startSearchSound(boolean isSearchPage) {
        if(mContext == null) {
            return;
        }
		if (!initSucc) {
			Logger.d(TAG, "initSucc fail");
			return;
		}

		if (!NetUtil.isConnected(mContext)) {
			Logger.d(TAG, "isConnected fail");
			return;
		}
		
		// Outside the search page, listening happens only in silent mode; e.g. isSearchPage false
		// with silent mode off returns here.
		if (isSilentMode() == false && isSearchPage == false) {
			Logger.d(TAG, "isSilentMode fail");
			return;
		}
 
		if (isStarted()) {
			Logger.d(TAG, "isStarted fail");
			return;
		}
		
		// 0 means started; any other result changes nothing, so mIsStarted stays false and a later
		// call can try again.
		int result = SoundSdk.getInstance().start();
		if (result == 0) {
			SoundSdk.getInstance().keepStart(true);
	        mIsStarted = true;
			startLocation();
			SoundSdk.getInstance().setSoundListener(mSoundListener);
		}
	}
	
	private LocationCallBack mCallBack = new LocationCallBack() {
		@Override
		public void onReceiveLocation(TorderixLatLng torderixLatLng) {
			mAddress = torderixLatLng.address;
			Logger.d(TAG, "-->location " + mAddress);
		}
	};
	
	public void startLocation() {
    	// The span is 60*1000, i.e. 60000 ms; each update stores the address in mAddress, which is
    	// stamped on every received message.
    	TorderixLocation.getInstance(mContext).setSpan(60*1000).registerLocationCallBack(mCallBack).startLocation();
    }
    
    public void stopLocation() {
    	TorderixLocation.getInstance(mContext).unRegisterLocationCallBack(mCallBack);
    }
    
	public void stopSearchSound() {
		// The SDK stop is skipped unless init succeeded, but the started flag and the location
		// callback are cleared either way.
		if (isInited && initSucc) {
			SoundSdk.getInstance().stop();
		}
		
		mIsStarted = false;
		stopLocation();
	}
	
	public void stopSearchSoundNow() {
        // Unlike stopSearchSound, this calls the SDK stop without checking init state and needs
        // only a context.
        if(mContext == null) {
            return;
        }

		SoundSdk.getInstance().stop();
		
		mIsStarted = false;
		stopLocation();
	}
	
	public void startSearchSoundNow() {
		startSearchSound(false);
	}
	
	public boolean isSilentMode() {
		return DataHelper.isSilentMode(mContext);
	}

	public boolean isStarted() {
		return mIsStarted;
	}
	
	/**
	 * Unread count from the local DAO; it relies on mContext having been set.
	 */
	public int haveUnReadSoundInfo() {
		return SoundInfoDao.getInstance(mContext).haveUnReadSoundInfo();
	}
	
	public static final class MODE {
		public static final int JINGMO = 0;
		public static final int SHOUDONG = 1;
	}
    
	private SoundSdk.onSoundListener mSoundListener = new SoundSdk.onSoundListener()
    {

        @Override
        public void onUpdateResFinish()
        {
        }



        @Override
        public void onReceive(String tag, SoundData soundData)
        {
            Logger.d(TAG, "onReceive -----------------------------------------------------");
            // A decode error is not saved; search is stopped and restarted with isSearchPage true,
            // which skips the silent-mode check.
            if (soundData.isDataError())
            {
                String eventMsg = soundData.getErrCode();
                Logger.e(TAG, "onReceive errCode " + eventMsg);
                EventBus.getDefault().post(new CommBizEvent("OiFiError", eventMsg));
                // retry after a receive error
                stopSearchSound();
                startSearchSound(true);
                Logger.w("w", OifiManager.class.getName(), "SoundSdk.onSoundListener.onReceive", "接收失败：" + eventMsg);
                return;
            }

            SoundInfo soundInfo = new SoundInfo();
            soundInfo.setType(soundData.getType());
            soundInfo.setCat(soundData.getCat());
            soundInfo.setTitle(soundData.getTit());
            soundInfo.setContent(soundData.getContent());
            soundInfo.setSci(soundData.getSci());
            soundInfo.setReceiveTime(System.currentTimeMillis());
            soundInfo.setAddress(mAddress);

            String content = soundData.getContent();
            // Cuts the content at the marker, e.g. "abc__soundbusts__x" becomes "abc"; the skey is
            // sci followed by this trimmed content.
            if (content.contains("__soundbusts__")) {
                content = content.substring(0, content.indexOf("__soundbusts__"));
            }
            soundInfo.setSkey(soundData.getSci() + content);

            DataHelper.saveSoundInfo(mContext, soundInfo);
            EventBus.getDefault().post(new OifiReceveNewEvent(soundInfo));
            // The unread count is read after the save above, and posted under the same key that
            // CommBizEvent handlers use for count refreshes.
            EventBus.getDefault().post(new CommBizEvent("BWTOifiReceiveCount", OifiManager.this.haveUnReadSoundInfo() + ""));
        }


    };

}
