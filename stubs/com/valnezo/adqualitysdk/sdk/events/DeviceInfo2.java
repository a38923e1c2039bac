// Stand-in for the ad quality SDK's device id and device info reader.
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo2 {
    private DeviceInfo2() {
    }

    public static String readDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    public static void fillDeviceInfo(Context context, JSONObject json) {
        try {
            json.put("sdkInt", Build.VERSION.SDK_INT);
            json.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException ignored) {
        }
    }
}
