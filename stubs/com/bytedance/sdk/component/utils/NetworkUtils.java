// Stand-in for the Pangle component SDK's network-type helper.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class NetworkUtils {

    public static int getNetworkType(Context context) {
        return com.bytedance.sdk.component.net.helper.NetworkUtils.getNetworkType2(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return com.bytedance.sdk.component.net.helper.NetworkUtils.isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return com.bytedance.sdk.component.net.helper.NetworkUtils.isNetworkConnected(context);
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == 4;
    }

    public static boolean is4G(Context context) {
        return getNetworkType(context) == 5;
    }

    @SuppressWarnings("MissingPermission")
    public static boolean is5G(Context context) {
        try {
            return ((android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDataNetworkType() == android.telephony.TelephonyManager.NETWORK_TYPE_NR;
        } catch (Throwable e) {
            return false;
        }
    }
}
