// Stand-in for the GDT SDK's request checks (which urls the stat step rewrites).
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;

public class NetworkUtil {

    /**
     * True when the url starts with the stat endpoint held in the SDK settings; nothing matches
     * while no endpoint is set.
     */
    public static boolean shouldIntercept(String url) {
        ConfigReader settings = ServiceLocator.getInstance().getSettings();
        String endpoint = settings == null ? null : settings.getStringOrDefault("stat_endpoint", null);
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(endpoint) && url.startsWith(endpoint);
    }

    /**
     * True for ads whose ad item is a primary-scene format (splash).
     */
    public static boolean isPrimaryType(AdInfo3 adInfo) {
        return adInfo.getAdItem() != null && adInfo.getAdItem().isPrimaryScene();
    }

    /**
     * True for ads whose ad item is a secondary-scene format (reward video and reward interstitial).
     */
    public static boolean isSecondaryType(AdInfo3 adInfo) {
        return adInfo.getAdItem() != null && adInfo.getAdItem().isSecondaryScene();
    }

    /**
     * The auto install setting: 1 on, 0 off, -1 (unset) neither.
     */
    public static int autoInstall = -1;

    public static boolean isAutoInstallOn(AdInfo3 adInfo) {
        return autoInstall == 1;
    }

    public static boolean isAutoInstallOff(AdInfo3 adInfo) {
        return autoInstall == 0;
    }

    /**
     * No request trace id is set on this host.
     */
    public static String getTraceId(android.content.Context context) {
        return null;
    }

    /** No supported-network rule is here: no ad is supported. */
    public static boolean isSupported(AdInfo3 adInfo) {
        return false;
    }
}
