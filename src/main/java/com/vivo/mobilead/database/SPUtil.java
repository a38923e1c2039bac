/*
 * Static front for one SharedPreferences file held in sSharedPreferences. init must run before
 * most methods, because only getInt creates the instance itself, through SdkManager's application,
 * when it is missing. Scalar getters and setters address an entry by keyJoint of two strings,
 * while string sets and nested maps use the key as given, the maps stored as JSON text. Scalar
 * setters and remove write with commit and block until saved, whereas clear, putStringSet and
 * putHashMapData use apply and write in the background.
 */
package com.vivo.mobilead.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.login.sdk.SdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SPUtil {
    private static SharedPreferences sSharedPreferences;

    public static void clear() {
        sSharedPreferences.edit().clear().apply();
    }

    public static boolean contains(String key, String value) {
        return sSharedPreferences.contains(keyJoint(key, value));
    }

    public static boolean getBoolean(String key, String value, boolean defValue) {
        return sSharedPreferences.getBoolean(keyJoint(key, value), defValue);
    }

    public static float getFloat(String key, String value, float defValue) {
        return sSharedPreferences.getFloat(keyJoint(key, value), defValue);
    }

    public static HashMap<String, HashMap<String, String>> getHashMapData(String key) {
        // Returns null when the stored or default text is empty. Otherwise each top-level value is
        // read as text and parsed by json2Map, so {"a":{"x":"1"}} becomes a map from a to {x=1}; a
        // JSONException stops the loop and the maps collected so far are returned.
        String string = sSharedPreferences.getString(key, decrypt_string.decrypt(new int[]{2463}));
        if (string.length() > 0) {
            HashMap<String, HashMap<String, String>> datalist = new HashMap<>();
            JSONObject demoJson = null;
            try {
                demoJson = new JSONObject(string);
            } catch (JSONException e) {
            }
            try {
                Iterator<String> iterator = demoJson.keys();
                while (iterator.hasNext()) {
                    String key_type = iterator.next();
                    HashMap<String, String> payset = json2Map(demoJson.getString(key_type));
                    datalist.put(key_type, payset);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return datalist;
        } else {
            return null;
        }
    }

    public static int getInt(String key, String value, int defValue) {
        // getInt is the only accessor with this fallback: it opens the file through SdkManager's
        // application when init has not run yet.
        if (null == sSharedPreferences) {
            sSharedPreferences = SdkManager.getInstance().getApplication().
                    getSharedPreferences(decrypt_string.decrypt(new int[]{45477,250,200,200,206,211,250,214,193,206,250,214,213}), Context.MODE_PRIVATE);
        }

        return sSharedPreferences.getInt(keyJoint(key, value), defValue);
    }

    public static long getLong(String key, String value, long defValue) {
        return sSharedPreferences.getLong(keyJoint(key, value), defValue);
    }

    public static String getString(String key, String value, String defValue) {
        return sSharedPreferences.getString(keyJoint(key, value), defValue);
    }

    public static Set<String> getStringSet(String key, Set<String> defValue) {
        return sSharedPreferences.getStringSet(key, defValue);
    }

    /**
     * Only the first call takes effect; later calls keep the instance already created, whatever
     * context they pass.
     */
    public static void init(Context context) {
        if (sSharedPreferences == null) {
            sSharedPreferences = context.getSharedPreferences(decrypt_string.decrypt(new int[]{40706,93,111,111,105,116,93,113,102,105,93,113,114}), Context.MODE_PRIVATE);
        }
    }

    /**
     * Values come through getString, which turns numbers, booleans and nested objects into their
     * text. On a JSONException the map holds whatever was read before it, possibly nothing, so a
     * map is returned rather than null.
     */
    public static HashMap<String, String> json2Map(String string) {
        HashMap<String, String> itemHashMap = new HashMap<>();
        try {
            JSONObject demoJson = new JSONObject(string);
            Iterator<String> iterator = demoJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                itemHashMap.put(key, demoJson.getString(key));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return itemHashMap;
    }

    /**
     * Plain concatenation with no separator, so ("ab", "c") and ("a", "bc") both address the entry
     * "abc".
     */
    private static String keyJoint(String key, String value) {
        return key + value;
    }

    public static <K, V> void putHashMapData(String key, Map<K, V> map) {
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        try {
            // new JSONObject(map) turns keys into strings and wraps nested maps, which is the
            // shape getHashMapData reads back. The editor is applied even when conversion fails,
            // and the stored value then stays unchanged.
            String hashMapData = new JSONObject(map).toString();
            editor.putString(key, hashMapData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    public static void putStringSet(String key, Set<String> list) {
        sSharedPreferences.edit().putStringSet(key, list).apply();
    }

    public static void remove(String key, String value) {
        sSharedPreferences.edit().remove(keyJoint(key, value)).commit();
    }

    public static void setBoolean(String key, String value, boolean b) {
        sSharedPreferences.edit().putBoolean(keyJoint(key, value), b).commit();
    }

    public static void setFloat(String key, String value, float f) {
        sSharedPreferences.edit().putFloat(keyJoint(key, value), f).commit();
    }

    public static void setInt(String key, String value, int i) {
        sSharedPreferences.edit().putInt(keyJoint(key, value), i).commit();
    }

    public static void setLong(String key, String value, long l) {
        sSharedPreferences.edit().putLong(keyJoint(key, value), l).commit();
    }

    public static void setString(String key, String value, String string) {
        sSharedPreferences.edit().putString(keyJoint(key, value), string).commit();
    }
}
