/*
 * Converts an action-bar model between its three long timing fields and a JSONObject. parseJson
 * and toJson cast the generic JsonModel and hand off to private static helpers. Reading fills each
 * field with optLong. Writing puts only nonzero fields, so a zero value and an absent key read
 * back the same way.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActionBarInfoJson implements JsonConverter {

    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not an ActionBarInfo.
        parseActionBarFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo)jsonModel, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildActionBarJson((AdStyleInfo.PlayDetailInfo.ActionBarInfo)jsonModel, jsonObject);
    }

    /**
     * Leaves the model untouched when jsonObject is null. Otherwise a missing or non-numeric key
     * yields 0 from optLong, which overwrites any earlier value.
     */
    private static void parseActionBarFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        actionBarInfo.translateBtnShowTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{16837
                , 177, 183, 164, 171, 182, 169, 164, 177, 160, 135, 177, 171, 150, 173, 170, 178, 145, 172, 168, 160
        }));
        actionBarInfo.lightBtnShowTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{30487
                , 123, 126, 112, 127, 99, 85, 99, 121, 68, 127, 120, 96, 67, 126, 122, 114
        }));
        actionBarInfo.cardShowTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{47148
                , 79, 77, 94, 72, 127, 68, 67, 91, 120, 69, 65, 73
        }));
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a new one, and returns it.
     * For example, translateBtnShowTime 1500 is put and reads back as 1500, while 0 is omitted and
     * also reads back as 0.
     */
    private static JSONObject buildActionBarJson(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long translateBtnShowTime = actionBarInfo.translateBtnShowTime;
        if (translateBtnShowTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{35264
                    , 180, 178, 161, 174, 179, 172, 161, 180, 165, 130, 180, 174, 147, 168, 175, 183, 148, 169, 173, 165
            }), translateBtnShowTime);
        }
        long lightBtnShowTime = actionBarInfo.lightBtnShowTime;
        if (lightBtnShowTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{59667
                    , 127, 122, 116, 123, 103, 81, 103, 125, 64, 123, 124, 100, 71, 122, 126, 118
            }), lightBtnShowTime);
        }
        long cardShowTime = actionBarInfo.cardShowTime;
        if (cardShowTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{53633
                    , 226, 224, 243, 229, 210, 233, 238, 246, 213, 232, 236, 228
            }), cardShowTime);
        }
        return jsonObject;
    }
}
