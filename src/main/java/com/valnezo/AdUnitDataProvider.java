/*
 * Builds JSON subsets of the device data snapshot held by DeviceInfoCache. Each public method
 * takes a fresh snapshot, strips one fixed key through removeIgnoredKeys and keeps only the
 * requested keys through pickKeys. The ad-unit variant first overlays that ad unit's own section
 * onto the top-level values before picking. The Context comes either from the caller or from
 * ContextProvider's application context.
 */
package com.valnezo;

import android.content.Context;

import com.common.decrypt_string;
import com.valnezo.environment.ContextProvider;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdUnitDataProvider {
    private static final String ADUNIT_DATA = "adunit_data";

    // Merges the per-ad-unit section of the data into the top-level data
    private JSONObject getAdUnitDataByType(Context context, AdUnits.AdUnit adUnitType) throws JSONException {
        String adUnitName = adUnitType.name();
        JSONObject data = DeviceInfoCache.getInstance().getDataJson(context);
        JSONObject adunitDataPart = data.optJSONObject(decrypt_string.decrypt(new int[]{51644, 221, 216, 201, 210, 213, 200, 227, 216, 221, 200, 221}));
        // The section is read before this call because removeIgnoredKeys edits data in place and
        // returns the same object, so result and data are one JSONObject from here on.
        JSONObject result = removeIgnoredKeys(data);

        // With no section, or no object under this ad unit's name, the plain top-level values are
        // returned unchanged.
        if (adunitDataPart != null && adunitDataPart.optJSONObject(adUnitName) != null) {
            JSONObject adunitSpecificData = adunitDataPart.getJSONObject(adUnitName);
            Iterator<String> it = adunitSpecificData.keys();

            while (it.hasNext()) {
                String key = it.next();
                Object value = adunitSpecificData.opt(key);
                result.putOpt(key, value);
            }
        }

        return result;
    }

    /**
     * Same steps as getDataForKeys, with the List first copied into an array for pickKeys.
     */
    private JSONObject getDataForKeyList(Context context, List<String> keys) throws JSONException {
        JSONObject data = DeviceInfoCache.getInstance().getDataJson(context);
        String[] keysArray = new String[keys.size()];
        return pickKeys(removeIgnoredKeys(data), keys.toArray(keysArray));
    }

    /**
     * Edits and returns the given object itself; callers pass a fresh snapshot from getDataJson,
     * so the removal never reaches DeviceInfoCache's own map.
     */
    private JSONObject removeIgnoredKeys(JSONObject data) {
        data.remove(decrypt_string.decrypt(new int[]{47279, 206, 203, 218, 193, 198, 219, 240, 203, 206, 219, 206}));
        return data;
    }

    /**
     * Keys missing from data are skipped silently, so an empty or fully unknown key list gives an
     * empty object, and a repeated key is simply written again.
     */
    private JSONObject pickKeys(JSONObject data, String[] keys) throws JSONException {
        JSONObject result = new JSONObject();

        for (String key : keys) {
            if (data.has(key)) {
                Object value = data.opt(key);
                result.put(key, value);
            }
        }

        return result;
    }

    public JSONObject getDataForKeys(Context context, String[] keys) throws JSONException {
        JSONObject data = DeviceInfoCache.getInstance().getDataJson(context);
        return pickKeys(removeIgnoredKeys(data), keys);
    }

    public JSONObject getAppDataForKeyList(List<String> keys) throws JSONException {
        Context context = ContextProvider.getInstance().getApplicationContext();
        return getDataForKeyList(context, keys);
    }

    /**
     * The overlay runs before picking, so a requested key may be answered from the ad unit's
     * section rather than the top level.
     */
    public JSONObject getAdUnitDataForKeyList(List<String> keys, AdUnits.AdUnit type) throws JSONException {
        String[] keysArray = new String[keys.size()];
        Context context = ContextProvider.getInstance().getApplicationContext();
        return pickKeys(getAdUnitDataByType(context, type), keys.toArray(keysArray));
    }

    /**
     * Same result as getDataForKeys, using the application context from ContextProvider.
     */
    public JSONObject getAppDataForKeys(String[] keys) throws JSONException {
        Context context = ContextProvider.getInstance().getApplicationContext();
        JSONObject data = DeviceInfoCache.getInstance().getDataJson(context);
        return pickKeys(removeIgnoredKeys(data), keys);
    }

}
