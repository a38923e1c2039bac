// Stand-in for the mediation SDK's controller helper SDKUtils.
package com.valnezo.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SDKUtils {
    private static String controllerUrl;
    private static String controllerConfig = "";
    private static int debugMode;
    private static String advertiserId;
    private static String limitAdTracking;

    public static String getSDKVersion() {
        return "5.120";
    }

    public static String encodeString(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static void setDebugMode(int mode) { debugMode = mode; }
    public static int getDebugMode() { return debugMode; }
    public static void setControllerUrl(String url) { controllerUrl = url; }
    public static String getControllerUrl() { return controllerUrl; }
    public static void setControllerConfig(String config) { controllerConfig = config; }
    public static String getControllerConfig() { return controllerConfig; }

    public static JSONObject getControllerConfigAsJSONObject() {
        try {
            return new JSONObject(controllerConfig);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void updateControllerConfig(String key, JSONObject value) {
        JSONObject config = getControllerConfigAsJSONObject();
        try {
            config.put(key, value);
        } catch (JSONException ignored) {
        }
        controllerConfig = config.toString();
    }

    public static void loadGoogleAdvertiserInfo(Context context) {
    }

    public static String getAdvertiserId() { return advertiserId; }
    public static String getLimitAdTracking() { return limitAdTracking; }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static String requireNonEmptyOrNull(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
