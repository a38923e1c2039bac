/*
 * Converts a ThreadStrategy's strategyType, threshold and interval to and from a JSONObject.
 * parseJson and toJson cast the model and call a static reader and writer. The reader overwrites
 * all three fields with optInt or optLong, giving 0 for missing keys. The writer adds each field
 * only when it is nonzero, into the given object or a new one.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.threads.ThreadStrategy;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ThreadStrategyJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((ThreadStrategy) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ThreadStrategy) jsonModel, jSONObject);
    }

    private static void parseFields(ThreadStrategy threadStrategy, JSONObject jSONObject) {
        // A null object leaves all three fields as they were.
        if (jSONObject == null) {
            return;
        }
        threadStrategy.strategyType = jSONObject.optInt(decrypt_string.decrypt(new int[]{32197, 183, 164, 177, 160, 154, 183, 160, 166, 172, 181, 183, 170, 166, 164, 169}));
        threadStrategy.threshold = jSONObject.optInt(decrypt_string.decrypt(new int[]{23842, 86, 74, 80, 71, 81, 74, 77, 78, 70}));
        // interval is a long read with optLong, while strategyType and threshold are ints.
        threadStrategy.interval = jSONObject.optLong(decrypt_string.decrypt(new int[]{18134, 191, 184, 162, 179, 164, 160, 183, 186}));
    }

    private static JSONObject writeFields(ThreadStrategy threadStrategy, JSONObject jSONObject) {
        // A passed object has the keys added in place and is itself returned.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        int strategyType = threadStrategy.strategyType;
        if (strategyType != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{55566, 124, 111, 122, 107, 81, 124, 107, 109, 103, 126, 124, 97, 109, 111, 98}), strategyType);
        }
        int threshold = threadStrategy.threshold;
        if (threshold != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{29007, 59, 39, 61, 42, 60, 39, 32, 35, 43}), threshold);
        }
        long interval = threadStrategy.interval;
        if (interval != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{49336, 209, 214, 204, 221, 202, 206, 217, 212}), interval);
        }
        return jSONObject2;
    }
}
