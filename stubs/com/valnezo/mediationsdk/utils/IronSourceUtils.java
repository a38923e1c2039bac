// Stand-in for the mediation SDK's core helper IronSourceUtils.
package com.valnezo.mediationsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.valnezo.mediationsdk.SdkManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Iterator;

public class IronSourceUtils {
    private static final String PREFS = "Mediation_Shared_Preferences";
    private static final String LAST_RESPONSE = "last_response";
    private static final String FIRST_SESSION = "first_session";

    public static class AdvertisingId {
        private final String id;
        private final String type;

        public AdvertisingId(String id, String type) {
            this.id = id;
            this.type = type;
        }

        public String getId() { return id; }
        public String getType() { return type; }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static JSONObject mergeJsons(JSONObject primary, JSONObject secondary) {
        JSONObject result = new JSONObject();
        try {
            if (secondary != null) {
                copy(secondary, result);
            }
            if (primary != null) {
                copy(primary, result);
            }
        } catch (JSONException ignored) {
        }
        return result;
    }

    public static JSONObject deepMergeJSONObjects(JSONObject target, JSONObject source) {
        try {
            if (source == null) return target;
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = source.get(key);
                Object existing = target.opt(key);
                if (value instanceof JSONObject && existing instanceof JSONObject) {
                    deepMergeJSONObjects((JSONObject) existing, (JSONObject) value);
                } else {
                    target.put(key, value);
                }
            }
        } catch (JSONException ignored) {
        }
        return target;
    }

    private static void copy(JSONObject from, JSONObject to) throws JSONException {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }

    public static JSONObject getMediationAdditionalData(boolean isDemandOnly) {
        JSONObject data = new JSONObject();
        try {
            data.put("sessionDepth", 0);
            if (isDemandOnly) {
                data.put("isDemandOnly", 1);
            }
        } catch (JSONException ignored) {
        }
        return data;
    }

    public static String getUserIdForNetworks() {
        return SdkManager.getInstance().getUserId();
    }

    public static String getSessionId() {
        return SdkManager.getInstance().getSessionId();
    }

    public static String getTransId(long timeStamp, String instanceName) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((timeStamp + instanceName).getBytes("UTF-8"));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isEncryptedResponse() {
        return true;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static String getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) return "none";
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "cellular";
    }

    public static String getDeviceType(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "Tablet" : "Phone";
    }

    public static AdvertisingId getIronSourceAdvId(Context context) {
        return null;
    }

    public static boolean doesClassExist(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean getFirstSession(Context context) {
        SharedPreferences prefs = prefs(context);
        boolean first = prefs.getBoolean(FIRST_SESSION, true);
        if (first) {
            prefs.edit().putBoolean(FIRST_SESSION, false).apply();
        }
        return first;
    }

    public static void saveLastResponse(Context context, String response) {
        prefs(context).edit().putString(LAST_RESPONSE, response).apply();
    }

    public static void saveIntToSharedPrefs(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void saveLongToSharedPrefs(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static int getIntFromSharedPrefs(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static long getLongFromSharedPrefs(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }
}
