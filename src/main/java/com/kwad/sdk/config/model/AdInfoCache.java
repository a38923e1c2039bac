/*
 * Holds three integer values that are read from and written to JSON under fixed keys, and exposes
 * a shared instance through a static getter gated by an HTTP config switch. parseJson fills the
 * fields through applyJson and then runs the base class hook, while toJson writes the same three
 * keys into a fresh object. The getter and the model are separate paths: get() parses nothing
 * itself and returns whatever InfoCollector supplies.
 */
package com.kwad.sdk.config.model;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.HttpConfigService;
import com.kwad.sdk.utils.InfoCollector;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdInfoCache extends ParsableModel implements JsonModel {

    public int firstValue;
    public int secondValue;
    public int thirdValue;


    /**
     * A null object returns early and leaves the current field values as they were; any key that
     * is absent or not numeric falls back to -1.
     */
    private static void applyJson(AdInfoCache adInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adInfo.firstValue = jsonObject.optInt(decrypt_string.decrypt(new int[]{2989, 206, 200, 193, 193, 228, 201}), -1);
        adInfo.secondValue = jsonObject.optInt(decrypt_string.decrypt(new int[]{32763, 151, 154, 152}), -1);
        adInfo.thirdValue = jsonObject.optInt(decrypt_string.decrypt(new int[]{11841, 35, 50, 50, 50}), -1);
    }

    private static JSONObject toJsonObject(AdInfoCache adInfo, JSONObject jsonObject) {
        int firstValue = adInfo.firstValue;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{13565, 158, 152, 145, 145, 180, 153}), firstValue);
        int secondValue = adInfo.secondValue;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{41244, 112, 125, 127}), secondValue);
        int thirdValue = adInfo.thirdValue;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{50774, 52, 37, 37, 37}), thirdValue);
        return jsonObject;
    }

    /**
     * Returns null whenever the config service reports the feature off, so callers must check for
     * null; the static synchronized lock serializes concurrent callers on the class.
     */
    public synchronized static AdInfoCache get() {
        HttpConfigService configService = ServiceProvider.get(HttpConfigService.class);
        if (!configService.isAdInfoCacheEnabled()) {
            return null;
        }
        return InfoCollector.getAdInfoCache();
    }


    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
        applyJson(this, jsonObject);
        super.afterParseJson(jsonObject);
    }

    public AdInfoCache(int value1, int value2, int value3) {
        firstValue = value1;
        secondValue = value2;
        thirdValue = value3;
    }

    @Override
    public final JSONObject toJson() {
        return toJsonObject(this, new JSONObject());
    }
}
