// Stand-in for the TalkingData analytics SDK's front door.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TalkingDataSDK {
    private static final String TAG = "TalkingData";
    private static final Map<String, Object> globalKV = new ConcurrentHashMap<>();
    private static TalkingDataSDKConfig config;
    private static boolean verbose = true;

    public static void setConfig(TalkingDataSDKConfig sdkConfig) {
        config = sdkConfig;
    }

    /**
     * Only logs, unlike TalkingData, which starts collecting here.
     */
    public static void initSDK(Context context, String appId, String channelId, String custom) {
        log("init " + appId + " " + channelId);
    }

    public static void startA(Activity activity) {
        log("start " + activity.getClass().getSimpleName());
    }

    /**
     * Ignored here; TalkingData uses it to switch crash reporting.
     */
    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    public static void setVerboseLogDisable() {
        verbose = false;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOAID(Context context) {
        return null;
    }

    public static void onRegister(String profileId, TalkingDataProfile profile, String invitationCode) {
        log("register " + profileId + " " + (profile == null ? null : profile.getType()));
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        Log.i(TAG, "event " + eventId + " " + params + " " + globalKV);
    }

    public static void setGlobalKV(String key, Object value) {
        globalKV.put(key, value);
    }

    public static void removeGlobalKV(String key) {
        globalKV.remove(key);
    }

    private static void log(String msg) {
        if (verbose) {
            Log.d(TAG, msg);
        }
    }
}
