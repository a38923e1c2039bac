/*
 * Reports whether the device's active network is a Wi-Fi connection.
 */
package com.zk.adengine.lk_sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.decrypt_string;

/**
 * 
 * 网络状态查看者
 * 
 */
/*
 *         基本功能：
 * 
 *         1、用于检查是否ＷＩＦＩ网络
 */
public class WifiChecker {
	public static boolean isWifiConnected(Context cxt) {
		boolean ok = false;
		String service = decrypt_string.decrypt(new int[]{21858, 1, 13, 12, 12, 7, 1, 22, 11, 20, 11, 22, 27});
		try {
			ConnectivityManager manager = (ConnectivityManager) cxt
					.getSystemService(service);
			NetworkInfo o = manager.getActiveNetworkInfo();
			// Needs an active, available network of type Wi-Fi. No network, another type or any
			// exception leaves the result false.
			if (o != null && o.isAvailable()) {
				if (o.getType() == ConnectivityManager.TYPE_WIFI) {
					ok = true;
				}
			}
		} catch (Exception e) {
		}
		return ok;
	}
}
