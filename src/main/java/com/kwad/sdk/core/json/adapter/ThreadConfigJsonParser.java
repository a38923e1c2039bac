/*
 * Maps a ThreadConfig (a pool name plus size, count and timing figures) to and from a JSONObject.
 * parseJson and toJson cast the model and pass it to a static reader and writer that share one key
 * per field, each from decrypt_string.decrypt. Reading overwrites all eleven fields, using 0 for
 * missing numeric keys and a default for a JSON null name. Writing drops zero numbers and a name
 * that is null or equal to a decrypted string, so a zero field and an absent key mean the same
 * thing.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ThreadConfigJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((ThreadConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ThreadConfig) jsonModel, jSONObject);
    }

    private static void parseFields(ThreadConfig threadConfig, JSONObject jSONObject) {
        // A null object is ignored and the whole config keeps its values.
        if (jSONObject == null) {
            return;
        }
        threadConfig.poolName = jSONObject.optString(decrypt_string.decrypt(new int[]{10673, 193, 222, 222, 221, 238, 223, 208, 220, 212}));
        // A JSON null arrives from optString as the text of JSONObject.NULL and is replaced here.
        // An absent key gives an empty string, which is kept.
        if (JSONObject.NULL.toString().equals(threadConfig.poolName)) {
            threadConfig.poolName = decrypt_string.decrypt(new int[]{19150});
        }
        // The int fields are read with optInt, which also gives 0 for values that are not numeric.
        threadConfig.corePoolSize = jSONObject.optInt(decrypt_string.decrypt(new int[]{13761, 162, 174, 179, 164, 158, 177, 174, 174, 173, 158, 178, 168, 187, 164}));
        threadConfig.maxPoolSize = jSONObject.optInt(decrypt_string.decrypt(new int[]{21514, 103, 107, 114, 85, 122, 101, 101, 102, 85, 121, 99, 112, 111}));
        threadConfig.currentPoolSize = jSONObject.optInt(decrypt_string.decrypt(new int[]{19777, 34, 52, 51, 51, 36, 47, 53, 30, 49, 46, 46, 45, 30, 50, 40, 59, 36}));
        threadConfig.activeCount = jSONObject.optInt(decrypt_string.decrypt(new int[]{16068, 165, 167, 176, 173, 178, 161, 155, 167, 171, 177, 170, 176}));
        // averageWaitTime, taskCount, interval and passTimestamp are longs read with optLong, so
        // values beyond the int range are kept; the other numeric fields are ints.
        threadConfig.averageWaitTime = jSONObject.optLong(decrypt_string.decrypt(new int[]{64213, 161, 180, 166, 190, 138, 162, 180, 188, 161, 138, 180, 163, 178, 138, 184, 166}));
        threadConfig.taskCount = jSONObject.optLong(decrypt_string.decrypt(new int[]{40304, 4, 17, 3, 27, 47, 3, 5, 19, 19, 47, 19, 31, 5, 30, 4}));
        threadConfig.interval = jSONObject.optLong(decrypt_string.decrypt(new int[]{64045, 68, 67, 89, 72, 95, 91, 76, 65, 114, 64, 94}));
        threadConfig.queueSize = jSONObject.optInt(decrypt_string.decrypt(new int[]{49736, 57, 61, 45, 61, 45, 23, 59, 33, 50, 45}));
        threadConfig.passTimestamp = jSONObject.optLong(decrypt_string.decrypt(new int[]{41456, 128, 145, 131, 131, 175, 132, 153, 157, 149, 131, 132, 145, 157, 128}));
        threadConfig.reportCount = jSONObject.optInt(decrypt_string.decrypt(new int[]{14361, 127, 108, 119, 122, 70, 107, 120, 109, 112, 118, 70, 122, 118, 108, 119, 109}));
    }

    private static JSONObject writeFields(ThreadConfig threadConfig, JSONObject target) {
        // Writes into the caller's object when one is given, so keys already there are kept, and
        // returns that object; otherwise starts a new one.
        JSONObject json = target == null ? new JSONObject() : target;
        String poolName = threadConfig.poolName;
        // A null name, or one equal to this decrypted string, is left out entirely rather than
        // written as a JSON null.
        if (poolName != null && !poolName.equals(decrypt_string.decrypt(new int[]{26252}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{36591, 159, 128, 128, 131, 176, 129, 142, 130, 138}), poolName);
        }
        int corePoolSize = threadConfig.corePoolSize;
        // Each numeric field follows the same rule: only a nonzero value gets a key, and a reader
        // using optInt or optLong gets 0 for the rest. For example, a config with corePoolSize 4
        // and maxPoolSize 0 produces a corePoolSize key and no maxPoolSize key.
        if (corePoolSize != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53789, 126, 114, 111, 120, 66, 109, 114, 114, 113, 66, 110, 116, 103, 120}), corePoolSize);
        }
        int maxPoolSize = threadConfig.maxPoolSize;
        if (maxPoolSize != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{25936, 61, 49, 40, 15, 32, 63, 63, 60, 15, 35, 57, 42, 53}), maxPoolSize);
        }
        int currentPoolSize = threadConfig.currentPoolSize;
        if (currentPoolSize != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{31106, 225, 247, 240, 240, 231, 236, 246, 221, 242, 237, 237, 238, 221, 241, 235, 248, 231}), currentPoolSize);
        }
        int activeCount = threadConfig.activeCount;
        if (activeCount != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{31114, 235, 233, 254, 227, 252, 239, 213, 233, 229, 255, 228, 254}), activeCount);
        }
        long averageWaitTime = threadConfig.averageWaitTime;
        // Long fields are compared with 0 as longs, so a value such as 1L << 32, whose low 32 bits
        // are zero, is still written.
        if (averageWaitTime != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{33423, 251, 238, 252, 228, 208, 248, 238, 230, 251, 208, 238, 249, 232, 208, 226, 252}), averageWaitTime);
        }
        long taskCount = threadConfig.taskCount;
        if (taskCount != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{57662, 74, 95, 77, 85, 97, 77, 75, 93, 93, 97, 93, 81, 75, 80, 74}), taskCount);
        }
        long interval = threadConfig.interval;
        if (interval != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{24317, 148, 147, 137, 152, 143, 139, 156, 145, 162, 144, 142}), interval);
        }
        int queueSize = threadConfig.queueSize;
        if (queueSize != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{36513, 208, 212, 196, 212, 196, 254, 210, 200, 219, 196}), queueSize);
        }
        long passTimestamp = threadConfig.passTimestamp;
        // passTimestamp is a long like the three above, so it is checked and written without
        // narrowing to int.
        if (passTimestamp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{29123, 179, 162, 176, 176, 156, 183, 170, 174, 166, 176, 183, 162, 174, 179}), passTimestamp);
        }
        int reportCount = threadConfig.reportCount;
        if (reportCount != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54151, 225, 242, 233, 228, 216, 245, 230, 243, 238, 232, 216, 228, 232, 242, 233, 243}), reportCount);
        }
        return json;
    }
}
