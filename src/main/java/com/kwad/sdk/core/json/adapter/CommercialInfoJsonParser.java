package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Same to-and-from JSON pattern, applied to the commercial model type the casts below name.
 */
public final class CommercialInfoJsonParser implements JsonConverter {

    /**
     * Creates json when it is null. Ints equal to 0 are not written, nor are strings that are null
     * or equal to defaultValue.
     */
    private static JSONObject writeFields(CommercialInfo commercialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (commercialInfo.status != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{25865, 122, 125, 104, 125, 124, 122}), commercialInfo.status);
        }
        if (commercialInfo.ang != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{35808, 129, 132, 191, 129, 131, 148, 137, 143, 142, 191, 148, 153, 144, 133}), commercialInfo.ang);
        }
        // Equality with this value means the string field is treated as unset and left out of
        // json.
        String defaultValue = decrypt_string.decrypt(new int[]{12328});
        if (commercialInfo.anh != null && !commercialInfo.anh.equals(defaultValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{49945, 118, 107, 112, 126, 112, 119, 70, 108, 107, 117}), commercialInfo.anh);
        }
        if (commercialInfo.ani != null && !commercialInfo.ani.equals(defaultValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{45517, 171, 164, 163, 172, 161, 146, 184, 191, 161}), commercialInfo.ani);
        }
        if (commercialInfo.errorCode != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54353, 52, 35, 35, 62, 35, 14, 50, 62, 53, 52}), commercialInfo.errorCode);
        }
        if (commercialInfo.alm != null && !commercialInfo.alm.equals(defaultValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{40777, 44, 59, 59, 38, 59, 22, 36, 58, 46}), commercialInfo.alm);
        }
        if (commercialInfo.anj != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{37005, 255, 232, 252, 248, 232, 254, 249, 210, 249, 244, 253, 232}), commercialInfo.anj);
        }
        return json;
    }

    /**
     * A null json leaves the model unchanged. Otherwise all seven fields are overwritten,
     * including those whose keys are absent.
     */
    private static void readFields(CommercialInfo commercialInfo, JSONObject json) {
        if (json != null) {
            commercialInfo.status = json.optInt(decrypt_string.decrypt(new int[]{44348, 79, 72, 93, 72, 73, 79}));
            commercialInfo.ang = json.optInt(decrypt_string.decrypt(new int[]{7153, 144, 149, 174, 144, 146, 133, 152, 158, 159, 174, 133, 136, 129, 148}));
            commercialInfo.anh = json.optString(decrypt_string.decrypt(new int[]{56864, 79, 82, 73, 71, 73, 78, 127, 85, 82, 76}));
            // optString returns JSON null as its text form; replace it
            boolean equals = JSONObject.NULL.toString().equals(commercialInfo.anh);
            // Shared replacement for anh, ani and alm when they come back as the JSON null text.
            String defaultValue = decrypt_string.decrypt(new int[]{59717});
            if (equals) {
                commercialInfo.anh = defaultValue;
            }
            commercialInfo.ani = json.optString(decrypt_string.decrypt(new int[]{13913, 63, 48, 55, 56, 53, 6, 44, 43, 53}));
            if (JSONObject.NULL.toString().equals(commercialInfo.ani)) {
                commercialInfo.ani = defaultValue;
            }
            commercialInfo.errorCode = json.optInt(decrypt_string.decrypt(new int[]{42527, 122, 109, 109, 112, 109, 64, 124, 112, 123, 122}));
            commercialInfo.alm = json.optString(decrypt_string.decrypt(new int[]{46776, 221, 202, 202, 215, 202, 231, 213, 203, 223}));
            if (JSONObject.NULL.toString().equals(commercialInfo.alm)) {
                commercialInfo.alm = defaultValue;
            }
            // A missing key reads as 0, which matches the writer omitting zero.
            commercialInfo.anj = json.optInt(decrypt_string.decrypt(new int[]{41337, 11, 28, 8, 12, 28, 10, 13, 38, 13, 0, 9, 28}));
        }
    }

    /**
     * The cast throws ClassCastException for any other model type.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((CommercialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((CommercialInfo) jsonModel, json);
    }
}
