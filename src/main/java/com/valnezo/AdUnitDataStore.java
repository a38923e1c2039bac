/*
 * Reads and writes entries in the shared DeviceInfoCache singleton, either as flat key/value pairs
 * or nested under a per-ad-unit object. The ad-unit methods fetch the current JSON from the cache
 * using the application context from ContextProvider. They then edit a two-level structure: a
 * fixed top-level key, then an object named after the AdUnit enum constant, then the caller's key.
 * Finally they write the whole top-level object back with setValue. The flat methods hand their
 * arguments straight to the cache's setValue, mergeArray, mergeObject and putAll, and init asks
 * the cache to collect its data from the given context.
 */
package com.valnezo;

import android.content.Context;

import com.common.decrypt_string;
import com.valnezo.environment.ContextProvider;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdUnitDataStore {

    private static final String ADUNIT_DATA = "adunit_data";

    public AdUnitDataStore() {
    }

    public void init(Context context) {
        DeviceInfoCache.getInstance().collectAll(context);
    }

    /**
     * Removes key from the object stored under adUnitType's name. It returns without writing when
     * either the top-level object or the ad-unit object is absent. It writes back only when remove
     * returned a previous value, so removing a key that is not there leaves the cache untouched.
     */
    public void removeAdUnitKey(String key, AdUnits.AdUnit adUnitType){
        final String DATA_KEY_NAME = decrypt_string.decrypt(new int[]{35349, 116, 113, 96, 123, 124, 97, 74, 113, 116, 97, 116});
        try {
            final String adUnitTypeName = adUnitType.name();
            DeviceInfoCache deviceInfoCache = DeviceInfoCache.getInstance();
            JSONObject currentJson = deviceInfoCache.getDataJson(ContextProvider.getInstance().getApplicationContext());
            JSONObject dataObj = currentJson.optJSONObject(DATA_KEY_NAME);
            if (dataObj == null){
                return;
            }

            JSONObject objForAuAdType = dataObj.optJSONObject(adUnitTypeName);
            if (objForAuAdType == null){
                return;
            }

            Object removedObj = objForAuAdType.remove(key);

            if (removedObj != null){
                // JSONObject.put returns the object it was called on, so dataKeyJson is the whole
                // top-level dataObj with the edited ad-unit entry, not just the child object.
                JSONObject dataKeyJson = dataObj.put(adUnitTypeName, objForAuAdType);
                deviceInfoCache.setValue(DATA_KEY_NAME, dataKeyJson);
            }
        } catch (JSONException e) {
            // A JSONException is reported rather than thrown, so the caller gets no signal that
            // the removal failed.
            ErrorReporter2.getInstance().reportCrash(e);
        }
    }

    public void putValue(final String key, final Object value) {
        DeviceInfoCache.getInstance().setValue(key, value);
    }

    /**
     * Sets key to value inside the ad-unit object, creating the top-level object and the ad-unit
     * object when they are missing. Every branch ends by writing the full top-level object back
     * under the same fixed key. Example: with nothing stored, putting "k" = 5 for a type stores an
     * object holding that type's name mapped to {"k": 5}.
     */
    public void putAdUnitValue(final String key, final Object value, AdUnits.AdUnit adUnitType) {
        final String DATA_KEY_NAME = decrypt_string.decrypt(new int[]{30430, 191, 186, 171, 176, 183, 170, 129, 186, 191, 170, 191});
        try {
            final String adUnitTypeName = adUnitType.name();
            DeviceInfoCache deviceInfoCache = DeviceInfoCache.getInstance();
            JSONObject currentJson = deviceInfoCache.getDataJson(ContextProvider.getInstance().getApplicationContext());
            JSONObject dataObj = currentJson.optJSONObject(DATA_KEY_NAME);
            if (dataObj == null){
                JSONObject newDataObj = new JSONObject();
                JSONObject objForAuAdType = new JSONObject();
                objForAuAdType.put(key, value);
                newDataObj.put(adUnitTypeName, objForAuAdType);
                deviceInfoCache.setValue(DATA_KEY_NAME, newDataObj);
            }else{
                JSONObject objForAuAdType = dataObj.optJSONObject(adUnitTypeName);
                if (objForAuAdType != null){
                    // The existing ad-unit object is edited in place, and an earlier value under
                    // key is replaced.
                    objForAuAdType.put(key, value);
                    JSONObject dataKeyJson = dataObj.put(adUnitTypeName, objForAuAdType);
                    deviceInfoCache.setValue(DATA_KEY_NAME, dataKeyJson);
                }else{
                    objForAuAdType = new JSONObject();
                    objForAuAdType.put(key, value);
                    JSONObject dataKeyJson = dataObj.put(adUnitTypeName, objForAuAdType);
                    deviceInfoCache.setValue(DATA_KEY_NAME, dataKeyJson);
                }
            }
        } catch (JSONException e) {
            // As in removeAdUnitKey, JSON failures are reported and swallowed, so a failed write
            // is silent to the caller.
            ErrorReporter2.getInstance().reportCrash(e);
        }
    }

    /**
     * Goes through the cache's merge call instead of setValue.
     */
    public void putArray(final String key, final JSONArray values) {
        DeviceInfoCache.getInstance().mergeArray(key, values);
    }

    public void putObject(final String key, final JSONObject values) {
        DeviceInfoCache.getInstance().mergeObject(key, values);
    }

    public void putAll(Map<String, Object> values) {
        DeviceInfoCache.getInstance().putAll(values);
    }
}
