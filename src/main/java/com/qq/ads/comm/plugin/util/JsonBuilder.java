/*
 * Wraps a JSONObject behind chainable put methods that skip empty keys and log JSONException
 * through Logger2 instead of throwing. Every constructor leaves json non-null, so getJson and
 * toString always have an object to work on.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {

    private static final String TAG = "com.qq.e.comm.plugin.util.j0";
    private JSONObject json;

    public JsonBuilder() {
        json = new JSONObject();
    }

    public JsonBuilder(JSONObject json) {
        // The given object is stored as is, not copied, so later puts also change the caller's
        // object.
        this.json = (json == null) ? new JSONObject() : json;
    }

    public static JsonBuilder fromJson(String jsonString) {
        return new JsonBuilder(jsonString);
    }

    public JsonBuilder(String jsonString) {
        try {
            // Null, blank, or input whose lowercase form equals a runtime-decoded literal gives an
            // empty object. Malformed text is logged and also gives an empty object.
            this.json = (jsonString == null || jsonString.trim().isEmpty() || decrypt_string.decrypt(new int[]{29157, 139, 144, 137, 137}).equals(jsonString.toLowerCase())) ? new JSONObject() : new JSONObject(jsonString);
        } catch (JSONException e) {
            Logger2.logError(TAG, e.getMessage(), e);
            this.json = new JSONObject();
        }
    }

    /**
     * JSONObject rejects NaN and infinite doubles with JSONException; such values are logged and
     * skipped.
     */
    public JsonBuilder putDouble(String key, double value) {
        try {
            if (!TextUtils.isEmpty(key)) {
                json.put(key, value);
            }
        } catch (JSONException e) {
            Logger2.logError(TAG, e.getMessage(), e);
        }
        return this;
    }

    public JsonBuilder putInt(String key, int value) {
        try {
            if (!TextUtils.isEmpty(key)) {
                json.put(key, value);
            }
        } catch (JSONException e) {
            Logger2.logError(TAG, e.getMessage(), e);
        }
        return this;
    }

    public JsonBuilder putLong(String key, long value) {
        try {
            if (!TextUtils.isEmpty(key)) {
                json.put(key, value);
            }
        } catch (JSONException e) {
            Logger2.logError(TAG, e.getMessage(), e);
        }
        return this;
    }

    /**
     * Null values are skipped, so this method cannot be used to clear an existing key.
     */
    public JsonBuilder putObject(String key, Object value) {
        try {
            if (!TextUtils.isEmpty(key) && value != null) {
                json.put(key, value);
            }
        } catch (JSONException e) {
            Logger2.logError(TAG, e.getMessage(), e);
        }
        return this;
    }

    // Callers also write any value under this name.
    public JsonBuilder put(String key, Object value) {
        return putObject(key, value);
    }

    public JsonBuilder putString(String key, String value) {
        try {
            // Empty strings are skipped as well as null ones, so an empty value never overwrites
            // an earlier one.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                json.put(key, value);
            }
        } catch (JSONException e) {
            Logger2.logError(TAG, e.getMessage(), e);
        }
        return this;
    }

    public JsonBuilder putBoolean(String key, boolean value) {
        try {
            if (!TextUtils.isEmpty(key)) {
                json.put(key, value);
            }
        } catch (JSONException e) {
            Logger2.logError(TAG, e.getMessage(), e);
        }
        return this;
    }

    /**
     * Returns the live internal object, not a copy.
     */
    public JSONObject getJson() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
