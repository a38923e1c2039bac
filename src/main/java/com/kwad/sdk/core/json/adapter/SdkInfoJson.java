/*
 * Converts one UsageRecord, made of an SDK version, three long counters and three descriptive
 * strings, to and from a JSONObject. parseJson and toJson cast the model and call static helpers.
 * The strings follow a null-to-fallback rule on read and a null-or-sentinel guard on write. The
 * longs differ: they are read with an explicit default and written every time, even when zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.report.UsageRecord;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SdkInfoJson implements JsonConverter {

    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseSdkInfoFields((UsageRecord)jsonModel, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildSdkInfoJson((UsageRecord)jsonModel, jsonObject);
    }

    /**
     * A null object returns before any field is touched. Otherwise all seven fields are
     * overwritten, and the strings default to optString's empty result.
     */
    private static void parseSdkInfoFields(UsageRecord usageRecord, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        usageRecord.sdkVersion = jsonObject.optString(decrypt_string.decrypt(new int[]{10147
                , 209, 214, 205, 252, 208, 199, 200, 252, 213, 198, 209, 208, 202, 204, 205
        }));
        if (JSONObject.NULL.toString().equals(usageRecord.sdkVersion)) {
            usageRecord.sdkVersion = decrypt_string.decrypt(new int[]{35197
            });
        }
        // The default passed to optLong comes from parsing the string returned by
        // decrypt_string.decrypt with new Long. That call throws NumberFormatException if the
        // string is not a valid long, and the default is rebuilt on each of the three reads.
        usageRecord.totalValue = jsonObject.optLong(decrypt_string.decrypt(new int[]{10692
                , 176, 182, 173, 163, 163, 161, 182, 155, 167, 171, 177, 170, 176
        }), new Long(decrypt_string.decrypt(new int[]{32518
                , 54
        })).longValue());
        // increment uses the same default expression as totalValue, so all three counters fall
        // back to one value when their key is missing or not numeric.
        usageRecord.increment = jsonObject.optLong(decrypt_string.decrypt(new int[]{2357
                , 83, 84, 92, 89, 106, 86, 90, 64, 91, 65
        }), new Long(decrypt_string.decrypt(new int[]{32518
                , 54
        })).longValue());
        usageRecord.difference = jsonObject.optLong(decrypt_string.decrypt(new int[]{37571
                , 177, 166, 162, 175, 156, 165, 162, 170, 175, 156, 160, 172, 182, 173, 183
        }), new Long(decrypt_string.decrypt(new int[]{32518
                , 54
        })).longValue());
        usageRecord.scene = jsonObject.optString(decrypt_string.decrypt(new int[]{34458
                , 248, 239, 233, 243, 244, 255, 233, 233
        }));
        // optString gives "null" for a JSON null, and scene, target and source each map that text
        // to a fallback.
        if (JSONObject.NULL.toString().equals(usageRecord.scene)) {
            usageRecord.scene = decrypt_string.decrypt(new int[]{35197
            });
        }
        usageRecord.target = jsonObject.optString(decrypt_string.decrypt(new int[]{12496
                , 163, 164, 177, 183, 181
        }));
        if (JSONObject.NULL.toString().equals(usageRecord.target)) {
            usageRecord.target = decrypt_string.decrypt(new int[]{35197
            });
        }
        usageRecord.source = jsonObject.optString(decrypt_string.decrypt(new int[]{12538
                , 156, 143, 148, 153, 142, 147, 149, 148
        }));
        if (JSONObject.NULL.toString().equals(usageRecord.source)) {
            usageRecord.source = decrypt_string.decrypt(new int[]{35197
            });
        }
    }

    private static JSONObject buildSdkInfoJson(UsageRecord usageRecord, JSONObject jsonObject) {
        // Writes into and returns the caller's object, or a new one if null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String sdkVersion = usageRecord.sdkVersion;
        // The version is skipped when it is null or equal to a fixed sentinel string, so its key
        // may be missing from the output.
        if (sdkVersion != null && !sdkVersion.equals(decrypt_string.decrypt(new int[]{58503
        }))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{28779
                    , 25, 30, 5, 52, 24, 15, 0, 52, 29, 14, 25, 24, 2, 4, 5
            }), usageRecord.sdkVersion);
        }
        // Unlike the strings, the three counters have no guard, so a zero counter is still written
        // and each counter key is always present in the output.
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{36677
                , 49, 55, 44, 34, 34, 32, 55, 26, 38, 42, 48, 43, 49
        }), usageRecord.totalValue);
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{62413
                , 171, 172, 164, 161, 146, 174, 162, 184, 163, 185
        }), usageRecord.increment);
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{26731
                , 25, 14, 10, 7, 52, 13, 10, 2, 7, 52, 8, 4, 30, 5, 31
        }), usageRecord.difference);
        String scene = usageRecord.scene;
        if (scene != null && !scene.equals(decrypt_string.decrypt(new int[]{58503
        }))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{49037
                    , 239, 248, 254, 228, 227, 232, 254, 254
            }), usageRecord.scene);
        }
        String target = usageRecord.target;
        if (target != null && !target.equals(decrypt_string.decrypt(new int[]{58503
        }))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{50612
                    , 199, 192, 213, 211, 209
            }), usageRecord.target);
        }
        String source = usageRecord.source;
        if (source != null && !source.equals(decrypt_string.decrypt(new int[]{58503
        }))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{52504
                    , 126, 109, 118, 123, 108, 113, 119, 118
            }), usageRecord.source);
        }
        return jsonObject;
    }
}
