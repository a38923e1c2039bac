// Stand-in for the GDT SDK's device id provider (reads the ids once the SDK starts).
package com.qq.ads.comm.plugin.util;

import android.content.Context;

public class DeviceIdProvider {
    private static volatile Context context;

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
    }

    /**
     * Puts the device's Android id under the key when the privacy settings allow reading it.
     */
    public static void putDeviceId(org.json.JSONObject json, String key) {
        try {
            json.putOpt(key, com.qq.e.comm.plugin.identity.DeviceIdHelper.getCachedAndroidId());
        } catch (org.json.JSONException e) {
            // the key is not null, so putOpt does not throw
        }
    }

    /**
     * The device's Android id, read when the privacy settings allow it, and no second id; null
     * when there is none.
     */
    public static android.util.Pair<String, String> getIdPair() {
        String androidId = com.qq.e.comm.plugin.identity.DeviceIdHelper.getCachedAndroidId();
        return androidId == null ? null : new android.util.Pair<String, String>(androidId, null);
    }

    public static android.util.Pair<String, String> getDeviceId() {
        return getIdPair();
    }

    public static void appendTo(boolean enabled, org.json.JSONObject json, String key) {
        if (enabled) {
            putDeviceId(json, key);
        }
    }
}
