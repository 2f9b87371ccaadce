/*
 * Exposes a React Native native module that gives JavaScript app configuration, permission flags,
 * city info, location, clipboard access, permission checks and requests, and deep-link launching.
 * App info is built once from the module register's config on the first getConstants call and
 * cached in two maps that later calls reuse. Location requests queue JS callbacks in a shared list
 * that a single location listener answers and then empties. Every bridge method reports back
 * through applySuccess or applyError.
 */
package com.torderix.rnbridge.api;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torderix.keymodule.KeyManager;
import com.torderix.maplocation.TorderixLatLng;
import com.torderix.maplocation.TorderixLocation;
import com.torderix.maplocation.LocationCallBack;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.torderix.rnbase.utils.LoggerUtil;
import com.torderix.jsbridge.util.RuntimeUtil;
import com.torderix.rnbase.utils.ThreadUtils;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BwtRNRuntimeApi extends BwtRNBaseApi {
	private static final String TAG = "BwtRNDeviceApi";
	private static final String MODULE_NAME = "BWTRNRuntimeApi";

	private static final String BRIDGE_VERSION = "1.0.0";

	private static final String CONSTANT_BRIDGE_VERSION = "bridgeVersion";
	private static final String CONSTANT_APP_INFO = "appInfo";
	private static final String CONSTANT_CITY_INFO = "cityInfo";

	/**
	 * Cache keyed by the CONSTANT_ names; the presence of the app-info key marks that
	 * createConstantsMap has already run.
	 */
	private Map<String, Object> mConstantsMap = new HashMap<>();
	/**
	 * The same map object is stored under CONSTANT_APP_INFO, so the permission refresh in
	 * getAppInfo also changes what that cache holds.
	 */
	private Map<String, Object> mConstantsAppInfo = new HashMap<>();

	public BwtRNRuntimeApi(ReactApplicationContext context) {
		super(context);
	}

	@Nullable
	@Override
	public Map<String, Object> getConstants() {
		// Fills the cache only on the first call, so later calls return the same config values and
		// the city info read at that time.
		createConstantsMap();

		Map<String, Object> map = new HashMap<>();
		map.put(CONSTANT_BRIDGE_VERSION, BRIDGE_VERSION);
		map.put(CONSTANT_APP_INFO, mConstantsMap.get(CONSTANT_APP_INFO));
		map.put(CONSTANT_CITY_INFO, mConstantsMap.get(CONSTANT_CITY_INFO));
		return map;
	}

	/**
	 * Reads each value from the config under an "appInfo" path. Entries that differ by environment
	 * take an extra segment from getReleaseOrDebug.
	 */
	private void createConstantsMap() {
		if (mConstantsMap.containsKey(CONSTANT_APP_INFO)) {
			return;
		}

		Map<String, String> config = BwtAutoModuleRegister.getInstance().getConfig();

		mConstantsAppInfo.put("bundleId",
				config.get(new BwtConfigPath().appPath("appInfo").appPath("bundleId").toString()));
		mConstantsAppInfo.put("appName",
				config.get(new BwtConfigPath().appPath("appInfo").appPath("appName").toString()));


		mConstantsAppInfo.put("appId", config.get(new BwtConfigPath().appPath("appInfo")
				.appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("appId").toString()));
		// appKey is a copy of appId, not a separate config entry.
		mConstantsAppInfo.put("appKey", mConstantsAppInfo.get("appId"));
		mConstantsAppInfo.put("version", RuntimeUtil.getVersionName(getReactApplicationContext()));
		mConstantsAppInfo.put("build",
				RuntimeUtil.getPackageInfo(getReactApplicationContext()).versionCode + "");
		CharSequence multichannel = (CharSequence) config
				.get(new BwtConfigPath().appPath("appInfo").appPath("multichannel").toString());
		// Only the exact text "true" selects QR_RISK_M; a missing entry or any other value gives
		// QR_RISK_S.
		String channelType = TextUtils.equals("true", multichannel) ? "QR_RISK_M" : "QR_RISK_S";
		mConstantsAppInfo.put("channelType", channelType);
		// Both public keys pass the raw config string through KeyManager.getPublicKey before JS
		// sees them.
		mConstantsAppInfo.put("publicKey", KeyManager.getPublicKey(
				config.get(new BwtConfigPath().appPath("appInfo")
						.appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("publicKey")
						.toString())));
		mConstantsAppInfo.put("msxUrl", config.get(new BwtConfigPath().appPath("appInfo")
				.appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("apiDomain").toString()));
		mConstantsAppInfo.put("baseUrl", config.get(new BwtConfigPath().appPath("appInfo")
				.appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("extendApiDomain").toString()));
		mConstantsAppInfo.put("baiduLocationKey", config.get(new BwtConfigPath().appPath("appInfo")
				.appPath("baiduLocationKey").toString()));
		mConstantsAppInfo.put("appIdGateway", config.get(new BwtConfigPath().appPath("appInfo")
				.appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("extendAppId").toString()));
		mConstantsAppInfo.put("publicKeyGateway", KeyManager.getPublicKey(
				config.get(new BwtConfigPath().appPath("appInfo")
						.appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("extendPublicKey")
						.toString())));

		// Adds the permission flags to mConstantsAppInfo itself and stores that same map, so the
		// flags are a snapshot of the moment this first runs.
		mConstantsMap.put(CONSTANT_APP_INFO, checkPermission(mConstantsAppInfo));

		Map<String, Object> cityMap = new HashMap<>();
		cityMap.put("cityId", SharePreference.getInstance().getCurrCityId());
		cityMap.put("cityName", SharePreference.getInstance().getCurrCityName());
		mConstantsMap.put(CONSTANT_CITY_INFO, cityMap);
	}

	/**
	 * Overwrites the flags each time it is called and returns the map it was given, not a copy.
	 * Both the location flags come from the same fine-location grant. The Bluetooth and Wi-Fi
	 * flags come from permission grants, not from the radio state.
	 */
	private Map<String, Object> checkPermission(Map<String, Object> map) {
		map.put("albumAuthorized",
				checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
		map.put("cameraAuthorized",
				checkPermission(Manifest.permission.CAMERA));
		map.put("locationAuthorized",
				checkPermission(Manifest.permission.ACCESS_FINE_LOCATION));
		map.put("microphoneAuthorized",
				checkPermission(Manifest.permission.RECORD_AUDIO));
		map.put("notificationAuthorized",
				RuntimeUtil.checkNotificationPermission(getReactApplicationContext()));
		map.put("bluetoothEnabled", checkPermission(Manifest.permission.BLUETOOTH));
		map.put("locationEnabled", checkPermission(Manifest.permission.ACCESS_FINE_LOCATION));
		map.put("wifiEnabled", checkPermission(Manifest.permission.INTERNET));

		return map;
	}

	/**
	 * True only when the app context holds the permission at the moment of the call.
	 */
	private boolean checkPermission(String permission) {
		return ContextCompat.checkSelfPermission(getReactApplicationContext(), permission)
				== PackageManager.PERMISSION_GRANTED;
	}

	@ReactMethod
	public void launchApp(String scheme, @Nullable Callback callback) {
		LoggerUtil.logParams(String.format("scheme = %1$s", scheme));
		try {
			// Uses the current activity when there is one and falls back to the application
			// context otherwise.
			Context context = getCurrentActivity() == null ? getReactApplicationContext() : getCurrentActivity();
			Uri uri;
			if(!TextUtils.isEmpty(scheme) && !scheme.contains("://m.vendor.example")){
				scheme = scheme + "://m.vendor.example";
			}
			uri = Uri.parse(scheme);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
			// non-activity context.
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			applySuccess(callback, "", "");
		} catch (Exception e){
			// Any exception, including no app handling the URI, is reported as one error message.
			applyError(callback, "未找到应用");
		}
	}

	@ReactMethod
	public void getBridgeVersion(@Nullable Callback callback){
		LoggerUtil.logParams(null);
		Map<String, Object> map = new HashMap<>();
		map.put("version", BRIDGE_VERSION);
		applySuccess(callback, "", map);
	}

    	/**
    	 * Callbacks waiting for the next fix. The list is synchronized because getLocation adds to
    	 * it from a Runnable while the listener reads and clears it.
    	 */
    	private final List<Callback> mJsLocCallbacks = Collections.synchronizedList(new ArrayList<Callback>());
    	/**
    	 * The single listener answers every callback queued so far, then clears the list, so each
    	 * callback is called at most once. A location with an empty city counts as a failure.
    	 */
    	private LocationCallBack mLocationCallBack = new LocationCallBack() {
	      @Override
	      public void onReceiveLocation(TorderixLatLng location) {
	        if (!TextUtils.isEmpty(location.city)) {
	          Map<String, Object> data = new HashMap<>();
	          data.put("latitude", location.latitude);
	          data.put("longitude", location.longitude);
	          if (mJsLocCallbacks.size() > 0) {
	            for (Callback callback : mJsLocCallbacks) {
			      applySuccess(callback, "定位成功", data);
	            }
	            mJsLocCallbacks.clear();
	          }
	        } else {
	          if (mJsLocCallbacks.size() > 0) {
	            for (Callback callback : mJsLocCallbacks) {
	               applyError(callback, "定位失败");
	            }
	            mJsLocCallbacks.clear();
	          }
	        }
	      }
    	};

    	@ReactMethod
    	public void getLocation(@Nullable final Callback callback){
    		LoggerUtil.logParams(null);
    		// Fails at once when there is no current activity or fine location is not granted. The
    		// callback is never queued in those cases.
    		if(getCurrentActivity() == null || !BwtPermissionUtil.checkPermission(getCurrentActivity(),
		        Manifest.permission.ACCESS_FINE_LOCATION)){
    			applyError(callback, "没有权限");
    			return;
    		}

    		// Queues the callback and starts locating on the UI thread. Several calls made before
    		// a fix arrive all get that same result.
    		ThreadUtils.runOnUiThread(new Runnable() {
    			@Override
			    public void run() {
				    mJsLocCallbacks.add(callback);
				    TorderixLocation.getInstance(getReactApplicationContext())
						    .registerLocationCallBack(mLocationCallBack)
						    .startLocation();
			    }
		    });
    	}

	@ReactMethod
	public void checkPermission(String permission, @Nullable final Callback callback){
		if(BwtPermissionUtil.checkPermission(getCurrentActivity(), permission)){
			applySuccess(callback, "", null);
		} else {
			applyError(callback, "没有权限");
		}
	}

	@ReactMethod
	public void requestPermission(String permission, @Nullable final Callback callback){
		// Maps the three outcomes to one success and two distinct errors. The current time is
		// passed along with the permission.
		BwtPermissionUtil.requestPermission(getCurrentActivity(), new BwtPermissionUtil.IPermissionWithStatusCallback() {
			@Override
			public void onGranted(List<String> permission) {
				applySuccess(callback, "", null);
			}

			@Override
			public void onDenied(List<String> permission) {
				applyError(callback, "权限被拒");
			}

			@Override
			public void onAlwaysDenied(List<String> permission) {
				applyError(callback, "永久无权限");
			}
		}, System.currentTimeMillis(),permission);
	}

	@ReactMethod
	public void getClipboard(@Nullable Callback callback){
		LoggerUtil.logParams(null);
		ClipboardManager clipboard = (ClipboardManager) getReactApplicationContext()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Reads only the first item of the primary clip. A missing service, clip, item or text
		// gives a null value, still reported as success.
		ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
		ClipData.Item item = clip != null ? clip.getItemAt(0) : null;
		String value = item != null && item.getText() != null ? item.getText().toString() : null;

		Map<String, Object> map = new HashMap<>();
		map.put("value", value);
		applySuccess(callback, "", map);
	}

	@ReactMethod
	public void setClipboard(String value, @Nullable Callback callback){
		LoggerUtil.logParams(String.format("value = %1$s", value));
		// The value is handed to RuntimeUtil.clipboard as given, with no check for null.
		RuntimeUtil.clipboard(getReactApplicationContext(), value);
		applySuccess(callback, "", "");
	}

	@ReactMethod
	public void getAppInfo(@Nullable Callback callback){
		LoggerUtil.logParams(null);
		// Refreshes the permission flags in the cached map before returning it. Config fields are
		// present only after createConstantsMap has run.
		applySuccess(callback, "", checkPermission(mConstantsAppInfo));
	}

	@ReactMethod
	public void getCityInfo(@Nullable Callback callback){
		LoggerUtil.logParams(null);
		Map<String, Object> cityMap = new HashMap<>();
		cityMap.put("cityId", SharePreference.getInstance().getCurrCityId());
		cityMap.put("cityName", SharePreference.getInstance().getCurrCityName());

		applySuccess(callback, "", cityMap);
	}

    @Override
	public String getName() {
		return MODULE_NAME;
	}
}
