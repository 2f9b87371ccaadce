/*
 * Reads the active network from ConnectivityManager. isNetworkConnected says whether one exists
 * and is connected. getNetworkType gives "wifi", "gprs" for any cellular subtype, and "offLine"
 * when there is no context or no active network.
 */
package com.torderix.sdk.cashier.web;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络工具类.
 */
public class NetworkUtils {

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager or active network counts as not connected.
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * 获取网络类型
	 * 
	 * @param context 上下文
	 * 
	 * @return 网络类型描述
	 */
	public static String getNetworkType(Context context) {
		String networkType = "offLine";
		if (context == null) {
			return networkType;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null) {
			return networkType;
		}
		int nType = networkInfo.getType();
		// Only TYPE_WIFI and TYPE_MOBILE are named. Any other type, such as Ethernet, keeps
		// "offLine" even with an active network.
		if (nType == ConnectivityManager.TYPE_WIFI) {
			networkType = "wifi";
		} else if (nType == ConnectivityManager.TYPE_MOBILE) {
			int netSubType = networkInfo.getSubtype();
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			switch (netSubType) {
			case TelephonyManager.NETWORK_TYPE_LTE:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_CDMA:
				telephonyManager.isNetworkRoaming();
				break;

			default:
				break;
			}
			// 移动网络统一返回gprs
			networkType = "gprs";
		}
		return networkType;
	}
}
