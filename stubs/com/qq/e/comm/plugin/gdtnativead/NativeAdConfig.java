// Stand-in for the GDT SDK's per-placement config of native ads.
package com.qq.e.comm.plugin.gdtnativead;

import android.text.TextUtils;

import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdConfig {

    /**
     * The placement's config object held in the SDK settings under its id; empty when none is
     * stored. A stored text that is not JSON throws.
     */
    public static JSONObject getConfig(String posId) throws JSONException {
        ConfigReader settings = ServiceLocator.getInstance().getSettings();
        String value = settings == null || TextUtils.isEmpty(posId) ? null : settings.getString(posId, null);
        return TextUtils.isEmpty(value) ? new JSONObject() : new JSONObject(value);
    }
}
