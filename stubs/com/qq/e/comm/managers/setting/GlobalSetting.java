// Stand-in for the GDT SDK's global settings (privacy agreements and extra settings the host app sets).
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GlobalSetting {

    private static final JSONObject SETTINGS = new JSONObject();
    private static final Map<String, String> PRELOAD_ADAPTER_MAPS = new HashMap<>();

    private static volatile boolean agreeReadDeviceId = true;
    private static volatile boolean agreePrivacyStrategy = true;
    private static volatile boolean agreeReadAndroidId = true;

    public static boolean isAgreePrivacyStrategy() {
        return agreePrivacyStrategy;
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static boolean isAgreeReadAndroidId() {
        return agreeReadAndroidId;
    }

    public static boolean isAgreeReadDeviceId() {
        return agreeReadDeviceId;
    }

    public static void setAgreeReadDeviceId(boolean agree) {
        agreeReadDeviceId = agree;
    }

    /**
     * The host app's extra settings; empty while it sets none.
     */
    public static JSONObject getSettings() {
        return SETTINGS;
    }

    /**
     * Adapter class names the host app registers for preloading, by key; empty while it sets none.
     */
    public static Map<String, String> getPreloadAdapterMaps() {
        return PRELOAD_ADAPTER_MAPS;
    }

    private static volatile boolean enableVideoDownloadingCache = true;

    public static boolean isEnableVideoDownloadingCache() {
        return enableVideoDownloadingCache;
    }

    private static volatile boolean enableMediationTool;

    public static boolean isEnableMediationTool() {
        return enableMediationTool;
    }

    private static final Map<String, String> EXTRA_USER_DATA = new HashMap<>();
    private static volatile Integer channel;
    private static volatile Integer personalizedState;

    /**
     * Extra user data the host app sets for ad requests; empty while it sets none.
     */
    public static Map<String, String> getExtraUserData() {
        return EXTRA_USER_DATA;
    }

    public static Integer getChannel() {
        return channel;
    }

    public static Integer getPersonalizedState() {
        return personalizedState;
    }
}
