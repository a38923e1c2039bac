/*
 * Copies one placement's stored info between the settings store and a JSON object, each method
 * using a fixed key. putCacheInfo reads the info from settings into the JSON, and saveCacheInfo
 * writes that key's nested object back into settings.
 */
package com.qq.e.comm.plugin.adcache;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginJsonHelper {
    public void putCacheInfo(String pid, JSONObject json) {
        try {
            String key = decrypt_string.decrypt(new int[]{48357, 134, 145, 151, 137, 186, 134, 138, 139, 131, 140, 130});
            // putOpt adds nothing when the stored info is null, so the JSON may come back without
            // this key.
            json.putOpt(key,
                    ServiceLocator.getInstance().getSettings().getPlacementInfo(pid));
        } catch (JSONException e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
    }

    public void saveCacheInfo(String pid, JSONObject json) {
        // optJSONObject yields null when the key is absent or not an object, and that null is what
        // gets passed to setPlacementInfo.
        ServiceLocator.getInstance().getSettings().setPlacementInfo(pid, json.optJSONObject(decrypt_string.decrypt(new int[]{38636, 143, 152, 158, 128, 179, 143, 131, 130, 138, 133, 139})));
    }
}
