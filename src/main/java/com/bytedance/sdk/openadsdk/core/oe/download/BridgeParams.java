/*
 * A mutable carrier for an ad id, source, extras and parsed ad model, with chained setters that
 * each return this. fromJson and toJson convert it to and from a JSONObject. Neither method
 * throws: fromJson returns null only for null input, and toJson always returns an object. Any
 * exception is swallowed, and the fields or keys not yet handled stay empty.
 */
package com.bytedance.sdk.openadsdk.core.oe.download;

import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.common.decrypt_string;

import org.json.JSONObject;

@SuppressWarnings("SpellCheckingInspection")
public class BridgeParams {
    public String adId;
    public AdInfo2 adModel;

    public String source;
    public JSONObject extras;

    public static BridgeParams create() {
        return new BridgeParams();
    }

    public BridgeParams setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public BridgeParams setAdModel(AdInfo2 adModel) {
        this.adModel = adModel;
        return this;
    }

    public BridgeParams setSource(String source) {
        this.source = source;
        return this;
    }

    public BridgeParams setExtras(JSONObject extras) {
        this.extras = extras;
        return this;
    }

    /**
     * Fields are read in order inside one try block. If AdModelParser.parse throws, adId, source
     * and extras keep their values and adModel stays null. A missing id or source becomes null,
     * not an empty string, because null is passed as the default.
     */
    public static BridgeParams fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        String adId = null;
        String source = null;
        JSONObject extras = null;
        AdInfo2 adModel = null;
        try {
            adId = jsonObject.optString(decrypt_string.decrypt(new int[]{12790, 130, 151, 145}), null);
            source = jsonObject.optString(decrypt_string.decrypt(new int[]{45252, 168, 165, 166, 161, 168}), null);
            extras = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{23952, 245, 232, 228, 226, 241}));
            adModel = AdModelParser.parse(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{46278, 171, 167, 178, 163, 180, 175, 167, 170, 153, 171, 163, 178, 167})));
        } catch (Exception ignored) {
        }

        // Builds the object even when every field ended up null.
        return create().setAdId(adId).setSource(source).setExtras(extras).setAdModel(adModel);
    }


    /**
     * Extras and the ad model are added only when non-null. A null adId or source also leaves its
     * key out, since JSONObject.put with a null value removes the mapping.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{34077, 105, 124, 122}), adId);
            jsonObject.put(decrypt_string.decrypt(new int[]{20617, 229, 232, 235, 236, 229}), source);
            if (extras != null) {
                jsonObject.put(decrypt_string.decrypt(new int[]{60541, 24, 5, 9, 15, 28}), extras);
            }
            if (adModel != null) {
                // The model is nested as its own JSON object, under the same key that fromJson
                // passes to AdModelParser.parse.
                jsonObject.put(decrypt_string.decrypt(new int[]{26336, 141, 129, 148, 133, 146, 137, 129, 140, 191, 141, 133, 148, 129}), adModel.toJson());
            }
        } catch (Exception ignored) {
        }
        return jsonObject;
    }
}
