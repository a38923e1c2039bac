// Stand-in for the GDT SDK's request checks (which urls the stat step rewrites) and load response reading.
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdCallback;
import com.qq.e.comm.plugin.report.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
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

    /**
     * Reads a load response as the splash loader does: the top error code, the position set, the
     * position's entry and its error code, then its ad array. Gives the array (null on a failure)
     * and the error code (with a sub code of 0); a failure is reported with that code.
     */
    public static Pair<JSONArray, Pair<Integer, Integer>> parseResponse(JSONObject resp, String posId,
                                                                      ReportInfo reportInfo, boolean flag) {
        final String errorKey = decrypt_string.decrypt(new int[]{50066, 224, 247, 230});
        int code = resp == null ? 5004 : resp.optInt(errorKey);
        JSONArray ads = null;
        if (code == 0) {
            JSONObject posSet = resp.optJSONObject(decrypt_string.decrypt(new int[]{13535, 187, 190, 171, 190}));
            JSONObject posConfig = posSet == null ? null : posSet.optJSONObject(posId);
            if (posConfig == null) {
                code = 5004;
            } else if ((code = posConfig.optInt(errorKey)) == 0) {
                ads = posConfig.optJSONArray(decrypt_string.decrypt(new int[]{36244, 248, 253, 231, 224}));
                if (ads == null || ads.length() <= 0) {
                    code = 5025;
                }
            }
        }
        if (code != 0) {
            EventReporter.reportFlag(reportInfo, code, flag);
            return new Pair<JSONArray, Pair<Integer, Integer>>(null, new Pair<Integer, Integer>(code, 0));
        }
        return new Pair<JSONArray, Pair<Integer, Integer>>(ads, new Pair<Integer, Integer>(0, 0));
    }

    /** The ad objects of the array, in order; no client-side filter rule is here. */
    public static List<JSONObject> parseAds(JSONArray ads, AdCallback positionInfo) {
        List<JSONObject> result = new ArrayList<JSONObject>();
        for (int i = 0; ads != null && i < ads.length(); i++) {
            JSONObject ad = ads.optJSONObject(i);
            if (ad != null) {
                result.add(ad);
            }
        }
        return result;
    }

    public static List<JSONObject> parseList(JSONArray ads, AdCallback positionInfo) {
        return parseAds(ads, positionInfo);
    }

    public static List<JSONObject> parseAds(JSONArray ads, AdCallback positionInfo, Object extra, Object request) {
        return parseAds(ads, positionInfo);
    }

    /** No client-side rule drops a cached ad here. */
    public static boolean shouldSkip(AdInfo3 adInfo) {
        return false;
    }

    /** 0 (shown) for every cached ad json: no client-side filter rule is here. */
    public static int getFilterCode(android.content.Context context, JSONObject json) {
        return 0;
    }

    /** A position's default expiry of cached pages in minutes; no setting names it here, so 0. */
    public static int resolveDefaultMinutes(String posId, com.qq.e.comm.plugin.adinfo.AdSettings2 settings, com.qq.e.comm.plugin.config4.AdItem2 posConfig) {
        return 0;
    }

    /** An item's own expiry when it gives one, else the default. */
    public static int resolveMinutes(int itemMinutes, int defaultMinutes) {
        return itemMinutes > 0 ? itemMinutes : defaultMinutes;
    }
}
